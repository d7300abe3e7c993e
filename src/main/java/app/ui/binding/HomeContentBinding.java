/*
 * Abstract base for a saved post card binding. It holds references to the card's image buttons,
 * pager, ad frame and text views, plus public fields for the bound item, the pager adapter and the
 * click handlers. Five abstract setters let callers bind the item, the pager adapter and three
 * handlers through the base type. The remaining handler fields are assigned directly and read by
 * the subclass when a tap arrives.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textview.MaterialTextView;

import app.data.posts.DatabasePostItem;
import app.home.post.adapter.ContextMenuClickListener;
import app.home.post.adapter.DeleteClickListener;
import app.home.post.adapter.DownloadHandler;
import app.home.post.adapter.ElementLongClickHandler;
import app.home.post.adapter.OpenHandler;
import app.home.post.adapter.PagerAdapterHolder;
import app.home.post.adapter.RemoveHandler;

abstract public class HomeContentBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final ImageView previewImage;
    public final ImageView typeImage;
    public final ImageView shareImage;
    // The quick-save icon again, under its layout id's name (action_save), as VideoFragment reads it.
    public final ImageView actionSave;
    public final ImageView deleteImage;
    public final FrameLayout frameNativeAd;
    public final ImageView thumbnailImage;
    public final ViewPager2 pager;
    public final TextView titleText;
    public final MaterialTextView savedTimeText;
    public final MaterialTextView subtitleText;
    /**
     * Handlers that have no setter here, such as this one, are set by plain assignment, which
     * marks nothing dirty.
     */
    public ContextMenuClickListener elementHandler;
    public DeleteClickListener saveHandler;
    public RemoveHandler removeHandler;
    public DownloadHandler downloadHandler;
    public PagerAdapterHolder pagerAdapter;
    public OpenHandler openHandler;
    /**
     * The item whose name and save time the card shows; changes go through setElement so the
     * subclass can mark it dirty.
     */
    public DatabasePostItem element;
    public ElementLongClickHandler longClickHandler;

    public HomeContentBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ConstraintLayout constraintLayout, FrameLayout frameLayout, ImageView imageView5, ViewPager2 viewPager2, TextView textView, MaterialTextView materialTextView, MaterialTextView materialTextView2) {
        super(obj, view, i);
        this.previewImage = imageView;
        this.typeImage = imageView2;
        this.shareImage = imageView3;
        this.actionSave = imageView3;
        this.deleteImage = imageView4;
        this.frameNativeAd = frameLayout;
        this.thumbnailImage = imageView5;
        this.pager = viewPager2;
        this.titleText = textView;
        this.savedTimeText = materialTextView;
        this.subtitleText = materialTextView2;
    }

    /**
     * Implementations store the item and mark it dirty, so the next pass redraws the card.
     */
    public abstract void setElement(DatabasePostItem element);

    public abstract void setSaveHandler(DeleteClickListener deleteClickListener);

    public abstract void setRemoveHandler(RemoveHandler removeHandler);

    public abstract void setOpenHandler(OpenHandler openHandler);

    public abstract void setPagerAdapter(PagerAdapterHolder pagerAdapterHolder);
}
