package app.manager.language

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TranslatorItemBinding
import com.tallalin.android.mediadownloader.manager.language.LanguageManager

/** One row of the language picker. */
class LanguageItemHolder(
    val binding: TranslatorItemBinding,
    val activity: AppCompatActivity,
    val picker: LanguageManager.LanguagePicker
) : RecyclerView.ViewHolder(binding.root)
