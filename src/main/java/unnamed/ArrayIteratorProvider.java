/*
 * Zero-argument function that asks source for a new iterator on each call: kind 0 casts source to
 * Object[], kind 1 casts it to Iterable, and any other kind throws NullPointerException.
 */
package unnamed;

public final class ArrayIteratorProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object source;

    @Override
    public final Object invoke() {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            return ((Iterable)source).iterator();
        }
        return kotlin.jvm.internal.ArrayIteratorKt.iterator((Object[])source);
    }

    public ArrayIteratorProvider(int kind, Object source) {
        super(0);
        this.kind = kind;
        this.source = source;
    }
}
