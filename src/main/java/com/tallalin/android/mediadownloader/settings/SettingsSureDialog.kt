/*
 * Builds the delete confirmation as an AlertDialog whose positive button gets its real listener
 * only once the dialog is shown. Cancel keeps its null listener, so it simply closes the dialog.
 * Delete instead hands control to ActionClickListener together with this fragment.
 */
package com.tallalin.android.mediadownloader.settings

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.aromaticnectarineapps.facebooksaver.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import unnamed.ActionClickListener

object SettingsSureDialog {

  /**
   * Asks before all saved posts are deleted; Delete goes to ActionClickListener kind 10.
   */
  class SureDeletePostsDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
      val dialog = MaterialAlertDialogBuilder(requireContext())
        .setMessage(R.string.settings_delete_all_sure)
        .setPositiveButton(R.string.delete, null)
        .setNegativeButton(R.string.cancel, null)
        .create()
      // The button exists once the dialog shows; this listener replaces the one that would dismiss.
      dialog.setOnShowListener {
        // Runs on every show, including after recreation, so the Delete button always carries this
        // fragment's listener.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(ActionClickListener(10, this))
      }
      return dialog
    }
  }
}
