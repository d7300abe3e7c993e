/*
 * Tells ListAdapter how to compare licence rows. A row keeps its identity while its position
 * number stays the same, and it is redrawn only when any of its five fields differ under
 * LicenseItem.equals.
 */
package app.legal.licenses;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class LicenseDiffCallback extends DiffUtil.ItemCallback<LicenseItem> {

    @Override
    public boolean areContentsTheSame(LicenseItem oldItem, LicenseItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(LicenseItem oldItem, LicenseItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // e.g. old and new items both at position 3 count as the same row even if their titles
        // differ; areContentsTheSame then decides whether the row is rebound.
        return oldItem.position == newItem.position;
    }
}
