/*
 * LiveData observer that hands each new list to a PostGridAdapter by launching
 * GridSubmitListCoroutine in the adapter's scope.
 */
package app.home.post;

import java.util.List;

import app.home.post.adapter.GridSubmitListCoroutine;
import app.home.post.adapter.PostGridAdapter;

public final class MediaListObserver<T> implements androidx.lifecycle.Observer<T> {
    public final PostGridAdapter viewModel;

    public MediaListObserver(PostGridAdapter postGridAdapter) {
        this.viewModel = postGridAdapter;
    }

    @Override
    public void onChanged(T obj) {
        List list = (List) obj;
        PostGridAdapter postGridAdapter = this.viewModel;
        // Starting UNDISPATCHED runs the coroutine on the current thread up to its first
        // suspension, which keeps successive lists in the order they were emitted.
        kotlinx.coroutines.BuildersKt.launch(PostGridAdapter.getScope(postGridAdapter), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.UNDISPATCHED, new GridSubmitListCoroutine(postGridAdapter, list));
    }
}
