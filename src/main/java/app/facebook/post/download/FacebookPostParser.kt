/*
 * Turns a Facebook video link into a saved post. initializeFacebookScrap fetches the page on the
 * IO dispatcher, and parseDocument reads the numeric video id and the SD and HD source URLs out of
 * its HTML on the main thread. A post already in the view model's list is selected instead of
 * saved again. Otherwise the stored default quality either starts downloadVideo or sends the
 * sources to the UI to ask for a quality. downloadVideo saves the video, a JPEG thumbnail and a
 * database row. LiveData flags report loading, errors and duplicates.
 */
package app.facebook.post.download

import android.content.Context
import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.os.Build
import android.provider.MediaStore
import android.util.Size
import androidx.lifecycle.MutableLiveData
import app.data.posts.DatabasePostItem
import app.data.posts.PostDao
import app.home.post.FileUtilPost
import app.home.post.viewmodel.PostViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class FacebookPostParser(
    private val elementDao: PostDao,
    private val fileUtil: FileUtilPost,
    private val noConnectionSnackbar: MutableLiveData<Boolean>,
    private val loadingAnim: MutableLiveData<Boolean>,
    private val promptSelectQualityLiveData: MutableLiveData<String>,
    private val viewModel: PostViewModel,
    private val snackbarAlreadyInDb: MutableLiveData<Boolean>,
    private val context: Context
) {

    /**
     * A call is ignored while another download is running. The flag lives in the companion, so
     * this holds across all instances. It is set before the coroutine starts, so a second tap is
     * refused at once, and it is cleared on the main thread at the end whether or not the download
     * succeeded.
     */
    fun downloadVideo(quality: String, url: String, id: String, originalLink: String) {
        if (!isLoading) {
            setLoading(true)
            GlobalScope.launch {
                // LiveData.value may only be set on the main thread, hence the switches to Main
                // here and below; the catch block uses postValue instead.
                withContext(Dispatchers.Main) {
                    loadingAnim.value = true
                }
                // A failed download, thumbnail or insert fails only this scope: the post cannot be
                // saved, and the flag and animation are still cleared below.
                try {
                    coroutineScope {
                        val job = async {
                            val videoLocalPath = async { fileUtil.downloadVideo(url, id) }.await()
                            val file = File(videoLocalPath)
                            // Before Android Q the path-based overload is used; from Q on, the
                            // File overload with a 200 by 200 target size is used.
                            val thumbnail = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                ThumbnailUtils.createVideoThumbnail(file.absolutePath, MediaStore.Video.Thumbnails.MINI_KIND)
                            } else {
                                ThumbnailUtils.createVideoThumbnail(file, Size(200, 200), null)
                            }
                            // The thumbnail is named after the video id, so id 123 gives
                            // <base>/post/media/123.jpg.
                            val thumbnailPath = FileUtilPost.baseDirectory + File.separator + "post" + File.separator + "media" + File.separator + id + ".jpg"
                            try {
                                FileOutputStream(thumbnailPath).use { out -> thumbnail?.compress(Bitmap.CompressFormat.JPEG, 75, out) }
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                            val elem = DatabasePostItem(0, videoLocalPath, id, originalLink, thumbnailPath, quality, id, System.currentTimeMillis())
                            elementDao.insert(elem)
                        }
                        job.await()
                    }
                } catch (e: Exception) {
                    noConnectionSnackbar.postValue(true)
                }
                withContext(Dispatchers.Main) {
                    loadingAnim.value = false
                    setLoading(false)
                }
            }
        }
    }

    fun initializeFacebookScrap(originalLink: String) {
        GlobalScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                loadingAnim.value = true
            }
            // No connection, a time-out or an HTTP error: the post cannot be saved.
            try {
                val doc = Jsoup.connect("https://www.$originalLink").get()
                // Parsing runs on Main because parseDocument sets LiveData values directly.
                withContext(Dispatchers.Main) {
                    parseDocument(doc, originalLink)
                }
            } catch (e: IOException) {
                withContext(Dispatchers.Main) {
                    noConnectionSnackbar.value = true
                    loadingAnim.value = false
                }
            }
        }
    }

    private fun parseDocument(doc: Document, originalLink: String) {
        val docStr = doc.html()
        // Takes the last videos/..." match and keeps only its digits, so videos/123456/" becomes
        // 123456. The result is null when the page has no such match.
        val videoID = Regex("videos/(.+?)\"").findAll(docStr).lastOrNull()?.value?.replace(Regex("[^0-9]"), "")
        if (videoID != null) {
            // Duplicates are checked against the view model's in-memory list, not the database; a
            // null list counts as no duplicate.
            val alreadyPresent = viewModel.elements.value?.any { it.videoId == videoID.trim() } == true
            if (!alreadyPresent) {
                val videoSources = listOf(extractVideoSource(docStr, hd = false), extractVideoSource(docStr, hd = true))
                // Format: sd source|hd source|video id|original link
                val sourcesWithId = videoSources.fold(StringBuilder()) { acc, videoLink -> acc.append(videoLink).append("|") }.append(videoID).append("|").append(originalLink)
                val defaultQuality = context.getSharedPreferences("prefs", Context.MODE_PRIVATE).getString("default_quality", "")

                // An empty default asks the UI to pick a quality from the joined string. "sd"
                // downloads the first source, and any other value downloads the second, HD source.
                when {
                    (defaultQuality == "") -> {
                        loadingAnim.value = false
                        promptSelectQualityLiveData.value = sourcesWithId.toString()
                    }
                    (defaultQuality == "sd") -> {
                        downloadVideo("sd", videoSources[0], videoID, originalLink)
                    }
                    else -> {
                        downloadVideo("hd", videoSources[1], videoID, originalLink)
                    }
                }
            } else {
                // Selects the same item the any() check above matched, so the UI can point to the
                // existing post.
                viewModel.selectedElement = viewModel.elements.value?.first { it.videoId == videoID.trim() }
                loadingAnim.value = false
                snackbarAlreadyInDb.value = true
            }
        } else {
            // A page without a video link is reported with the same snackbar as a failed
            // connection.
            noConnectionSnackbar.value = true
            loadingAnim.value = false
        }
    }

    private fun extractVideoSource(docStr: String, hd: Boolean): String {
        val hdStr = "hd_src"
        val sdStr = "sd_src"
        // A page without an HD source (hd_src:null) offers its SD source for both qualities.
        if (hd && !Regex("$hdStr:\"(.+?)\"").containsMatchIn(docStr)) return extractVideoSource(docStr, hd = false)
        val videoSource = Regex("${if (hd) hdStr else sdStr}:\"(.+?)\"")
            .findAll(docStr).first().value.removePrefix("${if (hd) hdStr else sdStr}:\"").removeSuffix("\"")
        return videoSource
    }

    companion object {
        /**
         * Shared by every parser instance and written only through setLoading, so downloadVideo
         * starts only one download at a time across all of them.
         */
        private var isLoading = false

        fun setLoading(value: Boolean) {
            isLoading = value
        }
    }
}
