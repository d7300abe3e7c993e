/*
 * Inflates the onboarding layout and keeps its root and toolbar. The constructor is private, so
 * inflate is the only way to get an instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.aromaticnectarineapps.facebooksaver.R;

/**
 * View binding of fragment_onboard_toolbar: the how-to-use page under its own toolbar.
 */
public final class FragmentOnboardToolbarBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;

    private FragmentOnboardToolbarBinding(LinearLayout rootView, Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentOnboardToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, inflate returns parent. Parent must then be a LinearLayout,
        // and the toolbar is searched for under parent.
        View root = inflater.inflate(R.layout.fragment_onboard_toolbar, parent, attachToParent);
        // A missing toolbar id leaves toolbar null with no error raised here.
        return new FragmentOnboardToolbarBinding((LinearLayout) root, root.findViewById(R.id.toolbar));
    }
}
