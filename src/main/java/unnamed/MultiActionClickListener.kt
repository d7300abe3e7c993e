/*
 * Runs one of ten click actions chosen by kind, and each action needs both a target and a data
 * object of specific types. The actions open license links, dismiss the rating and consent dialogs
 * while saving a flag through a preferences editor, switch the app language, start a billing flow
 * for a premium product, run a popup menu item, or hide a native ad. Target and data swap roles
 * between kinds, for example the editor is the target in kind 4 and the data in kind 5, so each
 * caller must match the pairing used here. Unknown kinds throw NullPointerException.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.common.menu.ItemBuilder
import app.common.menu.PopupMenu
import app.legal.licenses.LicenseItem
import app.legal.licenses.LicenseViewHolder
import app.manager.language.LanguageItemHolder
import app.manager.language.MediaInfo
import app.manager.premium.BillingClientManager
import app.manager.premium.PromoCampaign
import app.util.openUrl
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails
import com.aromaticnectarineapps.facebooksaver.R
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.android.material.snackbar.Snackbar
import com.tallalin.android.mediadownloader.manager.AppRater
import com.tallalin.android.mediadownloader.manager.ConsentManager
import com.tallalin.android.mediadownloader.manager.language.LanguageManager
import com.tallalin.android.mediadownloader.manager.premium.PremiumDialog
import kotlin.jvm.internal.Ref

/**
 * Both target and data are typed Any and are cast inside each branch, so a wrong pairing fails
 * with ClassCastException only when the view is clicked.
 */
@SuppressLint("NonConstantResourceId")
class MultiActionClickListener(
    private val kind: Int,
    private val target: Any,
    private val data: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Branches match by value, so listing 2 to 9 before 0 and 1 has no effect on which branch
        // runs.
        when (kind) {

            // ITEM FOR NAVIGATION IN LICENSE BUTTON
            // (MOZILLA, APACHE, ISC, MIT)
            2 -> {
                // Maps the item's license key to a fixed license URL. An unrecognized key gives an
                // empty string, and that string is still passed to openUrl.
                val link = when ((data as LicenseItem)
                    .copyrightTypeLink
                ) {
                    "mozilla" -> {
                        "https://www.mozilla.org/en-US/MPL/2.0/"
                    }
                    "apache" -> {
                        "https://www.apache.org/licenses/LICENSE-2.0"
                    }
                    "isc" -> {
                        "https://opensource.org/licenses/ISC"
                    }
                    "mit" -> {
                        "https://opensource.org/licenses/MIT"
                    }
                    else -> ""
                }
                // The context is taken from the root view bound in the view holder.
                val context: Context = (target as LicenseViewHolder).binding.root
                    .context
                openUrl(context, link)
            }

            // ITEM FOR NAVIGATION IN LICENSE BUTTON
            // (PROJECT LINK)
            3 -> {
                // The project link is passed to openUrl exactly as the item stores it.
                val context: Context = (target as LicenseViewHolder).binding.root.context
                openUrl(context, (data as LicenseItem).projectLink)
            }

            // SKIP RATE APP DIALOG (EXPERIENCE)
            4 -> {
                (data as AppRater.ExperienceDialog)
                    .dismiss()
                (target as SharedPreferences.Editor)
                        .putBoolean("dont_show_rate", true)
                        .apply()
            }

            // SKIP RATE APP DIALOG (TWO)
            5 -> {
                (target as AppRater.RateDialog)
                        .dismiss()
                (data as SharedPreferences.Editor)
                        .putBoolean("dont_show_rate", true)
                        .apply()
            }

            // SKIP RATE APP DIALOG (CLOSE AND RATE)
            6 -> {
                (target as AppRater.RateDialog)
                        .dismiss()
                (data as SharedPreferences.Editor)
                        .putBoolean("dont_show_rate", true)
                        .apply()
                // Kinds 4, 5 and 6 all write the same dont_show_rate flag with apply, which
                // returns before the write reaches disk. Here the activity is read after dismiss
                // was requested, and requireActivity throws if the dialog is already detached.
                val activity: AppCompatActivity = (target as AppRater.RateDialog)
                        .requireActivity() as AppCompatActivity
                // The review request is given the dialog's host activity.
                AppRater.requestReview(activity)
            }

            // CONSENT DIALOG
            // Stores the consent and closes the dialog
            7 -> {
                (target as SharedPreferences.Editor)
                        .putBoolean("consent", true)
                        .apply()
                (data as ConsentManager.ConsentDialog)
                    .dismiss()
            }

            // PICK A LANGUAGE DIALOG ITEM
            8 -> {
                // When no language has been selected, the value is null, so the else branch runs
                // and reports the language as already selected.
                val stringLocaleKey = LanguageManager
                    .selectedLanguage
                // A new locale is only saved when the current selection is known and different. It
                // is written under the locale key of the prefs file, the picker dialog is closed,
                // and the activity is recreated.
                if (stringLocaleKey != null &&
                    stringLocaleKey != (data as MediaInfo).localeCode
                ) {
                    (target as LanguageItemHolder)
                        .activity
                        .applicationContext
                        .getSharedPreferences("prefs", Context.MODE_PRIVATE)
                        .edit()
                        .putString("locale", (data as MediaInfo).localeCode)
                        .apply()
                    (target as LanguageItemHolder)
                        .picker
                        .dialog
                        .dismiss()
                    (target as LanguageItemHolder)
                        .activity
                        .recreate()
                } else {
                    // For example, tapping en while en is selected, or tapping any item while the
                    // selection is null, both reach this snackbar.
                    val snackbar: Snackbar = Snackbar.make(
                        (target as LanguageItemHolder)
                            .activity
                            .findViewById(android.R.id.content),
                        (target as LanguageItemHolder)
                            .activity
                            .applicationContext
                            .getString(
                                R.string.language_already_selected
                            ),
                        Snackbar.LENGTH_SHORT
                    )
                    snackbar.show()
                }
            }

            // PURCHASE DIALOG ITEM BUTTONS
            9 -> {
                // The target is a mutable int holder, and its current value picks the product: 0
                // is lifetime, 1 is monthly, 2 is yearly and -1 is nothing. Any other value also
                // starts no purchase. On every value, the purchase dialog is dismissed after the
                // inner when.
                when ((target as Ref.IntRef).element) {

                    // LIFETIME PURCHASE VIA PREMIUM DIALOG ITEM BUTTON
                    0 -> {
                        // When binding is null, no billing flow starts, but the dialog is still
                        // dismissed below.
                        if ((data as PremiumDialog.PurchasePremiumDialog).binding != null) {
                            val activity: AppCompatActivity = (data as PremiumDialog.PurchasePremiumDialog)
                                .activity as AppCompatActivity
                            // The lifetime product details must already be loaded in
                            // BillingClientManager; if they are not, the click starts no purchase.
                            if (BillingClientManager.lifetimeSkuDetails != null) {
                                val billingFlowParams =
                                    BillingFlowParams
                                        .newBuilder()
                                        .setSkuDetails(
                                            BillingClientManager.lifetimeSkuDetails
                                                    as SkuDetails
                                        )
                                        .build()
                                // The purchase result comes back through the billing client's
                                // purchase listener, not through this call.
                                BillingClientManager.billingClient
                                    .launchBillingFlow(
                                        activity, billingFlowParams
                                    )
                            }
                        }
                    }

                    // MONTHLY SUBSCRIBE BUTTON VIA PREMIUM DIALOG ITEM BUTTON
                    1 -> {
                        // Uses the same binding guard and activity lookup as the lifetime case.
                        if ((data as PremiumDialog.PurchasePremiumDialog).binding != null) {
                            val activity: AppCompatActivity = (data as PremiumDialog.PurchasePremiumDialog)
                                .activity as AppCompatActivity

                            //Looks up the sku of the current promo campaign; the base monthly sku is bought
                            val foundSubSku: SkuDetails? =
                                when (PromoCampaign.current) {
                                    "none" -> {
                                        BillingClientManager.monthlySkuDetails
                                    }
                                    "sale_25" -> {
                                        BillingClientManager.monthlySale25SkuDetails
                                    }
                                    "sale_50" -> {
                                        BillingClientManager.monthlySale50SkuDetails
                                    }
                                    else -> BillingClientManager.yearlySkuDetails
                                }
                            if (foundSubSku != null) {
                                val billingFlowParams =
                                    BillingFlowParams
                                        .newBuilder()
                                        .setSkuDetails(BillingClientManager.monthlySkuDetails!!)
                                        .build()
                                BillingClientManager.billingClient
                                    .launchBillingFlow(
                                        activity,
                                        billingFlowParams
                                    )
                            }
                        }
                    }

                    // YEARLY SUBSCRIBE BUTTON VIA PREMIUM DIALOG ITEM BUTTON WITH PROMO CHECK
                    2 -> {
                        if ((data as PremiumDialog.PurchasePremiumDialog).binding != null) {
                            // A campaign of none picks the regular yearly product, sale_25 and
                            // sale_50 pick their discounted yearly products, and any other
                            // campaign value falls back to the regular yearly product.
                            val activity: AppCompatActivity = (data as PremiumDialog.PurchasePremiumDialog)
                                .activity as AppCompatActivity

                            //Checks whether promo campaign is in effect and uses the promo sku if so
                            val foundSubSku: SkuDetails? =
                                when (PromoCampaign.current) {
                                    "none" -> {
                                        BillingClientManager.yearlySkuDetails
                                    }
                                    "sale_25" -> {
                                        BillingClientManager.yearlySale25SkuDetails
                                    }
                                    "sale_50" -> {
                                        BillingClientManager.yearlySale50SkuDetails
                                    }
                                    else -> BillingClientManager.yearlySkuDetails
                                }
                            // If the chosen product's details are not loaded, nothing is launched,
                            // even when a different yearly variant is loaded.
                            if (foundSubSku != null) {
                                val billingFlowParams =
                                    BillingFlowParams
                                        .newBuilder()
                                        .setSkuDetails(foundSubSku)
                                        .build()
                                BillingClientManager.billingClient
                                    .launchBillingFlow(
                                        activity,
                                        billingFlowParams
                                    )
                            }
                        }
                    }

                    // NO PURCHASE SELECTED - DO NOTHING
                    -1 -> {}
                }
                (data as PremiumDialog.PurchasePremiumDialog)
                    .dismiss()
            }

            // Runs the menu item's own click action first, then closes the popup only if the item
            // asks for that. If popupWindow is null, nothing is dismissed.
            0 -> {
                (data as ItemBuilder).onClick()
                // The cast on the line above smart-casts data to ItemBuilder here.
                if (data.dismissOnSelect) {
                    (target as PopupMenu).popupWindow?.dismiss()
                }
            }

            //hide the native ad view and destroy the ad
            1 -> {
                (target as UnifiedNativeAdView).setVisibility(View.GONE)
                (data as UnifiedNativeAd).destroy()
            }

            //throw NPE
            else -> {
                // Reached for any kind outside 0 to 9.
                throw NullPointerException()
            }
        }
    }
}
