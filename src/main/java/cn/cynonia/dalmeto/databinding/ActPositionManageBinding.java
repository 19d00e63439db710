/*
 * Binds act_position_manage, which has a list, an add-position container with its label, and a
 * `LinearLayout` root. A view obtained by `inflate` or given to `bind` passes the layout-tag check
 * and then reaches the constructor. The constructor lays the tree into four slots and casts them
 * into fields. No variables or observables exist, so the dirty flag is set and cleared without any
 * view being written.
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

public class ActPositionManageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps rcv_position, fly_add_position and tv_add_position to slots 1, 2 and 3. Slot 0 is the
     * root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout flyAddPosition;
    /**
     * The root view, available to callers through `getRoot()`.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rcvPosition;
    @NonNull
    public final TextView tvAddPosition;

    /**
     * Pending-rebind flag, read and written only while holding this object's lock.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rcv_position, 1);
        sViewsWithIds.put(R.id.fly_add_position, 2);
        sViewsWithIds.put(R.id.tv_add_position, 3);
    }

    public ActPositionManageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Every bit is set at first. `invalidateAll()` then sets the value to 0x1.
        this.mDirtyFlags = -1;
        // 4 = root slot plus three ids. For example, tv_add_position maps to 3, so `bindings[3]`
        // becomes `tvAddPosition`.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.flyAddPosition = (FrameLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removing the layout tag means a repeated `bind()` on this root fails the tag check.
        this.mboundView0.setTag(null);
        this.rcvPosition = (RecyclerView) bindings[1];
        this.tvAddPosition = (TextView) bindings[3];
        // Saves this binding on the root so the view can lead back to it.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit under the lock, then `requestRebind()` schedules
            // `executeBindings()`.
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true whatever the id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observable fields registered, this is never asked to report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flags ends the pending state reported by `hasPendingBindings()`.
            // Nothing is bound to the views.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActPositionManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActPositionManageBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActPositionManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation is delegated to `DataBindingUtil`, and `attachToRoot` controls whether the
        // view joins `root`.
        return DataBindingUtil.<ActPositionManageBinding>inflate(inflater, cn.cynonia.dalmeto.R.layout.act_position_manage, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActPositionManageBinding inflate(@NonNull LayoutInflater inflater) {
        return ActPositionManageBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActPositionManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent, then goes through `bind()` so the tag check still runs.
        return ActPositionManageBinding.bind(inflater.inflate(R.layout.act_position_manage, null, false), bindingComponent);
    }
    @NonNull
    public static ActPositionManageBinding bind(@NonNull View view) {
        return ActPositionManageBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActPositionManageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must be tagged "layout/act_position_manage_0". Any other tag throws a
        // `RuntimeException` that reports it.
        if (!"layout/act_position_manage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActPositionManageBinding(bindingComponent, view);
    }
}
