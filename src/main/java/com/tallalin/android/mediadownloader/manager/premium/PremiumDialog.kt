/*
 * Hosts two dialog fragments built from view bindings. The purchase dialog calls
 * BillingClientManager.start and shares one Ref.IntRef among the three radio listeners and the buy
 * listener, so the buy step reads the latest choice. It appends each plan's price when its
 * SkuDetails are already loaded. The thank-you dialog's whole content is the confetti view.
 */
package com.tallalin.android.mediadownloader.manager.premium

import android.app.Dialog
import android.os.Bundle
import android.widget.RadioButton
import androidx.fragment.app.DialogFragment
import app.manager.premium.BillingClientManager
import com.android.billingclient.api.SkuDetails
import com.aromaticnectarineapps.facebooksaver.databinding.DialogPremiumBuyBinding
import com.aromaticnectarineapps.facebooksaver.databinding.DialogPremiumThankYouBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.jvm.internal.Ref
import unnamed.DialogClickHandler
import unnamed.MultiActionClickListener
import unnamed.TaskRunnable

object PremiumDialog {

  /**
   * Offers premium for life, by the month or by the year. Buy starts the Play purchase of the
   * choice, and only while a billing manager was handed in.
   */
  class PurchasePremiumDialog : DialogFragment() {
    /**
     * Null until a caller sets it, either directly or through the binding property.
     */
    var billingClientManager: BillingClientManager? = null

    /** The same manager, under the name the ad menu and the Buy button use. */
    var binding: BillingClientManager?
      get() = billingClientManager
      set(value) {
        billingClientManager = value
      }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
      BillingClientManager.start(requireContext())
      val views = DialogPremiumBuyBinding.inflate(layoutInflater)
      // -1 until a choice is made, then 0 lifetime, 1 monthly, 2 yearly
      val choice = Ref.IntRef().apply { element = -1 }
      // Each radio's listener is handed the other two radios and the same choice box.
      views.radioLifetime.setOnClickListener(DialogClickHandler(2, views.radioMonthly, views.radioYearly, choice))
      views.radioMonthly.setOnClickListener(DialogClickHandler(3, views.radioLifetime, views.radioYearly, choice))
      views.radioYearly.setOnClickListener(DialogClickHandler(4, views.radioLifetime, views.radioMonthly, choice))
      views.buttonBuy.setOnClickListener(MultiActionClickListener(9, choice, this))
      // Prices are read once, when the dialog is created. Details that are still null at that
      // moment leave the label without a price.
      showPrice(views.radioLifetime, BillingClientManager.lifetimeSkuDetails)
      showPrice(views.radioMonthly, BillingClientManager.monthlySkuDetails)
      showPrice(views.radioYearly, BillingClientManager.yearlySkuDetails)

      // Only the view is set and there are no dialog buttons, so the dialog closes by back or an
      // outside tap, and the buy button is its only action.
      return MaterialAlertDialogBuilder(requireContext()).setView(views.root).create()
    }

    private fun showPrice(button: RadioButton, details: SkuDetails?) {
      // For example, a label "Yearly" with price "$9.99" becomes "Yearly  $9.99", with two spaces
      // between them.
      if (details != null) button.text = "${button.text}  ${details.price}"
    }
  }

  /**
   * Thanks a premium user, with a burst of confetti.
   */
  class ThankYouPremiumDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
      val views = DialogPremiumThankYouBinding.inflate(layoutInflater)
      // Posted so the confetti view has its width when the burst starts.
      views.konfettiView.post(TaskRunnable(4, views.konfettiView))

      // With no dialog buttons, the thank-you dialog is dismissed by back or an outside tap.
      return MaterialAlertDialogBuilder(requireContext()).setView(views.root).create()
    }
  }
}
