package app.ads;

import com.google.android.gms.ads.AdListener;

/**
 * Listener that ignores all ad events.
 */
public final class AdListenerStub extends AdListener {
}
