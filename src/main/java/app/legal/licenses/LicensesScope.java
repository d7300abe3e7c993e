/*
 * Carries what a licenses-loading coroutine shares with its fragment.
 */
package app.legal.licenses;

import com.tallalin.android.mediadownloader.legal.sub.FragmentSubLegalLicenses;

import kotlin.jvm.internal.Ref;

/**
 * What LicensesCoroutine's body captured from FragmentSubLegalLicenses: the adapter to fill and
 * the fragment.
 */
public final class LicensesScope {
    /**
     * Ref.ObjectRef is Kotlin's mutable box for a captured var. The coroutine can replace the
     * adapter in element, and every holder of this scope sees the new value.
     */
    public final Ref.ObjectRef<LicenseAdapter> capturedHolder = new Ref.ObjectRef<>();
    public final FragmentSubLegalLicenses fragment;

    public LicensesScope(LicenseAdapter adapter, FragmentSubLegalLicenses fragment) {
        this.capturedHolder.element = adapter;
        this.fragment = fragment;
    }
}
