/*
 * Inflates the no-internet view with no parent and returns its LinearLayout root with the
 * try-again button and the go-online text already looked up. Callers attach getRoot() themselves
 * and set the button's click handling.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.aromaticnectarineapps.facebooksaver.R;

/** View binding for layout/view_no_internet, as the Android Gradle plugin would generate it. */
public final class ViewNoInternetBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button buttonTryAgain;
    public final TextView pleaseGoOnline;

    private ViewNoInternetBinding(LinearLayout rootView, Button buttonTryAgain, TextView pleaseGoOnline) {
        this.rootView = rootView;
        this.buttonTryAgain = buttonTryAgain;
        this.pleaseGoOnline = pleaseGoOnline;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewNoInternetBinding inflate(LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes get no LayoutParams here, so the
        // caller's container supplies them when the view is added.
        View root = inflater.inflate(R.layout.view_no_internet, null, false);
        return new ViewNoInternetBinding((LinearLayout) root, root.findViewById(R.id.button_try_again), root.findViewById(R.id.please_go_online));
    }
}
