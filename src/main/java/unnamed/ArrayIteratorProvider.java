package unnamed;

public final class ArrayIteratorProvider extends l0.x.c.l implements l0.x.b.a {
    public final int kind;
    public final Object source;

    @Override
    public final Object a() {
        int kind = this.kind;
        // Kind 1 expects an Iterable and kind 0 an Object array; any other source type fails the
        // cast.
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            return ((Iterable)source).iterator();
        }
        return j0.e.b.d.a.k2((Object[])source);
    }

    public ArrayIteratorProvider(int kind, Object source) {
        super(0);
        this.kind = kind;
        this.source = source;
    }
}
