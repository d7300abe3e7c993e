/*
 * Binds a MediaInfo to a row whose container, icon and label views come from
 * TranslatorItemBindingBase. setVariable stores the item and sets bit 1 of mDirtyFlags, while the
 * constructor and invalidateAll set bit 2. executeBindings clears the flags under the lock and,
 * when either bit was set, rewrites the icon from the item's color value and the label from its
 * title. With no item, the color stays 0 and the title stays null.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aromaticnectarineapps.facebooksaver.R;

import app.manager.language.MediaInfo;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlin.jvm.internal.Intrinsics;

public class TranslatorItemBinding extends TranslatorItemBindingBase {

    /**
     * Only txtTitle_translator is found by id; it goes to slot 3.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a new item and bit 2 a full invalidation.
     */
    public long mDirtyFlags;

    public TranslatorItemBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills four slots: slot 0 is the container, slots 1 and 2 come from layout
        // tags, and slot 3 is found by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private TranslatorItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]);
        // Set to -1 while the constructor runs, then replaced below.
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        this.iconView.setTag(null);
        this.labelView.setTag(null);
        // Tagging the root with this binding lets the binding be looked up from the view later.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Flag 2 makes the first executeBindings write the views even when no item has been
            // set.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtTitle_translator, 3);
    }

    // Pushes the item's values into the views when the item changed.
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // This stays 0 when there is no item, and ColorDrawable(0) is fully transparent.
        int drawable = 0;

        MediaInfo mediaInfo = this.item;
        String contentDescription = null;
        // Masking with 3 catches both a new item (1) and a full invalidation (2). For example,
        // after setVariable the flags are 1, and 1 & 3 = 1.
        long changed = dirtyFlags & 3L;
        if (changed != 0L) {
            if (mediaInfo != null) {
                {
                    drawable = mediaInfo.color;
                }
                {
                    contentDescription = mediaInfo.title;
                }
            }
        }
        if (changed != 0L) {
            {
                // A new ColorDrawable is set on every write, so the icon is reset even when there
                // is no item.
                this.iconView.setImageDrawable(new ColorDrawable(drawable));
            }
            // 0 (no item) names no drawable, so only the color drawable above is kept.
            if (drawable != 0)
            {
                ImageView imageView = this.iconView;
                Intrinsics.checkNotNullParameter(imageView, "imageView");
                Context context = imageView.getContext();
                imageView.setImageDrawable(context.getDrawable(drawable));
            }
            {
                // The label shows the item's title, and a null title clears it.
                TextViewBindingAdapter.setText(this.labelView, contentDescription);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // A binding is pending whenever any flag bit is still set.
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    // Variable 10 is the layout's item.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 10) {
            // Any other id is left to the caller, which is told so by false.
            return false;
        }
        this.item = (MediaInfo) variable;
        synchronized (this) {
            // The OR keeps a pending invalidate-all bit set.
            this.mDirtyFlags |= 1L;
        }
        // Listeners to property 10 are notified before the rebind is requested.
        notifyPropertyChanged(10);
        requestRebind();
        return true;
    }

}
