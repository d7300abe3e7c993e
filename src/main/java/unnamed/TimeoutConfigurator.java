package unnamed;

/**
 * Both kinds call a(36000L) on the receiver and return unit, and any other kind throws. The two
 * shared instances differ only in kind.
 */
public final class TimeoutConfigurator extends l0.x.c.l implements l0.x.b.b<j0.e.d.a0.h, l0.r> {
    public static final TimeoutConfigurator zeroInstance = new TimeoutConfigurator(0);
    public static final TimeoutConfigurator oneInstance = new TimeoutConfigurator(1);

    @Override
    public final Object f(Object o) {
        l0.r unit = l0.r.a;
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            j0.e.d.a0.h configurator = (j0.e.d.a0.h) o;
            l0.x.c.k.e(configurator, "$receiver");

            configurator.a(36000L);
            return unit;
        }
        j0.e.d.a0.h configurator = (j0.e.d.a0.h) o;
        l0.x.c.k.e(configurator, "$receiver");

        configurator.a(36000L);
        return unit;
    }

    public final int kind;

    public TimeoutConfigurator(int kind) {
        super(1);
        this.kind = kind;
    }
}
