/*
 * Inflates the rename dialog, and the private constructor finds its text field and two buttons by
 * id. inflate is the only way to get an instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.aromaticnectarineapps.facebooksaver.R;

/**
 * View binding of dialog_rename: the new name, Rename and Cancel.
 */
public final class RenameDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EditText editTextRename;
    public final Button buttonRename;
    public final Button buttonCancel;

    private RenameDialogBinding(View root) {
        // Throws ClassCastException unless the layout root is a LinearLayout.
        this.rootView = (LinearLayout) root;
        this.editTextRename = root.findViewById(R.id.edit_text_rename);
        this.buttonRename = root.findViewById(R.id.button_rename);
        this.buttonCancel = root.findViewById(R.id.button_cancel);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static RenameDialogBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent: the root's layout_* attributes are dropped, and the caller
        // must attach getRoot, for example as a dialog's content view.
        return new RenameDialogBinding(inflater.inflate(R.layout.dialog_rename, null, false));
    }
}
