/*
 * Gives typed access to the three tagged views of the act_add_wool_ratio layout and its root
 * ScrollView, with no variable or expression bound to them. The map gives ids slots 1 to 3,
 * mapBindings fills a 4-slot array with the root in slot 0, and the constructor casts each slot
 * into a field. The inflate overloads and bind all end in the constructor, and bind first checks
 * the root's layout tag. The dirty flag only records whether a rebind is pending, since
 * executeBindings writes nothing.
 */
package cn.cynonia.dalmeto.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.cynonia.dalmeto.R;

public class ActAddWoolRatioBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots must stay unique and below the size 4 that the constructor passes to mapBindings;
        // slot 0 is the root and is not listed.
        sViewsWithIds.put(R.id.rcv_wool_ratio, 1);
        sViewsWithIds.put(R.id.fly_add_wool_ratio, 2);
        sViewsWithIds.put(R.id.tv_add_wool, 3);
    }

    @NonNull
    public final android.widget.FrameLayout flyAddWoolRatio;
    /**
     * -1 sets every bit, so a rebind is pending from construction. invalidateAll later sets only
     * 0x1, and executeBindings resets the flags to 0.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.ScrollView mboundView0;

    @NonNull
    public final android.support.v7.widget.RecyclerView rcvWoolRatio;

    @NonNull
    public final android.widget.TextView tvAddWool;

    public ActAddWoolRatioBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns 4 slots: 0 is the root, 1 is rcvWoolRatio, 2 is flyAddWoolRatio and 3 is
        // tvAddWool, matching the values in the map above.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.flyAddWoolRatio = (android.widget.FrameLayout) bindings[2];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // With the tag cleared, a later bind on this same root throws, because its tag is then
        // null.
        this.mboundView0.setTag(null);
        this.rcvWoolRatio = (android.support.v7.widget.RecyclerView) bindings[1];
        this.tvAddWool = (android.widget.TextView) bindings[3];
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
     * Returns true for any id and keeps nothing, so no variable reaches the views.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only takes and clears the flags under the lock, so hasPendingBindings reports false
     * afterwards.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActAddWoolRatioBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActAddWoolRatioBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (cn.cynonia.dalmeto.databinding.ActAddWoolRatioBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, cn.cynonia.dalmeto.R.layout.act_add_wool_ratio, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActAddWoolRatioBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so the root gets no parent layout params, then routes through
     * bind so the tag check still runs.
     */
    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActAddWoolRatioBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.cynonia.dalmeto.R.layout.act_add_wool_ratio, null, false), bindingComponent);
    }
    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActAddWoolRatioBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws for any root whose tag is not exactly layout/act_add_wool_ratio_0, including null or
     * a view inflated from another layout.
     */
    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActAddWoolRatioBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/act_add_wool_ratio_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new cn.cynonia.dalmeto.databinding.ActAddWoolRatioBinding(bindingComponent, view);
    }
}
