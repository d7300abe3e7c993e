/*
 * Supplies a navigate-up listener for the app bar that reports the event as not handled, since
 * onNavigateUp returns false on every call.
 */
package app.legal;

import androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FalseLifecycleCheck implements OnNavigateUpListener {
    @Override
    public final boolean onNavigateUp() {
        Boolean result = Boolean.FALSE;
        Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
        return result;
    }

    public FalseLifecycleCheck(Function0 function) {
    }
}
