/*
 * Shows a no-connection screen with a toolbar wired to the navigation graph and a retry button.
 * onCreateView inflates the binding and stores it in the field that onViewCreated then reads.
 * Retry checks the active network and navigates up only when connected; otherwise the tap does
 * nothing.
 */
package com.tallalin.android.mediadownloader.manager

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.aromaticnectarineapps.facebooksaver.R
import com.aromaticnectarineapps.facebooksaver.databinding.FragmentNoInternetBinding

class FragmentNoInternet : Fragment() {
  /**
   * Reading this before onCreateView assigns it throws.
   */
  lateinit var binding: FragmentNoInternetBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View
	{
    val binding = FragmentNoInternetBinding.inflate(inflater)
    this.binding = binding
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val navController = findNavController()

    // If the activity has no drawer_layout, findViewById yields null and the toolbar gets no
    // drawer.
    val appBarConfiguration = AppBarConfiguration(
      navController.graph,
      activity?.findViewById<DrawerLayout>(R.id.drawer_layout)
    )
    binding.toolbarNoInternet.setupWithNavController(navController, appBarConfiguration)

    binding.contentNoInternet.buttonRetry.setOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View?) {
        val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // A null networkInfo means no default network, so the screen stays open.
        if (networkInfo != null && networkInfo.isConnected) {
          navController.navigateUp()
        }
      }
    })
  }
}
