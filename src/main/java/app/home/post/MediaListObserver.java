package app.home.post;

import java.util.List;

import app.home.post.adapter.GridSubmitListCoroutine;
import app.home.post.adapter.PostGridAdapter;

public final class MediaListObserver<T> implements i0.r.t {
    public final PostGridAdapter viewModel;

    public MediaListObserver(PostGridAdapter postGridAdapter) {
        this.viewModel = postGridAdapter;
    }

    /**
     * Same hand-off as FileListObserver: each list goes to a new GridSubmitListCoroutine in the
     * adapter's scope.
     */
    @Override
    public void d(Object obj) {
        List list = (List) obj;
        PostGridAdapter postGridAdapter = this.viewModel;
        l0.b0.t.b.s2.l.u1.a.W(postGridAdapter.scope, null, null, new GridSubmitListCoroutine(postGridAdapter, list, null), 3, null);
    }
}
