/*
 * Binds a frame holding an image that Glide fills, using the loading animation as placeholder and
 * the broken image as error drawable. There are no variables or observed fields, so only
 * construction and invalidateAll set the dirty bit. executeBindings then clears the bit and issues
 * the load.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aromaticnectarineapps.facebooksaver.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import kotlin.jvm.internal.Intrinsics;

public class SaveAnimBinding extends ImageFrameBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Bit 2 marks a full rebind; the constructor replaces the all-ones start value.
     */
    public long dirtyFlags = -1;

    static {
        // The view with id save_anim_img has no binding tag, so it is found by id and placed in
        // slot 2.
        viewsWithIds.put(R.id.save_anim_img, 2);
    }

    public SaveAnimBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    private SaveAnimBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Slots: 0 is the frame root, 1 the tagged image and 2 the id-mapped image.
        super(bindingComponent, root, 0, (FrameLayout) views[0], (ImageView) views[1], (ImageView) views[2]);
        this.frameLayout.setTag(null);
        this.image.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Mask 3 covers bits 1 and 2; bit 2 is the one that construction and invalidateAll set.
        if ((dirtyFlags & 3L) != 0) {
            ImageView imgView = this.image;
            // This layout binds no image url
            Object imageUrl = null;
            // A null model is not equal to the empty string, so it passes through to Glide
            // unchanged instead of being swapped for the animation resource.
            Object model = Intrinsics.areEqual(imageUrl, "")
                    ? Integer.valueOf(R.drawable.loading_animation) : imageUrl;
            // Glide.with(View) ties the request to the lifecycle of whatever hosts the view.
            Glide.with(imgView)
                    .load(model)
                    .apply(new RequestOptions().placeholder(R.drawable.loading_animation).error(R.drawable.ic_broken_image))
                    .into(imgView);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
