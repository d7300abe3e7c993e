/*
 * When run, this posts a TaskRunnable built from 0 and this runnable onto the root view of the
 * fragment's binding, to run later on that view's message queue.
 */
package app.feature.home;

import com.tallalin.android.mediadownloader.home.HomeParentFragment;

import unnamed.TaskRunnable;

public final class PostRunnable implements Runnable {

    public final HomeParentFragment fragment;
    public final String message;

    public PostRunnable(HomeParentFragment homeParentFragment, String message) {
        this.fragment = homeParentFragment;
        this.message = message;
    }

    @Override
    public final void run() {
        this.fragment.getBinding().getRoot().post(new TaskRunnable(0, this));
    }

}
