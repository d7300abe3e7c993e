package app.home.post;

import java.io.File;

import m0.a.d0;

@l0.v.o.a.e(c = "com.tallalin.android.mediadownloader.home.post.FileUtilPost$initFiles$2", f = "FileUtilPost.kt", l = {}, m = "invokeSuspend")
public final class InitFilesCoroutine extends l0.v.o.a.h implements l0.x.b.c<d0, l0.v.e<? super l0.r>, Object> {
    public final FileUtilPost fileUtil;

    public InitFilesCoroutine(FileUtilPost fileUtilPost, l0.v.e completion) {
        super(2, completion);
        this.fileUtil = fileUtilPost;
    }

    @Override
    public final l0.v.e<l0.r> a(Object obj, l0.v.e<?> completion) {
        l0.x.c.k.e(completion, "completion");
        return (l0.v.e<l0.r>) (l0.v.e) new InitFilesCoroutine(this.fileUtil, completion);
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        l0.v.e completion = (l0.v.e) obj2;
        l0.x.c.k.e(completion, "completion");
        InitFilesCoroutine coroutine = new InitFilesCoroutine(this.fileUtil, completion);
        l0.r unit = l0.r.a;
        coroutine.g(unit);
        return unit;
    }

    // Must run before the other file coroutines, because it sets the shared baseDirectory they
    // build their paths from.
    @Override
    public final Object g(Object obj) {
        j0.e.b.d.a.C3(obj);
        File filesDir = this.fileUtil.context.getFilesDir();
        l0.x.c.k.d(filesDir, "context.filesDir");
        FileUtilPost.baseDirectory = filesDir.getAbsolutePath();
        // For example, filesDir "/data/files" gives "/data/files/post/media". mkdirs also creates
        // "post" on the way.
        String str = FileUtilPost.baseDirectory + File.separator + "post" + File.separator + "media";
        File file = new File(str);
        if (!file.exists()) {
            file.mkdirs();
        }
        StringBuilder sb = new StringBuilder();
        // Builds "<base>/post/author" the same way. Both folders are created only when absent.
        j0.a.b.a.a.Q(sb, FileUtilPost.baseDirectory, File.separator, "post", File.separator);
        String sb2 = sb.append("author").toString();
        File file2 = new File(sb2);
        if (!file2.exists()) {
            file2.mkdirs();
        }
        return l0.r.a;
    }
}
