package app.feature.home;

import androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * A b whose answer is fixed: a() gives false on every call.
 */
public final class NeverTrueCondition implements OnNavigateUpListener {

    // The given function is not used; the condition always reports false.
    public NeverTrueCondition(Function0 block) {
    }

    @Override
    public final boolean onNavigateUp() {
        Boolean bool = Boolean.FALSE;
        Intrinsics.checkExpressionValueIsNotNull(bool, "invoke(...)");
        return bool;
    }

}
