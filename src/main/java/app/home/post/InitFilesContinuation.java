/*
 * Continuation that FileUtilPost.initFiles uses to suspend and resume; label and result keep its
 * state between steps.
 */
package app.home.post;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.tallalin.android.mediadownloader.home.post.FileUtilPost", f = "FileUtilPost.kt", l = {144}, m = "initFiles")
public final class InitFilesContinuation extends ContinuationImpl {
    public final FileUtilPost fileUtil;
    public int label;
    public Object result;

    public InitFilesContinuation(FileUtilPost fileUtilPost, Continuation completion) {
        super(completion);
        this.fileUtil = fileUtilPost;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The resumed value is stored and the sign bit of label is set before control goes back
        // into initFiles with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.fileUtil.initFiles(this);
    }
}
