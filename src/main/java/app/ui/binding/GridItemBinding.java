/*
 * Declares the grid cell's image and the three variables its layout reads: the post, the cell's
 * position and the tap handler. The getters return the fields directly. The setters are abstract,
 * so the implementation stores each value and requests a rebind. inflate goes through
 * DataBindingUtil, which returns whichever binding class the mapper registers for this layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aromaticnectarineapps.facebooksaver.R;

import app.data.posts.DatabasePostItem;
import app.home.post.adapter.PositionClickHandler;

/**
 * Binding of view_home_post_grid_item, one grid cell: the post's thumbnail, its position and the
 * handler its tap goes to. ElementImageBinding is the implementation.
 */
public abstract class GridItemBinding extends ViewDataBinding {
    public final ImageView imageView;
    public DatabasePostItem element;
    /**
     * getPosition returns this field.
     */
    public Integer version;
    public PositionClickHandler positionClickHandler;

    protected GridItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }

    public DatabasePostItem getItem() {
        return element;
    }

    public Integer getPosition() {
        return version;
    }

    public PositionClickHandler getClickListener() {
        return positionClickHandler;
    }

    public abstract void setItem(DatabasePostItem item);

    public abstract void setPosition(Integer position);

    public abstract void setClickListener(PositionClickHandler clickListener);

    public static GridItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate is generic, so a layout mapped to another binding class fails
        // with ClassCastException at the caller.
        return DataBindingUtil.inflate(inflater, R.layout.view_home_post_grid_item, root, attachToRoot);
    }
}
