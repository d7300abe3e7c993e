package app.util;

import androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * A b whose answer is fixed: a() gives false on every call.
 */
public final class FalsePredicate implements OnNavigateUpListener {

    // The given function is not used; the predicate always reports false.
    public FalsePredicate(Function0 block) {
    }

    @Override
    public final boolean onNavigateUp() {
        Boolean invoke = Boolean.FALSE;
        Intrinsics.checkExpressionValueIsNotNull(invoke, "invoke(...)");
        return invoke;
    }

}
