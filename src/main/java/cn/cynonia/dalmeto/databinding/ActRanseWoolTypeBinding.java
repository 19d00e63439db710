/*
 * Gives typed access to the views of the act_ranse_wool_type layout. The root LinearLayout holds
 * the template RecyclerView and a FrameLayout that wraps the add TextView. The constructor looks
 * the views up once through sViewsWithIds. invalidateAll, hasPendingBindings and executeBindings
 * share mDirtyFlags under a lock, but no view content is bound.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;

public class ActRanseWoolTypeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers match the constructor reads; for example, R.id.fly_add_ranse_wool maps to 2,
     * which the constructor reads as the FrameLayout at bindings[2].
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rcv_template_ranse_wool_type, 1);
        sViewsWithIds.put(R.id.fly_add_ranse_wool, 2);
        sViewsWithIds.put(R.id.tv_add_ranse_wool, 3);
    }

    @NonNull
    public final FrameLayout flyAddRanseWool;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rcvTemplateRanseWoolType;
    @NonNull
    public final TextView tvAddRanseWool;
    private long mDirtyFlags = -1L;

    public ActRanseWoolTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 4 is the root at slot 0 plus three id entries.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.flyAddRanseWool = (FrameLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rcvTemplateRanseWoolType = (RecyclerView) bindings[1];
        this.tvAddRanseWool = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag before requestRebind means the scheduled pass finds pending
                // work when it checks hasPendingBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value counts as pending, including the initial -1 that is set before the
        // constructor calls invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for every variableId and keeps no reference to the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero observable fields, so this returns false for every call
        // and a field change never triggers a rebind.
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
    @NonNull
    public static ActRanseWoolTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActRanseWoolTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActRanseWoolTypeBinding)DataBindingUtil.<ActRanseWoolTypeBinding>inflate(inflater, cn.cynonia.dalmeto.R.layout.act_ranse_wool_type, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActRanseWoolTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActRanseWoolTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and does not attach, so layout_ attributes on the root are
        // not applied; bind then runs the root tag check.
        return bind(inflater.inflate(cn.cynonia.dalmeto.R.layout.act_ranse_wool_type, null, false), bindingComponent);
    }
    @NonNull
    public static ActRanseWoolTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActRanseWoolTypeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/act_ranse_wool_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActRanseWoolTypeBinding(bindingComponent, view);
    }
}
