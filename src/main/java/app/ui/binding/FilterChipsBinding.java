/*
 * Binds the filter bar: three controls route taps to handler fields, and the filter chip shows the
 * current sort order taken from the view model's LiveData. Each pass of executeBindings takes and
 * clears the dirty bits under the lock, re-registers the order LiveData in observer slot 0,
 * attaches the click listeners on a full rebind and restyles the chip. When that LiveData changes,
 * onFieldChange sets bit 1 and another pass is scheduled, so the chip follows the order without
 * any setter call.
 */
package app.ui.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.aromaticnectarineapps.facebooksaver.R;
import com.google.android.material.chip.ChipGroup;
import com.tallalin.android.mediadownloader.home.views.FilterChip;

import app.home.post.adapter.AdapterTypeListener;
import app.home.post.adapter.FilterClickListener;
import app.home.post.contextmenu.FilterMenuLauncher;
import app.home.post.viewmodel.PostViewModel;
import app.ui.click.ItemClickListener;
import app.ui.click.PositionClickListener;

public class FilterChipsBinding extends FilterBarBinding implements ItemClickListener {
    /**
     * Views that have no binding tag are found by id and placed at array slots 4 and 5.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final View.OnClickListener clearClickListener;
    public final View.OnClickListener filterChipClickListener;
    public final View.OnClickListener filterButtonClickListener;
    public final ConstraintLayout rootLayout;
    /**
     * Bit 1 marks a change in the order LiveData and bit 32 a full rebind; the constructor
     * replaces the all-ones start value.
     */
    public long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.horizontalScrollView, 4);
        viewsWithIds.put(R.id.chipFilterGroup, 5);
    }

    public FilterChipsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills six slots: the root at 0, the tagged controls at 1 to 3 and the
        // id-mapped views at 4 and 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewsWithIds));
    }

    private FilterChipsBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The local field count of 1 reserves the single observer slot used for the order
        // LiveData.
        super(bindingComponent, root, 1, (ImageView) views[3], (ImageView) views[2], (FilterChip) views[1], (ChipGroup) views[5], (HorizontalScrollView) views[4]);
        this.clearButton.setTag(null);
        this.filterButton.setTag(null);
        this.filterChip.setTag(null);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Each id given here matches the onItemClick case that handles that view: 1 the chip, 2
        // the filter button, 3 the clear button.
        this.clearClickListener = new PositionClickListener(this, 3);
        this.filterChipClickListener = new PositionClickListener(this, 1);
        this.filterButtonClickListener = new PositionClickListener(this, 2);
        synchronized (this) {
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int element, View view) {
        // Handlers are read at tap time, so a tap before a handler is assigned does nothing.
        switch (element) {
            case 1: {
                PostViewModel state = this.filterState;
                FilterMenuLauncher filterSelectionListener = this.filterSelectionListener;
                if (filterSelectionListener != null) {
                    // The menu receives the tapped chip and the current view model, which may be
                    // null.
                    filterSelectionListener.showMenu(view, state);
                }
                break;
            }
            case 2: {
                FilterClickListener filterClickHandler = this.filterClickHandler;
                if (filterClickHandler != null) {
                    filterClickHandler.listener.onClick(view);
                }
                break;
            }
            case 3: {
                AdapterTypeListener clearHandler = this.clearHandler;
                if (clearHandler != null) {
                    clearHandler.listener.onClick();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32;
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
        PostViewModel state = this.filterState;
        String order = null;
        // Mask 0x25 covers bits 1, 4 and 32, so a LiveData change or a full rebind rereads the
        // order.
        long orderFlags = dirtyFlags & 0x25L;
        if (orderFlags != 0) {
            LiveData currentFilterOrder;
            if (state != null) {
                currentFilterOrder = state.getCurrentFilterOrder();
            } else {
                currentFilterOrder = null;
            }
            // Registering in slot 0 swaps any earlier LiveData for this one, or drops it when
            // null; observation runs only while the binding has a lifecycle owner.
            updateLiveDataRegistration(0, currentFilterOrder);
            if (currentFilterOrder != null) {
                order = (String) currentFilterOrder.getValue();
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The listeners are attached once per full rebind, not on every order change.
            this.clearButton.setOnClickListener(this.clearClickListener);
            this.filterButton.setOnClickListener(this.filterButtonClickListener);
            this.filterChip.setOnClickListener(this.filterChipClickListener);
        }
        if (orderFlags != 0) {
            FilterChip filterChip = this.filterChip;
            Context context = filterChip.getContext();
            // The chip shows the sort field and an arrow for the sort direction
            // With no state or no order yet, the chip is left as it is.
            if (order != null) {
                // For example, post_desc sets the posted label with a down arrow; any other string
                // leaves the chip as it was.
                switch (order) {
                    case "save_asc":
                        filterChip.setText(context.getString(R.string.saved));
                        filterChip.setChipIcon(filterChip.getContext().getDrawable(R.drawable.ic_arrow_up));
                        break;
                    case "save_desc":
                        filterChip.setText(context.getString(R.string.saved));
                        filterChip.setChipIcon(filterChip.getContext().getDrawable(R.drawable.ic_arrow_down));
                        break;
                    case "post_asc":
                        filterChip.setText(context.getString(R.string.posted));
                        filterChip.setChipIcon(filterChip.getContext().getDrawable(R.drawable.ic_arrow_up));
                        break;
                    case "post_desc":
                        filterChip.setText(context.getString(R.string.posted));
                        filterChip.setChipIcon(filterChip.getContext().getDrawable(R.drawable.ic_arrow_down));
                        break;
                    default:
                        break;
                }
            }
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
        // Only slot 0, the order LiveData, is observed; a whole-value change (field id 0) sets bit
        // 1 and returns true, so a rebind is scheduled.
        switch (localFieldId) {
            case 0: {
                LiveData filterOrder = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }
}
