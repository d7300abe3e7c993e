/*
 * Reports a click to an ItemClickListener together with the position fixed when this listener was
 * created. The position is never read again at click time.
 */
package app.ui.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public final ItemClickListener listener;
    public final int position;

    public PositionClickListener(ItemClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The listener receives the stored position first and then the clicked view.
        this.listener.onItemClick(this.position, view);
    }

}
