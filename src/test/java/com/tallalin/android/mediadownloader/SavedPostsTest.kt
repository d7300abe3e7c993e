/*
 * Works the saved-post screens of MainActivity under Robolectric: posts 100, 200 and 300, saved at
 * times 1000, 2000 and 3000, are written as files and rows before launch. One recycler view shows
 * either the grid or, with a PostAdapter, the list; position 0 is a header row holding the view
 * switch, sort menu and filter chip, and posts follow from position 1. Helpers advance the main
 * looper clock in 50 ms frames while polling, find laid-out rows by position, open the row menu or
 * header popups and read names back.
 */
package com.tallalin.android.mediadownloader

import android.Manifest
import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import androidx.fragment.app.Fragment
import com.tallalin.android.mediadownloader.home.post.views.CustomContextMenuPost
import com.tallalin.android.mediadownloader.home.views.recyclerview.VideoFragment
import org.robolectric.shadows.ShadowDialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.data.posts.DatabasePostItem
import app.data.posts.offMain
import app.data.posts.resetDatabase
import app.home.post.adapter.PostAdapter
import app.home.post.adapter.common.PostDataItem
import app.home.post.viewmodel.waitFor
import com.aromaticnectarineapps.facebooksaver.R
import com.google.android.material.chip.Chip
import com.liulishuo.okdownload.OkDownloadProvider
import com.tallalin.android.mediadownloader.home.database.MediaDownloaderDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/** What a person does with saved posts: grid, list, sorting, row actions, context menu, video. */
@RunWith(RobolectricTestRunner::class)
class SavedPostsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val launched = mutableListOf<ActivityController<*>>()
    private lateinit var activity: AppCompatActivity

    @Before
    fun start() {
        Robolectric.setupContentProvider(OkDownloadProvider::class.java)
        // Consent is stored first so no consent dialog covers the screen.
        app.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putBoolean("agreed_terms_of_use", true).commit()
        val media = File(app.filesDir, "post/media").apply { mkdirs() }
        for ((i, id) in listOf("100", "200", "300").withIndex()) {
            // Each video holds "video <id>", so copies can be checked by content.
            File(media, "$id.mp4").writeText("video $id")
            File(media, "$id.jpg").writeText("jpg")
            // Download times 1000, 2000 and 3000 make 300 the newest.
            offMain { dao().insert(DatabasePostItem(0, "$media/$id.mp4", id, "facebook.com/videos/$id", "$media/$id.jpg", "sd", "post $id", 1000L * (i + 1))) }
        }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { launched += it }.get()
        // 4 items: the header and three posts.
        waitFor { grid()?.adapter?.itemCount?.takeIf { it == 4 } }
    }

    @After
    fun stop() {
        launched.forEach { it.pause().stop().destroy() }
        resetDatabase()
    }

    @Test
    fun gridCellOpensTheListAtThatPostAndTheSwitchGoesBack() {
        // The grid shows the newest first, so the first cell's post (300) moved there from the end.
        (row(1) as ViewGroup).getChildAt(0).performClick()
        // The list is a PostAdapter with the same 4 items.
        val list = waitFor { frame(); grid()?.takeIf { it.adapter is PostAdapter && it.adapter!!.itemCount == 4 } }
        // Five more frames, 250 ms, let the scroll to the clicked post settle before the centre is
        // read.
        repeat(5) { frame() }
        // The child under the list's centre is the one the list opened at.
        val shown = list.findChildViewUnder(list.width / 2f, list.height / 2f)!!
        assertEquals("post 300", shown.findViewById<TextView>(R.id.post_name).text.toString())
        // Scrolling back lays out the header so its clear_button can switch to the grid.
        grid()!!.scrollToPosition(0)
        row(0).findViewById<View>(R.id.clear_button).performClick()
        waitFor { grid() }
    }

    @Test
    fun sortMenusReorderTheRowsAndClearFiltersRestoresNewestFirst() {
        row(0).findViewById<View>(R.id.clear_button).performClick()
        waitFor { frame(); grid()?.takeIf { it.adapter is PostAdapter && it.adapter!!.itemCount == 4 } }
        // The list starts newest first, by download time.
        assertEquals(listOf("post 300", "post 200", "post 100"), names())
        pick(R.id.filter_button, app.getString(R.string.filter_by_date))
        // With anchor null, pick uses the submenu popup already showing.
        pick(null, app.getString(R.string.save_ascending))
        waitFor { names().takeIf { it == listOf("post 100", "post 200", "post 300") } }
        assertEquals(app.getString(R.string.saved), chip().text.toString())
        // The chip names the sort, saved, and its arrow gives the direction: up for ascending,
        // down for descending.
        assertEquals(R.drawable.ic_arrow_up, shadowOf(chip().chipIcon).createdFromResId)
        // Tapping the chip reopens the direction popup directly.
        chip().performClick()
        pick(null, app.getString(R.string.save_descending))
        waitFor { names().takeIf { it == listOf("post 300", "post 200", "post 100") } }
        assertEquals(R.drawable.ic_arrow_down, shadowOf(chip().chipIcon).createdFromResId)
        chip().performClick()
        pick(null, app.getString(R.string.save_ascending))
        waitFor { names().takeIf { it == listOf("post 100", "post 200", "post 300") } }
        // Clearing filters returns to newest first and confirms with a snackbar.
        pick(R.id.filter_button, app.getString(R.string.clear_filters))
        waitFor { names().takeIf { it == listOf("post 300", "post 200", "post 100") } }
        waitFor { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()?.takeIf { it == app.getString(R.string.cleared_filters) } }
    }

    @Test
    fun quickSaveAsksForPermissionThenCopiesOnceToTheQuickSaveFolder() {
        val folder = File(app.filesDir, "quick").path
        app.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putString("quick_save_location", folder).commit()
        openList()
        // row(1) is the first post, post 300.
        row(1).findViewById<View>(R.id.action_save).performClick()
        // Robolectric records the permission request without answering it.
        val request = waitFor { frame(); shadowOf(activity).lastRequestedPermission }
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0])
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Granting and then handing the result to the activity plays the user's answer; AndroidX
        // routes it on to the fragment that asked.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Copies are named after the post name, not its id.
        val copy = File(folder, "Facebook Saver/post 300.mp4")
        waitFor { frame(); copy.takeIf { it.exists() && it.readText() == "video 300" } }
        snackbar(R.string.quicksaved_to_default)

        // A second quick save of the same post is refused with the already-saved snackbar.
        row(1).findViewById<View>(R.id.action_save).performClick()
        snackbar(R.string.already_in_db)
    }

    @Test
    fun contextMenuCopiesRenamesAndSavesToAPickedFolderAndDeleteRemovesThePost() {
        // Granting up front lets save to folder go on without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        openList()
        menu(app.getString(R.string.copy_link))
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copy link puts the stored link, without scheme, on the clipboard.
        assertEquals("facebook.com/videos/300", clipboard.primaryClip!!.getItemAt(0).text.toString())
        snackbar(R.string.copied_link)

        menu(app.getString(R.string.rename))
        val rename = ShadowDialog.getLatestDialog()
        rename.findViewById<TextView>(R.id.edit_text_rename).text = "holiday"
        rename.findViewById<View>(R.id.button_rename).performClick()
        waitFor { frame(); listName(1)?.takeIf { it == "holiday" } }
        // Only post 300 is renamed.
        assertEquals(setOf("holiday", "post 200", "post 100"), rows().map { it.name }.toSet())

        // The Movies folder must exist in external storage for the chooser to list it.
        val picked = File(Environment.getExternalStorageDirectory(), "Movies").apply { mkdirs() }
        menu(app.getString(R.string.save_to_folder))
        val chooser = waitFor { frame(); ShadowDialog.getLatestDialog() as? AlertDialog }
        // Picks Movies in the folder chooser, then confirms on the next dialog's positive button.
        chooser.listView.performItemClick(null, shadowOf(chooser).items.indexOf("Movies"), 0)
        frame()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The copy takes the new name, holiday.
        waitFor { frame(); File(picked, "Facebook Saver/holiday.mp4").takeIf { it.exists() } }

        row(1).findViewById<View>(R.id.action_delete).performClick()
        waitFor { frame(); rows().takeIf { it.size == 2 } }
        // Deleting removes the post's video and thumbnail from post/media as well as its row.
        assertEquals(false, File(app.filesDir, "post/media/300.mp4").exists())
        assertEquals(false, File(app.filesDir, "post/media/300.jpg").exists())
    }

    @Test
    fun aTapStartsARowsVideoALaterTapMutesItAndBackReleasesTheSound() {
        // A real clip replaces the text file so the player can play it.
        File("stubs/facebook/video-sd.mp4").copyTo(File(app.filesDir, "post/media/300.mp4"), true)
        openList()
        val page = waitFor { frame(); row(1).findViewById<View>(R.id.player_container) }
        // Finds the VideoFragment whose view is this row's player container, searching nested
        // fragments too.
        val video = waitFor { frame(); all(activity.supportFragmentManager.fragments).filterIsInstance<VideoFragment>().firstOrNull { it.view === page } }
        // A row's video does not start on its own.
        assertEquals(false, video.getPlayer().playWhenReady)
        // The app goes to the background and comes back before the first tap.
        launched.single().pause().stop().restart().resume()
        tap(page)
        // The first tap starts playback.
        assertEquals(true, video.getPlayer().playWhenReady)
        // A tap while the 1 s clip rebuffers at its loop point only asks to play again; tap until one mutes.
        waitFor { frame(); if (video.getPlayer().isPlaying) tap(page); video.getPlayer().volume.takeIf { it == 0f } }
        assertEquals(R.drawable.ic_mute, shadowOf(page.findViewById<ImageView>(R.id.exo_volume_notification).drawable).createdFromResId)

        // Kept to check that it ends once the player is released.
        val playback = video.getPlayer().playbackLooper.thread
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { frame(); grid()?.takeIf { it.adapter !is PostAdapter } }
        // Leaving the list pauses the player.
        assertEquals(false, video.getPlayer().playWhenReady)
        // The page's view is gone and its player released: the playback thread ends.
        playback.join(5000)
        assertEquals(false, playback.isAlive)
    }

    @Test
    fun thePostNameAndTheMenuOpenThePostLinkAndNothingOpensWithNoAppForIt() {
        openList()
        row(1).findViewById<View>(R.id.post_name).performClick()
        assertEquals("https://www.facebook.com/videos/300", shadowOf(app).nextStartedActivity.dataString)
        menu(app.getString(R.string.open_link))
        assertEquals("https://www.facebook.com/videos/300", shadowOf(app).nextStartedActivity.dataString)

        // With checkActivities on, Robolectric starts only activities that something resolves, and
        // no app handles the link here.
        shadowOf(app).checkActivities(true)
        row(1).findViewById<View>(R.id.post_name).performClick()
        menu(app.getString(R.string.open_link))
        // Neither the name nor the menu starts an activity, and the test goes on without a crash.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    /**
     * Depth-first: each fragment, then all fragments under its child manager.
     */
    private fun all(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

    private fun tap(view: View) {
        // Down and up 50 ms apart at (10, 10) inside the view.
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
        // Moves the main looper 400 ms on so work the tap posts with a delay runs before the test
        // checks the player.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    }

    private fun openList() {
        // The header's clear_button switches the grid to the list.
        row(0).findViewById<View>(R.id.clear_button).performClick()
        waitFor { frame(); grid()?.takeIf { it.adapter is PostAdapter && it.adapter!!.itemCount == 4 } }
    }

    /** Opens the first row's context menu and taps [entry]. */
    private fun menu(entry: String) {
        row(1).findViewById<View>(R.id.post_menu).performClick()
        // Waits for the showing AppCompat dialog that the menu button opens.
        val dialog = waitFor { frame(); ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } as? androidx.appcompat.app.AlertDialog }
        val list = dialog.listView
        // Picks the entry by its ContextMenuItem text, not by position; first throws if no entry
        // matches.
        val index = (0 until list.adapter.count).first { (list.adapter.getItem(it) as CustomContextMenuPost.ContextMenuItem).text == entry }
        list.performItemClick(list.adapter.getView(index, null, list), index, index.toLong())
        frame()
    }

    /**
     * observeForever activates Room's LiveData so waitFor gets a value.
     */
    private fun rows() = dao().getAllElements().let { live -> live.observeForever {}; waitFor { live.value } }

    private fun snackbar(text: Int) = waitFor {
        frame(); activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()?.takeIf { it == app.getString(text) }
    }

    /**
     * The first child of the header's chip group is the sort chip.
     */
    private fun chip() = row(0).findViewById<ViewGroup>(R.id.chipFilterGroup).getChildAt(0) as Chip

    private fun dao() = MediaDownloaderDatabase.getDatabase(app).mediaDao()

    /**
     * Advances the main looper clock 50 ms, running posted work and animation frames due by then.
     */
    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun grid(): RecyclerView? = activity.findViewById(R.id.recycler_view)

    /**
     * Searches only attached children, so the row must be laid out; until it is, waitFor keeps
     * polling, one frame each round.
     */
    private fun row(position: Int): View = waitFor { frame(); grid()?.let { g -> (0 until g.childCount).map { g.getChildAt(it) }.firstOrNull { g.getChildLayoutPosition(it) == position } } }

    private fun listName(position: Int): String? = row(position).findViewById<TextView>(R.id.post_name)?.text?.toString()

    /**
     * drop(1) skips the header item, leaving post rows in display order.
     */
    private fun names(): List<String> = (grid()!!.adapter as PostAdapter).currentList.drop(1).map { (it as PostDataItem.DatabaseItem).databaseElement.name }

    /** Opens a popup menu from the header's [anchor] (or uses the one showing) and taps [entry]. */
    private fun pick(anchor: Int?, entry: String) {
        if (anchor != null) row(0).findViewById<View>(anchor).performClick()
        val content = waitFor { frame(); shadowOf(app).latestPopupWindow?.takeIf { it.isShowing }?.contentView }
        // Depth-first search for the TextView whose text is entry.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == entry) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var target = find(content)!!
        // Climbs to the nearest view with a click listener, since the matched text view may not be
        // the clickable one; the loop stops at the first view that has one.
        while (!target.hasOnClickListeners()) target = target.parent as View
        target.performClick()
        frame()
    }
}
