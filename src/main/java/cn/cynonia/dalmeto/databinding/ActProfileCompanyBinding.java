/*
 * Binds the act_profile_company layout to typed fields for its text input and the FrameLayout
 * around it. The constructor maps the two listed ids, plus the root, into slots and casts each
 * slot into its field. Instances come from the inflate overloads or from bind, which first checks
 * the root's layout tag. No variables are bound, so the dirty flags only track whether a rebind is
 * pending.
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

import cn.cynonia.dalmeto.R;

public class ActProfileCompanyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fly_add_position_name, 1);
        sViewsWithIds.put(R.id.et_company_name, 2);
    }
    // views
    @NonNull
    public final TextInputEditText etCompanyName;
    @NonNull
    public final FrameLayout flyAddPositionName;

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Every bit set at start keeps hasPendingBindings true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActProfileCompanyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root plus the two listed ids. The casts below depend on these slot
        // numbers.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.etCompanyName = (TextInputEditText) bindings[2];
        this.flyAddPositionName = (FrameLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared after mapping, so binding the same view again throws in
        // bind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock covers each read and write of mDirtyFlags.
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags to zero under the lock; there are no expressions to apply.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActProfileCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActProfileCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActProfileCompanyBinding>inflate(inflater, R.layout.act_profile_company, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActProfileCompanyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActProfileCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's XML layout params are not applied, then binds the
        // view.
        return bind(inflater.inflate(R.layout.act_profile_company, null, false), bindingComponent);
    }
    @NonNull
    public static ActProfileCompanyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActProfileCompanyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root that still carries this layout's tag can be bound; any other view throws
        // with its tag in the message.
        if (!"layout/act_profile_company_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActProfileCompanyBinding(bindingComponent, view);
    }
}
