/*
 * Coroutine body that deletes the whole post directory under FileUtilPost.baseDirectory, together
 * with the media and author folders that InitFilesCoroutine creates in it. It does nothing while
 * baseDirectory is still null. It holds no fields, so create and invoke just build new instances
 * around the given continuation.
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

@DebugMetadata(c = "com.tallalin.android.mediadownloader.home.post.FileUtilPost$Companion$nukeTable$1", f = "FileUtilPost.kt", l = {}, m = "invokeSuspend")
public final class NukeTableCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        FileUtilPost.Companion deleter = FileUtilPost.Companion;
        if (FileUtilPost.baseDirectory != null) {
            StringBuilder sb = new StringBuilder();
            String str = FileUtilPost.baseDirectory;
            Intrinsics.checkNotNull(str);
            String path = sb.append(str).append(File.separator).append("post").toString();
            // Everything under baseDirectory/post goes, so post/media and post/author exist again
            // only after InitFilesCoroutine runs once more.
            deleter.deleteRecursively(new File(path));
        }
        return Unit.INSTANCE;
    }

    public NukeTableCoroutine(Continuation completion) {
        super(2, completion);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new NukeTableCoroutine(completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // The scope argument is unused, and the body runs on the caller's thread before invoke
        // returns.
        NukeTableCoroutine coroutine = new NukeTableCoroutine(completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
