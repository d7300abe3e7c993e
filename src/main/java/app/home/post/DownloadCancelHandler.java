package app.home.post;

import java.util.ArrayList;

public final class DownloadCancelHandler extends l0.x.c.l implements l0.x.b.d<j0.h.a.d, Long, Long, l0.r> {
    public static final DownloadCancelHandler INSTANCE = new DownloadCancelHandler();

    public DownloadCancelHandler() {
        super(3);
    }

    @Override
    public Object d(Object obj, Object obj2, Object obj3) {
        j0.h.a.d task = (j0.h.a.d) obj;
        // For example, 5000 and 5000 cancel the task, while 4999 and 5000 leave it running.
        long longValue = ((Number) obj2).longValue();
        long longValue2 = ((Number) obj3).longValue();
        l0.x.c.k.e(task, "mTask");
        // Once the whole file has arrived, cancel the task through the download dispatcher.
        if (longValue == longValue2) {
            j0.h.a.h.i.o dispatcher = j0.h.a.f.a().a;
            // h is raised before taking the dispatcher lock and lowered after releasing it, so it
            // brackets the whole synchronized section.
            dispatcher.h.incrementAndGet();
            synchronized (dispatcher) {
                j0.h.a.h.e.b("DownloadDispatcher", "cancel manually: " + task.g);
                ArrayList<j0.h.a.h.j.f> callList = new ArrayList<>();
                ArrayList<j0.h.a.h.j.f> otherCalls = new ArrayList<>();
                try {
                    dispatcher.a(task, callList, otherCalls);
                } finally {
                    dispatcher.c(callList, otherCalls);
                }
                if (callList.size() <= 0) {
                    otherCalls.size();
                }
            }
            dispatcher.h.decrementAndGet();
            // Called only after h has been lowered again.
            dispatcher.g();
        }
        return l0.r.a;
    }
}
