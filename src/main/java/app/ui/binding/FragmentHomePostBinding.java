/*
 * Binds the post-link layout the way the data binding library maps views. mapBindings walks the
 * view tree once and fills one array slot for each id listed in viewsWithIds. The slots are then
 * cast and handed to the abstract base.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;

import com.aromaticnectarineapps.facebooksaver.R;

import xyz.schwaab.avvylib.AvatarView;

/**
 * fragment_home_post binding as the data binding compiler writes it: views found by id, no
 * variables.
 */
public class FragmentHomePostBinding extends FragmentPostBinding {
    /**
     * Uses indexes 1 to 3, so mapBindings is asked for an array of 4.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.avatar_view, 1);
        viewsWithIds.put(R.id.submit_button, 2);
        viewsWithIds.put(R.id.text_input, 3);
    }

    public FragmentHomePostBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewsWithIds));
    }

    private FragmentHomePostBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (AvatarView) views[1], (View) views[2], (AppCompatEditText) views[3]);
        // Tagging the root with this binding lets the data binding library find the binding again
        // from the view.
        root.setTag(R.id.dataBinding, this);
        // Marks every binding dirty, so the first executePendingBindings does a full pass.
        invalidateAll();
    }
}
