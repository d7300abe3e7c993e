package app.home.post;

import java.io.File;

import app.data.posts.DatabasePostItem;
import m0.a.d0;

/**
 * Deletes one post's video and thumbnail from "<base>/post/media", both named by videoId.
 */
@l0.v.o.a.e(c = "com.tallalin.android.mediadownloader.home.post.FileUtilPost$removeElement$2", f = "FileUtilPost.kt", l = {}, m = "invokeSuspend")
public final class RemoveElementCoroutine extends l0.v.o.a.h implements l0.x.b.c<d0, l0.v.e<? super Boolean>, Object> {
    public final DatabasePostItem task;

    @Override
    public final Object g(Object obj) {
        j0.e.b.d.a.C3(obj);
        StringBuilder sb = new StringBuilder();
        sb.append(FileUtilPost.baseDirectory);
        String str = File.separator;
        j0.a.b.a.a.Q(sb, str, "post", str, "media");
        // For example, videoId "abc" gives ".../post/media/abc.mp4" and ".../post/media/abc.jpg".
        File file = new File(j0.a.b.a.a.r(sb.append(str), this.task.videoId, ".mp4"));
        StringBuilder sb2 = new StringBuilder();
        j0.a.b.a.a.Q(sb2, FileUtilPost.baseDirectory, str, "post", str);
        File file2 = new File(j0.a.b.a.a.r(sb2.append("media").append(str), this.task.videoId, ".jpg"));
        file.delete();
        // The result reflects only the .jpg deletion. Whether the .mp4 was deleted does not change
        // it.
        return Boolean.valueOf(file2.delete());
    }

    public RemoveElementCoroutine(DatabasePostItem databasePostItem, l0.v.e completion) {
        super(2, completion);
        this.task = databasePostItem;
    }

    @Override
    public final l0.v.e<l0.r> a(Object obj, l0.v.e<?> completion) {
        l0.x.c.k.e(completion, "completion");
        return (l0.v.e<l0.r>) (l0.v.e) new RemoveElementCoroutine(this.task, completion);
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        l0.v.e completion = (l0.v.e) obj2;
        l0.x.c.k.e(completion, "completion");
        return new RemoveElementCoroutine(this.task, completion).g(l0.r.a);
    }
}
