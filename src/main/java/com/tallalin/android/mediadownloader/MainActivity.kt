/*
 * onCreate runs in a fixed order: the locale first, then the content view, the billing start, and
 * the drawer tied to the nav host's controller. It then shows the consent dialog while the terms
 * flag is unset, keeps a shared plain-text link, and goes to the no-internet screen when offline.
 * sharedText is the only state carried from onCreate to onStart, which consumes it once.
 */
package com.tallalin.android.mediadownloader

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import app.feature.home.PostRunnable
import app.manager.premium.BillingClientManager
import com.aromaticnectarineapps.facebooksaver.R
import com.google.android.material.navigation.NavigationView
import com.tallalin.android.mediadownloader.home.HomeParentFragment
import com.tallalin.android.mediadownloader.manager.ConsentManager
import com.tallalin.android.mediadownloader.manager.language.LanguageManager

/**
 * The app's one activity: the drawer and the main navigation host, whose start is the home
 * screen. Asks for consent until it is given, opens the no-internet screen when started offline,
 * and hands a link shared into the app to the home screen.
 */
class MainActivity : AppCompatActivity() {
    private var sharedText: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so everything the activity inflates from here on uses the
        // saved language.
        LanguageManager.applyLocale(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        BillingClientManager.start(this)

        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_main_activity) as NavHostFragment
        findViewById<NavigationView>(R.id.nav_view).setupWithNavController(navHost.navController)

        // The tag check stops a second consent dialog after recreation, when the fragment manager
        // has already restored the first one.
        if (!getSharedPreferences("prefs", MODE_PRIVATE).getBoolean("agreed_terms_of_use", false) &&
            supportFragmentManager.findFragmentByTag("dialog_consent") == null
        ) {
            ConsentManager.ConsentDialog().show(supportFragmentManager, "dialog_consent")
        }

        // Only a fresh start reads the share intent, so recreation does not hand the same link
        // over again. Any other action or MIME type leaves sharedText null.
        if (savedInstanceState == null && intent.action == Intent.ACTION_SEND && intent.type == "text/plain") {
            sharedText = intent.getStringExtra(Intent.EXTRA_TEXT)
        }

        // Started with no connected network, the no-internet screen opens over home (a shared link
        // goes to home instead, which is where it is handed on).
        val network = (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        // For example, a fresh offline start with no shared link navigates to FragmentNoInternet.
        // A restored activity never navigates here.
        if (savedInstanceState == null && sharedText == null && (network == null || !network.isConnected)) {
            navHost.navController.navigate(R.id.FragmentNoInternet)
        }
    }

    override fun onStart() {
        super.onStart()
        // The home screen's view exists once started; posted behind the home screen's own setup,
        // which builds the post screen the link goes to.
        val text = sharedText ?: return
        // Cleared before use, so a later onStart, after the activity returns from the background,
        // does not post the link again.
        sharedText = null
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_main_activity) as NavHostFragment
        // Requires the home fragment to be the nav host's first child at this point; otherwise the
        // index or the cast throws.
        val home = navHost.childFragmentManager.fragments[0] as HomeParentFragment
        home.binding.root.post(PostRunnable(home, text))
    }
}
