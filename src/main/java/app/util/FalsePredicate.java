package app.util;

import i0.w.y0.b;

import l0.x.b.a;
import l0.x.c.k;

/**
 * A b whose answer is fixed: a() gives false on every call.
 */
public final class FalsePredicate implements b {

    // The given function is not used; the predicate always reports false.
    public FalsePredicate(a block) {
    }

    @Override
    public final boolean a() {
        Boolean invoke = Boolean.FALSE;
        k.b(invoke, "invoke(...)");
        return invoke;
    }

}
