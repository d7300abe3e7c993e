package app.home.post

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import app.data.posts.DatabasePostItem
import com.aromaticnectarineapps.facebooksaver.R
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.kotlin.listener.createListener3
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The base directory is resolved asynchronously in the given scope, and downloadVideo builds its
 * save path from it.
 */
class FileUtilPost(@JvmField val context: Context, private val scope: CoroutineScope) {
    init {
        scope.launch {
            ensureStoragePath()
            initFiles()
        }
    }

    private suspend fun ensureStoragePath() {
        // baseDirectory lives in the companion, so only the first instance to reach this resolves
        // it.
        if (baseDirectory == null) {
            withContext(Dispatchers.IO) {
                baseDirectory = context.filesDir.absolutePath
            }
        }
    }

    /** Sets baseDirectory and creates post/media and post/author under it. */
    suspend fun initFiles() = withContext(Dispatchers.IO, InitFilesCoroutine(this, null) as suspend CoroutineScope.() -> Unit)

    suspend fun downloadVideo(url: String, filename: String): String {
        var videoPath = ""
        // A download that comes before the init above has finished still needs baseDirectory.
        ensureStoragePath()
        withContext(Dispatchers.IO) {
            // Target directory
            val savePath = "$baseDirectory${File.separator}post${File.separator}media${File.separator}"
            val directory = Uri.fromFile(File(savePath))

            // get downloader
            val task = DownloadTask(
                    url,
                    directory,
                    0,
                    4096,
                    1024 * 16,
                    1024 * 64,
                    2000,
                    true,
                    10000,
                    null,
                    filename + ".mp4",
                    true,
                    false,
                    null,
                    null,
                    null
            )
            // Downloads synchronously on this thread
            task.execute(createListener3(null, { _, _, _, _ -> }, DownloadCancelHandler.INSTANCE, null, null, null, null, null, {}))

            val uri = Uri.fromFile(task.file)

            var path: String? = null
            // Any failure of the media query is swallowed on purpose, because the file URI's own
            // path below serves as the fallback.
            try {
                path = (context as AppCompatActivity).managedQuery(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null).run {
                    val idx = getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    moveToFirst()
                    getString(idx)
                }
            } catch (ignored: Exception) { }

            // Also covers a query that returns no usable value, not only one that throws.
            if (path == null || path.isEmpty()) {
                path = uri.path
            }
            videoPath = path!!
        }
        return videoPath
    }

    fun saveVideoIfMissing(databaseElementItem: DatabasePostItem, quickSavePath: String?): Int {
        // Custom save location, else quick save location
        val saveLocation = if (quickSavePath != null) "$quickSavePath${File.separator}${context.getString(R.string.app_name)}" else "${context.getSharedPreferences("prefs", 0).getString("quick_save_location", "")}${File.separator}${context.getString(R.string.app_name)}"
        var isSaved = false

        // -1 if the cached video is missing, 1 if it is already saved, 0 if a copy was started
        var returnValue = -1
        val videoStorageUrl = databaseElementItem.storageUrl
        if (File(videoStorageUrl).exists()) {
            // This is the same path later used as fileDest, so an existing copy is never
            // overwritten.
            if (!File("$saveLocation${File.separator}${databaseElementItem.name}.mp4").exists()) {
                val filename = databaseElementItem.name + ".mp4"
                val fileSrc = File(videoStorageUrl)
                val fileDest = File("$saveLocation${File.separator}$filename")

                // The copy runs in the scope, so 0 is returned before it finishes.
                copyFileFromTo(fileSrc, fileDest, saveLocation, filename)
            } else {
                isSaved = true
            }
            returnValue = if (isSaved) 1 else 0
        }
        return returnValue
    }

    /** Copies src to destFile in the scope (creating destDir) and media-scans the copy. */
    fun copyFileFromTo(src: File, destFile: File, destDir: String, fileName: String) {
        scope.launch(block = CopyFileCoroutine(this, destFile, destDir, src, fileName, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Deletes the post's video and thumbnail; true when the thumbnail was deleted. */
    suspend fun removeElement(item: DatabasePostItem) = withContext(Dispatchers.IO, RemoveElementCoroutine(item, null) as suspend CoroutineScope.() -> Boolean)

    companion object {
        @JvmField
        var baseDirectory: String? = null

        /** Deletes the whole post folder (all saved videos and thumbnails) on IO. */
        fun nukeTable() {
            GlobalScope.launch(Dispatchers.IO, block = NukeTableCoroutine(null) as suspend CoroutineScope.() -> Unit)
        }

        /**
         * Children are deleted before their directory, since delete() fails on a non-empty
         * directory.
         */
        fun deleteRecursively(file: File) {
            if (file.isDirectory) {
                for (child in file.listFiles()) deleteRecursively(child)
            }
            file.delete()
        }
    }
}
