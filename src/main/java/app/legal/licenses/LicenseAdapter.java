/*
 * Feeds licence rows to a RecyclerView. onCreateViewHolder inflates the data-binding layout for
 * one row and wraps it in a LicenseViewHolder. onBindViewHolder pushes the row's LicenseItem into
 * that binding, fills the licence name and project link texts, and gives both texts click
 * listeners. List changes go through ListAdapter, which compares old and new rows with
 * LicenseDiffCallback.
 */
package app.legal.licenses;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LicenseItemBinding;

import com.aromaticnectarineapps.facebooksaver.R;

import kotlin.jvm.internal.Intrinsics;

import unnamed.MultiActionClickListener;

public final class LicenseAdapter extends ListAdapter<LicenseItem, RecyclerView.ViewHolder> {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        LicenseItem item = getItem(position);
        // every holder comes from onCreateViewHolder, so the cast to LicenseViewHolder holds.
        LicenseViewHolder viewHolder = (LicenseViewHolder)holder;
        Intrinsics.checkNotNullExpressionValue(item, "item");
        Intrinsics.checkNotNullParameter(item, "item");
        LicenseItemBinding binding = viewHolder.binding;
        binding.item = item;
        // marks the item field dirty under the binding's lock before notifying, so
        // executePendingBindings re-evaluates the expressions that use the item.
        synchronized (binding) {
            binding.mDirtyFlags |= 1L;
        }
        binding.notifyPropertyChanged(10);
        // binds right away instead of on the next frame, so a recycled row never shows the
        // previous item's values.
        binding.executePendingBindings();
        TextView licenseTypeLink = viewHolder.binding.licenseTypeLink;
        Intrinsics.checkNotNullExpressionValue(licenseTypeLink, "binding.licenseTypeLink");
        String type = item.copyrightTypeLink;
        Intrinsics.checkNotNullParameter(type, "type");
        // map the license key to the name shown to the user
        String licenseName;
        // e.g. "mit" shows "MIT License"; any key not listed, including a different case such as
        // "MIT", leaves the text empty.
        switch (type) {
            case "apache":
                licenseName = "Apache Software License 2.0";
                break;
            case "isc":
                licenseName = "ISC License";
                break;
            case "mit":
                licenseName = "MIT License";
                break;
            case "mozilla":
                licenseName = "Mozilla Public License 2.0";
                break;
            default:
                licenseName = "";
                break;
        }
        licenseTypeLink.setText(licenseName);
        TextView projectLink = viewHolder.binding.projectLink;
        Intrinsics.checkNotNullExpressionValue(projectLink, "binding.projectLink");
        projectLink.setText(item.projectLink);
        // new listeners are set on each bind so they refer to this row's current item; the first
        // argument is 2 for the licence text and 3 for the project link.
        viewHolder.binding.licenseTypeLink.setOnClickListener(new MultiActionClickListener(2, viewHolder, item));
        viewHolder.binding.projectLink.setOnClickListener(new MultiActionClickListener(3, viewHolder, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because the RecyclerView adds the row view itself.
        LicenseItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.view_legal_sub_licenses_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "ViewLegalSubLicensesItem…ter.from(parent.context))");
        return new LicenseViewHolder(binding, null);
    }

    public LicenseAdapter() {
        super(new LicenseDiffCallback());
    }
}
