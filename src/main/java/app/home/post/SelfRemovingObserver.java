/*
 * One-shot LiveData observer that forwards the first value to the wrapped observer and then
 * unregisters itself.
 */
package app.home.post;

import androidx.lifecycle.LiveData;

public final class SelfRemovingObserver implements androidx.lifecycle.Observer {
    public final LiveData liveData;
    public final androidx.lifecycle.Observer observer;

    public SelfRemovingObserver(LiveData liveData2, androidx.lifecycle.Observer observer2) {
        this.liveData = liveData2;
        this.observer = observer2;
    }

    @Override
    public void onChanged(Object value) {
        this.observer.onChanged(value);
        // Removal comes after delivery, so the wrapped observer sees that first value.
        this.liveData.removeObserver(this);
    }
}
