/*
 * Gives typed access to the single RecyclerView in the act_wool_ratio_detail layout, under a
 * LinearLayout root. Inflation and bind both lead to the constructor only through the layout-tag
 * check. The constructor maps the tree, then sets the dirty flag and requests a rebind. With no
 * variables, a rebind just clears that flag.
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
import android.widget.LinearLayout;

import cn.cynonia.dalmeto.R;

public class ActWoolRatioDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * One id maps to slot 1. With the root in slot 0, the constructor asks mapBindings for 2
     * slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rcv_wool_ratio, 1);
    }
    
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Kept under this object's lock. Nonzero means executeBindings has yet to run since the last
     * invalidation.
     */
    private long mDirtyFlags;
    @NonNull
    public final RecyclerView rcvWoolRatio;
    
    public ActWoolRatioDetailBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Slot 1 is the RecyclerView with id rcv_wool_ratio; slot 0 is the root, cast just below.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 2, ActWoolRatioDetailBinding.sIncludes, ActWoolRatioDetailBinding.sViewsWithIds);
        (this.mboundView0 = (LinearLayout)mapBindings[0]).setTag(null);
        this.rcvWoolRatio = (RecyclerView)mapBindings[1];
        // Stores this binding on the root view after its layout tag was cleared above.
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @NonNull
    public static ActWoolRatioDetailBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActWoolRatioDetailBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Anything but this exact tag, null included, leads to the exception.
        if ("layout/act_wool_ratio_detail_0".equals(view.getTag())) {
            return new ActWoolRatioDetailBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @NonNull
    public static ActWoolRatioDetailBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActWoolRatioDetailBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates detached with no parent, then runs the same tag check through bind.
        return bind(layoutInflater.inflate(R.layout.act_wool_ratio_detail, null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ActWoolRatioDetailBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActWoolRatioDetailBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // Passing the parent lets the inflated root take the parent's layout params even when b is
        // false.
        return (ActWoolRatioDetailBinding)DataBindingUtil.inflate(layoutInflater, R.layout.act_wool_ratio_detail, viewGroup, b, dataBindingComponent);
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reading and zeroing share one locked step, so hasPendingBindings flips to false
            // here.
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
        // Runs after the synchronized block, so the rebind is requested without holding the
        // monitor.
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Always false, because nothing here observes fields.
        return false;
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // True for every id; the value is not kept.
        return true;
    }
}
