/*
 * Wraps the review prompt. inflate builds dialog_rate with no parent, and bind finds the nah and
 * write-review buttons under a LinearLayout root. The owning dialog attaches the root and sets
 * both buttons' listeners.
 */
package com.aromaticnectarineapps.facebooksaver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.aromaticnectarineapps.facebooksaver.R;

/** View binding for layout/dialog_rate, as the Android Gradle plugin would generate it. */
public final class DialogRateBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button buttonNah;
    public final Button buttonWriteReview;

    private DialogRateBinding(LinearLayout rootView, Button buttonNah, Button buttonWriteReview) {
        this.rootView = rootView;
        this.buttonNah = buttonNah;
        this.buttonWriteReview = buttonWriteReview;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogRateBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_rate, null, false));
    }

    public static DialogRateBinding bind(View root) {
        // Each lookup searches only this root, so a button_nah id shared with other dialogs
        // resolves to this layout's own button.
        return new DialogRateBinding((LinearLayout) root, root.findViewById(R.id.button_nah), root.findViewById(R.id.button_write_review));
    }
}
