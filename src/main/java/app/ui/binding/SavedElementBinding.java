/*
 * Binds one saved post card: six tappable views route to handler fields along with the bound item,
 * the pager gets its adapter, and the text views show the item's name and how long ago it was
 * saved. Each setter stores a value, sets its dirty bit, notifies property listeners and requests
 * a rebind. executeBindings then takes and clears the bits under the lock and redraws only the
 * parts whose bits are set. Handlers are read at tap time, so their dirty bits cause a pass but no
 * redraw.
 */
package app.ui.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.aromaticnectarineapps.facebooksaver.R;
import com.google.android.material.textview.MaterialTextView;

import app.data.posts.DatabasePostItem;
import app.home.post.adapter.ContextMenuClickListener;
import app.home.post.adapter.DeleteClickListener;
import app.home.post.adapter.DownloadHandler;
import app.home.post.adapter.ElementLongClickHandler;
import app.home.post.adapter.OpenHandler;
import app.home.post.adapter.PagerAdapterHolder;
import app.home.post.adapter.RemoveHandler;
import app.ui.click.ItemClickListener;
import app.ui.click.PositionClickListener;

public class SavedElementBinding extends HomeContentBinding implements ItemClickListener {
    /**
     * Views that have ids but no binding tag go to slots 9 to 11.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final LinearLayout topLayout;
    public final View.OnClickListener previewClickListener;
    public final View.OnClickListener typeClickListener;
    public final View.OnClickListener thumbnailClickListener;
    public final View.OnClickListener deleteClickListener;
    public final View.OnClickListener shareClickListener;
    public final View.OnClickListener subtitleClickListener;
    /**
     * Bits: 1 open, 4 pager adapter, 8 save, 32 remove, 128 element, 256 full rebind; the
     * constructor replaces the all-ones start value.
     */
    public long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.constraint_layout_top, 9);
        viewsWithIds.put(R.id.quality_type, 10);
        viewsWithIds.put(R.id.frame_native_ad, 11);
    }

    public SavedElementBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: 0 for the root, 1 to 8 for the tagged views and 9 to 11 for the id-mapped
        // views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewsWithIds));
    }

    private SavedElementBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // titleText is the view with id quality_type, and the ConstraintLayout in slot 9 is the
        // one with id constraint_layout_top.
        super(bindingComponent, root, 0, (ImageView) views[7], (ImageView) views[5], (ImageView) views[4], (ImageView) views[6], (ConstraintLayout) views[9], (FrameLayout) views[11], (ImageView) views[2], (ViewPager2) views[3], (TextView) views[10], (MaterialTextView) views[8], (MaterialTextView) views[1]);
        this.previewImage.setTag(null);
        this.typeImage.setTag(null);
        this.shareImage.setTag(null);
        this.deleteImage.setTag(null);
        this.topLayout = (LinearLayout) views[0];
        this.topLayout.setTag(null);
        this.thumbnailImage.setTag(null);
        this.pager.setTag(null);
        this.savedTimeText.setTag(null);
        this.subtitleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Each id picks an onItemClick case: subtitle 1, thumbnail 2, share 3, type 4, delete 5,
        // preview 6.
        this.previewClickListener = new PositionClickListener(this, 6);
        this.typeClickListener = new PositionClickListener(this, 4);
        this.thumbnailClickListener = new PositionClickListener(this, 2);
        this.deleteClickListener = new PositionClickListener(this, 5);
        this.shareClickListener = new PositionClickListener(this, 3);
        this.subtitleClickListener = new PositionClickListener(this, 1);
        synchronized (this) {
            this.dirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int element, View view) {
        // Each case reads its handler and the current item at tap time, and does nothing while the
        // handler is unset.
        switch (element) {
            case 1: {
                DownloadHandler downloadHandler = this.downloadHandler;
                DatabasePostItem item = this.element;
                if (downloadHandler != null) {
                    // The subtitle tap passes only the item's original video link to the download
                    // handler.
                    String videoOriginalLink = item.videoOriginalLink;
                    downloadHandler.listener.onClick(videoOriginalLink);
                }
                break;
            }
            case 2: {
                ContextMenuClickListener elementHandler = this.elementHandler;
                DatabasePostItem item = this.element;
                if (elementHandler != null) {
                    elementHandler.listener.onClick(item);
                }
                break;
            }
            case 3: {
                // The share tap hands the tapped view and the item to the long-click handler.
                ElementLongClickHandler longClickHandler = this.longClickHandler;
                DatabasePostItem item = this.element;
                if (longClickHandler != null) {
                    longClickHandler.listener.onLongClick(view, item);
                }
                break;
            }
            case 4: {
                DatabasePostItem item = this.element;
                RemoveHandler removeHandler = this.removeHandler;
                // A tap on the type image goes to the remove handler.
                if (removeHandler != null) {
                    removeHandler.listener.onClick(item);
                }
                break;
            }
            case 5: {
                OpenHandler openHandler = this.openHandler;
                DatabasePostItem item = this.element;
                // A tap on the delete image goes to the open handler.
                if (openHandler != null) {
                    openHandler.listener.onClick(item);
                }
                break;
            }
            case 6: {
                DeleteClickListener saveHandler = this.saveHandler;
                DatabasePostItem item = this.element;
                // A tap on the preview image goes to the save handler.
                if (saveHandler != null) {
                    saveHandler.listener.onClick(item);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PagerAdapterHolder pagerAdapter = this.pagerAdapter;
        String elementName = null;
        DatabasePostItem element = this.element;
        // Mask 0x104 is bits 4 and 256, and mask 0x180 is bits 128 and 256, so a full rebind
        // redraws both the pager and the text.
        long pagerFlags = dirtyFlags & 0x104L;
        long elementFlags = dirtyFlags & 0x180L;
        if (elementFlags != 0 && element != null) {
            elementName = element.name;
        }
        // The listeners are attached only on a full rebind.
        if ((dirtyFlags & 0x100L) != 0) {
            this.previewImage.setOnClickListener(this.previewClickListener);
            this.typeImage.setOnClickListener(this.typeClickListener);
            this.shareImage.setOnClickListener(this.shareClickListener);
            this.deleteImage.setOnClickListener(this.deleteClickListener);
            this.thumbnailImage.setOnClickListener(this.thumbnailClickListener);
            this.subtitleText.setOnClickListener(this.subtitleClickListener);
        }
        if (pagerFlags != 0) {
            // A null adapter is passed through as well, which leaves the pager empty.
            this.pager.setAdapter(pagerAdapter);
        }
        if (elementFlags != 0) {
            TextView textView = this.savedTimeText;
            // downloadTimestamp must be in epoch milliseconds, since DateUtils measures it against
            // the current time.
            long downloadTimestamp = element.downloadTimestamp;
            Context context = textView.getContext();
            // For a time two hours back this yields a span such as 2 hours ago, and the text
            // becomes the saved_when string, a space, then that span.
            String displayElementTime = android.text.format.DateUtils.getRelativeTimeSpanString(downloadTimestamp).toString();
            String savedWhen = textView.getContext().getString(R.string.saved_when);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(savedWhen);
            stringBuilder.append(' ');
            stringBuilder.append(displayElementTime);
            textView.setText(stringBuilder.toString());
            // The binding adapter replaces the text only when it differs from what is shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, elementName);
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

    @Override
    public void setElement(DatabasePostItem element) {
        this.element = element;
        synchronized (this) {
            // Bit 128 makes the next pass redraw the saved time and the name.
            this.dirtyFlags |= 0x80L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public void setSaveHandler(DeleteClickListener saveHandler) {
        this.saveHandler = saveHandler;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        // Notifies property callbacks under this property id; bit 8 triggers a pass, but
        // executeBindings does not read it.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setRemoveHandler(RemoveHandler removeHandler) {
        this.removeHandler = removeHandler;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        // Bit 32, like the save bit, only schedules a pass; the handler is read when the type
        // image is tapped.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setOpenHandler(OpenHandler openHandler) {
        this.openHandler = openHandler;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Bit 1 only schedules a pass; the handler is read when the delete image is tapped.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setPagerAdapter(PagerAdapterHolder pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
        synchronized (this) {
            // Bit 4 makes the next pass hand the adapter to the pager.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
}
