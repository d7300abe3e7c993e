/*
 * Binds one grid cell: an image view inside a frame that loads a post item's thumbnail with Glide
 * and reports taps by position. The setters store the item, position and click handler in
 * inherited fields. setItem and invalidateAll mark dirty bits and request a rebind, after which
 * executeBindings takes and clears the bits under the lock and reloads only what they cover. The
 * position and handler are read only when a tap arrives, so they need no dirty bit.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aromaticnectarineapps.facebooksaver.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.data.posts.DatabasePostItem;
import app.home.post.adapter.PositionClickHandler;
import app.ui.click.ItemClickListener;
import app.ui.click.PositionClickListener;
import kotlin.jvm.internal.Intrinsics;

public class ElementImageBinding extends GridItemBinding implements ItemClickListener {
    /**
     * Bit 4 marks a new item and bit 8 a full rebind; the constructor replaces the all-ones start
     * value.
     */
    public long dirtyFlags = -1;
    public final FrameLayout frameLayout;
    public final View.OnClickListener clickListener;

    public ElementImageBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's two tagged views into an array, with the frame at
        // index 0 and the image at index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ElementImageBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (ImageView) views[1]);
        this.imageView.setTag(null);
        this.frameLayout = (FrameLayout) views[0];
        this.frameLayout.setTag(null);
        // Registers this binding on the root so it can be looked up from the view.
        root.setTag(R.id.dataBinding, this);
        // onItemClick ignores the id 1 and acts on the stored position instead.
        this.clickListener = new PositionClickListener(this, 1);
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int element, View view) {
        PositionClickHandler positionHandler = this.positionClickHandler;
        // The position comes from setPosition; with a handler set and position 3, a tap calls
        // listener.onClick(3).
        Integer position = this.version;
        if (positionHandler != null) {
            int index = position;
            positionHandler.listener.onClick(index);
        }
    }

    @Override
    public void setItem(DatabasePostItem item) {
        this.element = item;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        requestRebind();
    }

    @Override
    public void setPosition(Integer position) {
        this.version = position;
    }

    @Override
    public void setClickListener(PositionClickHandler clickListener) {
        this.positionClickHandler = clickListener;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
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
        DatabasePostItem element = this.element;
        String thumbnailUrl = null;
        // Mask 0xc is bits 4 and 8, so either a new item or a full rebind reloads the thumbnail.
        long elementFlags = dirtyFlags & 0xcL;
        if (elementFlags != 0 && element != null) {
            thumbnailUrl = element.thumbnailLocation;
        }
        // The listener is attached only on a full rebind, not on each item change.
        if ((dirtyFlags & 8L) != 0) {
            this.imageView.setOnClickListener(this.clickListener);
        }
        if (elementFlags != 0) {
            ImageView imageView = this.imageView;
            // An empty url shows the loading animation
            Object url = Intrinsics.areEqual(thumbnailUrl, "")
                    ? Integer.valueOf(R.drawable.loading_animation) : thumbnailUrl;
            // The loading animation shows while the request runs, and a failed load shows the
            // broken-image drawable.
            Glide.with(imageView.getContext())
                    .load(url)
                    .apply(new RequestOptions().placeholder(R.drawable.loading_animation).error(R.drawable.ic_broken_image))
                    .into(imageView);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
