/*
 * Binds the home parent layout. inflate inflates it, bind looks up the toolbar and the navigation
 * host under its root, and the private constructor only stores them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.aromaticnectarineapps.facebooksaver.R;

/**
 * View binding of fragment_home_parent: the home toolbar over the home navigation host.
 */
public final class FragmentHomeParentBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbarHome;
    public final FragmentContainerView navHostHome;

    private FragmentHomeParentBinding(LinearLayout rootView, Toolbar toolbarHome, FragmentContainerView navHostHome) {
        this.rootView = rootView;
        this.toolbarHome = toolbarHome;
        this.navHostHome = navHostHome;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentHomeParentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // inflate goes through bind, so a view inflated elsewhere can be bound with bind alone.
        return bind(inflater.inflate(R.layout.fragment_home_parent, parent, attachToParent));
    }

    public static FragmentHomeParentBinding bind(View root) {
        // The root must be a LinearLayout or the cast throws; a missing id leaves its field null.
        return new FragmentHomeParentBinding((LinearLayout) root, root.findViewById(R.id.toolbar_home), root.findViewById(R.id.nav_host_home));
    }
}
