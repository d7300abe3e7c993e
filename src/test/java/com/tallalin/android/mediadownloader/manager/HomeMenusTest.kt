/*
 * Tests of the toolbar's heart and crown and of the ad context menu. The heart opens a rating
 * dialog whose result goes into prefs and then leads to a review dialog for five stars or a mail
 * feedback dialog for fewer. The crown opens the buy dialog, and premium follows only from a
 * purchase update fed straight into BillingClientManager.onPurchasesUpdated. AdSettings.isPremium
 * outlives a test, so the @After sets it back to false as well as closing the app.
 */
package com.tallalin.android.mediadownloader.manager

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.widget.RatingBar
import app.manager.premium.BillingClientManager
import app.shared.premium.AdSettings
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.aromaticnectarineapps.facebooksaver.R
import com.tallalin.android.mediadownloader.MainActivity
import com.tallalin.android.mediadownloader.manager.AppScreen.click
import com.tallalin.android.mediadownloader.manager.AppScreen.dialog
import com.tallalin.android.mediadownloader.manager.AppScreen.idle
import com.tallalin.android.mediadownloader.manager.AppScreen.prefs
import com.tallalin.android.mediadownloader.manager.AppScreen.start
import androidx.appcompat.app.AlertDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ActionClickListener

@RunWith(RobolectricTestRunner::class)
class HomeMenusTest {
    @After
    fun notPremium() {
        AppScreen.close()
        AdSettings.isPremium = false
    }

    private fun MainActivity.tap(id: Int) {
        findViewById<View>(id)!!.performClick()
        idle()
    }

    /**
     * Rates the app from the heart's dialog with [stars] and checks the stored rating (3f is saved
     * as 3), the flag that stops further prompts, and that the dialog closed.
     */
    private fun rate(stars: Float): MainActivity {
        val activity = start()
        activity.tap(R.id.toolbar_heart)
        val experience = activity.dialog("dialog_experience")!!
        experience.findViewById<RatingBar>(R.id.rating_bar)!!.rating = stars
        experience.click(R.id.button_rate)
        assertEquals(stars.toInt(), prefs.getInt("user_rating", 0))
        assertTrue(prefs.getBoolean("dont_show_rate", false))
        assertNull(activity.dialog("dialog_experience"))
        return activity
    }

    @Test
    fun fiveStarsAskForAReview() {
        val activity = rate(5f)
        assertNotNull(activity.dialog("dialog_rate"))
        assertNull(activity.dialog("dialog_feedback"))
    }

    @Test
    fun fewerStarsAskForFeedbackByMail() {
        val activity = rate(3f)
        assertNull(activity.dialog("dialog_rate"))
        val mailApp = ComponentName("mail", "mail.Compose")
        shadowOf(activity.packageManager).addActivityIfNotPresent(mailApp)
        // Registers a mail activity that accepts SENDTO with a mailto scheme, so the app's
        // feedback intent resolves in Robolectric's package manager.
        shadowOf(activity.packageManager).addIntentFilterForActivity(mailApp, IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") })
        activity.dialog("dialog_feedback")!!.click(R.id.button_write_feedback)
        val mail = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // Uri.encode turns the at sign into %40, so the mailto address is expected in encoded
        // form.
        assertTrue(mail.dataString!!.startsWith("mailto:" + Uri.encode("contact@mail.example")))
        assertNull(activity.dialog("dialog_feedback"))
    }

    @Test
    fun crownSellsNothingOfflineAndOnlyAnAcknowledgedPurchaseGivesPremium() {
        val activity = start()
        activity.tap(R.id.toolbar_premium)
        val buy = activity.dialog("dialog_premium_buy")!!
        buy.click(R.id.radio_yearly)
        // With no billing connection in the test, buying closes the dialog and leaves premium off.
        buy.click(R.id.button_buy)
        assertNull(activity.dialog("dialog_premium_buy"))
        assertFalse(AdSettings.isPremium)

        // In a Purchase's JSON a purchaseState of 4 reads as pending and any other value as
        // purchased.
        fun purchase(state: Int, acknowledged: Boolean) =
            Purchase("""{"purchaseState":$state,"acknowledged":$acknowledged,"purchaseToken":"t"}""", "")
        fun update(code: Int, vararg purchases: Purchase) {
            BillingClientManager.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(code).build(), purchases.toMutableList())
            idle()
        }
        // Neither a pending purchase nor an unacknowledged one gives premium, and the next update
        // is refused for its ERROR code even though its purchase is acknowledged; only the OK
        // update with a purchased, acknowledged item turns premium on.
        update(BillingResponseCode.OK, purchase(4, true), purchase(0, false))
        update(BillingResponseCode.ERROR, purchase(0, true))
        assertFalse(AdSettings.isPremium)
        update(BillingResponseCode.OK, purchase(0, true))
        assertTrue(AdSettings.isPremium)

        activity.tap(R.id.toolbar_premium)
        assertNotNull(activity.dialog("dialog_premium_thank_you"))
    }

    @Test
    fun adMenuExplainsTheAdOrSellsPremium() {
        val activity = start()
        fun pick(item: Int) {
            // Runs the ad menu's click listener directly; the menu shows as an AlertDialog
            // fragment tagged custom_ad_context_menu, and a row is picked by building its view
            // from the adapter and performing an item click on it.
            ActionClickListener(0, activity).onClick(View(activity))
            idle()
            val list = (activity.dialog("custom_ad_context_menu") as AlertDialog).listView
            list.performItemClick(list.adapter.getView(item, null, list), item, 0)
            idle()
        }
        pick(1)
        assertEquals("https://adssettings.google.com/", shadowOf(activity.application).nextStartedActivity.dataString)
        pick(0)
        assertNotNull(activity.dialog("dialog_premium_buy"))
    }
}
