/*
 * Inflates the preference screen against the shared prefs file and shows the saved quick save
 * location as its summary. The location, quality and delete rows go to SettingsClickListener by
 * number, and the language row opens the picker directly. A local broadcast receiver, registered
 * with the view and removed with it, reopens the folder picker when request 1 arrives.
 * openFilePicker stores the chosen path and updates the summary through a listener set on
 * StorageChooser.
 */
package com.tallalin.android.mediadownloader.settings

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.common.pathpicker.Config
import app.common.pathpicker.OnPathSelectedListener
import app.common.pathpicker.StorageChooser
import com.aromaticnectarineapps.facebooksaver.R
import com.tallalin.android.mediadownloader.manager.language.LanguageManager
import unnamed.SettingsClickListener

/**
 * Settings: quick save location, default quality, language and deleting all saved posts. Values
 * are kept in "prefs", the file the rest of the app reads.
 */
class SettingsFragment : PreferenceFragmentCompat() {

    /** Request 1: storage permission asked for the quick save location was granted. */
    private val requestReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A missing extra defaults to 0, and a null intent makes the comparison false, so only
            // request 1 opens the picker.
            if (intent?.getIntExtra("request", 0) == 1) openFilePicker(this@SettingsFragment)
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Must be set before setPreferencesFromResource so that the inflated preferences read and
        // write "prefs" instead of the default file.
        preferenceManager.sharedPreferencesName = "prefs"
        setPreferencesFromResource(R.xml.settings_preferences, rootKey)
        // Each !! throws if the XML lacks that key.
        val location = findPreference<Preference>("quick_save_location")!!
        // The summary stays empty until a location has been chosen.
        location.summary = preferenceManager.sharedPreferences.getString("quick_save_location", "")
        location.onPreferenceClickListener = SettingsClickListener(0, this)
        findPreference<Preference>("default_quality")!!.onPreferenceClickListener = SettingsClickListener(1, this)
        findPreference<Preference>("delete_all_saved_posts")!!.onPreferenceClickListener = SettingsClickListener(2, this)
        findPreference<Preference>("language")!!.setOnPreferenceClickListener {
            LanguageManager.LanguagePicker(requireActivity() as AppCompatActivity).show()
            // Returning true marks the click as handled.
            true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here and unregistered in onDestroyView, so the receiver lives exactly as long
        // as the view. A broadcast sent while the view is gone is not received.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(requestReceiver, IntentFilter("request"))
    }

    override fun onDestroyView() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(requestReceiver)
        super.onDestroyView()
    }

    companion object {
        /** Lets the user pick a folder and keeps it as the quick save location. */
        fun openFilePicker(fragment: SettingsFragment) {
            val activity = fragment.requireActivity()
            val config = Config()
            // The chooser is given the activity's platform fragment manager, not the support one.
            config.fragmentManager = activity.fragmentManager
            config.secondaryAction = "dir"
            // The listener is held on the StorageChooser class itself, so each open replaces it,
            // and only the latest call's fragment and activity are updated.
            StorageChooser.onSelectListener = OnPathSelectedListener { path ->
                activity.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit()
                    .putString("quick_save_location", path).apply()
                // If the preference is not found, ?. skips the summary update, but the path has
                // already been stored.
                fragment.findPreference<Preference>("quick_save_location")?.summary = path
            }
            StorageChooser(activity, config).show()
        }
    }
}
