/*
 * Abstract base for a layout of one image view inside a frame; it stores both views for a concrete
 * binding to fill.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

abstract public class ImageFrameBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;
    public final ImageView image;

    public ImageFrameBinding(Object obj, View view, int i, FrameLayout frameLayout2, ImageView imageView, ImageView imageView2) {
        super(obj, view, i);
        this.frameLayout = frameLayout2;
        this.image = imageView;
    }
}
