/*
 * The base binding for a license item row. It holds the four TextViews of the layout and the
 * LicenseItem bound to them. Subclasses decide which item value goes into which view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.legal.licenses.LicenseItem;

public abstract class ItemBindingBase extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;
    public final TextView detailView;
    public final TextView linkView;
    /**
     * This stays null until LicenseItemBinding.setVariable assigns it.
     */
    public LicenseItem item;
    public final TextView subtitleView;
    public final TextView titleView;
    // The same two views under the names of their layout ids, as LicenseAdapter reads them.
    public final TextView licenseTypeLink;
    public final TextView projectLink;

    /**
     * n is passed to ViewDataBinding as its local field count. The view arguments arrive in the
     * order title, subtitle, link, detail.
     */
    public ItemBindingBase(Object bindingComponent, View root, int n, TextView titleView, TextView subtitleView, TextView linkView, TextView detailView) {
        super(bindingComponent, root, n);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.linkView = linkView;
        this.licenseTypeLink = subtitleView;
        this.projectLink = linkView;
        this.detailView = detailView;
    }

}
