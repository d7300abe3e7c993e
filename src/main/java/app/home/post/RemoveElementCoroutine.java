/*
 * Coroutine body that deletes a post's two stored files, the .mp4 and the .jpg, and reports
 * whether the .jpg delete succeeded. Both paths come from the static baseDirectory and the item's
 * videoId, in the post/media layout that InitFilesCoroutine creates. create and invoke rebuild it
 * around the same item, and invoke runs the body at once and returns its Boolean.
 */
package app.home.post;

import java.io.File;

import app.data.posts.DatabasePostItem;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.tallalin.android.mediadownloader.home.post.FileUtilPost$removeElement$2", f = "FileUtilPost.kt", l = {}, m = "invokeSuspend")
public final class RemoveElementCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
    public final DatabasePostItem task;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        StringBuilder sb = new StringBuilder();
        sb.append(FileUtilPost.baseDirectory);
        String str = File.separator;
        sb.append(str).append("post").append(str).append("media");
        // For videoId abc and baseDirectory /x/files this gives /x/files/post/media/abc.mp4, and
        // the second path is the same with .jpg.
        File file = new File(sb.append(str).append(this.task.videoId).append(".mp4").toString());
        StringBuilder sb2 = new StringBuilder();
        sb2.append(FileUtilPost.baseDirectory).append(str).append("post").append(str);
        File file2 = new File(sb2.append("media").append(str).append(this.task.videoId).append(".jpg").toString());
        // The .mp4 delete result is dropped, so true means only that the .jpg was removed;
        // File.delete returns false rather than throwing when a file is missing.
        file.delete();
        return Boolean.valueOf(file2.delete());
    }

    public RemoveElementCoroutine(DatabasePostItem databasePostItem, Continuation completion) {
        super(2, completion);
        this.task = databasePostItem;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new RemoveElementCoroutine(this.task, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Boolean> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return new RemoveElementCoroutine(this.task, completion).invokeSuspend(Unit.INSTANCE);
    }
}
