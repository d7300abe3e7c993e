package app.legal.licenses;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * Compares license rows for list diffing.
 */
public final class LicenseDiffCallback extends DiffUtil.ItemCallback<LicenseItem> {

    @Override
    public boolean a(LicenseItem oldItem, LicenseItem newItem) {
        Intrinsics.e(oldItem, "oldItem");
        Intrinsics.e(newItem, "newItem");
        // Full equality over every field, position included.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean b(LicenseItem oldItem, LicenseItem newItem) {
        Intrinsics.e(oldItem, "oldItem");
        Intrinsics.e(newItem, "newItem");
        // Matches on position alone, so two items at the same place count as the same entry even
        // if their text differs.
        return oldItem.position == newItem.position;
    }
}
