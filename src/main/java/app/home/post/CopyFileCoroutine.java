/*
 * Coroutine body that copies one file into a destination directory and then asks the media scanner
 * to index the copy. It does this only when the destination file is not already there, and it
 * creates the directory first. Below API 29 it copies with a manual buffer loop; from 29 on it
 * uses android.os.FileUtils.copy. create builds a fresh instance from the same five fields, and
 * invoke runs the body straight away and returns Unit; no field changes after the constructor.
 */
package app.home.post;

import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.io.CloseableKt;

@DebugMetadata(c = "com.tallalin.android.mediadownloader.home.post.FileUtilPost$copyFileFromTo$1", f = "FileUtilPost.kt", l = {}, m = "invokeSuspend")
public final class CopyFileCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final FileUtilPost fileUtil;
    public final File destFile;
    public final String destDirPath;
    public final String fileName;
    public final File sourceFile;

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            // An existing destination is left as it is, with no copy and no media scan, so a file
            // of that name is never overwritten here.
            if (!this.destFile.exists()) {
                // mkdirs returns false rather than throwing when the directory exists or cannot be
                // made; if it cannot be made, the failure shows up as an exception from
                // FileOutputStream.
                new File(destDirPath).mkdirs();

                // FileUtils.copy(InputStream, OutputStream) exists only from API 29, so older
                // devices take the manual loop.
                if (Build.VERSION.SDK_INT < 29) {
                    InputStream inputStream = new FileInputStream(sourceFile);
                    // inputError and outputError record any throwable before it is rethrown, so
                    // each finally hands it to CloseableKt.closeFinally together with its stream.
                    Throwable inputError = null;
                    try {
                        OutputStream outputStream = new FileOutputStream(destFile);
                        Throwable outputError = null;
                        try {
                            // Copies in 1024-byte chunks: a 2500-byte file takes reads of 1024,
                            // 1024 and 452, and the next read returns -1, which ends the loop.
                            byte[] buffer = new byte[1024];
                            while (true) {
                                int read = inputStream.read(buffer);
                                Integer num = new Integer(read);
                                int intValue = num.intValue();
                                // read returns -1 at end of stream; a result of zero also stops
                                // the loop here.
                                if (num.intValue() <= 0) {
                                    break;
                                }
                                outputStream.write(buffer, 0, intValue);
                            }
                        } catch (Throwable th2) {
                            outputError = th2;
                            throw th2;
                        } finally {
                            // closeFinally closes the stream, and if closing fails while an
                            // earlier error is recorded, it adds the close error to that one as
                            // suppressed.
                            CloseableKt.closeFinally(outputStream, outputError);
                        }
                    } catch (Throwable th) {
                        inputError = th;
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(inputStream, inputError);
                    }
                } else {
                    try {
                        FileUtils.copy(new FileInputStream(this.sourceFile), new FileOutputStream(this.destFile));
                    } catch (IOException e) {
                        // In this branch an IOException is only printed, and the method still goes
                        // on to the media scan and returns Unit; in the older-API branch an
                        // exception leaves the method.
                        e.printStackTrace();
                    }
                }
                // The scanned path is built from destDirPath and fileName, not from destFile, so
                // the two have to name the same file for the new copy to be indexed;
                // MediaScanListener ignores the completion callback.
                MediaScannerConnection.scanFile(this.fileUtil.context, new String[]{this.destDirPath + File.separator + this.fileName}, null, MediaScanListener.INSTANCE);
            }
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // Lets checked exceptions from the stream code leave invokeSuspend without being wrapped.
            throw rethrow(th);
        }
    }

    // The fourth argument is the source file and the fifth the file name; arity 2 matches the
    // (CoroutineScope, Continuation) pair of Function2.
    public CopyFileCoroutine(FileUtilPost fileUtilPost, File file, String str, File file2, String str2, Continuation completion) {
        super(2, completion);
        this.fileUtil = fileUtilPost;
        this.destFile = file;
        this.destDirPath = str;
        this.sourceFile = file2;
        this.fileName = str2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // The scope value obj is not kept; each call gets a new instance with the same paths, so
        // one lambda can start several runs.
        return (Continuation<Unit>) (Continuation) new CopyFileCoroutine(this.fileUtil, this.destFile, this.destDirPath, this.sourceFile, this.fileName, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // invokeSuspend receives Unit as the prior result, which passes throwOnFailure; its return
        // value is dropped and Unit is returned instead.
        CopyFileCoroutine coroutine = (CopyFileCoroutine) (Object) create(scope, completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    // Rethrows checked exceptions without declaring them, as Kotlin code does.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
