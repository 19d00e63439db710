/*
 * Binds the frag_textile_color layout, exposing its RecyclerView by id while keeping the
 * FrameLayout root private. The static factories inflate or accept a view, check its layout tag,
 * and pass it to the constructor. The constructor reads both views from a single mapBindings pass.
 * With no bound variables, invalidateAll, hasPendingBindings and executeBindings only set, test
 * and clear one dirty bit under the instance lock.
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

public class FragTextileColorBinding extends ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * rcv_textile_color maps to slot 1, the only child view this class looks up.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rcv_textile_color, 1);
    }

    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final RecyclerView rcvTextileColor;
    /**
     * Nonzero while a binding pass is outstanding; only touched inside synchronized(this).
     */
    private long mDirtyFlags;

    public FragTextileColorBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Starts fully dirty; the invalidateAll call below resets it to 1L and schedules a pass.
        this.mDirtyFlags = -1L;
        // A size of 2 gives slot 0 to the root and slot 1 to rcv_textile_color; any other view in
        // the tree is not kept.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // With its marker tag cleared, this root no longer passes the static bind check.
        this.mboundView0.setTag(null);
        this.rcvTextileColor = (RecyclerView) bindings[1];
        // Ties this binding to the root so it can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Flag 1L is the only bit this layout uses.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1L if it were still present.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // The lock makes the read and the reset one step, so no invalidateAll in between is lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragTextileColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragTextileColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes the layout id and parent to DataBindingUtil, which inflates and builds the
        // binding in one call.
        return (FragTextileColorBinding)android.databinding.DataBindingUtil.<FragTextileColorBinding>inflate(inflater, cn.cynonia.dalmeto.R.layout.frag_textile_color, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragTextileColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragTextileColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and routes the view through bind for the tag check.
        return bind(inflater.inflate(cn.cynonia.dalmeto.R.layout.frag_textile_color, null, false), bindingComponent);
    }
    @NonNull
    public static FragTextileColorBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragTextileColorBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws if the view did not come from frag_textile_color, and reports the tag found,
        // which may be null.
        if (!"layout/frag_textile_color_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragTextileColorBinding(bindingComponent, view);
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
