/*
 * Abstract base for the filter bar binding. It keeps the clear button, the filter button and the
 * filter chip, plus the public handler and view model fields that a concrete binding reads when a
 * control is tapped or the chip is redrawn. The handlers are plain fields, so assigning them does
 * not mark the binding dirty.
 */
package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.tallalin.android.mediadownloader.home.views.FilterChip;

import app.home.post.adapter.AdapterTypeListener;
import app.home.post.adapter.FilterClickListener;
import app.home.post.contextmenu.FilterMenuLauncher;
import app.home.post.viewmodel.PostViewModel;

abstract public class FilterBarBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final ImageView clearButton;
    public final ImageView filterButton;
    public final FilterChip filterChip;
    public FilterMenuLauncher filterSelectionListener;
    public FilterClickListener filterClickHandler;
    public AdapterTypeListener clearHandler;
    public PostViewModel filterState;

    public FilterBarBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, FilterChip filterChip2, ChipGroup chipFilterGroup, HorizontalScrollView horizontalScrollView) {
        super(obj, view, i);
        this.clearButton = imageView;
        this.filterButton = imageView2;
        this.filterChip = filterChip2;
    }
}
