package app.home.post;

import com.aromaticnectarineapps.facebooksaver.R;
import com.tallalin.android.mediadownloader.home.post.PostFragment;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.data.posts.DatabasePostItem;
import app.home.post.viewmodel.PostViewModel;

/**
 * Saves a link automatically unless an element with the same cleaned link already exists.
 */
public final class LinkCheckObserver<T> implements androidx.lifecycle.Observer<T> {
    public final String link;
    public final PostFragment owner;

    public LinkCheckObserver(PostFragment postFragment, String str) {
        this.owner = postFragment;
        this.link = str;
    }

    @Override
    public void onChanged(T obj) {
        PostViewModel viewModel;
        PostViewModel viewModel2;
        boolean alreadySaved;
        List list = (List) obj;
        String cleanUrl = this.owner.getHomePostViewModel().cleanUrl(this.link);
        viewModel = this.owner.getHomePostViewModel();
        Objects.requireNonNull(viewModel);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cleanUrl, "videoOriginalLink");
        List<DatabasePostItem> elements = (List<DatabasePostItem>) viewModel.elements.getValue();
        alreadySaved = false;
        // A null element list counts as no match, so the link is saved.
        if (elements != null) {
            Iterator<DatabasePostItem> it = elements.iterator();
            while (it.hasNext()) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(it.next().videoOriginalLink, kotlin.text.StringsKt.trim((CharSequence) cleanUrl).toString())) {
                    alreadySaved = true;
                    break;
                }
            }
        }
        if (!alreadySaved) {
            // The input shows the raw link, while saveUrl receives the cleaned one.
            this.owner.getBinding().textInput.setText(this.link);
            viewModel2 = this.owner.getHomePostViewModel();
            viewModel2.saveUrl(cleanUrl);
            // -1 is the short Snackbar duration, as the message string shows.
            com.google.android.material.snackbar.Snackbar.make(this.owner.getBinding().getRoot(), R.string.auto_download, -1).show();
        }
    }
}
