/*
 * Binds the item_horizontal_text layout: a private FrameLayout root and a public TextView looked
 * up by id. A caller, such as a list adapter, gets an instance from an inflate factory or from
 * bind on an inflated view; the constructor maps the two views once and registers on the root.
 * Because no data variables exist, the dirty flag only records whether a binding pass is still
 * pending, and executeBindings just clears it.
 */
package cn.cynonia.dalmeto.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;

public class ItemHorizontalTextBinding extends ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Single entry: tv_horizontal_left goes to slot 1, after the root at slot 0.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_horizontal_left, 1);
    }

    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final TextView tvHorizontalLeft;
    /**
     * Access is synchronized on this; 0 means bound and idle.
     */
    private long mDirtyFlags;

    public ItemHorizontalTextBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Every bit set until invalidateAll below writes 1L.
        this.mDirtyFlags = -1L;
        // Count 2: the root at slot 0 and the TextView at slot 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing the tag means a later call to the static bind on this root throws.
        this.mboundView0.setTag(null);
        this.tvHorizontalLeft = (TextView) bindings[1];
        // Records this binding on the root for later lookup from the view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checked under the lock shared with invalidateAll and executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Resets to 0, so hasPendingBindings returns false until something invalidates again.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemHorizontalTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; null is allowed here.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHorizontalTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The inflated view is added to root only when attachToRoot is true; root still supplies
        // layout params when it is not null.
        return (ItemHorizontalTextBinding)android.databinding.DataBindingUtil.<ItemHorizontalTextBinding>inflate(inflater, cn.cynonia.dalmeto.R.layout.item_horizontal_text, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHorizontalTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHorizontalTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With no parent the root's layout params from XML are dropped; bind validates and wraps
        // the result.
        return bind(inflater.inflate(cn.cynonia.dalmeto.R.layout.item_horizontal_text, null, false), bindingComponent);
    }
    @NonNull
    public static ItemHorizontalTextBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHorizontalTextBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the item_horizontal_text marker, a null tag included,
        // with a RuntimeException that names the tag.
        if (!"layout/item_horizontal_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHorizontalTextBinding(bindingComponent, view);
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
