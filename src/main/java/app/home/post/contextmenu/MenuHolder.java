/*
 * Wraps one post context menu listener, which is fixed at construction and never replaced.
 */
package app.home.post.contextmenu;

public final class MenuHolder {

    public final PostContextMenuListener clickListener;

    public MenuHolder(PostContextMenuListener postContextMenuListener) {
        this.clickListener = postContextMenuListener;
    }
}
