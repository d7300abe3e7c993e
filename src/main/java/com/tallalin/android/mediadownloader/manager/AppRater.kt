/*
 * Runs an in-app rating prompt made of three dialog fragments that share the "prefs"
 * SharedPreferences file. ExperienceDialog collects a star rating, stores it as "user_rating" and
 * hands the click to DialogClickHandler. RateDialog can start the Play in-app review flow through
 * requestReview, and FeedbackDialog passes its button to ActionClickListener. ExperienceDialog and
 * RateDialog set "dont_show_rate" to true when closed through their buttons, so the prompt is
 * marked as handled.
 */
package com.tallalin.android.mediadownloader.manager

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.aromaticnectarineapps.facebooksaver.databinding.DialogExperienceBinding
import com.aromaticnectarineapps.facebooksaver.databinding.DialogFeedbackBinding
import com.aromaticnectarineapps.facebooksaver.databinding.DialogRateBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.review.ReviewManagerFactory
import unnamed.ActionClickListener
import unnamed.DialogClickHandler

object AppRater {

  fun requestReview(activity: AppCompatActivity) {
    // The flag is written before the review request, so the prompt counts as handled even if the
    // request later fails.
    activity.applicationContext.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit()
      .putBoolean("dont_show_rate", true).apply()

    val manager = ReviewManagerFactory.create(activity.applicationContext)
    val request = manager.requestReviewFlow()
    // requestReviewFlow completes asynchronously; on failure nothing is shown and no error is
    // reported.
    request.addOnCompleteListener { task ->
      if (task.isSuccessful) {
        // The flow's outcome is not observed, so nothing here depends on whether the user actually
        // reviewed.
        manager.launchReviewFlow(activity, task.result)
      }
    }
  }

	/**
	 * Class for handling "Rate" dialog for user experience rating.
	 */
  class ExperienceDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
      val context = requireContext()
      val preferences = context.getSharedPreferences("prefs", Context.MODE_PRIVATE)
      // One editor serves every click handler in this dialog, and each apply() writes in the
      // background.
      val editor = preferences.edit()
      val builder = MaterialAlertDialogBuilder(context)

      val binding = DialogExperienceBinding.inflate(layoutInflater)
      val ratingBar = binding.ratingBar

      binding.buttonNah.setOnClickListener {
        editor.putBoolean("dont_show_rate", true).apply()
        dismiss()
      }
      binding.buttonRate.setOnClickListener {
        // The float rating is truncated, so 4.5 stars is stored as 4.
        editor.putInt("user_rating", ratingBar.rating.toInt()).apply()
        // Dismisses this dialog and opens RateDialog for five stars, FeedbackDialog otherwise.
        DialogClickHandler(1, ratingBar, editor, this).onClick(it)
      }

      val dialog = builder.setView(binding.root).create()

      return dialog
    }

    /**
     * onDismiss runs on every close, including button dismissals and cancels, so the flag ends up
     * true however the dialog goes away.
     */
    override fun onDismiss(dialog: DialogInterface) {
      super.onDismiss(dialog)

      val preferences = requireContext().getSharedPreferences("prefs", Context.MODE_PRIVATE)
      val editor = preferences.edit()
      editor.putBoolean("dont_show_rate", true).apply()
    }
  }

	/**
	 * Class for handling "Rate" dialog asking the user to write a review.
	 */
  class RateDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
      val context = requireContext()
      val preferences = context.getSharedPreferences("prefs", Context.MODE_PRIVATE)
      val editor = preferences.edit()
      val builder = MaterialAlertDialogBuilder(context)

      val binding = DialogRateBinding.inflate(layoutInflater)

      binding.buttonNah.setOnClickListener {
        editor.putBoolean("dont_show_rate", true).apply()
        dismiss()
      }
      binding.buttonWriteReview.setOnClickListener {
        // The flag is set here even though requestReview writes it too, so it is saved even when
        // the host is not an AppCompatActivity.
        editor.putBoolean("dont_show_rate", true).apply()
        (activity as? AppCompatActivity)?.let { AppRater.requestReview(it) }
        dismiss()
      }

      val dialog = builder.setView(binding.root).create()

      return dialog
    }
  }

	/**
	 * Class for handling "Feedback" dialog.
	 */
  class FeedbackDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
      val context = requireContext()
      val builder = MaterialAlertDialogBuilder(context)

      val binding = DialogFeedbackBinding.inflate(layoutInflater)

      // Unlike the other dialogs, closing here leaves the preferences unchanged.
      binding.buttonNah.setOnClickListener {
        dismiss()
      }
      binding.buttonWriteFeedback.setOnClickListener {
        ActionClickListener(5, this).onClick(it)
      }

      return builder.setView(binding.root).create()
    }
  }
}
