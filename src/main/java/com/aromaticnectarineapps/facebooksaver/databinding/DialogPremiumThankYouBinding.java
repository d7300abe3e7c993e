/*
 * Inflates the thank-you dialog with no parent and exposes its FrameLayout root and the confetti
 * view, which the dialog later posts its burst on. bind casts the root and finds the one child. A
 * different root type throws, and a missing confetti id leaves the field null.
 */
package com.aromaticnectarineapps.facebooksaver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import nl.dionsegijn.konfetti.KonfettiView;
import androidx.viewbinding.ViewBinding;
import com.aromaticnectarineapps.facebooksaver.R;

/** View binding for layout/dialog_premium_thank_you, as the Android Gradle plugin would generate it. */
public final class DialogPremiumThankYouBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final KonfettiView konfettiView;

    private DialogPremiumThankYouBinding(FrameLayout rootView, KonfettiView konfettiView) {
        this.rootView = rootView;
        this.konfettiView = konfettiView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static DialogPremiumThankYouBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_premium_thank_you, null, false));
    }

    public static DialogPremiumThankYouBinding bind(View root) {
        return new DialogPremiumThankYouBinding((FrameLayout) root, root.findViewById(R.id.konfetti_view));
    }
}
