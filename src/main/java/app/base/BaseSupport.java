/*
 * Final, concrete LocalHolder subclass that adds nothing beyond the inherited constructor.
 */
package app.base;

public final class BaseSupport extends LocalHolder {
    public BaseSupport() {
    }
}
