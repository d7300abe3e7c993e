/*
 * Holds the legal screen's toolbar, tab strip and pager. inflate inflates the layout without a
 * parent and builds the binding from views found by id. The caller must attach getRoot to a parent
 * itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.aromaticnectarineapps.facebooksaver.R;
import com.google.android.material.tabs.TabLayout;

/** View binding for layout/fragment_legal_main, as the Android Gradle plugin would generate it. */
public final class FragmentLegalMainBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ViewPager2 legalViewpager;
    public final TabLayout tabsLegal;
    public final Toolbar toolbarLegal;

    private FragmentLegalMainBinding(LinearLayout rootView, ViewPager2 legalViewpager, TabLayout tabsLegal, Toolbar toolbarLegal) {
        this.rootView = rootView;
        this.legalViewpager = legalViewpager;
        this.tabsLegal = tabsLegal;
        this.toolbarLegal = toolbarLegal;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentLegalMainBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_width and layout_height are dropped, since there
        // is no parent to build layout params from.
        View root = inflater.inflate(R.layout.fragment_legal_main, null, false);
        // The cast throws unless the root is a LinearLayout; a missing id leaves its field null.
        return new FragmentLegalMainBinding((LinearLayout) root, root.findViewById(R.id.legal_viewpager), root.findViewById(R.id.tabs_legal), root.findViewById(R.id.toolbar_legal));
    }
}
