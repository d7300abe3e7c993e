package app.legal;

import i0.w.y0.b;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Always answers false. The function passed to the constructor is never stored or called.
 */
public final class FalseLifecycleCheck implements b {
    @Override
    public final boolean a() {
        Boolean result = Boolean.FALSE;
        Intrinsics.b(result, "invoke(...)");
        return result;
    }

    public FalseLifecycleCheck(Function0 function) {
    }
}
