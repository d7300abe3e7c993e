package com.tallalin.android.mediadownloader

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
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
        app.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putBoolean("agreed_terms_of_use", true).commit()
        val media = File(app.filesDir, "post/media").apply { mkdirs() }
        for ((i, id) in listOf("100", "200", "300").withIndex()) {
            File(media, "$id.mp4").writeText("video $id")
            File(media, "$id.jpg").writeText("jpg")
            offMain { dao().insert(DatabasePostItem(0, "$media/$id.mp4", id, "facebook.com/videos/$id", "$media/$id.jpg", "sd", "post $id", 1000L * (i + 1))) }
        }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { launched += it }.get()
        waitFor { grid()?.adapter?.itemCount?.takeIf { it == 4 } }
    }

    @After
    fun stop() {
        launched.forEach { it.pause().stop().destroy() }
        resetDatabase()
    }

    @Test
    fun gridCellOpensTheListAtThatPostAndTheSwitchGoesBack() {
        (row(2) as ViewGroup).getChildAt(0).performClick()
        assertEquals("post 200", waitFor { listName(2) })
        grid()!!.scrollToPosition(0)
        row(0).findViewById<View>(R.id.clear_button).performClick()
        waitFor { grid() }
    }

    @Test
    fun sortMenusReorderTheRowsAndClearFiltersRestoresNewestFirst() {
        row(0).findViewById<View>(R.id.clear_button).performClick()
        waitFor { frame(); grid()?.takeIf { it.adapter is PostAdapter && it.adapter!!.itemCount == 4 } }
        assertEquals(listOf("post 300", "post 200", "post 100"), names())
        pick(R.id.filter_button, app.getString(R.string.filter_by_date))
        pick(null, app.getString(R.string.save_ascending))
        waitFor { names().takeIf { it == listOf("post 100", "post 200", "post 300") } }
        assertEquals(app.getString(R.string.saved), chip().text.toString())
        pick(R.id.filter_button, app.getString(R.string.clear_filters))
        waitFor { names().takeIf { it == listOf("post 300", "post 200", "post 100") } }
        waitFor { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()?.takeIf { it == app.getString(R.string.cleared_filters) } }
    }

    private fun chip() = row(0).findViewById<ViewGroup>(R.id.chipFilterGroup).getChildAt(0) as TextView

    private fun dao() = MediaDownloaderDatabase.getDatabase(app).mediaDao()

    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun grid(): RecyclerView? = activity.findViewById(R.id.recycler_view)

    private fun row(position: Int): View = waitFor { frame(); grid()?.let { g -> (0 until g.childCount).map { g.getChildAt(it) }.firstOrNull { g.getChildLayoutPosition(it) == position } } }

    private fun listName(position: Int): String? = row(position).findViewById<TextView>(R.id.post_name)?.text?.toString()

    private fun names(): List<String> = (grid()!!.adapter as PostAdapter).currentList.drop(1).map { (it as PostDataItem.DatabaseItem).databaseElement.name }

    /** Opens a popup menu from the header's [anchor] (or uses the one showing) and taps [entry]. */
    private fun pick(anchor: Int?, entry: String) {
        if (anchor != null) row(0).findViewById<View>(anchor).performClick()
        val content = waitFor { frame(); shadowOf(app).latestPopupWindow?.takeIf { it.isShowing }?.contentView }
        fun find(v: View): View? = if (v is TextView && v.text.toString() == entry) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var target = find(content)!!
        while (!target.hasOnClickListeners()) target = target.parent as View
        target.performClick()
        frame()
    }
}
