/*
 * Exposes the views of act_position_modify as typed fields: two text inputs, their two frame
 * containers, a completion text view and a `LinearLayout` root. `bind`, or `inflate` by way of
 * `bind` or `DataBindingUtil`, leads to the constructor. The constructor maps the tree into six
 * slots and casts each one. No variables or observable fields exist, so the dirty-flag steps only
 * record and clear a pending state.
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

public class ActPositionModifyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots for the five named views, numbered 1 to 5. The root takes slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextInputEditText etPositionName;
    @NonNull
    public final TextInputEditText etPositionPermission;
    @NonNull
    public final FrameLayout flyPositionName;
    @NonNull
    public final FrameLayout flyPositionPermission;
    /**
     * The root view, reached through `getRoot()` instead of a public field.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvPositionComplete;

    /**
     * Holds 0x1 while a rebind is pending and 0 after one. It is always accessed under this
     * object's lock.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fly_position_name, 1);
        sViewsWithIds.put(R.id.et_position_name, 2);
        sViewsWithIds.put(R.id.fly_position_permission, 3);
        sViewsWithIds.put(R.id.et_position_permission, 4);
        sViewsWithIds.put(R.id.tv_position_complete, 5);
    }

    public ActPositionModifyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // -1 marks every bit dirty until `invalidateAll()` sets 0x1 at the end of construction.
        this.mDirtyFlags = -1;
        // Six slots: root plus five ids. For example, et_position_permission maps to 4, so
        // `bindings[4]` is cast to `TextInputEditText` for `etPositionPermission`.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.etPositionName = (TextInputEditText) bindings[2];
        this.etPositionPermission = (TextInputEditText) bindings[4];
        this.flyPositionName = (FrameLayout) bindings[1];
        this.flyPositionPermission = (FrameLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's layout tag means a later `bind()` on the same view throws.
        this.mboundView0.setTag(null);
        this.tvPositionComplete = (TextView) bindings[5];
        // Keeps this binding on the root view for later lookup.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flags the whole binding as stale under the lock, and `requestRebind()` then
            // schedules `executeBindings()`.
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
        // The value is discarded, and true comes back for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the super call registered 0 observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Zeroing the flags under the lock ends the pending state. There are no expressions,
            // so no view is updated.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActPositionModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActPositionModifyBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActPositionModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets `DataBindingUtil` inflate act_position_modify, attaching it to `root` only if
        // `attachToRoot` is true.
        return DataBindingUtil.<ActPositionModifyBinding>inflate(inflater, cn.cynonia.dalmeto.R.layout.act_position_modify, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActPositionModifyBinding inflate(@NonNull LayoutInflater inflater) {
        return ActPositionModifyBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActPositionModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, and hands the view to `bind()` for the tag check.
        return ActPositionModifyBinding.bind(inflater.inflate(R.layout.act_position_modify, null, false), bindingComponent);
    }
    @NonNull
    public static ActPositionModifyBinding bind(@NonNull View view) {
        return ActPositionModifyBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActPositionModifyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/act_position_modify_0" is accepted. Otherwise a
        // `RuntimeException` reports the tag it saw.
        if (!"layout/act_position_modify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActPositionModifyBinding(bindingComponent, view);
    }
}
