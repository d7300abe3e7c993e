/*
 * Click listener that starts Facebook parsing for the view model's selected post. It reads
 * selectedElement when the click happens and hands that post's videoOriginalLink to the view
 * model's postRepository. With no selected element, the click does nothing.
 */
package app.home.post.viewmodel;

import android.view.View;

import app.data.posts.DatabasePostItem;
import app.facebook.post.download.FacebookPostParser;

import kotlin.jvm.internal.Intrinsics;

public final class ElementClickListener implements View.OnClickListener {
    public ElementClickListener(PostViewModel postViewModel) {
        this.viewModel = postViewModel;
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        PostViewModel viewModel = this.viewModel;
        DatabasePostItem databaseElement = viewModel.selectedElement;
        if (databaseElement != null) {
            FacebookPostParser facebookPostParser = viewModel.postRepository;
            // This cannot fail, because the null case was ruled out by the enclosing if.
            Intrinsics.checkNotNull(databaseElement);
            facebookPostParser.initializeFacebookScrap(databaseElement.videoOriginalLink);
        }
    }

    public final PostViewModel viewModel;
}
