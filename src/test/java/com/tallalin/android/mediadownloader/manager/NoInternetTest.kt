/*
 * Checks that starting with no active network lands on the no-internet destination and that its
 * retry button leaves only after the network is back, going to the home fragment.
 */
package com.tallalin.android.mediadownloader.manager

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import androidx.navigation.findNavController
import com.aromaticnectarineapps.facebooksaver.R
import com.tallalin.android.mediadownloader.home.HomeParentFragment
import com.tallalin.android.mediadownloader.manager.AppScreen.idle
import com.tallalin.android.mediadownloader.manager.AppScreen.screen
import com.tallalin.android.mediadownloader.manager.AppScreen.start
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NoInternetTest {
    @After
    fun close() = AppScreen.close()

    @Test
    fun startingOfflineOpensTheScreenAndRetryLeavesItOnlyOnceOnline() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The real network info is saved before being cleared, so it can be put back for the
        // second retry.
        val network = manager.activeNetworkInfo
        shadowOf(manager).setActiveNetworkInfo(null)
        val activity = start()
        val nav = activity.findNavController(R.id.nav_host_main_activity)
        assertEquals(R.id.FragmentNoInternet, nav.currentDestination!!.id)
        assertTrue(activity.findViewById<View>(R.id.button_retry)!!.isShown)
        activity.findViewById<View>(R.id.button_retry)!!.performClick()
        idle()
        // Still offline, the first retry keeps the app on the no-internet screen.
        assertEquals(R.id.FragmentNoInternet, nav.currentDestination!!.id)
        shadowOf(manager).setActiveNetworkInfo(network)
        activity.findViewById<View>(R.id.button_retry)!!.performClick()
        idle()
        // Once online, retry navigates home, and the nav host's primary fragment is the home
        // parent fragment.
        assertEquals(R.id.homeParentFragment, nav.currentDestination!!.id)
        assertTrue(activity.screen() is HomeParentFragment)
    }
}
