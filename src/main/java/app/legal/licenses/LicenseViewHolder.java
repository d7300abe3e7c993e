/*
 * Wraps one licenses row binding as a RecyclerView holder, passing the binding's root view up to
 * the base class.
 */
package app.legal.licenses;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LicenseItemBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One row of the licenses list; clicks on its links reach the binding through this holder.
 */
public final class LicenseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Public and final, so the adapter writes each row's data straight into the binding.
     */
    public final LicenseItemBinding binding;

    public LicenseViewHolder(LicenseItemBinding binding, DefaultConstructorMarker marker) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
