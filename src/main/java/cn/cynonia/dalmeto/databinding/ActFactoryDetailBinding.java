/*
 * Binds the act_factory_detail layout, a ScrollView root holding four TextInputEditTexts, three
 * FrameLayouts, a LinearLayout and two TextViews, to public fields. Inflation or bind leads to the
 * constructor, which maps those ten views by id into slots 1 to 10 and casts each into its field.
 * There are no variables or observed fields, so the dirty-flag methods only record that a rebind
 * is pending: invalidateAll sets the flag and executeBindings clears it.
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

public class ActFactoryDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to the slot the constructor reads, e.g. et_factory_phone at 3 and
        // tv_factory_phone at 4. Slot 0 stays reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_factory_name, 1);
        sViewsWithIds.put(R.id.fly_factory_phone, 2);
        sViewsWithIds.put(R.id.et_factory_phone, 3);
        sViewsWithIds.put(R.id.tv_factory_phone, 4);
        sViewsWithIds.put(R.id.lly_factory_container, 5);
        sViewsWithIds.put(R.id.fly_factory_address, 6);
        sViewsWithIds.put(R.id.et_factory_address, 7);
        sViewsWithIds.put(R.id.fly_factory_limit, 8);
        sViewsWithIds.put(R.id.et_factory_limit, 9);
        sViewsWithIds.put(R.id.tv_factory_complete, 10);
    }
    // views
    @NonNull
    public final TextInputEditText etFactoryAddress;
    @NonNull
    public final TextInputEditText etFactoryLimit;
    @NonNull
    public final TextInputEditText etFactoryName;
    @NonNull
    public final TextInputEditText etFactoryPhone;
    @NonNull
    public final FrameLayout flyFactoryAddress;
    @NonNull
    public final FrameLayout flyFactoryLimit;
    @NonNull
    public final FrameLayout flyFactoryPhone;
    @NonNull
    public final LinearLayout llyFactoryContainer;
    @NonNull
    public final TextView tvFactoryComplete;
    @NonNull
    public final TextView tvFactoryPhone;
    @NonNull
    private final ScrollView mboundView0;

    // pending binding changes; all bits set until the first bind
    private long mDirtyFlags = -1L;

    public ActFactoryDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: the root plus the ten mapped views. A layout view whose type differs from
        // its cast throws ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // etFactoryAddress reads slot 7 because et_factory_address was put at 7 above.
        this.etFactoryAddress = (TextInputEditText) bindings[7];
        this.etFactoryLimit = (TextInputEditText) bindings[9];
        this.etFactoryName = (TextInputEditText) bindings[1];
        this.etFactoryPhone = (TextInputEditText) bindings[3];
        this.flyFactoryAddress = (FrameLayout) bindings[6];
        this.flyFactoryLimit = (FrameLayout) bindings[8];
        this.flyFactoryPhone = (FrameLayout) bindings[2];
        this.llyFactoryContainer = (LinearLayout) bindings[5];
        this.mboundView0 = (ScrollView) bindings[0];
        // Drops the layout string from the root's plain tag, so a later bind on this view would
        // fail its check.
        this.mboundView0.setTag(null);
        this.tvFactoryComplete = (TextView) bindings[10];
        this.tvFactoryPhone = (TextView) bindings[4];
        setRootTag(root);
        // Sets the pending flag; until executeBindings runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock that executeBindings and hasPendingBindings also take.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variable fields, any id is accepted and nothing is stored.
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
        synchronized (this) {
            // The flags are read and reset together under the lock. Nothing is bound afterwards,
            // so this only clears the pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActFactoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActFactoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent and routes through bind's tag check.
        return bind(inflater.inflate(R.layout.act_factory_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActFactoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActFactoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates by layout id, attaching to root when attachToRoot is true, and
        // returns this binding type.
        return (ActFactoryDetailBinding) DataBindingUtil.<ActFactoryDetailBinding>inflate(inflater, R.layout.act_factory_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActFactoryDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActFactoryDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // An untagged view, or one from another layout, throws here with the tag found in the
        // message.
        if (!"layout/act_factory_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActFactoryDetailBinding(bindingComponent, view);
    }
}
