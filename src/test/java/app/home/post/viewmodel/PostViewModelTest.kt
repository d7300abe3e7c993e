/*
 * Drives PostViewModel against a running FacebookStandIn site, a real Room database and app files
 * under Robolectric: link parsing, the quality prompt, downloads, failures, duplicates, renames,
 * deletes, copies to folders and ordering. Work finishes on background threads, so each step polls
 * with waitFor, which idles the main looper until a LiveData or file shows the expected state.
 * download registers video metadata for the paths a download writes so thumbnails can be made,
 * while savedPost writes a finished post's files and row directly.
 */
package app.home.post.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Looper
import app.data.posts.DatabasePostItem
import app.data.posts.offMain
import app.data.posts.resetDatabase
import app.home.post.FileUtilPost
import com.liulishuo.okdownload.OkDownloadProvider
import com.tallalin.android.mediadownloader.home.database.MediaDownloaderDatabase
import facebook.FacebookStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PostViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("prefs", Context.MODE_PRIVATE)
    private lateinit var site: FacebookStandIn
    private lateinit var vm: PostViewModel

    @Before
    fun start() {
        site = FacebookStandIn.start()
        Robolectric.setupContentProvider(OkDownloadProvider::class.java) // Android creates it at start; Robolectric doesn't
        vm = PostViewModel(app, MediaDownloaderDatabase.getDatabase(app).mediaDao())
        vm.sortedElements.observeForever {}
        // Tests write into post/media, so setup waits until FileUtilPost.baseDirectory is set and
        // that folder exists.
        waitFor { File(FileUtilPost.baseDirectory ?: "", "post/media").isDirectory.takeIf { it } }
    }

    @After
    fun stop() {
        site.stop()
        resetDatabase()
    }

    @Test
    fun linkWithoutDefaultQualityPromptsThenSavesHd() {
        vm.saveUrl(vm.cleanUrl("https://www.facebook.com/someone/videos/1234567/"))
        // With no default_quality stored, the view model posts the choice as one string joined by
        // |: sd URL, hd URL, video id and cleaned link, as the assertion below lists.
        val parts = waitFor { vm.messages.value }.split("|")
        val video = "https://www.facebook.com/stand-in/video/1234567/"
        assertEquals(listOf(video + "sd.mp4", video + "hd.mp4", "1234567", "facebook.com/someone/videos/1234567/"), parts)

        val post = download { vm.postRepository.downloadVideo("hd", parts[1], parts[2], parts[3]) }
        assertEquals(listOf("hd", "1234567", "facebook.com/someone/videos/1234567/"), listOf(post.qualityType, post.name, post.videoOriginalLink))
        assertEquals(File(app.filesDir, "post/media/1234567.mp4").path, post.storageUrl)
        assertTrue(File("stubs/facebook/video-hd.mp4").readBytes().contentEquals(File(post.storageUrl).readBytes()))
        assertTrue(File(post.thumbnailLocation).length() > 0)
        assertFalse(vm.isSaving.value!!)
    }

    @Test
    fun pageWithoutHdSourceOffersItsSdSourceForBothQualities() {
        // With ?sd_only the page has no hd source, so the hd slot parts[1] holds the sd URL and an
        // hd download gets the sd bytes.
        vm.saveUrl("facebook.com/someone/videos/1234567/?sd_only")
        val parts = waitFor { vm.messages.value }.split("|")
        assertEquals("https://www.facebook.com/stand-in/video/1234567/sd.mp4", parts[1])
        val post = download { vm.postRepository.downloadVideo("hd", parts[1], parts[2], parts[3]) }
        assertTrue(File("stubs/facebook/video-sd.mp4").readBytes().contentEquals(File(post.storageUrl).readBytes()))
    }

    @Test
    fun failedPageRequestOrDownloadSaysThePostCannotBeSavedAndTheNextOneSaves() {
        // With the site down the page request fails: the copy dialog shows and saving stops.
        site.stop()
        vm.saveUrl("facebook.com/someone/videos/1234567/")
        waitFor { (vm.showCopyDialog.value == true && vm.isSaving.value == false).takeIf { it } }

        site = FacebookStandIn.start()
        // Clearing the flag makes the next wait see a new failure rather than the one left from
        // the first attempt.
        vm.showCopyDialog.value = false
        vm.saveUrl("facebook.com/someone/videos/1234567/")
        val parts = waitFor { vm.messages.value }.split("|")
        // Stopping the site after the page was read makes only the video download fail.
        site.stop()
        // Called without download(), which would wait for a row that never comes.
        vm.postRepository.downloadVideo("hd", parts[1], parts[2], parts[3])
        waitFor { (vm.showCopyDialog.value == true && vm.isSaving.value == false).takeIf { it } }
        assertEquals(0, vm.elements.value!!.size)

        site = FacebookStandIn.start()
        assertEquals("1234567", download { vm.postRepository.downloadVideo("hd", parts[1], parts[2], parts[3]) }.videoId)
    }

    @Test
    fun defaultQualitySdDownloadsWithoutPrompt() {
        // commit writes synchronously, so the next save reads sd and skips the prompt, leaving
        // messages null.
        prefs.edit().putString("default_quality", "sd").commit()
        val post = download { vm.saveUrl("facebook.com/watch/?v=7654321") }
        assertEquals(listOf("sd", "7654321"), listOf(post.qualityType, post.videoId))
        assertTrue(File("stubs/facebook/video-sd.mp4").readBytes().contentEquals(File(post.storageUrl).readBytes()))
        assertNull(vm.messages.value)
    }

    @Test
    fun invalidLinkPageWithoutVideoAndSavedLink() {
        vm.saveUrl("hello")
        assertTrue(vm.showInvalidUrl.value!!)
        assertFalse(vm.isSaving.value!!)

        vm.saveUrl("facebook.com/someone/posts/about")
        assertTrue(waitFor { vm.showCopyDialog.value })
        assertFalse(vm.isSaving.value!!)

        prefs.edit().putString("default_quality", "hd").commit()
        val saved = download { vm.saveUrl("facebook.com/someone/videos/111111/") }
        // The same id 111111 under another path counts as already saved: the save dialog opens
        // with the stored row selected and saving stops.
        vm.saveUrl("facebook.com/other/videos/111111/")
        assertTrue(waitFor { vm.showSaveDialog.value })
        assertEquals(saved, vm.selectedElement)
        assertFalse(vm.isSaving.value!!)
        assertEquals("222222", download { vm.saveUrl("facebook.com/someone/videos/222222/") }.videoId)
    }

    @Test
    fun renameDeleteAndDeleteAll() {
        val (a, b) = listOf(savedPost("1", 10), savedPost("2", 20))
        vm.renamePost("1", "Holiday")
        waitFor { vm.elements.value?.takeIf { rows -> rows.any { it.name == "Holiday" } } }
        assertEquals(listOf("Holiday", "2"), vm.elements.value!!.map { it.name })

        // Deleting a post removes its row and both its files, leaving the other post's video.
        vm.deleteRecycledFile(vm.elements.value!![0])
        waitFor { vm.elements.value?.takeIf { it.size == 1 } }
        assertFalse(File(a.storageUrl).exists() || File(a.thumbnailLocation).exists())
        assertTrue(File(b.storageUrl).exists())

        offMain { vm.elementDao.deleteAllFavorites() }
        // Clearing the table and calling nukeTable removes the whole post folder; the save
        // afterwards shows downloads recreate it.
        FileUtilPost.nukeTable()
        waitFor { vm.elements.value?.takeIf { it.isEmpty() && !File(app.filesDir, "post").exists() } }
        prefs.edit().putString("default_quality", "hd").commit()
        assertTrue(File(download { vm.saveUrl("facebook.com/someone/videos/111111/") }.storageUrl).exists())
    }

    @Test
    fun quickSaveAndSaveToFolder() {
        val location = File(app.cacheDir, "quick").path
        prefs.edit().putString("quick_save_location", location).commit()
        val post = savedPost("5", 1)
        // The first check of a post not yet copied opens the move dialog and copies the video to
        // <quick_save_location>/Facebook Saver/<name>.mp4; the wait for 3 bytes matches the "mp4"
        // text savedPost wrote.
        vm.checkElement(post)
        assertTrue(vm.showMoveDialog.value!!)
        val copy = File(location, "Facebook Saver/5.mp4")
        waitFor { copy.takeIf { it.length() == 3L } }
        // Once the copy exists, the same check offers the delete dialog instead.
        vm.checkElement(post)
        assertTrue(vm.showDeleteDialog.value!!)

        vm.selectedElement = post
        // moveElement copies the selected post into the given folder, under the same Facebook
        // Saver subfolder.
        vm.moveElement(File(app.cacheDir, "chosen").path)
        waitFor { File(app.cacheDir, "chosen/Facebook Saver/5.mp4").takeIf { it.exists() } }

        File(post.storageUrl).delete()
        vm.checkElement(post)
        assertTrue(vm.showErrorDialog.value!!)
    }

    @Test
    fun ordersByDownloadTime() {
        savedPost("old", 1)
        savedPost("new", 2)
        waitFor { vm.sortedElements.value?.takeIf { it.size == 2 } }
        // The reordered list is read at once, with no wait.
        vm.setOrder("save_asc")
        assertEquals(listOf("old", "new"), vm.sortedElements.value!!.map { it.name })
        vm.setOrder("save_desc")
        assertEquals(listOf("new", "old"), vm.sortedElements.value!!.map { it.name })
    }

    /** A post as a download leaves it: its row, video and thumbnail under post/media. */
    private fun savedPost(id: String, time: Long): DatabasePostItem {
        val media = File(FileUtilPost.baseDirectory, "post/media")
        File(media, "$id.mp4").writeText("mp4")
        File(media, "$id.jpg").writeText("jpg")
        // The time argument becomes the row's download time, which the ordering test sorts by.
        val post = DatabasePostItem(0, "$media/$id.mp4", id, "facebook.com/videos/$id", "$media/$id.jpg", "sd", id, time)
        offMain { vm.elementDao.insert(post) }
        // Returns the row as Room gives it back, with its generated id, so tests can pass it to
        // the view model.
        return waitFor { vm.elements.value?.firstOrNull { it.videoId == id } }
    }

    /** Runs [start] and returns the post row it adds; the video looks like a 64x64 clip to Android. */
    private fun download(start: () -> Unit): DatabasePostItem {
        // The count before start lets the wait tell the new row from existing ones.
        val before = waitFor { vm.elements.value }.size
        for (id in listOf("1234567", "7654321", "111111", "222222")) {
            val path = File(app.filesDir, "post/media/$id.mp4").path
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64")
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "64")
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "1000")
            // The frame sits at 500000 µs, the 500 ms middle of the 1000 ms duration registered
            // above.
            ShadowMediaMetadataRetriever.addFrame(path, 500000, Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888))
        }
        start()
        // Done once a row was added and saving ended; the new row is taken as the list's last.
        return waitFor { vm.elements.value?.takeIf { it.size > before && vm.isSaving.value == false }?.last() }
    }
}

/** Idles the main looper until [value] gives non-null (30 s at most: downloads and list updates run on other threads). */
fun <T> waitFor(value: () -> T?): T {
    repeat(3000) {
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        Thread.sleep(10)
    }
    throw AssertionError("timed out")
}
