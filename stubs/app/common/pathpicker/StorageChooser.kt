/*
 * Stand-in for the storage-chooser library the app was built with (not served on Maven): a
 * dialog that lists the folders of the device storage, opens a folder on tap and hands the
 * chosen folder's path to [StorageChooser.onSelectListener]. Only the members the app calls.
 */
package app.common.pathpicker

import android.app.Activity
import android.app.AlertDialog
import android.app.FragmentManager
import android.os.Environment
import java.io.File

fun interface OnPathSelectedListener {
    fun onPathSelected(path: String)
}

/** What the chooser shows; [secondaryAction] "dir" picks a folder. */
class Config {
    @JvmField var fragmentManager: FragmentManager? = null
    @JvmField var actionSave = false
    @JvmField var showMemoryBar = false
    @JvmField var hideFreeSpaceLabel = false
    @JvmField var allowCustomPath = false
    @JvmField var allowAddFolder = false
    @JvmField var showHidden = false
    @JvmField var skipOverview = false
    @JvmField var applyThreshold = false
    @JvmField var resumeSession = false
    @JvmField var content: Any? = null
    @JvmField var singleFilter: String? = null
    @JvmField var memorybarHeight = 0f
    @JvmField var headingFromAssets = false
    @JvmField var listFromAssets = false
    @JvmField var secondaryAction: String? = null
    @JvmField var scheme: IntArray? = null
}

class StorageChooser(private val activity: Activity, private val config: Config) {
    private var folder: File = Environment.getExternalStorageDirectory()

    /** Opens the chooser at the storage root. */
    fun show() {
        // Only showHidden is read from the Config; the library also applies options such as
        // allowAddFolder and showMemoryBar, which change nothing here.
        val folders = folder.listFiles { f -> f.isDirectory && (config.showHidden || !f.name.startsWith(".")) }
            ?.sortedBy { it.name }.orEmpty()
        val parent = folder.parentFile?.takeIf { folder != Environment.getExternalStorageDirectory() }
        val names = (if (parent != null) listOf("..") else emptyList()) + folders.map { it.name }
        AlertDialog.Builder(activity)
            .setTitle(folder.absolutePath)
            .setItems(names.toTypedArray()) { _, which ->
                folder = if (parent != null && which == 0) parent else folders[which - if (parent != null) 1 else 0]
                show()
            }
            .setPositiveButton(android.R.string.ok) { _, _ -> onSelectListener?.onPathSelected(folder.absolutePath) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    companion object {
        /** Receives the chosen folder's path. */
        @JvmField
        var onSelectListener: OnPathSelectedListener? = null
    }
}
