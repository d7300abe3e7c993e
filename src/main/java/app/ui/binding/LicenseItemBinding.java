package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.aromaticnectarineapps.facebooksaver.R;

import app.legal.licenses.LicenseItem;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LicenseItemBinding extends ItemBindingBase {

    /**
     * Maps the two views found by id to their array slots: project_link goes to 3 and
     * license_type_link goes to 4.
     */
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout container;
    public long mDirtyFlags;

    public LicenseItemBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills five slots. Slot 0 is the container, 1 the detail view, 2 the title, 3
        // the project link and 4 the license type link.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private LicenseItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[1]);
        // Set to -1 while the constructor runs, before the real initial value is assigned below.
        this.mDirtyFlags = -1L;
        this.titleView.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.detailView.setTag(null);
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
        sViewsWithIds.put(R.id.project_link, 3);
        sViewsWithIds.put(R.id.license_type_link, 4);
    }

    // Pushes the item's values into the views when the item changed.
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String detailText = null;

        LicenseItem item = this.item;
        String projectDesc = null;
        // Masking with 3 catches both a new item (1) and a full invalidation (2). For example,
        // after invalidateAll the flags are 2, and 2 & 3 = 2.
        long changed = dirtyFlags & 3L;
        if (changed != 0L) {
            // With no item, both texts stay null and the views are cleared.
            if (item != null) {
                {
                    detailText = item.projectTitle;
                }
                {
                    projectDesc = item.copyrightYearText;
                }
            }
        }
        if (changed != 0L) {
            {
                TextViewBindingAdapter.setText(this.titleView, projectDesc);
            }
            {
                TextViewBindingAdapter.setText(this.detailView, detailText);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A binding is pending whenever any flag bit is still set.
            if (mDirtyFlags != 0) {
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
        this.item = (LicenseItem) variable;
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
