/*
 * Handles clicks on settings preferences, where kind picks one of three actions on a
 * SettingsFragment: opening a file picker once storage write permission is held, showing a quality
 * selector, or asking before deleting all saved posts.
 */
package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.preference.Preference
import com.tallalin.android.mediadownloader.home.post.network.DialogQualitySelector
import com.tallalin.android.mediadownloader.settings.SettingsFragment
import com.tallalin.android.mediadownloader.settings.SettingsSureDialog.SureDeletePostsDialog
import com.tallalin.android.mediadownloader.util.PermissionUtil.PermissionDialog

/**
 * Listener of click on SettingsFragment
 */
class SettingsClickListener(private val kind: Int, private val target: Any) : Preference.OnPreferenceClickListener  {
    override fun onPreferenceClick(preference: Preference): Boolean {
        when (kind) {
            0 -> {
                val fm = (target as SettingsFragment).childFragmentManager
                val callback = (target as SettingsFragment).requireActivity()
                var hasPermission = true
                // Below API 23 permissions are granted at install time, so hasPermission stays
                // true and the picker opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(callback.applicationContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        hasPermission = false
                        val dialog = PermissionDialog()
                        val args = Bundle()
                        // The dialog gets request code 1 in its arguments, and while the
                        // permission is missing this click does not open the picker.
                        args.putInt("request", 1)
                        dialog.arguments = args
                        dialog.show(fm, "permission_request")
                    }
                }
                if (hasPermission) {
                    SettingsFragment.openFilePicker(target)
                }
            }
            1 -> {
                val activity = (target as SettingsFragment).activity as AppCompatActivity
                DialogQualitySelector.showQualitySelector(activity, "", "", "", "")
            }
            2 -> SureDeletePostsDialog().show((target as SettingsFragment).parentFragmentManager, "delete_all_saved_posts")
            else -> {
                // Kinds other than 0 to 2 throw instead of returning.
                throw NullPointerException()
            }
        }
        // Returning true reports the click as handled for every kind that does not throw.
        return true
    }
}
