/*
 * A callback given the clicked item's position and view.
 */
package app.ui.click;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(int n, View view);
}
