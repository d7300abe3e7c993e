/*
 * Offers a choice between SD and HD versions of a video and can remember it as the default
 * quality. showQualitySelector puts four strings into the dialog's arguments and shows it. When
 * the SD link is an empty string, the dialog works only as a settings picker: download and the
 * switch are hidden, and each radio change is written to the "default_quality" preference.
 * Otherwise HD is preselected, the switch can save the current choice, and Download sends a local
 * "start_download" broadcast carrying the quality, chosen URL and ids before dismissing.
 */
package com.tallalin.android.mediadownloader.home.post.network

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ui.binding.DialogSelectQualityBinding
import com.aromaticnectarineapps.facebooksaver.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

object DialogQualitySelector {

    class QualitySelectorDialog : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val builder = MaterialAlertDialogBuilder(requireContext())
            val binding = DialogSelectQualityBinding.inflate(layoutInflater, null, false)

            val sdLink = requireArguments().getString("sd_link")
            val hdLink = requireArguments().getString("hd_link")
            val videoId = requireArguments().getString("video_id")
            val originalVideoUrl = requireArguments().getString("original_video_url")
            // One editor is shared by every listener below; each put is followed by apply, which
            // writes asynchronously.
            val editor = requireContext().getSharedPreferences("prefs",Context.MODE_PRIVATE).edit()

            // Without an SD link the dialog only picks the default quality
            if (sdLink == "") {

                binding.buttonDownload.visibility = View.GONE
                binding.switchQuality.visibility = View.GONE

                binding.radioGroupQuality.setOnCheckedChangeListener { group, checkedId ->
                    if (checkedId ==  binding.radioSd.id) {
                        editor.putString("default_quality", "sd").apply()
                    } else {
                        editor.putString("default_quality", "hd").apply()

                    }
                }

                // An empty stored value means no default was saved, so no radio button is
                // preselected; mode 0 is the same private mode used above.
                if (requireContext().getSharedPreferences("prefs", 0).getString("default_quality", "")
                        .toString() != ""
                ) {
                    if (requireContext().getSharedPreferences(
                            "prefs",
                            0
                        ).getString("default_quality", "").toString() == "sd"
                    ) {
                        binding.radioGroupQuality.check(binding.radioSd.id)

                    } else {
                        binding.radioGroupQuality.check(binding.radioHd.id)
                    }
                }
            } else {
                // With an SD link present, HD is preselected whatever default was saved.
                binding.radioGroupQuality.check(binding.radioHd.id)
            }

            // Only switching on writes the preference; switching off leaves the stored value as it
            // is.
            binding.switchQuality.setOnClickListener {

                if (binding.switchQuality.isChecked) {
                    var editQuality = ""
                    if(binding.radioGroupQuality.checkedRadioButtonId ==  binding.radioSd.id){
                        editQuality = "sd"
                    }else{
                        editQuality = "hd"
                    }

                    editor.putString(
                        "default_quality", editQuality).apply()
                }


            }
            binding.buttonDownload.setOnClickListener {
                val intent = Intent("start_download")
                val selectedQuality = binding.radioGroupQuality.checkedRadioButtonId
                var videoUrl = ""

                // Anything other than the SD button, including no selection (id -1), takes the HD
                // branch and the HD link.
                when (selectedQuality) {
                    binding.radioSd.id -> {

                        // The arguments are non-null when the dialog is built through
                        // showQualitySelector, whose parameters are non-null Strings.
                        videoUrl = sdLink!!
                        intent.putExtra("quality", "sd")

                    }

                    else -> {
                        videoUrl = hdLink!!
                        intent.putExtra("quality", "hd")
                    }
                }
                intent.putExtra("video_id", videoId)
                intent.putExtra("video_url", videoUrl)
                intent.putExtra("original_video_url", originalVideoUrl)
                // Only receivers registered with LocalBroadcastManager in this process get the
                // intent.
                LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)

                dismiss()
            }
            binding.buttonCancel.setOnClickListener {
                dismiss()
            }

            builder.setView(binding.root)

            return builder.create()
        }
    }

    fun showQualitySelector(
        activity: AppCompatActivity,

    sdLink: String, hdLink: String, videoID: String, originalVideoUrl: String) {
        val qualitySelectorDialog = QualitySelectorDialog()
        val bundle = Bundle()
        bundle.putString("sd_link", sdLink)
        bundle.putString("hd_link", hdLink)
        bundle.putString("video_id", videoID)
        bundle.putString("original_video_url", originalVideoUrl)
        qualitySelectorDialog.arguments = bundle
        // The tag lets the fragment manager find this dialog again.
        qualitySelectorDialog.show(activity.supportFragmentManager, "dialog_quality_selector")
    }
}
