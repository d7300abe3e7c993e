/*
 * Runs MainActivity end to end under Robolectric with FacebookStandIn serving pages and the real
 * database: splash and consent, the link field, the quality dialog, the saved-post grid, a
 * clipboard link and snackbar messages. Each test sets prefs first, then launches through launch,
 * which records the controller for teardown and waits for the link field. Checks poll with waitFor
 * because downloads and list updates finish on other threads.
 */
package com.tallalin.android.mediadownloader

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.data.posts.DatabasePostItem
import app.data.posts.offMain
import app.data.posts.resetDatabase
import app.home.post.viewmodel.waitFor
import com.aromaticnectarineapps.facebooksaver.R
import com.liulishuo.okdownload.OkDownloadProvider
import com.tallalin.android.mediadownloader.home.database.MediaDownloaderDatabase
import facebook.FacebookStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File

/** The home screen: start, consent, link field, quality dialog, grid, clipboard link, messages. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("prefs", Context.MODE_PRIVATE)
    private lateinit var site: FacebookStandIn
    /** Activities to close after a test: their receivers sit in the process-wide LocalBroadcastManager. */
    private val launched = mutableListOf<ActivityController<*>>()

    @Before
    fun start() {
        site = FacebookStandIn.start()
        Robolectric.setupContentProvider(OkDownloadProvider::class.java)
        // Metadata at the exact paths downloads of these ids write makes each video a 64x64 clip
        // of 1000 ms with a frame at 500000 µs, so thumbnails can be made.
        for (id in listOf("1111111", "2222222", "3333333", "4444444")) {
            val path = File(app.filesDir, "post/media/$id.mp4").path
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64")
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "64")
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "1000")
            ShadowMediaMetadataRetriever.addFrame(path, 500000, Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888))
        }
    }

    @After
    fun stop() {
        launched.forEach { it.pause().stop().destroy() }
        site.stop()
        resetDatabase()
    }

    @Test
    fun startsFromSplashAsksConsentOnceAndShowsHowToUse() {
        val splash = Robolectric.buildActivity(ActivitySplash::class.java).setup().get()
        // The splash starts MainActivity through an intent, which the test reads and launches
        // itself.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val activity = Robolectric.buildActivity(MainActivity::class.java, next).setup().also { launched += it }.get()
        // The latest dialog on first start is the consent dialog; confirming stores
        // agreed_terms_of_use.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_confirm).performClick()
        assertTrue(prefs.getBoolean("agreed_terms_of_use", false))
        // With no posts the screen shows the tutorial image.
        waitFor { activity.findViewById<View>(R.id.img_tutorial)?.takeIf { it.isShown } }
        assertTrue(activity.findViewById<View>(R.id.text_input).isShown)

        // The stored consent keeps a second start from adding the consent dialog.
        val again = launch()
        assertNull(again.supportFragmentManager.findFragmentByTag("dialog_consent"))
    }

    @Test
    fun submittedLinksGoThroughTheQualityDialogIntoTheGrid() {
        prefs.edit().putBoolean("agreed_terms_of_use", true).commit()
        val activity = launch()
        submit(activity, "https://www.facebook.com/someone/videos/1111111/")
        assertEquals("facebook.com/someone/videos/1111111/", activity.findViewById<TextView>(R.id.text_input).text.toString())
        qualityDialog(activity).findViewById<View>(R.id.button_download).performClick()
        // gridCount includes one item above the posts, so one saved post gives 2.
        assertEquals(2, waitFor { gridCount(activity).takeIf { it == 2 } })

        submit(activity, "https://www.facebook.com/watch/?v=2222222")
        val dialog = qualityDialog(activity)
        // Clicking switch_quality before download stores hd as default_quality, so the third link
        // downloads with no dialog.
        dialog.findViewById<View>(R.id.switch_quality).performClick()
        dialog.findViewById<View>(R.id.button_download).performClick()
        assertEquals(3, waitFor { gridCount(activity).takeIf { it == 3 } })
        assertEquals("hd", prefs.getString("default_quality", ""))

        submit(activity, "https://www.facebook.com/someone/videos/3333333/")
        assertEquals(4, waitFor { gridCount(activity).takeIf { it == 4 } })
        // All three rows are hd: the dialog's download gives hd whether the switch was clicked or
        // not.
        assertEquals(listOf("hd", "hd", "hd"), rows().map { it.qualityType })
    }

    @Test
    fun malformedAndAlreadySavedLinksGiveTheirMessages() {
        prefs.edit().putBoolean("agreed_terms_of_use", true).commit()
        // A row for 1111111 exists before launch, so submitting its link is a duplicate.
        offMain { dao().insert(DatabasePostItem(0, "v.mp4", "1111111", "facebook.com/someone/videos/1111111/", "t.jpg", "sd", "1111111", 1L)) }
        val activity = launch()
        submit(activity, "hello")
        assertEquals(app.getString(R.string.malformed_app_link), snackbar(activity, R.string.malformed_app_link))

        submit(activity, "https://www.facebook.com/someone/videos/1111111/")
        snackbar(activity, R.string.already_in_db)
        // The already-saved snackbar carries a View action.
        assertEquals(app.getString(R.string.view), activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_action).text.toString())
    }

    @Test
    fun facebookLinkOnTheClipboardIsSavedOnce() {
        // With consent given and sd as default, a clipboard link downloads with no dialog.
        prefs.edit().putBoolean("agreed_terms_of_use", true).putString("default_quality", "sd").commit()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://www.facebook.com/someone/videos/4444444/"))
        // The short snackbar may come and go while the activity starts (frames move the clock): note every one laid out.
        val shown = mutableSetOf<String?>()
        // Built only to create, so the layout listener is in place before start, resume and focus,
        // while the snackbar can appear.
        val first = Robolectric.buildActivity(MainActivity::class.java).create().also { launched += it }
        first.get().window.decorView.viewTreeObserver.addOnGlobalLayoutListener { shown += first.get().findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() }
        // The same lifecycle steps setup would run, taken one by one.
        val activity = first.start().postCreate(null).resume().visible().topActivityResumed(true).get()
        waitFor { shown.takeIf { app.getString(R.string.auto_download) in it } }
        assertEquals(2, waitFor { gridCount(activity).takeIf { it == 2 } })

        // A second launch with the same clipboard link must not add a row.
        val again = launch()
        waitFor { gridCount(again).takeIf { it == 2 } }
        // About 1 s of idling gives a second save time to happen before the row count is checked.
        repeat(50) { idle(); Thread.sleep(20) }
        assertEquals(1, rows().size)
    }

    /**
     * observeForever activates Room's LiveData so waitFor gets a value.
     */
    private fun rows() = dao().getAllElements().let { live -> live.observeForever {}; waitFor { live.value } }

    private fun dao() = MediaDownloaderDatabase.getDatabase(app).mediaDao()

    private fun idle() = shadowOf(android.os.Looper.getMainLooper()).idle()

    private fun launch(): AppCompatActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { launched += it }.get().also { activity -> waitFor<View> { activity.findViewById(R.id.text_input) } }

    private fun submit(activity: AppCompatActivity, link: String) {
        activity.findViewById<TextView>(R.id.text_input).text = link
        // Idling after the text change lets work it posted run before the click.
        idle()
        activity.findViewById<View>(R.id.submit_button).performClick()
    }

    /**
     * Waits until the fragment tagged dialog_quality_selector has a showing dialog and returns
     * that dialog.
     */
    private fun qualityDialog(activity: AppCompatActivity) = waitFor {
        (activity.supportFragmentManager.findFragmentByTag("dialog_quality_selector") as? androidx.fragment.app.DialogFragment)?.dialog?.takeIf { it.isShowing }
    }

    /**
     * 0 until the recycler view and its adapter exist, so polling continues.
     */
    private fun gridCount(activity: AppCompatActivity) = activity.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: 0

    /**
     * Waits for the snackbar text to match the string resource and returns it.
     */
    private fun snackbar(activity: AppCompatActivity, text: Int) = waitFor {
        activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()?.takeIf { it == app.getString(text) }
    }
}
