package unnamed;

import java.lang.reflect.Field;

import l0.b0.t.b.m1;
import l0.b0.t.b.n2;
import l0.b0.t.b.o2;
import l0.b0.t.b.p1;
import l0.b0.t.b.s2.b.n0_2;
import l0.b0.t.b.s2.b.u1.u0;
import l0.b0.t.b.w1;

/**
 * Resolves a Field for target. Kind 0 asks an m1 and kind 1 a p1. Kind 2 resolves the field from
 * the descriptor of a w1.
 */
public final class BackingFieldLookup extends l0.x.c.l implements l0.x.b.a<Field> {
    public final int kind;
    public final Object target;

    @Override
    public final Object a() {
        int kind = this.kind;
        if (kind != 0) {
            // flag starts at 1 and only the checks below clear it; while it stays 1, the field is
            // read from the enclosing class.
            int flag = 1;
            if (kind != 1) {
                Field field = null;
                if (kind != 2) {
                    throw null;
                }
                n2 reflection = n2.b;
                l0.b0.t.b.n descriptor = n2.c(((w1)target).k());
                // Only an l descriptor needs a name lookup. A j descriptor carries its field, and
                // k or m give null.
                if (descriptor instanceof l0.b0.t.b.l) {
                    l0.b0.t.b.l property = (l0.b0.t.b.l) descriptor;
                    n0_2 declaration = property.b;
                    l0.b0.t.b.s2.e.k2.s.f signature = l0.b0.t.b.s2.e.k2.s.k.b.b(property.c, property.e, property.f_2, true);
                    // Without a signature no lookup happens and the result is null.
                    if (signature != null) {
                        l0.b0.t.b.s2.f.b specialName = l0.b0.t.b.s2.d.a.f0.a_3;
                        if (declaration == null) {
                            l0.b0.t.b.s2.d.a.f0.a(10);
                            throw null;
                        }
                        u0 function = (u0) declaration;
                        // A FAKE_OVERRIDE declaration always clears flag.
                        if (function.g() != l0.b0.t.b.s2.b.c.FAKE_OVERRIDE) {
                            l0.b0.t.b.s2.b.m container = function.b();
                            if (container == null) {
                                l0.b0.t.b.s2.d.a.f0.a(11);
                                throw null;
                            }
                            int flag2;

                            if (l0.b0.t.b.s2.i.g.p(container) && l0.b0.t.b.s2.i.g.o(container.b())) {
                                l0.b0.t.b.s2.b.g classDescriptor = (l0.b0.t.b.s2.b.g)container;
                                l0.b0.t.b.s2.a.e annotations = l0.b0.t.b.s2.a.e.b;

                                flag2 = l0.b0.t.b.s2.a.e.a(classDescriptor) ^ true ? 1 : 0;
                            } else {
                                flag2 = 0;
                            }

                            // When flag2 is 0, flag stays 1 only if p holds for the container and
                            // either D or the declaration itself passes o(specialName).
                            if (flag2 == 0) {
                                if (l0.b0.t.b.s2.i.g.p(function.b())) {
                                    l0.b0.t.b.s2.b.s1.b receiverField = function.D;

                                    if (receiverField != null && receiverField.i().o(specialName) ? false : !function.i().o(specialName))
                                        flag = 0;
                                } else
                                    flag = 0;
                            }
                        } else {
                            flag = 0;
                        }
                        Class cls;
                        // With flag 0 and d(c) false, the field is looked up on the container's
                        // class, or on i.b() when the container is not a g.
                        if (flag == 0 && !l0.b0.t.b.s2.e.k2.s.k.d(property.c)) {
                            l0.b0.t.b.s2.b.m container = ((l0.b0.t.b.s2.b.u1.t)declaration).b();
                            if (container instanceof l0.b0.t.b.s2.b.g) {
                                cls = o2.g((l0.b0.t.b.s2.b.g) container);
                            } else {
                                cls = ((w1)target).i.b();
                            }
                        } else {
                            cls = ((w1)target).i.b().getEnclosingClass();
                        }

                        // getEnclosingClass returns null for a top-level class, and then the
                        // result is null.
                        if (cls != null) {
                            try {
                                // getDeclaredField sees only fields declared on cls itself, not
                                // inherited ones; a missing field gives null instead of an
                                // exception.
                                field = cls.getDeclaredField(signature.a);
                            } catch (NoSuchFieldException e) {
                                field = null;
                            }
                        }
                    }
                } else if (descriptor instanceof l0.b0.t.b.j) {
                    field = ((l0.b0.t.b.j)descriptor).a;
                } else if (!(descriptor instanceof l0.b0.t.b.k) && !(descriptor instanceof l0.b0.t.b.m))
                    throw new l0.g();
                return field;
            }
            return ((p1)target).n();
        }
        return ((m1)target).n();
    }

    public BackingFieldLookup(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }
}
