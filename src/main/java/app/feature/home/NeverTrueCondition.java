package app.feature.home;

import i0.w.y0.b;

import l0.x.b.a;
import l0.x.c.k;

/**
 * A b whose answer is fixed: a() gives false on every call.
 */
public final class NeverTrueCondition implements b {

    // The given function is not used; the condition always reports false.
    public NeverTrueCondition(a block) {
    }

    @Override
    public final boolean a() {
        Boolean bool = Boolean.FALSE;
        k.b(bool, "invoke(...)");
        return bool;
    }

}
