/*
 * Handles taps on a two-item dialog list. Item 0 shows a premium purchase dialog, or a thank-you
 * dialog when AdSettings reports premium. Item 1 opens an ad-settings web page in a browser and
 * falls back to a Snackbar when no app can open it.
 */
package app.ads

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.billing.AdSettings
import app.billing.BillingClientManager
import com.aromaticnectarineapps.facebooksaver.R
import com.google.android.material.snackbar.Snackbar
import com.tallalin.android.mediadownloader.home.ads.AdCustomContextMenu
import com.tallalin.android.mediadownloader.manager.premium.PremiumDialog

class AdSettingsClickListener(
        private val activity: FragmentActivity,
        private val menu: AdCustomContextMenu
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        // Any other index does nothing.
        when (which) {
            0 -> {
                // Shadows the constructor activity; requireActivity throws if the menu is
                // detached, and the cast fails unless its host is an AppCompatActivity.
                val activity = menu.requireActivity() as AppCompatActivity
                val billingClientManager = BillingClientManager()
                if (!AdSettings.isPremium) {
                    val dialogFragment = PremiumDialog.PurchasePremiumDialog()
                    // Each tap hands the purchase dialog a newly created BillingClientManager.
                    dialogFragment.binding = billingClientManager
                    dialogFragment.show(activity.supportFragmentManager, "dialog_premium_buy")
                } else {
                    val dialogFragment = PremiumDialog.ThankYouPremiumDialog()
                    dialogFragment.show(activity.supportFragmentManager, "dialog_premium_thank_you")
                }
            }
            1 -> {
                try {
                    val settingsIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://adssettings.google.com/"))
                    activity.startActivity(settingsIntent)
                } catch (exception: ActivityNotFoundException) {
                    // Anchored to the constructor activity's content view, not the menu's host.
                    Snackbar.make(activity.findViewById(android.R.id.content), activity.applicationContext.getString(R.string.no_browser_app), Snackbar.LENGTH_SHORT).show()
                    exception.printStackTrace()
                }
            }
        }
    }
}
