/*
 * Wraps the saved posts list view in a binding with no variables. The public constructor maps
 * views by id into a two-slot array and takes the recycler view from slot 1. It then tags the root
 * with itself and invalidates, so a rebind is scheduled. There is no inflate method, so callers
 * construct it from a view they already have.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

import com.aromaticnectarineapps.facebooksaver.R;

/**
 * view_recycler binding as the data binding compiler writes it: the saved posts' recycler view, no variables.
 */
public class ViewRecyclerBinding extends VariableFreeBinding {
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.recycler_view, 1);
    }
    public final RecyclerView recyclerView;

    public ViewRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewsWithIds));
    }

    private ViewRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        this.recyclerView = (RecyclerView) views[1];
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
