package app.home.post;

import java.util.List;

import app.home.post.adapter.ListSubmitListCoroutine;
import app.home.post.adapter.PostAdapter;

public final class FileListObserver<T> implements i0.r.t {
    public final PostAdapter viewModel;

    public FileListObserver(PostAdapter postAdapter) {
        this.viewModel = postAdapter;
    }

    /**
     * Each emitted list goes to a new ListSubmitListCoroutine bound to the adapter's scope, rather
     * than being applied inside this callback.
     */
    @Override
    public void d(Object obj) {
        List list = (List) obj;
        PostAdapter postAdapter = this.viewModel;
        l0.b0.t.b.s2.l.u1.a.W(postAdapter.scope, null, null, new ListSubmitListCoroutine(postAdapter, list, null), 3, null);
    }
}
