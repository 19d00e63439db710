/*
 * Binds the frag_textile_client layout: a FrameLayout root, kept private, and a public
 * RecyclerView looked up by id. The inflate overloads create the view and then delegate to bind or
 * DataBindingUtil. Each path reaches the constructor, which maps the tree once and attaches the
 * binding to the root. No variables are bound, so the single dirty bit only shows whether a
 * binding pass is still queued.
 */
package cn.cynonia.dalmeto.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.cynonia.dalmeto.R;

public class FragTextileClientBinding extends ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds one entry: rcv_textile_client goes to slot 1; slot 0 is always the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rcv_textile_client, 1);
    }

    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final RecyclerView rcvTextileClient;
    /**
     * Guarded by synchronized(this); any nonzero value means a binding pass is pending.
     */
    private long mDirtyFlags;

    public FragTextileClientBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits set at first; invalidateAll at the end of the constructor replaces this with
        // 1L.
        this.mDirtyFlags = -1L;
        // Two slots: the root at 0 and the RecyclerView at 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Drops the layout marker tag, so the static bind would reject this root if it were passed
        // in a second time.
        this.mboundView0.setTag(null);
        this.rcvTextileClient = (RecyclerView) bindings[1];
        // Links the root view back to this binding.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Defers the work to executeBindings, which the framework schedules.
        requestRebind();
    }

    /**
     * Takes the same lock as the writers, so a flag just set by invalidateAll on another thread is
     * seen.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags in one locked step; no view is touched because the layout has
        // no bound expressions.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragTextileClientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent, which stays null unless the app sets
        // one.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragTextileClientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragTextileClientBinding)android.databinding.DataBindingUtil.<FragTextileClientBinding>inflate(inflater, cn.cynonia.dalmeto.R.layout.frag_textile_client, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragTextileClientBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragTextileClientBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent means the root's XML layout params are ignored; bind then checks the tag
        // and builds the binding.
        return bind(inflater.inflate(cn.cynonia.dalmeto.R.layout.frag_textile_client, null, false), bindingComponent);
    }
    @NonNull
    public static FragTextileClientBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragTextileClientBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null tag or one from another layout does not match, and bind throws a RuntimeException
        // that includes the tag.
        if (!"layout/frag_textile_client_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragTextileClientBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

}
