/*
 * Connects to Play Billing once, fills one detail slot per product and grants premium from
 * purchases. start builds the client with the companion as its purchase listener. When setup
 * succeeds, it queries product details and owned purchases for both product types. Details land in
 * the slot matching their product id. Purchases already owned go through the same
 * onPurchasesUpdated path as new ones. All state lives in the companion, shared by the whole
 * process, and AdSettings is the only place the result is written.
 */
package app.manager.premium

import android.content.Context
import app.manager.billing.AdSettings
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.SkuType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

/**
 * Google Play Billing for premium (no ads): a lifetime in-app product and monthly and yearly
 * subscriptions, each with a 25% and a 50% sale variant. [start] connects once, loads the products
 * and the user's purchases. Only a purchase in the PURCHASED state that is acknowledged (a new one
 * is acknowledged here first) makes the user premium. Without Play nothing loads, so nothing can be
 * bought.
 */
class BillingClientManager {

    companion object : PurchasesUpdatedListener {
        /**
         * lateinit: reading billingClient before start throws
         * UninitializedPropertyAccessException.
         */
        lateinit var billingClient: BillingClient
        /**
         * Each slot stays null until its details arrive; a product that Play does not return
         * leaves its slot null.
         */
        var lifetimeSkuDetails: SkuDetails? = null
        var monthlySkuDetails: SkuDetails? = null
        var monthlySale25SkuDetails: SkuDetails? = null
        var monthlySale50SkuDetails: SkuDetails? = null
        var yearlySkuDetails: SkuDetails? = null
        var yearlySale25SkuDetails: SkuDetails? = null
        var yearlySale50SkuDetails: SkuDetails? = null

        fun start(context: Context) {
            // Makes start run only once per process; later calls return at once, whatever state
            // the first connection is in.
            if (::billingClient.isInitialized) return
            // The application context keeps the client from holding on to an Activity.
            billingClient = BillingClient.newBuilder(context.applicationContext)
                .setListener(this).enablePendingPurchases().build()
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // A failed setup leaves every slot null and isPremium unchanged.
                    if (billingResult.responseCode != BillingResponseCode.OK) return
                    // One pass per product type: INAPP asks only for the lifetime product, SUBS
                    // for the six subscriptions.
                    for (type in listOf(SkuType.INAPP, SkuType.SUBS)) {
                        val skus = if (type == SkuType.INAPP) listOf("premium_lifetime") else listOf(
                            "premium_monthly", "premium_monthly_sale_25", "premium_monthly_sale_50",
                            "premium_yearly", "premium_yearly_sale_25", "premium_yearly_sale_50"
                        )
                        val params = SkuDetailsParams.newBuilder().setSkusList(skus).setType(type).build()
                        // Both queries answer asynchronously and in any order; a null details list
                        // stores nothing.
                        billingClient.querySkuDetailsAsync(params) { _, details -> details?.forEach { store(it) } }
                        // Purchases already owned take the same route as new ones, so a reinstall
                        // sets premium again once they are acknowledged.
                        billingClient.queryPurchasesAsync(type) { result, purchases -> onPurchasesUpdated(result, purchases) }
                    }
                }

                override fun onBillingServiceDisconnected() {}
            })
        }

        private fun store(details: SkuDetails) {
            // Product ids not listed fall through the when and are dropped.
            when (details.sku) {
                "premium_lifetime" -> lifetimeSkuDetails = details
                "premium_monthly" -> monthlySkuDetails = details
                "premium_monthly_sale_25" -> monthlySale25SkuDetails = details
                "premium_monthly_sale_50" -> monthlySale50SkuDetails = details
                "premium_yearly" -> yearlySkuDetails = details
                "premium_yearly_sale_25" -> yearlySale25SkuDetails = details
                "premium_yearly_sale_50" -> yearlySale50SkuDetails = details
            }
        }

        override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
            // Covers errors and user cancels: nothing changes, and premium is never switched back
            // off here.
            if (billingResult.responseCode != BillingResponseCode.OK) return
            for (purchase in purchases.orEmpty()) {
                // PENDING purchases are skipped; they count only when a later update reports them
                // PURCHASED.
                if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) continue
                if (purchase.isAcknowledged) {
                    AdSettings.isPremium = true
                } else {
                    // Play refunds purchases that are not acknowledged within a few days. Premium
                    // is set only once the acknowledgement returns OK, so a failed one leaves
                    // premium off until the next query.
                    val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                    billingClient.acknowledgePurchase(params) { result ->
                        if (result.responseCode == BillingResponseCode.OK) AdSettings.isPremium = true
                    }
                }
            }
        }
    }
}
