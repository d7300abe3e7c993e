/*
 * Runnable that, when run, posts a further task to the RecyclerView's message queue and hands that
 * task this object with its layout manager and scroll position.
 */
package app.home.post;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollPostRunnable implements Runnable {
    public final LinearLayoutManager layoutManager;
    public final RecyclerView recyclerView;
    public final int scrollPosition;

    public ScrollPostRunnable(RecyclerView recyclerView2, LinearLayoutManager linearLayoutManager, int i) {
        this.recyclerView = recyclerView2;
        this.layoutManager = linearLayoutManager;
        this.scrollPosition = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Posting puts the work after whatever the view's queue already holds, instead of running
        // it now.
        this.recyclerView.post(new unnamed.TaskRunnable(2, this));
    }
}
