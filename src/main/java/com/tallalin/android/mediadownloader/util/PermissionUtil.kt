/*
 * Requests storage write access from a dialog fragment and reports the answer as a local
 * broadcast; the dialog shows its message while the system prompt is up and dismisses itself once
 * the result arrives.
 */
package com.tallalin.android.mediadownloader.util

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.aromaticnectarineapps.facebooksaver.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

object PermissionUtil {

    /**
     * Asks for storage permission, then sends the local broadcast "request" with the int extra
     * "request": the code it was opened with (argument "request": 0 save to folder, 1 settings,
     * 2 quick save) when granted, -1 when refused.
     */
    class PermissionDialog : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // Requesting only on first creation keeps a recreated dialog from asking twice; the
            // request code carries the caller's code back into the result.
            if (savedInstanceState == null) {
                requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), requireArguments().getInt("request"))
            }
            return MaterialAlertDialogBuilder(requireContext())
                .setMessage(R.string.permission_storage)
                .create()
        }

        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            // An empty result, as after an interrupted request, counts as refused.
            val granted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
            LocalBroadcastManager.getInstance(requireContext())
                .sendBroadcast(Intent("request").putExtra("request", if (granted) requestCode else -1))
            dismiss()
        }
    }
}
