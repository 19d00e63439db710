/*
 * Gives typed access to the one RecyclerView in the act_size_detail layout, held inside a root
 * LinearLayout. mapBindings fills a two-slot array in the constructor, with the root at index 0
 * and the RecyclerView at index 1, and each slot is cast into its field. Instances come from the
 * inflate overloads or from bind on a view whose tag matches this layout. The dirty flag only
 * tracks whether a rebind pass is pending; no values are written to the views.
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

public class ActSizeDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Every bit starts set, so a rebind is pending until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        // Index 1 must agree with the cast for rcvTemplateSize in the constructor.
        sViewsWithIds.put(R.id.rcv_template_size, 1);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rcvTemplateSize;

    public ActSizeDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A size of 2 covers the root at slot 0 and rcv_template_size at slot 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // With its tag cleared, the root fails the check in bind if it is bound again.
        this.mboundView0.setTag(null);
        this.rcvTemplateSize = (RecyclerView) bindings[1];
        // Lets DataBindingUtil.getBinding(root) return this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the same lock executeBindings uses; requestRebind then schedules
                // that pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @NonNull
    public static ActSizeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActSizeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActSizeDetailBinding)DataBindingUtil.<ActSizeDetailBinding>inflate(inflater, cn.cynonia.dalmeto.R.layout.act_size_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActSizeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActSizeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.cynonia.dalmeto.R.layout.act_size_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActSizeDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActSizeDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/act_size_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActSizeDetailBinding(bindingComponent, view);
    }
}
