package scratch

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.manager.premium.BillingClientManager
import app.shared.premium.AdSettings
import com.tallalin.android.mediadownloader.manager.premium.PremiumDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScratchTest {
    @Test
    fun premium() {
        val a = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        PremiumDialog.PurchasePremiumDialog().apply { billingClientManager = BillingClientManager() }.show(a.supportFragmentManager, "dialog_premium_buy")
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        println("client ready=" + BillingClientManager.billingClient.isReady + " premium=" + AdSettings.isPremium)
        val d = a.supportFragmentManager.findFragmentByTag("dialog_premium_buy") as PremiumDialog.PurchasePremiumDialog
        val dlg = d.dialog!!
        dlg.findViewById<android.view.View>(com.aromaticnectarineapps.facebooksaver.R.id.radio_yearly)!!.performClick()
        dlg.findViewById<android.view.View>(com.aromaticnectarineapps.facebooksaver.R.id.button_buy)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        println("after buy: " + a.supportFragmentManager.findFragmentByTag("dialog_premium_buy") + " premium=" + AdSettings.isPremium)
    }
}
