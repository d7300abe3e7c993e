/*
 * Supplies the purchase dialog's three plan radio buttons and its buy button from an inflation of
 * dialog_premium_buy with no parent. The buy dialog passes these fields to its click listeners and
 * appends the plan prices to the radios' text. The binding keeps no selection state of its own.
 */
package com.aromaticnectarineapps.facebooksaver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import androidx.viewbinding.ViewBinding;
import com.aromaticnectarineapps.facebooksaver.R;

/** View binding for layout/dialog_premium_buy, as the Android Gradle plugin would generate it. */
public final class DialogPremiumBuyBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RadioButton radioLifetime;
    public final RadioButton radioMonthly;
    public final RadioButton radioYearly;
    public final Button buttonBuy;

    private DialogPremiumBuyBinding(LinearLayout rootView, RadioButton radioLifetime, RadioButton radioMonthly, RadioButton radioYearly, Button buttonBuy) {
        this.rootView = rootView;
        this.radioLifetime = radioLifetime;
        this.radioMonthly = radioMonthly;
        this.radioYearly = radioYearly;
        this.buttonBuy = buttonBuy;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogPremiumBuyBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_premium_buy, null, false));
    }

    public static DialogPremiumBuyBinding bind(View root) {
        // Argument order must match the constructor: lifetime, monthly, yearly, then buy. Swapping
        // two lookups would bind a radio to the wrong field without any error.
        return new DialogPremiumBuyBinding((LinearLayout) root, root.findViewById(R.id.radio_lifetime), root.findViewById(R.id.radio_monthly), root.findViewById(R.id.radio_yearly), root.findViewById(R.id.button_buy));
    }
}
