/*
 * Builds the home screen: the toolbar becomes the activity's action bar and a nested nav host gets
 * the home graph once layout has run. The outer nav controller drives the toolbar's drawer and Up
 * icon, and the inner host starts at HomePostFragment. Menu taps either play a heart animation and
 * offer a rating dialog, or open a purchase or thank-you dialog depending on premium status.
 * Non-premium users also see the crown shake.
 */
package com.tallalin.android.mediadownloader.home

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.aromaticnectarineapps.facebooksaver.R
import com.tallalin.android.mediadownloader.manager.AppRater
import com.tallalin.android.mediadownloader.manager.premium.PremiumDialog
import app.ui.binding.FragmentHomeParentBinding
import app.feature.home.CrownShakeRunnable
import app.quicksave.anim.QuickSaveAnimator
import app.manager.billing.AdSettings
import app.manager.billing.BillingClientManager
import app.manager.billing.PremiumSettings

/**
 * Hosts navigation for the Home page fragments.
 */
class HomeParentFragment : Fragment() {

    /**
     * Assigned in onCreateView and read later from posted runnables and menu callbacks; any access
     * before assignment throws.
     */
    lateinit var binding: FragmentHomeParentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeParentBinding.inflate(inflater, null, false)
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true)

        val activity = activity as AppCompatActivity
        // Setting the toolbar as the action bar is what makes the options menu inflated below
        // appear on it.
        activity.setSupportActionBar(binding.toolbarHome)

        // once root view is drawn, we can call getBinding() to get the FragmentContainerView and work from there
        binding.root.post {
            val navController = Navigation.findNavController(binding.navHostHome)
            // The graph is inflated by hand so its start destination can be overridden before
            // setGraph; the null bundle gives that destination no arguments.
            val navGraph = navController.navInflater.inflate(R.navigation.nav_graph_home)
            navGraph.startDestination = R.id.HomePostFragment
            navController.setGraph(navGraph, null)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This resolves the enclosing controller, not the inner one in navHostHome, so the toolbar
        // reflects the outer graph.
        val navController = NavHostFragment.findNavController(this)
        // If the activity is gone or has no drawer_layout, null is passed and the toolbar gets no
        // drawer toggle.
        val appBarConfiguration = AppBarConfiguration(navController.graph, activity?.findViewById<DrawerLayout>(R.id.drawer_layout))

        binding.toolbarHome.setupWithNavController(navController, appBarConfiguration)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.options_menu, menu)

        // The crown lookup is posted so it runs after the menu has been placed on the toolbar.
        binding.root.post {
            // shake the premium crown in the actionbar only for users without premium
            if (PremiumSettings.isCrownAnimationEnabled && AdSettings.isPremium.not()) {
                val animHandler = Handler()
                val premiumCrown = binding.root.findViewById<View>(R.id.toolbar_premium)

                // CrownShakeRunnable receives the fragment, the crown view and this handler.
                animHandler.post(CrownShakeRunnable(this@HomeParentFragment, premiumCrown, animHandler))
            }
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            R.id.toolbar_heart -> {
                val view = binding.root.findViewById<View>(R.id.toolbar_heart)
                val context = requireContext()
                // fillAfter keeps the heart in its final animated state, and QuickSaveAnimator
                // listens to this animation on the heart view.
                val anim = AnimationUtils.loadAnimation(context, R.anim.anim_quick_save_one).apply {
                    fillAfter = true
                    setAnimationListener(QuickSaveAnimator(context, this, view))
                }
                view.startAnimation(anim)

                val activity = requireActivity() as AppCompatActivity

                val ratingDialog = AppRater.ExperienceDialog()

                // only show dialog if it is not already added to the fragment manager
                if (activity.supportFragmentManager.findFragmentByTag("dialog_experience") == null) {
                    ratingDialog.show(activity.supportFragmentManager, "dialog_experience")
                }
            }
            R.id.toolbar_premium -> {
                val fragmentActivity = activity as AppCompatActivity
                // Each tap creates a new BillingClientManager, which is handed to the purchase
                // dialog.
                val billingManager = BillingClientManager()

                if (AdSettings.isPremium.not()) {
                    PremiumDialog.PurchasePremiumDialog().apply {
                        billingClientManager = billingManager
                    }.show(
                        fragmentActivity.supportFragmentManager,
                        "dialog_premium_buy"
                    )
                }
                else {
                    PremiumDialog.ThankYouPremiumDialog().show(fragmentActivity.supportFragmentManager, "dialog_premium_thank_you")
                }
            }
        }

        // Returning true for every item, handled or not, marks the click as consumed, so it is not
        // dispatched further.
        return true
    }

}
