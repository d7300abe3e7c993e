/*
 * Finds the retry button inside a content_no_internet root, which must be a LinearLayout. bind is
 * public so an enclosing binding can wrap an included copy of this layout. inflate inflates the
 * layout with no parent and delegates to bind.
 */
package com.aromaticnectarineapps.facebooksaver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.aromaticnectarineapps.facebooksaver.R;

/** View binding for layout/content_no_internet, as the Android Gradle plugin would generate it. */
public final class ContentNoInternetBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button buttonRetry;

    private ContentNoInternetBinding(LinearLayout rootView, Button buttonRetry) {
        this.rootView = rootView;
        this.buttonRetry = buttonRetry;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ContentNoInternetBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.content_no_internet, null, false));
    }

    public static ContentNoInternetBinding bind(View root) {
        // The cast throws if the view passed in is not a LinearLayout, for example when an
        // include's root has a different type.
        return new ContentNoInternetBinding((LinearLayout) root, root.findViewById(R.id.button_retry));
    }
}
