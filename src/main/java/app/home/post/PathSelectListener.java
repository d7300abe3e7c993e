package app.home.post;

import com.tallalin.android.mediadownloader.home.post.PostFragment;

import app.home.post.viewmodel.PostViewModel;

public final class PathSelectListener implements j0.c.a.g {
    public final PostFragment fragment;

    public PathSelectListener(PostFragment postFragment) {
        this.fragment = postFragment;
    }

    /**
     * The selected path goes to moveElement unchanged.
     */
    @Override
    public final void a(String str) {
        PostViewModel viewModel = PostFragment.getViewModel(this.fragment);
        l0.x.c.k.d(str, "path");
        viewModel.moveElement(str);
    }
}
