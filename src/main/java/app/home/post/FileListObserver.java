package app.home.post;

import java.util.List;

import app.home.post.adapter.ListSubmitListCoroutine;
import app.home.post.adapter.PostAdapter;

public final class FileListObserver<T> implements androidx.lifecycle.Observer<T> {
    public final PostAdapter viewModel;

    public FileListObserver(PostAdapter postAdapter) {
        this.viewModel = postAdapter;
    }

    /**
     * Each emitted list goes to a new ListSubmitListCoroutine bound to the adapter's scope, rather
     * than being applied inside this callback.
     */
    @Override
    public void onChanged(T obj) {
        List list = (List) obj;
        PostAdapter postAdapter = this.viewModel;
        // UNDISPATCHED: the lists reach submitList (posted to the main thread) in the order they came.
        kotlinx.coroutines.BuildersKt.launch(postAdapter.getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.UNDISPATCHED, new ListSubmitListCoroutine(postAdapter, list));
    }
}
