package app.home.post;

import java.io.File;

import m0.a.d0;

/**
 * Deletes the whole "post" tree under baseDirectory, including its media and author folders.
 */
@l0.v.o.a.e(c = "com.tallalin.android.mediadownloader.home.post.FileUtilPost$Companion$nukeTable$1", f = "FileUtilPost.kt", l = {}, m = "invokeSuspend")
public final class NukeTableCoroutine extends l0.v.o.a.h implements l0.x.b.c<d0, l0.v.e<? super l0.r>, Object> {
    @Override
    public final Object g(Object obj) {
        j0.e.b.d.a.C3(obj);
        RecursiveFileDeleter deleter = FileUtilPost.Companion;
        // InitFilesCoroutine sets baseDirectory, so before that has run nothing is deleted.
        if (FileUtilPost.baseDirectory != null) {
            StringBuilder sb = new StringBuilder();
            String str = FileUtilPost.baseDirectory;
            l0.x.c.k.c(str);
            // For example, baseDirectory "/data/files" gives "/data/files/post".
            String path = j0.a.b.a.a.r(sb.append(str), File.separator, "post");
            deleter.deleteRecursively(new File(path));
        }
        return l0.r.a;
    }

    public NukeTableCoroutine(l0.v.e completion) {
        super(2, completion);
    }

    @Override
    public final l0.v.e<l0.r> a(Object obj, l0.v.e<?> completion) {
        l0.x.c.k.e(completion, "completion");
        return (l0.v.e<l0.r>) (l0.v.e) new NukeTableCoroutine(completion);
    }

    // Builds a fresh instance and runs its body at once, and always returns unit.
    @Override
    public final Object e(Object obj, Object obj2) {
        l0.v.e completion = (l0.v.e) obj2;
        l0.x.c.k.e(completion, "completion");
        NukeTableCoroutine coroutine = new NukeTableCoroutine(completion);
        l0.r unit = l0.r.a;
        coroutine.g(unit);
        return unit;
    }
}
