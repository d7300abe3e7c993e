/*
 * Lists the supported languages, applies the saved locale to an activity's resources, and shows
 * the languages in a dialog. applyLocale reads the prefs, sets both the JVM default locale and the
 * resources' configuration, and records the resulting code in selectedLanguage. LanguagePicker is
 * the adapter of its own RecyclerView: show puts the list in a dialog, and each row binds one
 * language and gets a click listener carrying the holder and that language.
 */
package com.tallalin.android.mediadownloader.manager.language

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.manager.language.LanguageItemHolder
import app.manager.language.MediaInfo
import com.aromaticnectarineapps.facebooksaver.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Locale
import unnamed.MultiActionClickListener

/**
 * The app's language: the ones it has strings for, the one in use, and the picker. A pick is kept
 * as "locale" in "prefs" and applied by [applyLocale] when the activity is created again.
 */
object LanguageManager {
    /**
     * This order is the picker's row order. Each entry pairs a flag drawable, the name shown and
     * the locale code.
     */
    val languages = listOf(
        MediaInfo(R.drawable.flag_en, "English", "en"),
        MediaInfo(R.drawable.flag_de, "Deutsch", "de")
    )

    /** Locale code of the language in use. */
    var selectedLanguage: String? = null

    /** Puts the saved language, if any, into the activity's resources; call before its views. */
    fun applyLocale(activity: Activity) {
        val saved = activity.getSharedPreferences("prefs", Context.MODE_PRIVATE).getString("locale", null)
        if (saved != null) {
            val locale = Locale(saved)
            // Setting the default as well as the configuration makes later Locale.getDefault()
            // calls, including the one below, report the saved language.
            Locale.setDefault(locale)
            val configuration = activity.resources.configuration
            configuration.setLocale(locale)
            // Changes this activity's resources in place, which is why it has to run before any
            // views are inflated.
            activity.resources.updateConfiguration(configuration, activity.resources.displayMetrics)
        }
        // With no saved code, as on a first launch, this falls back to the current default
        // language code, such as "de" on a device set to German.
        selectedLanguage = saved ?: Locale.getDefault().language
    }

    /** Dialog listing the languages; a row click goes to MultiActionClickListener kind 8. */
    class LanguagePicker(private val activity: AppCompatActivity) : RecyclerView.Adapter<LanguageItemHolder>() {
        /**
         * Assigned by show. Reading it before show throws UninitializedPropertyAccessException.
         */
        lateinit var dialog: AlertDialog

        fun show() {
            val list = RecyclerView(activity)
            list.layoutManager = LinearLayoutManager(activity)
            // The picker adapts its own list, so each instance serves exactly one dialog.
            list.adapter = this
            dialog = MaterialAlertDialogBuilder(activity).setTitle(R.string.settings_language).setView(list).show()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LanguageItemHolder(
            DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.view_language_recycler_item, parent, false),
            activity, this
        )

        override fun onBindViewHolder(holder: LanguageItemHolder, position: Int) {
            holder.binding.setVariable(10, languages[position])
            // Applies the variable now instead of on the next frame, so a reused row never briefly
            // shows the previous language.
            holder.binding.executePendingBindings()
            // A new listener on every bind replaces the old one, so a reused row's click always
            // carries the language at its current position.
            holder.itemView.setOnClickListener(MultiActionClickListener(8, holder, languages[position]))
        }

        override fun getItemCount() = languages.size
    }
}
