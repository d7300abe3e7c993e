/*
 * Gives the onboarding screen a toolbar tied to the enclosing navigation controller, so the title
 * and the drawer or Up icon follow the current destination.
 */
package com.tallalin.android.mediadownloader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.aromaticnectarineapps.facebooksaver.R
import app.ui.binding.FragmentOnboardToolbarBinding

class FragmentHowToUseToolbar : Fragment() {

    lateinit var binding: FragmentOnboardToolbarBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOnboardToolbarBinding.inflate(inflater, null, false)

        // findNavController walks up to the nearest NavHostFragment and throws if this fragment is
        // not hosted in one.
        val navController = NavHostFragment.findNavController(this)
        val graph = navController.graph
        val drawerLayout = requireActivity().findViewById<DrawerLayout>(R.id.drawer_layout)
        // Passing the whole graph makes its start destination top-level, so the drawer icon shows
        // there and Up shows elsewhere; without a drawer_layout in the activity, no drawer is
        // opened.
        val appBarConfiguration = AppBarConfiguration(graph, drawerLayout)

        binding.toolbar.setupWithNavController(navController, appBarConfiguration)

        return binding.root
    }

}
