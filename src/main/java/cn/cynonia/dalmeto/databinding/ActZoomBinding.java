/*
 * Gives typed access to the two views of the act_zoom layout: the FrameLayout root and the
 * PhotoView with id pv_zoom. The static inflate and bind methods all end in the constructor, which
 * maps the tree once and then marks the binding dirty. No variables or observed fields exist, so
 * the rebind cycle only moves a flag between set and cleared.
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
import android.widget.FrameLayout;

import cn.bluemobi.dylan.photoview.library.PhotoView;
import cn.cynonia.dalmeto.R;

public class ActZoomBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only pv_zoom needs a slot. It takes 1 because slot 0 is always the root, which makes the
     * array size 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pv_zoom, 1);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final PhotoView pvZoom;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActZoomBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // Slot 0 holds the root view. The cast throws ClassCastException if the root is not a
        // FrameLayout.
        this.mboundView0 = (FrameLayout) bindings[0];
        // With the tag gone, calling bind on this root a second time throws, because the check in
        // bind no longer matches.
        this.mboundView0.setTag(null);
        // The field's type is PhotoView, so the view at slot 1 must be that class or the cast
        // throws.
        this.pvZoom = (PhotoView) bindings[1];
        setRootTag(root);
        // Sets the flag and requests a rebind, so a fresh binding starts out pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the -1 set at field initialisation; any nonzero value means pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that invalidateAll and executeBindings write
            // under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing to do.
        return true;
    }

    /**
     * Returns false for every field id, since no observable objects are registered and a change
     * never forces a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The local copy is taken so the shared flag can be zeroed inside the lock; nothing is
        // bound from it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActZoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActZoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // This overload keeps the parent and attach choice, unlike the two-argument form, which
        // inflates detached.
        return android.databinding.DataBindingUtil.<ActZoomBinding>inflate(inflater, cn.cynonia.dalmeto.R.layout.act_zoom, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActZoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActZoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns the bare root, which is then verified by
        // bind.
        return bind(inflater.inflate(cn.cynonia.dalmeto.R.layout.act_zoom, null, false), bindingComponent);
    }
    @NonNull
    public static ActZoomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActZoomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag names any other layout, or has no tag, is rejected with a
        // RuntimeException that shows the tag it found.
        if (!"layout/act_zoom_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActZoomBinding(bindingComponent, view);
    }

}
