/*
 * Robolectric tests of the legal screen, reached through the main navigation graph with a
 * "viewpager_location" argument that picks the starting tab. They check the tab titles, that
 * licence rows open their links as ACTION_VIEW intents, and that the policy tab's WebView loads
 * its page. They also check that leaving the screen drops the pager's fragments, that the consent
 * dialog's EULA link lands on tab 0, and that the offline policy tab recovers after a retry.
 * AppScreen.close in the @After ends every started activity and resets the database.
 */
package com.tallalin.android.mediadownloader.legal

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.aromaticnectarineapps.facebooksaver.R
import com.google.android.material.tabs.TabLayout
import com.tallalin.android.mediadownloader.MainActivity
import com.tallalin.android.mediadownloader.manager.AppScreen.click
import com.tallalin.android.mediadownloader.manager.AppScreen.dialog
import com.tallalin.android.mediadownloader.manager.AppScreen.idle
import com.tallalin.android.mediadownloader.manager.AppScreen.screen
import com.tallalin.android.mediadownloader.manager.AppScreen.start
import com.tallalin.android.mediadownloader.manager.AppScreen.waitFor
import com.tallalin.android.mediadownloader.manager.AppScreen.withText
import com.tallalin.android.mediadownloader.manager.AppScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LegalTest {
    @After
    fun close() = AppScreen.close()

    /**
     * Navigates from the start screen to legal at tab [page], then drains the main looper so the
     * pager and its first pages exist before the caller looks them up.
     */
    private fun open(page: Int): MainActivity {
        val activity = start()
        activity.findNavController(R.id.nav_host_main_activity)
            .navigate(R.id.nav_legal, Bundle().apply { putInt("viewpager_location", page) })
        idle()
        return activity
    }

    /**
     * ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which equals
     * the position when ids keep their default; single throws unless exactly one such page is
     * attached, so the page must already be created.
     */
    private fun MainActivity.page(position: Int): View =
        screen().childFragmentManager.fragments.single { it.tag == "f$position" }.requireView()

    @Test
    fun legalOpensOnTheAskedTabWithTitledTabsLicencesAndPolicy() {
        val activity = open(2)
        val root = activity.screen().requireView()
        val tabs = root.findViewById<TabLayout>(R.id.tabs_legal)
        assertEquals(listOf("EULA", "Privacy policy", "Licenses"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        assertEquals(2, root.findViewById<ViewPager2>(R.id.legal_viewpager).currentItem)

        val list = activity.page(2).findViewById<RecyclerView>(R.id.legal_recycler_view)
        // The licence list fills in later; this waits until its adapter holds the 11 entries and
        // at least one row is laid out, since withText only matches shown views.
        waitFor { list.adapter!!.itemCount == 11 && list.childCount > 0 }
        list.withText("https://github.com/google/gson/")!!.performClick()
        // nextStartedActivity hands out each started intent once, so the read below sees only the
        // ISC click.
        val opened = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://github.com/google/gson/", opened.dataString)
        list.withText("ISC License")!!.performClick()
        assertEquals("https://opensource.org/licenses/ISC", shadowOf(activity.application).nextStartedActivity.dataString)

        val web = activity.page(1).findViewById<WebView>(R.id.webView)
        waitFor { shadowOf(web).lastLoadedUrl != null }
        assertEquals("https://www.policy-site.example/privacy_policy/Light.html", shadowOf(web).lastLoadedUrl)

        // Leaving legal takes its pages with it.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // Keeps only tags of the form f0 to f9, so any pager page left on the activity's fragment
        // manager would make the list non-empty.
        assertEquals(emptyList<String>(), activity.supportFragmentManager.fragments.mapNotNull { it.tag?.takeIf { t -> t.matches(Regex("f\\d")) } })
    }

    @Test
    fun theConsentDialogsEulaLinkOpensTheEulaTab() {
        val activity = start(agreed = false)
        activity.dialog("dialog_consent")!!.click(R.id.link_eula)
        assertEquals(R.id.nav_legal, activity.findNavController(R.id.nav_host_main_activity).currentDestination!!.id)
        assertEquals(0, activity.screen().requireView().findViewById<ViewPager2>(R.id.legal_viewpager).currentItem)
    }

    @Test
    fun offlineThePolicyTabAsksToGoOnlineAndTryAgainLoadsIt() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = manager.activeNetworkInfo
        // The current network info is kept so it can be restored; setting null makes the
        // connectivity manager report no active network.
        shadowOf(manager).setActiveNetworkInfo(null)
        // Started offline, the app shows the no-internet screen; legal opens over it, as from the drawer.
        val activity = open(1)
        val page = activity.page(1)
        assertNotNull(page.withText(activity.getString(R.string.please_go_online_privacy_policy)))

        shadowOf(manager).setActiveNetworkInfo(network)
        page.findViewById<View>(R.id.button_try_again).performClick()
        idle()
        val web = activity.page(1).findViewById<WebView>(R.id.webView)
        waitFor { shadowOf(web).lastLoadedUrl != null }
    }
}
