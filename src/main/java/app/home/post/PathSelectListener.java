/*
 * Path-picker listener that passes the chosen path to the post view model's moveElement.
 */
package app.home.post;

import com.tallalin.android.mediadownloader.home.post.PostFragment;

import app.home.post.viewmodel.PostViewModel;

public final class PathSelectListener implements app.common.pathpicker.OnPathSelectedListener {
    public final PostFragment fragment;

    public PathSelectListener(PostFragment postFragment) {
        this.fragment = postFragment;
    }

    @Override
    public final void onPathSelected(String str) {
        PostViewModel viewModel = PostFragment.getViewModel(this.fragment);
        // A null path fails this check, so moveElement is never called with null.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "path");
        viewModel.moveElement(str);
    }
}
