package unnamed;

import java.util.ArrayList;
import java.util.List;

import l0.b0.t.b.e2;
import l0.b0.t.b.s2.b.y0;

/**
 * Builds a fresh list with one e2 per type parameter; kind picks which owner type is read.
 */
public final class TypeParameterListProvider extends l0.x.c.l implements l0.x.b.a<List<? extends e2>> {
    public final int kind;
    public final Object owner;

    @Override
    public final Object a() {
        int kind = this.kind;
        // Kind 1 reads declared type parameters from a b0.a owner, and kind 0 reads all type
        // parameters from an s owner. Any other kind throws.
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            Iterable iterable = ((l0.b0.t.b.b0.a) owner).a().p();
            l0.x.c.k.b(iterable, "descriptor.declaredTypeParameters");
            ArrayList list = new ArrayList(j0.e.b.d.a.N(iterable, 10));
            // Keeps the source order; an empty source gives an empty list.
            for (y0 y : (Iterable<y0>) iterable) {
                list.add(new e2(y));
            }
            return list;
        }
        Iterable iterable = ((l0.b0.t.b.s) owner).k().q();
        l0.x.c.k.b(iterable, "descriptor.typeParameters");
        ArrayList list = new ArrayList(j0.e.b.d.a.N(iterable, 10));
        for (y0 y : (Iterable<y0>) iterable) {
            list.add(new e2(y));
        }
        return list;
    }

    public TypeParameterListProvider(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }
}
