/*
 * Holds typed references to the views of act_position_detail: a text input, two frame containers
 * and two text views under a `LinearLayout` root. `inflate` and `bind` both reach the constructor,
 * which verifies nothing itself. It relies on `bind` having checked the layout tag, then fills a
 * six-slot array through `mapBindings` and casts each slot. No variables or observed fields exist,
 * so the flag cycle of `invalidateAll`, `hasPendingBindings` and `executeBindings` never writes to
 * the views.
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

public class ActPositionDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot map. Slots 1 to 5 hold the named views, and slot 0 is reserved for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextInputEditText etPositionDetailName;
    @NonNull
    public final FrameLayout flyPositionDetailName;
    @NonNull
    public final FrameLayout flyPositionDetailPermission;
    /**
     * The root view, exposed only through `getRoot()`.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvPositionDetailComplete;
    @NonNull
    public final TextView tvPositionDetailPermission;

    /**
     * Nonzero while a rebind is pending. It is touched only inside `synchronized` blocks on this
     * object.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fly_position_detail_name, 1);
        sViewsWithIds.put(R.id.et_position_detail_name, 2);
        sViewsWithIds.put(R.id.fly_position_detail_permission, 3);
        sViewsWithIds.put(R.id.tv_position_detail_permission, 4);
        sViewsWithIds.put(R.id.tv_position_detail_complete, 5);
    }

    public ActPositionDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // -1 sets all bits until `invalidateAll()` at the end of the constructor sets it to 0x1.
        this.mDirtyFlags = -1;
        // 6 slots are the root plus the five ids above. The casts follow the slot map, not field
        // order. For example, et_position_detail_name is slot 2, so `bindings[2]` is cast to
        // `TextInputEditText`.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.etPositionDetailName = (TextInputEditText) bindings[2];
        this.flyPositionDetailName = (FrameLayout) bindings[1];
        this.flyPositionDetailPermission = (FrameLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root, so running `bind()` a second time on this view
        // throws.
        this.mboundView0.setTag(null);
        this.tvPositionDetailComplete = (TextView) bindings[5];
        this.tvPositionDetailPermission = (TextView) bindings[4];
        // Attaches this binding to the root view so it can later be looked up from there.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        // After marking everything dirty, asks for a pass that ends in `executeBindings()`.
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
        // No variable is stored. Any id returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable was registered (0 in the super call), so nothing here ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock is what ends the pending state. No
            // expression is evaluated, so the views stay as they are.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActPositionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActPositionDetailBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActPositionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // `DataBindingUtil` inflates act_position_detail into `root` only when `attachToRoot` is
        // true, and returns the binding.
        return DataBindingUtil.<ActPositionDetailBinding>inflate(inflater, cn.cynonia.dalmeto.R.layout.act_position_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActPositionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return ActPositionDetailBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActPositionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through `bind()`, so the root tag is verified.
        return ActPositionDetailBinding.bind(inflater.inflate(R.layout.act_position_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActPositionDetailBinding bind(@NonNull View view) {
        return ActPositionDetailBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActPositionDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged "layout/act_position_detail_0". Otherwise it throws with the
        // tag found in the message.
        if (!"layout/act_position_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActPositionDetailBinding(bindingComponent, view);
    }
}
