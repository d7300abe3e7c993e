/*
 * Binds the EULA layout with no observed fields, so the count passed up is 0.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Data binding for layout/fragment_legal_sub_eula: static text, so nothing is bound. */
public class FragmentLegalSubEulaBinding extends VariableFreeBinding {

    public FragmentLegalSubEulaBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Clears the view's layout tag before setRootTag is called on the same view.
        view.setTag(null);
        setRootTag(view);
    }
}
