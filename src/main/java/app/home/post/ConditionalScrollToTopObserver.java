/*
 * Adapter observer that scrolls a RecyclerView back to its first item when rows are inserted, but
 * only if it was built with position -1.
 */
package app.home.post;

import androidx.recyclerview.widget.RecyclerView;

public final class ConditionalScrollToTopObserver extends RecyclerView.AdapterDataObserver {
    public final int position;
    public final RecyclerView recyclerView;

    public ConditionalScrollToTopObserver(int i, RecyclerView recyclerView2) {
        this.position = i;
        this.recyclerView = recyclerView2;
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        // Any other position leaves the scroll as it is, so -1 is the value that asks for the jump
        // to the top.
        if (this.position == -1) {
            this.recyclerView.scrollToPosition(0);
        }
    }
}
