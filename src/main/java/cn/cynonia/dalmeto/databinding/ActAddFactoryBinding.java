/*
 * Binds the act_add_factory layout by mapping its root ScrollView and ten child views with ids
 * into typed final fields. These are four text inputs, three frames, a linear container and two
 * text views. Callers get an instance from an inflate overload, which inflates
 * R.layout.act_add_factory, or from bind on an inflated view, which first checks the root's layout
 * tag. The constructor fills every field from one mapBindings pass, then marks the binding dirty.
 * executeBindings only clears that dirty state; no view values are written.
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
import android.widget.ScrollView;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;

public class ActAddFactoryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextInputEditText etAddFactoryAddress;
    @NonNull
    public final TextInputEditText etAddFactoryLimit;
    @NonNull
    public final TextInputEditText etAddFactoryName;
    @NonNull
    public final TextInputEditText etAddFactoryPhone;
    @NonNull
    public final FrameLayout flyAddFactoryAddress;
    @NonNull
    public final FrameLayout flyAddFactoryLimit;
    @NonNull
    public final FrameLayout flyAddFactoryPhone;
    @NonNull
    public final LinearLayout llyFactoryContainer;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final TextView tvAddFactoryAddPhone;
    @NonNull
    public final TextView tvAddFactoryComplete;
    /**
     * Nonzero means a rebind is pending. invalidateAll sets it to 1 and executeBindings clears it
     * to 0.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_add_factory_name, 1);
        sViewsWithIds.put(R.id.fly_add_factory_phone, 2);
        sViewsWithIds.put(R.id.et_add_factory_phone, 3);
        sViewsWithIds.put(R.id.tv_add_factory_add_phone, 4);
        sViewsWithIds.put(R.id.lly_factory_container, 5);
        sViewsWithIds.put(R.id.fly_add_factory_address, 6);
        sViewsWithIds.put(R.id.et_add_factory_address, 7);
        sViewsWithIds.put(R.id.fly_add_factory_limit, 8);
        sViewsWithIds.put(R.id.et_add_factory_limit, 9);
        sViewsWithIds.put(R.id.tv_add_factory_complete, 10);
    }

    @NonNull
    public static ActAddFactoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates to DataBindingUtil, which attaches the inflated view to root when attachToRoot is
     * true.
     */
    @NonNull
    public static ActAddFactoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActAddFactoryBinding)DataBindingUtil.<ActAddFactoryBinding>inflate(inflater, R.layout.act_add_factory, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActAddFactoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and then goes through bind, so the tag check applies here as well.
     */
    @NonNull
    public static ActAddFactoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.act_add_factory, null, false), bindingComponent);
    }

    @NonNull
    public static ActAddFactoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root must carry the tag layout/act_add_factory_0. A view from any other layout fails at
     * once with a RuntimeException naming the tag it found.
     */
    @NonNull
    public static ActAddFactoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if(!"layout/act_add_factory_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActAddFactoryBinding(bindingComponent, view);
        }
    }

    /**
     * The array size 11 must exceed the highest slot in sViewsWithIds (10), or mapBindings would
     * have no place for tvAddFactoryComplete. Each cast must match the view type in the layout at
     * that slot; a different type throws ClassCastException here. The root's tag is cleared once
     * bind has checked it, and setRootTag links this binding to the root view. invalidateAll runs
     * last, replacing the -1 written at the start with 1 and requesting a rebind only after every
     * field is set.
     */
    public ActAddFactoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.etAddFactoryAddress = (TextInputEditText)bindings[7];
        this.etAddFactoryLimit = (TextInputEditText)bindings[9];
        this.etAddFactoryName = (TextInputEditText)bindings[1];
        this.etAddFactoryPhone = (TextInputEditText)bindings[3];
        this.flyAddFactoryAddress = (FrameLayout)bindings[6];
        this.flyAddFactoryLimit = (FrameLayout)bindings[8];
        this.flyAddFactoryPhone = (FrameLayout)bindings[2];
        this.llyFactoryContainer = (LinearLayout)bindings[5];
        this.mboundView0 = (ScrollView)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.tvAddFactoryAddPhone = (TextView)bindings[4];
        this.tvAddFactoryComplete = (TextView)bindings[10];
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Writes the flag under the instance lock, as hasPendingBindings and executeBindings do, then
     * asks the base class to schedule executeBindings.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings, and again after each
     * invalidateAll.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * The id and value are ignored, and true is returned for any variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are tracked here, so a field change never causes a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flags to 0 under the lock, which ends the pending state reported by
     * hasPendingBindings. No view values are set.
     */
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
