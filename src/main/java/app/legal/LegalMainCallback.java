/*
 * Sets each tab's label when a TabLayoutMediator links a TabLayout to the legal screen's pager.
 * The callback keeps the pager adapter and reads its title list on every call.
 */
package app.legal;

import com.tallalin.android.mediadownloader.legal.FragmentLegalMain;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Gives each tab the title the pager adapter holds for its page.
 */
public final class LegalMainCallback implements TabLayoutMediator.TabConfigurationStrategy {

    public final FragmentLegalMain.PagerAdapter owner;

    public LegalMainCallback(FragmentLegalMain.PagerAdapter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // position is the page index, so the titles list must be in the same order as the pages.
        tab.setText(owner.getTitles().get(position));
    }
}
