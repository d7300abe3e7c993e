package app.home.post;

/**
 * Resumption state for initFiles, which carries no extra arguments.
 */
@l0.v.o.a.e(c = "com.tallalin.android.mediadownloader.home.post.FileUtilPost", f = "FileUtilPost.kt", l = {144}, m = "initFiles")
public final class InitFilesContinuation extends l0.v.o.a.c {
    public final FileUtilPost fileUtil;
    public int label;
    public Object result;

    public InitFilesContinuation(FileUtilPost fileUtilPost, l0.v.e completion) {
        super(completion);
        this.fileUtil = fileUtilPost;
    }

    @Override
    public final Object g(Object obj) {
        this.result = obj;
        // As in DownloadVideoContinuation, the sign bit flags a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.fileUtil.initFiles(this);
    }
}
