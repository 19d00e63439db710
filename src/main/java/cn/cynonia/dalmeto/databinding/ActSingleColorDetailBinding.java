/*
 * Gives typed access to the single RecyclerView in the act_single_color_detail layout, whose root
 * is a LinearLayout. The constructor has mapBindings fill a two-slot array, with the root at slot
 * 0 and the RecyclerView at slot 1, then casts each slot into its field. Instances come from the
 * inflate overloads or from bind on a view with the matching layout tag. The flag methods only
 * record whether a rebind is pending; no values reach the views.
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

public class ActSingleColorDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1L sets all bits, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 1 must match the cast for rcvSingleColor in the constructor.
        sViewsWithIds.put(R.id.rcv_single_color, 1);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rcvSingleColor;

    public ActSingleColorDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 for the root and 1 for rcv_single_color.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // After this, calling bind again on the same root throws because its tag no longer
        // matches.
        this.mboundView0.setTag(null);
        this.rcvSingleColor = (RecyclerView) bindings[1];
        // Stores this binding on the root for DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the lock that executeBindings takes, before a pass is scheduled.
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
    public static ActSingleColorDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActSingleColorDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActSingleColorDetailBinding)DataBindingUtil.<ActSingleColorDetailBinding>inflate(inflater, cn.cynonia.dalmeto.R.layout.act_single_color_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActSingleColorDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActSingleColorDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.cynonia.dalmeto.R.layout.act_single_color_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActSingleColorDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActSingleColorDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/act_single_color_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActSingleColorDetailBinding(bindingComponent, view);
    }
}
