package app.home.post;

/**
 * Resumption state for downloadVideo. argument keeps the value it needs after it resumes.
 */
@l0.v.o.a.e(c = "com.tallalin.android.mediadownloader.home.post.FileUtilPost", f = "FileUtilPost.kt", l = {106}, m = "downloadVideo")
public final class DownloadVideoContinuation extends l0.v.o.a.c {
    public Object argument;
    public final FileUtilPost fileUtil;
    public int label;
    public Object result;

    public DownloadVideoContinuation(FileUtilPost fileUtilPost, l0.v.e completion) {
        super(completion);
        this.fileUtil = fileUtilPost;
    }

    @Override
    public final Object g(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption of this continuation rather than a
        // new call.
        this.label |= Integer.MIN_VALUE;
        return this.fileUtil.downloadVideo(null, null, this);
    }
}
