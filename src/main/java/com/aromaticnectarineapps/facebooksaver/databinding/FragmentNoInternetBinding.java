/*
 * Binds the no-internet screen: a toolbar plus an included content block whose own binding is
 * nested as a field. bind finds the include by its id and passes that view to
 * ContentNoInternetBinding.bind, so callers reach the retry button as
 * contentNoInternet.buttonRetry.
 */
package com.aromaticnectarineapps.facebooksaver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.aromaticnectarineapps.facebooksaver.R;

/** View binding for layout/fragment_no_internet, as the Android Gradle plugin would generate it. */
public final class FragmentNoInternetBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbarNoInternet;
    public final ContentNoInternetBinding contentNoInternet;

    private FragmentNoInternetBinding(LinearLayout rootView, Toolbar toolbarNoInternet, ContentNoInternetBinding contentNoInternet) {
        this.rootView = rootView;
        this.toolbarNoInternet = toolbarNoInternet;
        this.contentNoInternet = contentNoInternet;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentNoInternetBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_no_internet, null, false));
    }

    public static FragmentNoInternetBinding bind(View root) {
        // The included root must carry the content_no_internet id and be a LinearLayout. If the id
        // is missing, the nested bind receives null and throws on its findViewById call.
        return new FragmentNoInternetBinding((LinearLayout) root, root.findViewById(R.id.toolbar_no_internet), ContentNoInternetBinding.bind(root.findViewById(R.id.content_no_internet)));
    }
}
