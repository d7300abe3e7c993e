package unnamed;

/**
 * Both kinds return the first argument unchanged and ignore the context; the two shared instances
 * differ only in kind.
 */
public final class ReturnFirstFunction extends l0.x.c.l implements l0.x.b.c<m0.a.e2.v, l0.v.i, m0.a.e2.v> {
    public static final ReturnFirstFunction zeroInstance = new ReturnFirstFunction(0);
    public static final ReturnFirstFunction oneInstance = new ReturnFirstFunction(1);

    @Override
    public final Object e(Object first, Object second) {
        int kind = this.kind;
        if (kind != 0) {
            // A kind other than 0 or 1 throws.
            if (kind != 1) {
                throw null;
            }

            m0.a.e2.v value = (m0.a.e2.v)first;
            l0.v.i context = (l0.v.i)second;
            return value;
        }

        m0.a.e2.v value = (m0.a.e2.v)first;
        l0.v.i context = (l0.v.i)second;
        return value;
    }

    public final int kind;

    public ReturnFirstFunction(int kind) {
        super(2);
        this.kind = kind;
    }
}
