/*
 * Abstract Runnable that only stores the fragment in this$0. Subclasses supply run() and read the
 * fragment's state through that field when they are posted.
 */
package com.tallalin.android.mediadownloader.home.post;

/**
 * The clipboard check that PostFragment.onStart posts on its root view. this$0 is the fragment it
 * runs for; LinkCheckObserver reaches the fragment's view model and binding through it.
 */
public abstract class PostFragment$g implements Runnable {
    public final PostFragment this$0;

    protected PostFragment$g(PostFragment fragment) {
        this.this$0 = fragment;
    }
}
