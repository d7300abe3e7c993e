/*
 * Robolectric tests of the settings screen, opened by navigating MainActivity to nav_settings.
 * They cover the quick save folder picked after a storage permission grant, and the default
 * quality dialog. They also cover deleting all saved posts from both the database and the post
 * folder, back leading home, and the language picker, which stores a new locale and recreates the
 * activity. The default locale is captured per test instance and restored afterwards, since the
 * language test changes it.
 */
package com.tallalin.android.mediadownloader.settings

import android.Manifest
import android.content.pm.PackageManager
import android.os.Environment
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import android.view.View
import android.widget.TextView
import app.data.posts.DatabasePostItem
import app.data.posts.offMain
import app.data.posts.await
import app.home.post.FileUtilPost
import com.aromaticnectarineapps.facebooksaver.R
import com.tallalin.android.mediadownloader.MainActivity
import com.tallalin.android.mediadownloader.home.database.MediaDownloaderDatabase
import com.tallalin.android.mediadownloader.manager.AppScreen
import com.tallalin.android.mediadownloader.manager.AppScreen.click
import com.tallalin.android.mediadownloader.manager.AppScreen.dialog
import com.tallalin.android.mediadownloader.manager.AppScreen.idle
import com.tallalin.android.mediadownloader.manager.AppScreen.prefs
import com.tallalin.android.mediadownloader.manager.AppScreen.screen
import com.tallalin.android.mediadownloader.manager.AppScreen.shows
import com.tallalin.android.mediadownloader.manager.AppScreen.start
import com.tallalin.android.mediadownloader.manager.AppScreen.waitFor
import com.tallalin.android.mediadownloader.manager.AppScreen.withText
import androidx.navigation.findNavController
import androidx.preference.Preference
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private lateinit var activity: MainActivity
    private lateinit var settings: SettingsFragment

    private fun open() {
        // Clearing the shared base directory lets the delete test wait for the app to set it
        // again.
        FileUtilPost.baseDirectory = null
        activity = start()
        activity.findNavController(R.id.nav_host_main_activity).navigate(R.id.nav_settings)
        idle()
        settings = activity.screen() as SettingsFragment
    }

    /**
     * Clicks a preference by key through the settings fragment and drains the looper so its dialog
     * or navigation has run.
     */
    private fun click(key: String) {
        settings.findPreference<Preference>(key)!!.performClick()
        idle()
    }

    private val locale = Locale.getDefault()

    @After
    fun close() {
        AppScreen.close()
        Locale.setDefault(locale)
    }

    @Test
    fun quickSaveLocationAsksForStorageThenKeepsThePickedFolder() {
        open()
        click("quick_save_location")
        // The permission dialog fragment lives in the settings fragment's child manager; its
        // result is delivered by hand with request code 1 and a grant.
        val permission = settings.childFragmentManager.findFragmentByTag("permission_request") as DialogFragment
        permission.onRequestPermissionsResult(1, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        // Accepting the latest alert dialog keeps the folder it shows, expected to be the external
        // storage root, both in prefs and as the preference summary.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val root = Environment.getExternalStorageDirectory().absolutePath
        assertEquals(root, prefs.getString("quick_save_location", null))
        assertEquals(root, settings.findPreference<Preference>("quick_save_location")!!.summary)
    }

    @Test
    fun backFromSettingsShowsTheHomeScreen() {
        open()
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(activity.findViewById<View>(R.id.text_input).isShown)
    }

    @Test
    fun defaultQualityIsSavedFromTheQualityDialog() {
        open()
        click("default_quality")
        activity.dialog("dialog_quality_selector")!!.click(R.id.radio_sd)
        assertEquals("sd", prefs.getString("default_quality", null))
    }

    @Test
    fun deleteAllEmptiesTheDatabaseAndThePostFolder() {
        open()
        waitFor { FileUtilPost.baseDirectory != null }
        val dao = MediaDownloaderDatabase.getDatabase(activity).mediaDao()
        // Seeds one row with id 0 and one file under post/media, so there is something for delete
        // all to remove.
        offMain { dao.insert(DatabasePostItem(0, "p", "1", "l", "t", "hd", "n", 1)) }
        val video = File(FileUtilPost.baseDirectory, "post/media/1.mp4").apply { parentFile!!.mkdirs(); writeText("v") }
        click("delete_all_saved_posts")
        ((settings.parentFragmentManager.findFragmentByTag("delete_all_saved_posts") as DialogFragment).dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Deletion runs in the background; this waits until both the post folder and the table are
        // gone or empty.
        waitFor { !File(FileUtilPost.baseDirectory, "post").exists() && dao.getAllElements().await().isEmpty() }
        assertFalse(video.exists())
        assertTrue(activity.shows(activity.getString(R.string.deleted_all_saved_posts)))
    }

    @Test
    fun languagePickerKnowsTheCurrentLanguageAndKeepsAnotherOne() {
        open()
        click("language")
        fun chooseLanguage(name: String) {
            (ShadowAlertDialog.getLatestDialog().window!!.decorView.withText(name)!!.parent as View).performClick()
            idle()
        }
        // English is already current, so the app says so and stores no locale.
        chooseLanguage("English")
        assertTrue(activity.shows(activity.getString(R.string.language_already_selected)))
        assertEquals(null, prefs.getString("locale", null))
        chooseLanguage("Deutsch")
        assertEquals("de", prefs.getString("locale", null))
        // Picking Deutsch stores "de", sets the default locale and recreates the activity, so the
        // old one is destroyed.
        assertTrue(activity.isDestroyed)
        assertEquals("de", Locale.getDefault().language)
        // The recreated activity shows settings again; back leads home.
        val recreated = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single()
        recreated.onBackPressed()
        idle()
        assertEquals("Link zu einem Facebook-Beitrag einfügen", recreated.findViewById<TextView>(R.id.text_input)!!.hint.toString())
    }
}
