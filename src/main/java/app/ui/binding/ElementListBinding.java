/*
 * Abstract base for a list row binding that keeps references to the row's root layout, its
 * thumbnail and its two text views, plus a public mutable media info field; the views are fixed at
 * construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.manager.language.MediaInfo;

abstract public class ElementListBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final ConstraintLayout rootLayout;
    public final ImageView thumbnail;
    public final TextView titleText;
    public final TextView subtitleText;
    public MediaInfo mediaInfo;

    public ElementListBinding(Object obj, View view, int i, ConstraintLayout root_ll, ImageView thumbnail, TextView titleText, TextView videoSizeText) {
        super(obj, view, i);
        this.rootLayout = root_ll;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.subtitleText = videoSizeText;
    }
}
