// Stand-in for the binding class of bga_baseadapter_item_databinding_dummy from the BGA base-adapter
// library (cn.bingoogolapple.baseadapter), which no registry serves in a support-library form.
package cn.bingoogolapple.baseadapter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.dalmeto.account.BR;

/**
 * Binding for bga_baseadapter_item_databinding_dummy: a root view with no child views. It keeps the
 * layout's three variables (itemEventHandler, model, viewHolder); no view shows them.
 */
public class BgaBaseadapterItemDatabindingDummyBinding extends ViewDataBinding {
    @NonNull
    private final View mboundView0;

    @Nullable
    private Object mItemEventHandler;
    @Nullable
    private Object mModel;
    @Nullable
    private Object mViewHolder;

    // pending binding changes; all bits set until the first bind
    private long mDirtyFlags = -1L;

    public BgaBaseadapterItemDatabindingDummyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Only the root sits in the map, at slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
        this.mboundView0 = (View) bindings[0];
        // Removes the layout marker from the root, so a later bind on this same view throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts the layout's three variables and refuses every other id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR.itemEventHandler) {
            mItemEventHandler = variable;
        } else if (variableId == BR.model) {
            mModel = variable;
        } else if (variableId == BR.viewHolder) {
            mViewHolder = variable;
        } else {
            return false;
        }
        return true;
    }

    /**
     * No field is observed, so no change ever requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
