package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.aromaticnectarineapps.facebooksaver.R;

import app.legal.licenses.LicenseItem;

import i0.h.b.j;
import i0.k.d;

public class LicenseItemBinding extends ItemBindingBase {

    /**
     * Slots 3 and 4 map to the two link views, passed on as linkView and subtitleView.
     */
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout container;
    public long mDirtyFlags;

    public LicenseItemBinding(d bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.i(bindingComponent, view, 5, sViewsWithIds));
    }

    private LicenseItemBinding(d bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.titleView.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.detailView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Flag 2 lies inside the mask 3 checked in c(), so the first c() sets both texts.
            this.mDirtyFlags = 2L;
        }
        m();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.project_link, 3);
        sViewsWithIds.put(R.id.license_type_link, 4);
    }

    // Pushes the item's values into the views when the item changed.
    @Override
    public void c() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String detailText = null;

        // With a null item both strings stay null and are still passed on to the views.
        LicenseItem item = this.item;
        String projectDesc = null;
        long changed = dirtyFlags & 3L;
        if (changed != 0L) {
            if (item != null) {
                {
                    detailText = item.projectTitle;
                }
                {
                    projectDesc = item.projectYears;
                }
            }
        }
        // Only titleView and detailView follow the item: titleView gets projectYears and
        // detailView gets projectTitle.
        if (changed != 0L) {
            {
                j.L(this.titleView, projectDesc);
            }
            {
                j.L(this.detailView, detailText);
            }
        }
    }

    /**
     * True while any dirty bit remains; c() resets them to 0.
     */
    @Override
    public boolean e() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean j(int n, Object obj, int m) {
        return false;
    }

}
