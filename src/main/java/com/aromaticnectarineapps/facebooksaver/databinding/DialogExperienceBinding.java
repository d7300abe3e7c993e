/*
 * Wraps the rating dialog's content and exposes its rating bar and its nah and rate buttons.
 * inflate passes a view with no parent to bind, which casts the root and finds the three children.
 * bind can also wrap a view inflated elsewhere, as long as that view's root is a LinearLayout.
 */
package com.aromaticnectarineapps.facebooksaver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.appcompat.widget.AppCompatRatingBar;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.aromaticnectarineapps.facebooksaver.R;

/** View binding for layout/dialog_experience, as the Android Gradle plugin would generate it. */
public final class DialogExperienceBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AppCompatRatingBar ratingBar;
    public final Button buttonNah;
    public final Button buttonRate;

    private DialogExperienceBinding(LinearLayout rootView, AppCompatRatingBar ratingBar, Button buttonNah, Button buttonRate) {
        this.rootView = rootView;
        this.ratingBar = ratingBar;
        this.buttonNah = buttonNah;
        this.buttonRate = buttonRate;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogExperienceBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_experience, null, false));
    }

    public static DialogExperienceBinding bind(View root) {
        // Arguments follow the constructor's order: rating bar, nah, then rate. A missing id gives
        // null here, and no error is raised.
        return new DialogExperienceBinding((LinearLayout) root, root.findViewById(R.id.rating_bar), root.findViewById(R.id.button_nah), root.findViewById(R.id.button_rate));
    }
}
