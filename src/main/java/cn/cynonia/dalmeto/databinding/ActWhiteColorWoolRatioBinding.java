/*
 * Exposes the act_white_color_wool_ratio layout's two RecyclerViews as typed fields and keeps the
 * ScrollView root private. Both inflate paths end in a tag check in bind before the constructor
 * maps the tree, so a root from the wrong layout fails fast. After mapping, the constructor flags
 * the object dirty and requests a rebind. The only bound state is that flag, which executeBindings
 * clears.
 */
package cn.cynonia.dalmeto.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import cn.cynonia.dalmeto.R;

public class ActWhiteColorWoolRatioBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot 1 holds the ratio list and slot 2 the colour list. Slot 0 is the root, hence the 3 in
     * the mapBindings call.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rcv_white_wool_ratio, 1);
        sViewsWithIds.put(R.id.rcv_white_wool_color, 2);
    }
    
    @NonNull
    private final ScrollView mboundView0;
    /**
     * Pending-rebind marker shared by executeBindings, hasPendingBindings and invalidateAll under
     * the object's lock.
     */
    private long mDirtyFlags;
    @NonNull
    public final RecyclerView rcvWhiteWoolColor;
    @NonNull
    public final RecyclerView rcvWhiteWoolRatio;
    
    public ActWhiteColorWoolRatioBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Starts with all bits set; invalidateAll at the end of the constructor replaces this with
        // 1.
        this.mDirtyFlags = -1L;
        final Object[] mapBindings = mapBindings(bindingComponent, root, 3, ActWhiteColorWoolRatioBinding.sIncludes, ActWhiteColorWoolRatioBinding.sViewsWithIds);
        (this.mboundView0 = (ScrollView)mapBindings[0]).setTag(null);
        // rcvWhiteWoolColor takes slot 2 and rcvWhiteWoolRatio takes slot 1, matching the ids in
        // the static table.
        this.rcvWhiteWoolColor = (RecyclerView)mapBindings[2];
        this.rcvWhiteWoolRatio = (RecyclerView)mapBindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @NonNull
    public static ActWhiteColorWoolRatioBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActWhiteColorWoolRatioBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // A root inflated from another layout, or one with no tag, fails this test and throws.
        if ("layout/act_white_color_wool_ratio_0".equals(view.getTag())) {
            return new ActWhiteColorWoolRatioBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @NonNull
    public static ActWhiteColorWoolRatioBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActWhiteColorWoolRatioBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        return bind(layoutInflater.inflate(R.layout.act_white_color_wool_ratio, null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ActWhiteColorWoolRatioBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        // Uses the default component and forwards the attach flag b unchanged.
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActWhiteColorWoolRatioBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // When b is true, the inflated layout is attached to viewGroup.
        return (ActWhiteColorWoolRatioBinding)DataBindingUtil.inflate(layoutInflater, R.layout.act_white_color_wool_ratio, viewGroup, b, dataBindingComponent);
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Asks for a rebind after leaving the lock, so the monitor is not held while scheduling.
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Returns true for any id and value, and stores nothing.
        return true;
    }
}
