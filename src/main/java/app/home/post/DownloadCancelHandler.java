/*
 * Shared three-argument callback taking a download task and two long counts; when the counts are
 * equal, it cancels that task through OkDownload's dispatcher, and otherwise it does nothing.
 */
package app.home.post;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DownloadCancelHandler extends Lambda<Unit> implements Function3<DownloadTask, Long, Long, Unit> {
    public static final DownloadCancelHandler INSTANCE = new DownloadCancelHandler();

    public DownloadCancelHandler() {
        super(3);
    }

    @Override
    public Unit invoke(DownloadTask task, Long obj2, Long obj3) {
        // A null count throws on unboxing before task is checked. Equal counts such as 5000 and
        // 5000 lead to the cancel; 4999 and 5000 do not.
        long longValue = ((Number) obj2).longValue();
        long longValue2 = ((Number) obj3).longValue();
        Intrinsics.checkNotNullParameter(task, "mTask");
        // Once the whole file has arrived, cancel the task through the download dispatcher.
        if (longValue == longValue2) {
            DownloadDispatcher dispatcher = OkDownload.with().downloadDispatcher();
            dispatcher.cancel(task);
        }
        return Unit.INSTANCE;
    }
}
