/*
 * Handles a choice from a post's context menu dialog by switching on the chosen index. Index 0
 * lets the user pick a folder through StorageChooser, asking for storage permission first when
 * needed. Index 1 copies the post's original link to the clipboard, and 2 opens a rename dialog
 * filled with the current name. Index 3 opens the link in any app that handles it. Each branch
 * reads the post and its hosting activity from the CustomContextMenuPost given to the constructor,
 * and requireActivity throws if that fragment is not attached.
 */
package app.home.post.contextmenu

import app.common.pathpicker.Config
import app.common.pathpicker.StorageChooser
import android.Manifest
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.ui.binding.DialogRenameBinding
import unnamed.DialogClickHandler
import com.aromaticnectarineapps.facebooksaver.R
import com.google.android.material.snackbar.Snackbar
import com.tallalin.android.mediadownloader.home.post.views.CustomContextMenuPost
import com.tallalin.android.mediadownloader.util.PermissionUtil

class PostContextMenuListener(private val post: CustomContextMenuPost) : DialogInterface.OnClickListener {
    /**
     * The same post object, exposed as a plain field for Java code.
     */
    @JvmField
    val contextMenuPost = post


    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        when (which) {
            0 -> {
                // The element is stored before branching, so it is set whether the permission
                // dialog or the chooser is shown next.
                post.homeViewModel.selectedElement = post.databaseElementItem
                val manager = post.requireActivity().supportFragmentManager
                // Runtime permission is only checked on Android 6.0 and later; older versions
                // grant it at install and go straight to the chooser.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(
                        post.requireActivity().applicationContext,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) !=
                    PackageManager.PERMISSION_GRANTED
                ) {
                    val permissionRequestFragment = PermissionUtil.PermissionDialog()
                    val b = Bundle()
                    // The permission dialog gets its request code through its arguments under the
                    // key "request".
                    b.putInt("request", 0)
                    permissionRequestFragment.arguments = b
                    permissionRequestFragment.show(manager, "permission_request")
                } else {
                    //execute file chooser
                    val config = Config()
                    val activity = post.requireActivity()
                    // The chooser gets the activity's framework fragment manager, not the support
                    // manager fetched above.
                    config.fragmentManager = post.requireActivity().fragmentManager
                    config.actionSave = false
                    config.showMemoryBar = true
                    config.hideFreeSpaceLabel = false
                    config.allowCustomPath = true
                    config.allowAddFolder = false
                    config.showHidden = false
                    config.skipOverview = false
                    config.applyThreshold = false
                    config.resumeSession = false
                    config.content = null
                    config.singleFilter = null
                    config.memorybarHeight = 2.0f
                    config.headingFromAssets = false
                    config.listFromAssets = false
                    config.secondaryAction = "dir"
                    config.scheme = activity.resources.getIntArray(R.array.default_light)
                    val chooser = StorageChooser(activity, config)
                    // The select listener is a static field on StorageChooser, set just before
                    // show so that this pick reaches PostPathCallback for this post; any later
                    // chooser replaces it.
                    StorageChooser.onSelectListener = PostPathCallback(post)
                    chooser.show()
                }
            }
            1 -> {
                val videoFileName = post.databaseElementItem.videoOriginalLink
                val clipboard = post.requireActivity()
                    .getSystemService(AppCompatActivity.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip is labelled with the app name and holds the link as plain text.
                val clip = ClipData.newPlainText(
                    post.resources
                        .getString(R.string.app_name), videoFileName
                )
                clipboard.setPrimaryClip(clip)
                Snackbar.make(post.layout, R.string.copied_link, Snackbar.LENGTH_SHORT).show()
            }
            2 -> {
                val context = post.requireContext()
                val layoutInflater = post.layoutInflater
                val text = post.databaseElementItem.name
                val onClickedInterface = MenuHolder(this)
                val builder = AlertDialog.Builder(context)
                val binding = DialogRenameBinding.inflate(layoutInflater)
                binding.editTextRename.setText(text)
                builder.setView(binding.root)
                // builder.show() creates, shows and returns the dialog, so both buttons can be
                // given it to close it.
                val dialog = builder.show()
                // The rename button passes code 0, the MenuHolder around this listener and the
                // binding holding the edited text to DialogClickHandler.
                binding.buttonRename.setOnClickListener(DialogClickHandler(0, onClickedInterface, binding, dialog))
                binding.buttonCancel.setOnClickListener { dialog.dismiss() }
            }
            3 -> {
                var url = post.databaseElementItem.videoOriginalLink
                // The context is nullable; when the fragment is detached, the ?. calls below start
                // nothing.
                val context: Context? = post.context
                if (!url.contains("www.")) url = "https://www.$url"
                try {
                    val visitUrlIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                    )
                    // This will open any app that can handle Intent
                    context?.startActivity(visitUrlIntent)
                } catch (activityNotFoundException: ActivityNotFoundException) {
                    // On ActivityNotFoundException the same intent is built and started once more,
                    // and a second failure is dropped.
                    val visitUrlIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                    )
                    try {
                        context?.startActivity(visitUrlIntent)
                    } catch (none: ActivityNotFoundException) {
                        // No app on the device opens links: nothing opens.
                    }
                }
            }
        }
    }
}
