/*
 * Holds typed references to the views of the act_add_position layout, whose root is a
 * LinearLayout. mapBindings fills a six-slot array from the inflated tree through the id-to-slot
 * table sViewsWithIds, and the constructor casts each slot into a field. The constructor then
 * calls invalidateAll, so a rebind is requested once the instance exists. bind checks the root's
 * layout tag before any instance is built, and every inflate variant ends in bind or in
 * DataBindingUtil. mDirtyFlags is guarded by the instance lock and is cleared only by
 * executeBindings.
 */
package cn.cynonia.dalmeto.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;

public class ActAddPositionBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings is given null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, so the five ids here take slots 1 to 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fly_add_position_name, 1);
        sViewsWithIds.put(R.id.et_add_position_name, 2);
        sViewsWithIds.put(R.id.fly_add_position_permission, 3);
        sViewsWithIds.put(R.id.tv_add_position_permission, 4);
        sViewsWithIds.put(R.id.tv_add_position_complete, 5);
    }
    // views
    @NonNull
    public final TextInputEditText etAddPositionName;
    @NonNull
    public final FrameLayout flyAddPositionName;
    @NonNull
    public final FrameLayout flyAddPositionPermission;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvAddPositionComplete;
    @NonNull
    public final TextView tvAddPositionPermission;
    /**
     * All bits set at first, so a binding counts as pending before the first invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActAddPositionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable fields, matching onFieldChange returning false.
        super(bindingComponent, root, 0);
        // Size 6 is the five mapped ids plus the root; each index read below is within 0 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.etAddPositionName = (TextInputEditText) bindings[2];
        this.flyAddPositionName = (FrameLayout) bindings[1];
        this.flyAddPositionPermission = (FrameLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is dropped once mapping is done, so passing this view to bind()
        // again fails the tag check.
        this.mboundView0.setTag(null);
        this.tvAddPositionComplete = (TextView) bindings[5];
        this.tvAddPositionPermission = (TextView) bindings[4];
        setRootTag(root);
        // Marks everything dirty and requests the first rebind right after the fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released; only the flag update is synchronized.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, the initial -1 or the 0x1 from invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step leaves hasPendingBindings false until the
            // flags are set again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActAddPositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component from DataBindingUtil is used when none is passed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActAddPositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActAddPositionBinding>inflate(inflater, cn.cynonia.dalmeto.R.layout.act_add_position, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActAddPositionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActAddPositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then runs the same tag check as bind.
        return bind(inflater.inflate(cn.cynonia.dalmeto.R.layout.act_add_position, null, false), bindingComponent);
    }
    @NonNull
    public static ActAddPositionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActAddPositionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag fails too, because equals is called on the literal and returns false for
        // null.
        if (!"layout/act_add_position_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActAddPositionBinding(bindingComponent, view);
    }
}
