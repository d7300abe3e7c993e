/*
 * Shared scan-completion listener whose callback does nothing, for places that request a media
 * scan without needing its result.
 */
package app.home.post;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final MediaScanListener INSTANCE = new MediaScanListener();

    @Override
    public final void onScanCompleted(String str, Uri uri) {
    }
}
