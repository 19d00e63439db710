/*
 * Binds the item_wool_ratio layout: a private LinearLayout root holding two TextInputEditText
 * fields, a title and a ratio, each found by id. Callers get an instance from the inflate
 * factories or from bind on an already inflated view. The constructor maps all three views in one
 * pass and stores them in final fields. No variables are bound to the layout, so the shared dirty
 * flags only tell whether a binding pass is queued, and reading or writing the fields' text is
 * left to the caller.
 */
package cn.cynonia.dalmeto.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.cynonia.dalmeto.R;

public class ItemWoolRatioBinding extends ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * et_wool_title maps to slot 1 and et_wool_ratio to slot 2; slot 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_wool_title, 1);
        sViewsWithIds.put(R.id.et_wool_ratio, 2);
    }

    @NonNull
    public final TextInputEditText etWoolRatio;
    @NonNull
    public final TextInputEditText etWoolTitle;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Pending-change bits, accessed only under synchronized(this).
     */
    private long mDirtyFlags;

    public ItemWoolRatioBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits set until invalidateAll at the end of the constructor writes 1L.
        this.mDirtyFlags = -1L;
        // Three slots: the root at 0, the title at 1 and the ratio at 2. Fields read the slots by
        // these numbers, so a change to sViewsWithIds needs matching casts.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.etWoolRatio = (TextInputEditText) bindings[2];
        this.etWoolTitle = (TextInputEditText) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // With the marker tag gone, this root fails the static bind check if passed again.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so the view can lead back to it.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Leaves the actual pass to executeBindings, which the framework runs later.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, 1L after construction, counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears in one locked step, so hasPendingBindings turns false afterward.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemWoolRatioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWoolRatioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_wool_ratio under root, attaching it only if asked, and
        // returns the binding.
        return (ItemWoolRatioBinding)android.databinding.DataBindingUtil.<ItemWoolRatioBinding>inflate(inflater, cn.cynonia.dalmeto.R.layout.item_wool_ratio, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemWoolRatioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWoolRatioBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with a null parent, so the XML layout params of the root are not applied before
        // bind checks the tag.
        return bind(inflater.inflate(cn.cynonia.dalmeto.R.layout.item_wool_ratio, null, false), bindingComponent);
    }
    @NonNull
    public static ItemWoolRatioBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWoolRatioBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException showing the tag it found when the view is not an
        // item_wool_ratio root or carries no tag.
        if (!"layout/item_wool_ratio_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWoolRatioBinding(bindingComponent, view);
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
