/*
 * Receives the folder chosen in the path picker and passes it to moveElement on the view model of
 * the post context menu this callback was created with.
 */
package app.home.post.contextmenu;

import com.tallalin.android.mediadownloader.home.post.views.CustomContextMenuPost;

import app.common.pathpicker.OnPathSelectedListener;
import app.home.post.viewmodel.PostViewModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callback for completed path selection
 */
public final class PostPathCallback implements OnPathSelectedListener {

    public PostPathCallback(CustomContextMenuPost customContextMenuPost) {
        this.post = customContextMenuPost;
    }

    @Override
    public final void onPathSelected(String path) {
        PostViewModel viewModel = this.post.homeViewModel;
        // A null path throws here, before moveElement is called.
        Intrinsics.checkNotNullExpressionValue(path, "path");
        viewModel.moveElement(path);
    }

    public final CustomContextMenuPost post;
}
