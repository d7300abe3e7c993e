/*
 * Declares the four views of a language row and the MediaInfo the layout shows. The constructor
 * forwards the binding component, root and observed-field count to ViewDataBinding and stores the
 * views. item is a plain public field with no setter here, so assigning it does not on its own
 * schedule a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.manager.language.MediaInfo;

/**
 * Data binding base for layout/view_language_recycler_item: the row, its flag, its title and the
 * translator line, and the language item shown in them.
 */
public abstract class TranslatorItemBindingBase extends ViewDataBinding {
    public final ConstraintLayout container;
    public final ImageView iconView;
    public final TextView labelView;
    public final TextView txtTitleTranslator;
    public MediaInfo item;

    public TranslatorItemBindingBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout container, ImageView iconView, TextView labelView, TextView txtTitleTranslator) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.iconView = iconView;
        this.labelView = labelView;
        this.txtTitleTranslator = txtTitleTranslator;
    }
}
