/*
 * Shared static state set once at class initialization: an empty LocalHolder array, a growable
 * entry list and a single BaseSupport instance.
 */
package app.base;

import java.util.ArrayList;
import java.util.List;

public abstract class Registry {
    public static final LocalHolder instance;
    public static final List<LocalHolder> entries;
    public static final LocalHolder[] emptyArray;

    static {
        emptyArray = new LocalHolder[0];
        entries = new ArrayList<>();
        instance = new BaseSupport();
    }

    public Registry() {
    }
}
