/*
 * LiveData observer that, on each change, checks whether a link is already among the view model's
 * saved posts and, if it is not, starts saving it. The emitted list itself is not read, because
 * the check runs against viewModel.elements. When the link is new, the observer fills the input
 * field, calls saveUrl with the cleaned link and shows a short auto-download snackbar.
 */
package app.home.post;

import com.aromaticnectarineapps.facebooksaver.R;
import com.tallalin.android.mediadownloader.home.post.PostFragment;
import com.tallalin.android.mediadownloader.home.post.PostFragment$g;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.data.posts.DatabasePostItem;
import app.home.post.viewmodel.PostViewModel;

public final class LinkCheckObserver<T> implements androidx.lifecycle.Observer<T> {
    public final String link;
    public final PostFragment$g owner;

    public LinkCheckObserver(PostFragment$g postFragment$g, String str) {
        this.owner = postFragment$g;
        this.link = str;
    }

    @Override
    public void onChanged(T obj) {
        PostViewModel viewModel;
        PostViewModel viewModel2;
        boolean alreadySaved;
        List list = (List) obj;
        // cleanUrl is computed once and used both for the duplicate check and for saveUrl, while
        // the text field gets the raw link.
        String cleanUrl = PostFragment.getViewModel(this.owner.this$0).cleanUrl(this.link);
        viewModel = PostFragment.getViewModel(this.owner.this$0);
        Objects.requireNonNull(viewModel);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cleanUrl, "videoOriginalLink");
        List<DatabasePostItem> elements = viewModel.elements.getValue();
        alreadySaved = false;
        if (elements != null) {
            Iterator<DatabasePostItem> it = elements.iterator();
            while (it.hasNext()) {
                // Matching is exact after only the cleaned link is trimmed, so a stored link has
                // to be in the same cleaned form to count; a null elements value counts as not
                // saved.
                if (kotlin.jvm.internal.Intrinsics.areEqual(it.next().videoOriginalLink, kotlin.text.StringsKt.trim((CharSequence) cleanUrl).toString())) {
                    alreadySaved = true;
                    break;
                }
            }
        }
        if (!alreadySaved) {
            PostFragment.getBinding(this.owner.this$0).textInput.setText(this.link);
            viewModel2 = PostFragment.getViewModel(this.owner.this$0);
            viewModel2.saveUrl(cleanUrl);
            com.google.android.material.snackbar.Snackbar.make(PostFragment.getBinding(this.owner.this$0).getRoot(), R.string.auto_download, com.google.android.material.snackbar.Snackbar.LENGTH_SHORT).show();
        }
    }
}
