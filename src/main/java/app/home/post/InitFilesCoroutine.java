/*
 * Coroutine body that prepares the post storage tree under the app's private files directory. It
 * stores that directory's absolute path in the static FileUtilPost.baseDirectory, then makes sure
 * the post/media and post/author subdirectories exist. NukeTableCoroutine and
 * RemoveElementCoroutine build their paths from baseDirectory, so this has to run before them.
 */
package app.home.post;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.tallalin.android.mediadownloader.home.post.FileUtilPost$initFiles$2", f = "FileUtilPost.kt", l = {}, m = "invokeSuspend")
public final class InitFilesCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final FileUtilPost fileUtil;

    public InitFilesCoroutine(FileUtilPost fileUtilPost, Continuation completion) {
        super(2, completion);
        this.fileUtil = fileUtilPost;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new InitFilesCoroutine(this.fileUtil, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // invoke builds a new instance directly rather than through create, and the scope argument
        // is not used; the body runs before invoke returns.
        InitFilesCoroutine coroutine = new InitFilesCoroutine(this.fileUtil, completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        File filesDir = this.fileUtil.context.getFilesDir();
        Intrinsics.checkNotNullExpressionValue(filesDir, "context.filesDir");
        // The value is overwritten on each run. If getFilesDir returns /x/files, the two
        // directories made below are /x/files/post/media and /x/files/post/author.
        FileUtilPost.baseDirectory = filesDir.getAbsolutePath();
        String str = FileUtilPost.baseDirectory + File.separator + "post" + File.separator + "media";
        File file = new File(str);
        if (!file.exists()) {
            // mkdirs also creates the missing post parent, so the author directory below finds
            // post already there; the boolean results are ignored.
            file.mkdirs();
        }
        StringBuilder sb = new StringBuilder();
        sb.append(FileUtilPost.baseDirectory).append(File.separator).append("post").append(File.separator);
        String sb2 = sb.append("author").toString();
        File file2 = new File(sb2);
        if (!file2.exists()) {
            file2.mkdirs();
        }
        return Unit.INSTANCE;
    }
}
