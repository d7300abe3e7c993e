/*
 * Adapter observer that scrolls its RecyclerView to the first item whenever rows are inserted,
 * wherever the insert happens.
 */
package app.home.post;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToTopObserver extends RecyclerView.AdapterDataObserver {
    public final RecyclerView recyclerView;

    public ScrollToTopObserver(RecyclerView recyclerView2) {
        this.recyclerView = recyclerView2;
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        this.recyclerView.scrollToPosition(0);
    }
}
