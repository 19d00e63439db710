/*
 * Binds the frag_textile layout, giving typed fields for its SwipeRefreshLayout root and two child
 * views found by id, an EmptyRecyclerView and a TextView. Each static inflate or bind factory ends
 * in the constructor. The constructor walks the view tree once, fills the final fields and
 * registers itself on the root. The layout declares no variables or observables, so the dirty
 * flags only record whether a binding pass is still pending, and executeBindings writes nothing to
 * the views.
 */
package cn.cynonia.dalmeto.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.view.EmptyRecyclerView;

public class FragTextileBinding extends ViewDataBinding {
    /**
     * Null because this layout includes no other bound layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 belongs to the
     * root, so the ids take slots 1 and 2.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ercv_template, 1);
        sViewsWithIds.put(R.id.empty_view, 2);
    }

    @NonNull
    public final TextView emptyView;
    @NonNull
    public final EmptyRecyclerView ercvTemplate;
    @NonNull
    public final SwipeRefreshLayout srlTemplate;
    /**
     * Bits of pending change, read and written only under synchronized(this); 0 means nothing
     * awaits a binding pass.
     */
    private long mDirtyFlags;

    public FragTextileBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // -1L sets every bit; invalidateAll below narrows it to 1L.
        this.mDirtyFlags = -1L;
        // The count 3 is the root at slot 0 plus the two id entries at slots 1 and 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.emptyView = (TextView) bindings[2];
        this.ercvTemplate = (EmptyRecyclerView) bindings[1];
        this.srlTemplate = (SwipeRefreshLayout) bindings[0];
        // Clears the layout marker tag on the root, so calling bind on this same root again fails
        // its tag check.
        this.srlTemplate.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because the layout has a single thing to rebind.
            this.mDirtyFlags = 1L;
        }
        // Asks the framework to run executeBindings on a later pass instead of binding inline.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Swaps the flags to 0 under the lock, so hasPendingBindings returns false until the next
     * invalidateAll.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragTextileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragTextileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates frag_textile, adds it to root only when attachToRoot is true,
        // and returns the binding for the inflated root.
        return (FragTextileBinding)android.databinding.DataBindingUtil.<FragTextileBinding>inflate(inflater, cn.cynonia.dalmeto.R.layout.frag_textile, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragTextileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragTextileBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's XML layout params are not applied, then checks
        // and wraps the view through bind.
        return bind(inflater.inflate(cn.cynonia.dalmeto.R.layout.frag_textile, null, false), bindingComponent);
    }
    @NonNull
    public static FragTextileBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragTextileBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from any other layout, or one with a null tag, fails here with a RuntimeException
        // that shows the tag it found.
        if (!"layout/frag_textile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragTextileBinding(bindingComponent, view);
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
