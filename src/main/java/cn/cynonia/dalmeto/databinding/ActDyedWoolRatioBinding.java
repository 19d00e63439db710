/*
 * Binds the act_dyed_wool_ratio layout, a RelativeLayout root with an EmptyRecyclerView and a
 * TextView, to public fields. The static inflate and bind methods lead to the constructor, which
 * maps the two views by id into slots 1 and 2 and reads them from there. With no variables or
 * observed fields, the dirty flag only records that a rebind is pending: invalidateAll sets it and
 * executeBindings clears it.
 */
package cn.cynonia.dalmeto.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.view.EmptyRecyclerView;

public class ActDyedWoolRatioBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers here must match the indices the constructor reads: rcv_dyed_wool_ratio at
        // 1, tv_dyed_group_add at 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rcv_dyed_wool_ratio, 1);
        sViewsWithIds.put(R.id.tv_dyed_group_add, 2);
    }
    // views
    @NonNull
    public final EmptyRecyclerView rcvDyedWoolRatio;
    @NonNull
    public final TextView tvDyedGroupAdd;
    @NonNull
    private final RelativeLayout mboundView0;

    // pending binding changes; all bits set until the first bind
    private long mDirtyFlags = -1L;

    public ActDyedWoolRatioBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the superclass that no fields are observed. mapBindings then fills three
        // slots: the root at 0 and the two mapped views.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's plain tag after mapping, so the layout string that bind checks for is
        // gone from this view.
        this.mboundView0.setTag(null);
        this.rcvDyedWoolRatio = (EmptyRecyclerView) bindings[1];
        this.tvDyedGroupAdd = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Held under the same lock that executeBindings uses to read and clear the flags.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable fields exist here, so any id is accepted and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags atomically. No view is set afterwards, so the call only ends
        // the pending state.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActDyedWoolRatioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActDyedWoolRatioBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching; the result still has to pass bind's tag
        // check.
        return bind(inflater.inflate(R.layout.act_dyed_wool_ratio, null, false), bindingComponent);
    }

    @NonNull
    public static ActDyedWoolRatioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActDyedWoolRatioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActDyedWoolRatioBinding) DataBindingUtil.<ActDyedWoolRatioBinding>inflate(inflater, R.layout.act_dyed_wool_ratio, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActDyedWoolRatioBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActDyedWoolRatioBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or one with no tag, fails this check and throws.
        if (!"layout/act_dyed_wool_ratio_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActDyedWoolRatioBinding(bindingComponent, view);
    }
}
