/*
 * Inflates the consent dialog's content with no parent and resolves the privacy, EULA and terms
 * links and the confirm button once, in the constructor. The dialog that uses it sets the view and
 * wires the clicks. There is no bind method, so only freshly inflated roots are ever wrapped.
 */
package com.aromaticnectarineapps.facebooksaver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.aromaticnectarineapps.facebooksaver.R;

/**
 * View binding of dialog_consent: the three policy links and the confirm button.
 */
public final class DialogConsentBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView linkPrivacyPolicy;
    public final TextView linkEula;
    public final TextView linkTermsOfUse;
    public final Button buttonConfirm;

    private DialogConsentBinding(View root) {
        // The root must be a LinearLayout or this cast throws. A missing id leaves the matching
        // field null.
        this.rootView = (LinearLayout) root;
        this.linkPrivacyPolicy = root.findViewById(R.id.link_privacy_policy);
        this.linkEula = root.findViewById(R.id.link_eula);
        this.linkTermsOfUse = root.findViewById(R.id.link_terms_of_use);
        this.buttonConfirm = root.findViewById(R.id.button_confirm);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogConsentBinding inflate(LayoutInflater inflater) {
        return new DialogConsentBinding(inflater.inflate(R.layout.dialog_consent, null, false));
    }
}
