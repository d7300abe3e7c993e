/*
 * Shared helpers for the Robolectric tests: start records the consent flag, fully sets up
 * MainActivity and remembers its controller, so close can tear every launched activity down and
 * reset the database. The extension functions read that activity's nav host, its primary fragment,
 * dialog fragments by tag and shown texts. idle drains the main looper so posted work has run
 * before a test asserts.
 */
package com.tallalin.android.mediadownloader.manager

import android.app.Dialog
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.aromaticnectarineapps.facebooksaver.R
import com.tallalin.android.mediadownloader.MainActivity
import app.data.posts.resetDatabase
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app as a person meets it: MainActivity with consent already given, and ways to look at it. */
object AppScreen {
    val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE)

    private val launched = mutableListOf<ActivityController<MainActivity>>()

    /**
     * commit writes the flag synchronously, so MainActivity reads the intended consent during
     * setup; agreed = false leaves the consent dialog to show.
     */
    fun start(agreed: Boolean = true): MainActivity {
        prefs.edit().putBoolean("agreed_terms_of_use", agreed).commit()
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { launched += it }.get().also { idle() }
    }

    /** Ends the activities [start] made, so their receivers and work do not reach later tests. */
    fun close() {
        // Activities already destroyed, such as one recreated after a locale change, are skipped
        // rather than driven through the lifecycle again.
        launched.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        launched.clear()
        resetDatabase()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets background work finish and post its results until [done] holds. */
    fun waitFor(done: () -> Boolean) {
        // A false result is turned into null and a true one stays true, the form the viewmodel's
        // waitFor is given.
        app.home.post.viewmodel.waitFor { done().takeIf { it } }
    }

    fun FragmentActivity.navHost() = supportFragmentManager.findFragmentById(R.id.nav_host_main_activity) as NavHostFragment

    /**
     * The primary navigation fragment is the nav host's current destination; the !! fails the test
     * when there is none.
     */
    fun FragmentActivity.screen(): Fragment = navHost().childFragmentManager.primaryNavigationFragment!!

    fun FragmentActivity.dialog(tag: String): Dialog? = (supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.dialog

    fun Dialog.click(id: Int) {
        findViewById<View>(id)!!.performClick()
        idle()
    }

    /** The shown text view under [this] that reads [text], if any. */
    fun View.withText(text: String): TextView? = if (this is TextView && isShown && this.text.toString() == text) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).withText(text) } }

    /** Whether some shown view, dialogs and snackbars included, reads [text]. */
    fun FragmentActivity.shows(text: String) = window.decorView.withText(text) != null ||
        supportFragmentManager.fragments.any { (it as? DialogFragment)?.dialog?.window?.decorView?.withText(text) != null }
}
