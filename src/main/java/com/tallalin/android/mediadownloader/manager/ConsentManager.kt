package com.tallalin.android.mediadownloader.manager

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.aromaticnectarineapps.facebooksaver.databinding.DialogConsentBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import unnamed.ActionClickListener

class ConsentManager {

	/**
	 * Class for showing dialog to the user with questions regarding application policies
	 */
  class ConsentDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
      val context = requireContext()
      val preferences = context.getSharedPreferences("prefs", Context.MODE_PRIVATE)
      val editor = preferences.edit()
      val builder = MaterialAlertDialogBuilder(context)

      val binding = DialogConsentBinding.inflate(layoutInflater)

      binding.buttonConfirm.setOnClickListener {
        editor.putBoolean("agreed_terms_of_use", true).apply()
        dismiss()
      }
      // Back press and outside touches cannot close the dialog. Only the confirm button dismisses
      // it, and that button stores "agreed_terms_of_use".
      isCancelable = false
      // The privacy policy and EULA links open the legal screen on their tab and close the dialog
      // unconfirmed, so consent is asked again at the next start.
      binding.linkPrivacyPolicy.setOnClickListener(ActionClickListener(6, this))
      binding.linkEula.setOnClickListener(ActionClickListener(7, this))
      // Link taps open the page but leave the dialog showing, so consent still needs the confirm
      // button.
      binding.linkTermsOfUse.setOnClickListener {
        // startActivity throws when no installed app can handle the view intent.
        startActivity(
          Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.example/test/index.html"))
        )
      }

      return builder.setView(binding.root).create()
    }
  }
}
