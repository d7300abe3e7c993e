/*
 * Shows a dialog with two ad options, each with its own icon, as a list backed by the adapter from
 * CustomContextMenuPost; a tap on either row goes to AdSettingsClickListener along with the
 * activity and this dialog.
 */
package com.tallalin.android.mediadownloader.home.ads

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.ads.AdSettingsClickListener
import com.aromaticnectarineapps.facebooksaver.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tallalin.android.mediadownloader.home.post.views.CustomContextMenuPost

class AdCustomContextMenu : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Fails at once if the fragment is not attached, because the click listener below needs
        // the activity.
        val activity = activity?.run { this } ?: throw IllegalStateException("Activity cannot be null")
        val builder = MaterialAlertDialogBuilder(requireContext())

        val crown = requireContext().getDrawable(R.drawable.ic_crown)!!
        val setting = requireContext().getDrawable(R.drawable.ic_settings)!!
        val openSettings = arrayOf(
            getString(R.string.remove_ads),
            getString(R.string.why_seeing_ad)
        ).toList()
        val icons = arrayOf(crown, setting)
            .toList()
        var contextMenuItems = mutableListOf<CustomContextMenuPost.ContextMenuItem>()
        // Labels and icons are paired by index, so both lists must have the same length and order:
        // label 0 gets the crown, label 1 the settings icon.
        for (index in openSettings.indices) {
            contextMenuItems.add(
                CustomContextMenuPost.ContextMenuItem(
                    openSettings[index],
                    icons[index]
                )
            )
        }
        val adapter = context?.let {
            CustomContextMenuPost.ContextMenuAdapter(
                it,
                R.layout.view_home_context_item,
                contextMenuItems
            )
        }
        // The adapter supplies the rows, and the listener receives the tapped position.
        builder.setAdapter(adapter, AdSettingsClickListener(activity, this))

        return builder.create()
    }

}
