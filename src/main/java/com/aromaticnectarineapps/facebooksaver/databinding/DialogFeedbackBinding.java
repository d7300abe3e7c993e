/*
 * Wraps the feedback dialog's content. inflate creates the view with no parent, and bind casts its
 * root to LinearLayout and finds the nah and write-feedback buttons. The dialog that owns it
 * attaches getRoot() and sets the click listeners; the binding holds nothing beyond these
 * references.
 */
package com.aromaticnectarineapps.facebooksaver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.aromaticnectarineapps.facebooksaver.R;

/** View binding for layout/dialog_feedback, as the Android Gradle plugin would generate it. */
public final class DialogFeedbackBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button buttonNah;
    public final Button buttonWriteFeedback;

    private DialogFeedbackBinding(LinearLayout rootView, Button buttonNah, Button buttonWriteFeedback) {
        this.rootView = rootView;
        this.buttonNah = buttonNah;
        this.buttonWriteFeedback = buttonWriteFeedback;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogFeedbackBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_feedback, null, false));
    }

    public static DialogFeedbackBinding bind(View root) {
        // A root of any other type throws ClassCastException before either button is looked up,
        // since the cast is the first argument evaluated.
        return new DialogFeedbackBinding((LinearLayout) root, root.findViewById(R.id.button_nah), root.findViewById(R.id.button_write_feedback));
    }
}
