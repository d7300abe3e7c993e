/*
 * Finds the views of the quality dialog once and keeps them in public fields. inflate inflates the
 * layout and passes its root to the private constructor. The constructor casts the root and looks
 * up each child by id. Callers read the radio group for the SD or HD choice and the switch for the
 * default setting.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;

import com.aromaticnectarineapps.facebooksaver.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * View binding of dialog_select_quality: SD/HD choice, the "make default" switch, Download and
 * Cancel.
 */
public final class DialogSelectQualityBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RadioGroup radioGroupQuality;
    public final RadioButton radioSd;
    public final RadioButton radioHd;
    public final SwitchMaterial switchQuality;
    public final Button buttonDownload;
    public final Button buttonCancel;

    private DialogSelectQualityBinding(View root) {
        // Throws ClassCastException unless the inflated root is a LinearLayout.
        this.rootView = (LinearLayout) root;
        // findViewById returns null for an id missing from the layout, so any of these fields can
        // be null with no error raised here.
        this.radioGroupQuality = root.findViewById(R.id.radio_group_quality);
        this.radioSd = root.findViewById(R.id.radio_sd);
        this.radioHd = root.findViewById(R.id.radio_hd);
        this.switchQuality = root.findViewById(R.id.switch_quality);
        this.buttonDownload = root.findViewById(R.id.button_download);
        this.buttonCancel = root.findViewById(R.id.button_cancel);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With attachToParent true, inflate returns parent rather than the dialog's root. The cast
     * then works only if parent is a LinearLayout, and the lookups search under parent.
     */
    public static DialogSelectQualityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new DialogSelectQualityBinding(inflater.inflate(R.layout.dialog_select_quality, parent, attachToParent));
    }
}
