/*
 * Builds the fixed list of library licence entries and submits it to the licence adapter held in
 * the shared LicensesScope. invokeSuspend creates every item with a default position, numbers the
 * items by their index in the list, and then passes the list to submitList. invoke makes a new
 * instance with the given completion and runs invokeSuspend directly with Unit, so the work
 * finishes before invoke returns. create likewise builds a fresh instance for the coroutine
 * machinery.
 */
package app.legal.licenses;

import com.tallalin.android.mediadownloader.legal.sub.FragmentSubLegalLicenses;

import java.util.List;
import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import kotlin.collections.CollectionsKt;

@DebugMetadata(
        c = "com.tallalin.android.mediadownloader.legal.sub.FragmentSubLegalLicenses$onCreateView$1$1",
        f = "FragmentSubLegalLicenses.kt",
        l = {},
        m = "invokeSuspend"
)
public final class LicensesCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final LicensesScope holder;
    @Override
    public final Object invokeSuspend(Object result) {
        // rethrows if the coroutine was resumed with a failure instead of a value.
        ResultKt.throwOnFailure(result);
        LicensesScope scope = this.holder;
        // the scope's captured holder must contain a LicenseAdapter at this point, or the cast
        // throws ClassCastException.
        LicenseAdapter adapter = (LicenseAdapter)scope.capturedHolder.element;
        FragmentSubLegalLicenses fragment = scope.fragment;
        int startOffset = FragmentSubLegalLicenses.startOffset;
        // throws NullPointerException if the scope has no fragment, before any item is built.
        Objects.requireNonNull(fragment);
        // each item passes mask 16, so its position starts at -1 until the loop below sets it; the
        // licence keys must match the adapter's switch cases, or the row shows an empty licence
        // name.
        Object[] objectsArray1 = (new LicenseItem[]{
                new LicenseItem("Moshi", "https://github.com/square/moshi/", "Copyright (c) 2014 Square", "apache", 0, 16),
                new LicenseItem("OkHttp", "https://github.com/square/", "Copyright (c) 2012 Square", "apache", 0, 16),
                new LicenseItem("Timber", "https://github.com/rowanpike/timber/", "Copyright (c) 2013 Rowan Pike", "apache", 0, 16),
                new LicenseItem("Gson", "https://github.com/google/gson/", "Copyright (c) 2014 Google", "apache", 0, 16),
                new LicenseItem("Timber", "https://github.com/rowanpike/timber/", "Copyright (c) 2013 Rowan Pike", "apache", 0, 16),
                new LicenseItem("OkDownload", "https://github.com/lingochamp/okdownload/", "Copyright (c) 2017 LingoChamp Inc.", "apache", 0, 16),
                new LicenseItem("ExoPlayer", "https://github.com/google/ExoPlayer/", "Copyright (c) 2014 Google", "apache", 0, 16),
                new LicenseItem("Storage Chooser", "https://github.com/tealbyte/storage-chooser/", "Copyright (c) 2017 Nora Quill (tealbyte)", "mozilla", 0, 16),
                new LicenseItem("Konfetti", "https://github.com/miloreed/Konfetti/", "Copyright (c) 2017 Ivo Brandt", "isc", 0, 16),
                new LicenseItem("AvatarView", "https://github.com/kestrelcode/AvatarView/", "Copyright (c) 2018 Tara Lund (kestrelcode)", "apache", 0, 16),
                new LicenseItem("Paranoid", "https://github.com/ferndale/paranoid/", "Copyright (c) 2016 Elin Marsh (ferndale)", "apache", 0, 16)});

        // e.g. the first item gets 0 and the eleventh gets 10, so each position is unique and the
        // diff callback can tell the rows apart.
        int index = 0;
        List list = CollectionsKt.listOf(objectsArray1);
        // number the items by their place in the list
        for (Object o: list) {
            int current = index++;
            // guards against the counter wrapping past Integer.MAX_VALUE; throwIndexOverflow
            // throws instead of letting a negative position be assigned.
            if (current < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            LicenseItem item = (LicenseItem)o;
            item.position = current;
        }
        // the adapter diffs this list against its current one and updates only the rows that
        // changed.
        adapter.submitList(list);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new LicensesCoroutine(holder, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        LicensesCoroutine coroutine = new LicensesCoroutine(holder, completion);
        Unit unit = Unit.INSTANCE;
        // the body has no suspension point, so running it directly completes all the work
        // synchronously.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public LicensesCoroutine(LicensesScope holder, Continuation completion) {
        super(2, completion);
        this.holder = holder;
    }
}
