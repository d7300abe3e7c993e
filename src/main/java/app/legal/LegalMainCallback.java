package app.legal;

import com.tallalin.android.mediadownloader.legal.FragmentLegalMain;

import j0.e.b.d.y.e;

/**
 * Only holds the pager adapter it was created for. It declares no methods of its own.
 */
public final class LegalMainCallback implements e {

    public final FragmentLegalMain.PagerAdapter owner;

    public LegalMainCallback(FragmentLegalMain.PagerAdapter owner) {
        super();
        this.owner = owner;
    }
}
