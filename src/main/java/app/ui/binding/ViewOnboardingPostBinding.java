/*
 * Builds the tutorial picture binding through the data binding pipeline, where inflate hands the
 * layout to DataBindingUtil. The public constructor calls mapBindings to collect views by id into
 * an array and casts slot 1 to the image. The private constructor then tags the root and marks the
 * binding dirty, so a rebind runs executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.aromaticnectarineapps.facebooksaver.R;

/**
 * view_onboarding_post binding as the data binding compiler writes it: the how-to-use picture, no variables.
 */
public class ViewOnboardingPostBinding extends VariableFreeBinding {
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // mapBindings stores the view with this id at index 1. The 2 passed below is the array
        // length, so 1 is the array's last slot.
        viewsWithIds.put(R.id.img_tutorial, 1);
    }
    public final ImageView imgTutorial;

    public ViewOnboardingPostBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewsWithIds));
    }

    private ViewOnboardingPostBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        this.imgTutorial = (ImageView) views[1];
        // Tagging the root with R.id.dataBinding lets DataBindingUtil find this binding again from
        // the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static ViewOnboardingPostBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_onboarding_post, root, attachToRoot);
    }
}
