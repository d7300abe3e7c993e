package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Both kinds return the first argument unchanged and ignore the context; the two shared instances
 * differ only in kind.
 */
public final class ReturnFirstFunction extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function2<Object, CoroutineContext.Element, Object> {
    public static final ReturnFirstFunction zeroInstance = new ReturnFirstFunction(0);
    public static final ReturnFirstFunction oneInstance = new ReturnFirstFunction(1);

    // The first argument and the result are a kotlinx.coroutines.internal.ThreadState, a class
    // private to that package, so they are typed Object here.
    @Override
    public final Object invoke(Object first, CoroutineContext.Element second) {
        int kind = this.kind;
        if (kind != 0) {
            // A kind other than 0 or 1 throws.
            if (kind != 1) {
                throw null;
            }

            Object value = first;
            return value;
        }

        Object value = first;
        return value;
    }

    public final int kind;

    public ReturnFirstFunction(int kind) {
        super(2);
        this.kind = kind;
    }
}
