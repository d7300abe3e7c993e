/*
 * Abstract base whose constructor allocates a new ThreadLocal on every instantiation.
 */
package app.base;

public abstract class LocalHolder {
    public LocalHolder() {
        new ThreadLocal<>();
    }
}
