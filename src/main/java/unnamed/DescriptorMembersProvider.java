package unnamed;

import java.util.Collection;

import l0.b0.t.b.b1;
import l0.b0.t.b.h2;
import l0.b0.t.b.l0_2;

/**
 * Kinds 0 to 3 pair s or t of the outer b0 with DECLARED or INHERITED: 0 is s with DECLARED, 1 is
 * t with DECLARED, 2 is s with INHERITED and 3 is t with INHERITED.
 */
public final class DescriptorMembersProvider extends l0.x.c.l implements l0.x.b.a<Collection<? extends l0.b0.t.b.s<?>>> {
    public final int kind;
    public final Object owner;

    @Override
    public final Object a() {
        l0.b0.t.b.g0 inherited = l0.b0.t.b.g0.INHERITED;
        l0.b0.t.b.g0 declared = l0.b0.t.b.g0.DECLARED;
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    if (kind != 3) {
                        // Kind 4 queries a b1 owner's scope with the value held in e, always as
                        // DECLARED.
                        if (kind != 4) {
                            throw null;
                        }
                        b1 descriptor = (b1)this.owner;
                        l0_2 scope = descriptor.h;
                        h2 descriptorLValue = descriptor.e;
                        l0.b0.m property = b1.i[1];
                        return scope.h((l0.b0.t.b.s2.i.c0.q) descriptorLValue.a(), declared);
                    }

                    l0.b0.t.b.b0 outer = ((l0.b0.t.b.b0.a) owner).this$0;
                    return outer.h(outer.t(), inherited);
                }

                l0.b0.t.b.b0 outer = ((l0.b0.t.b.b0.a) owner).this$0;
                return outer.h(outer.s(), inherited);
            }

            l0.b0.t.b.b0 outer = ((l0.b0.t.b.b0.a) owner).this$0;
            return outer.h(outer.t(), declared);
        }

        l0.b0.t.b.b0 outer = ((l0.b0.t.b.b0.a) owner).this$0;
        return outer.h(outer.s(), declared);
    }

    public DescriptorMembersProvider(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }
}
