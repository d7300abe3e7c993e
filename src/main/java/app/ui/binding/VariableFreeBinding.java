/*
 * Keeps one long of dirty flags, guarded by the object's lock, so that ViewDataBinding sees work
 * pending after invalidateAll and none after executeBindings. Subclasses only cast their views to
 * fields. setVariable and onFieldChange refuse every id, so invalidateAll is the only path here
 * that marks the binding dirty again.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * What the data binding compiler writes for every layout that declares no variables: one dirty
 * flag and nothing to bind. The bindings of such layouts extend it.
 */
public abstract class VariableFreeBinding extends ViewDataBinding {
    /**
     * Starts at -1, with every bit set, so hasPendingBindings is true before the first
     * executeBindings runs.
     */
    private long dirtyFlags = -1;

    protected VariableFreeBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that no variable with this id exists, whatever the id
        // is.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
