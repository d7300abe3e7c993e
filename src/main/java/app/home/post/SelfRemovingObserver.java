package app.home.post;

import androidx.lifecycle.LiveData;

public final class SelfRemovingObserver implements i0.r.t {
    public final LiveData liveData;
    public final i0.r.t observer;

    public SelfRemovingObserver(LiveData liveData2, i0.r.t observer2) {
        this.liveData = liveData2;
        this.observer = observer2;
    }

    @Override
    public void d(Object obj) {
        // The wrapped observer receives the value before this wrapper is passed to liveData.i.
        this.observer.d(obj);
        this.liveData.i(this);
    }
}
