/*
 * Builds the legal screen: a tab bar over a ViewPager2 with EULA, privacy policy and licences
 * pages, plus a toolbar wired to Navigation. onCreateView fills a PagerAdapter with page fragments
 * and their titles, gives it to the pager and to a TabLayoutMediator, then opens the page chosen
 * by the navigation arguments. onViewCreated finds the graph's innermost start destination and
 * passes it to the toolbar as the only top-level destination. onViewCreated reads the binding, so
 * it relies on onCreateView having run first.
 */
package com.tallalin.android.mediadownloader.legal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.aromaticnectarineapps.facebooksaver.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tallalin.android.mediadownloader.legal.sub.FragmentSubLegalEULA
import com.tallalin.android.mediadownloader.legal.sub.FragmentSubLegalLicenses
import com.tallalin.android.mediadownloader.legal.sub.FragmentSubLegalPrivacyPolicy
import app.legal.FragmentLegalMainArgs
import app.legal.LegalMainCallback
import app.ui.binding.FragmentLegalMainBinding
import java.util.HashSet

class FragmentLegalMain : Fragment() {

    /**
     * Supplies viewpagerLocation, the index of the tab to open first.
     */
    private val navArgs by navArgs<FragmentLegalMainArgs>()
    /**
     * Assigned in onCreateView; onViewCreated reads toolbarLegal from it.
     */
    private lateinit var binding: FragmentLegalMainBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLegalMainBinding.inflate(inflater)
        val tabLayout: TabLayout = binding.tabsLegal
        // set viewpager
        val pagerAdapter: PagerAdapter = PagerAdapter(fragment = this)
        val viewpager: ViewPager2 = binding.legalViewpager
        // add fragments
        pagerAdapter.addFragment(FragmentSubLegalEULA(), "EULA")
        pagerAdapter.addFragment(FragmentSubLegalPrivacyPolicy(), getString(R.string.privacy_policy_title))
        pagerAdapter.addFragment(FragmentSubLegalLicenses(), getString(R.string.legal_licenses))
        // set pager adapter with the fragments
        viewpager.adapter = pagerAdapter
        // With three pages and a limit of 2, every page stays within range of the current one, so
        // all three are kept alive while swiping.
        viewpager.offscreenPageLimit = 2
        // attach() needs the pager to already have an adapter, which is why it follows the adapter
        // assignment; the callback is given the adapter so it can look up tab content by position.
        val legalMediator: TabLayoutMediator = TabLayoutMediator(tabLayout, viewpager, LegalMainCallback(pagerAdapter))
        legalMediator.attach()
        // Set location from navArgs
        viewpager.currentItem = navArgs.viewpagerLocation
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // NavigationUI
        val navController: NavController = NavHostFragment.findNavController(this)
        var navGraph: NavDestination = navController.graph
        val drawer: DrawerLayout? = activity?.findViewById(R.id.drawer_layout)
        // Returning false reports that Up was not handled when the controller itself cannot
        // navigate up.
        val appBarFallbackOnNavigateUpListener = AppBarConfiguration.OnNavigateUpListener { false }
        val topLevelDestinations: MutableSet<Int> = HashSet()
        // Keep descending until we reach the start destination
        while (navGraph is NavGraph) {
            navGraph = navGraph.findNode(navGraph.startDestination)!!
        }
        // Get id of starting destination
        topLevelDestinations.add(navGraph.id)
        // Only that one id counts as top-level, so on this screen the toolbar shows an Up arrow;
        // drawer may be null when the activity layout has no drawer_layout view.
        val appBarConfiguration: AppBarConfiguration = AppBarConfiguration.Builder(topLevelDestinations)
            .setOpenableLayout(drawer)
            .setFallbackOnNavigateUpListener(appBarFallbackOnNavigateUpListener)
            .build()
        binding.toolbarLegal.setupWithNavController(navController, appBarConfiguration)
    }

    /**
     * Keeps page fragments and titles in two parallel lists, so the title at index i belongs to
     * the page at index i; createFragment returns the stored instance instead of building a new
     * one.
     */
    class PagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        val fragments = mutableListOf<Fragment>()
        val titles = mutableListOf<String>()
        override fun getItemCount() = fragments.size

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        /**
         * Adding to both lists together keeps them the same length; pages must be added before the
         * adapter is attached to the pager.
         */
        fun addFragment(fragment: Fragment, title: String) {
            fragments.add(fragment)
            titles.add(title)
        }
    }
}
