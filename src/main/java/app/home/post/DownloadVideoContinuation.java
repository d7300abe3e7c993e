/*
 * Continuation that FileUtilPost.downloadVideo uses to suspend and resume; label, result and
 * argument hold its progress between steps.
 */
package app.home.post;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.tallalin.android.mediadownloader.home.post.FileUtilPost", f = "FileUtilPost.kt", l = {106}, m = "downloadVideo")
public final class DownloadVideoContinuation extends ContinuationImpl {
    public Object argument;
    public final FileUtilPost fileUtil;
    public int label;
    public Object result;

    public DownloadVideoContinuation(FileUtilPost fileUtilPost, Continuation completion) {
        super(completion);
        this.fileUtil = fileUtilPost;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters downloadVideo with null arguments and this
        // continuation, which carries the saved state.
        this.label |= Integer.MIN_VALUE;
        return this.fileUtil.downloadVideo(null, null, this);
    }
}
