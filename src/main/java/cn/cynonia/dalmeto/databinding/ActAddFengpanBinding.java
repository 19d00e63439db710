/*
 * Holds typed references to the views of the act_add_fengpan layout, whose root is a ScrollView.
 * The static table sViewsWithIds gives each view id a slot in the array that mapBindings fills
 * from the inflated tree. The constructor casts each slot into a final field, then calls
 * invalidateAll so a rebind is requested at once. The inflate and bind factories all end in the
 * constructor, and bind first checks the root's layout tag. mDirtyFlags is read and written only
 * under the instance lock: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;

public class ActAddFengpanBinding extends ViewDataBinding {
    /**
     * No layouts are included in this one, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its slot in the bindings array; slot 0 is kept for the root,
     * so these 13 ids take slots 1 to 13.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_add_fengpan_name, 1);
        sViewsWithIds.put(R.id.fly_add_fengpan_phone, 2);
        sViewsWithIds.put(R.id.et_add_fengpan_phone, 3);
        sViewsWithIds.put(R.id.tv_add_fengpan_add_phone, 4);
        sViewsWithIds.put(R.id.lly_fengpan_container, 5);
        sViewsWithIds.put(R.id.fly_add_fengpan_address, 6);
        sViewsWithIds.put(R.id.et_add_fengpan_address, 7);
        sViewsWithIds.put(R.id.fly_add_fengpan_yanzhi, 8);
        sViewsWithIds.put(R.id.et_add_fengpan_yanzhi, 9);
        sViewsWithIds.put(R.id.rg_produce_self, 10);
        sViewsWithIds.put(R.id.rb_produce_self_yes, 11);
        sViewsWithIds.put(R.id.rb_produce_self_no, 12);
        sViewsWithIds.put(R.id.tv_add_fengpan_complete, 13);
    }
    // views
    @NonNull
    public final TextInputEditText etAddFengpanAddress;
    @NonNull
    public final TextInputEditText etAddFengpanName;
    @NonNull
    public final TextInputEditText etAddFengpanPhone;
    @NonNull
    public final TextInputEditText etAddFengpanYanzhi;
    @NonNull
    public final FrameLayout flyAddFengpanAddress;
    @NonNull
    public final FrameLayout flyAddFengpanPhone;
    @NonNull
    public final FrameLayout flyAddFengpanYanzhi;
    @NonNull
    public final LinearLayout llyFengpanContainer;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final RadioButton rbProduceSelfNo;
    @NonNull
    public final RadioButton rbProduceSelfYes;
    @NonNull
    public final RadioGroup rgProduceSelf;
    @NonNull
    public final TextView tvAddFengpanAddPhone;
    @NonNull
    public final TextView tvAddFengpanComplete;
    /**
     * Starts with every bit set, so a binding counts as pending even before the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActAddFengpanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class there are no observable fields to watch, which is why
        // onFieldChange can simply return false.
        super(bindingComponent, root, 0);
        // The size 14 is the 13 slots from sViewsWithIds plus slot 0 for the root; each index read
        // below must stay under this size.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.etAddFengpanAddress = (TextInputEditText) bindings[7];
        this.etAddFengpanName = (TextInputEditText) bindings[1];
        this.etAddFengpanPhone = (TextInputEditText) bindings[3];
        this.etAddFengpanYanzhi = (TextInputEditText) bindings[9];
        this.flyAddFengpanAddress = (FrameLayout) bindings[6];
        this.flyAddFengpanPhone = (FrameLayout) bindings[2];
        this.flyAddFengpanYanzhi = (FrameLayout) bindings[8];
        this.llyFengpanContainer = (LinearLayout) bindings[5];
        this.mboundView0 = (ScrollView) bindings[0];
        // The root's layout tag is cleared once its views are mapped, so the same view no longer
        // passes the tag check in bind().
        this.mboundView0.setTag(null);
        this.rbProduceSelfNo = (RadioButton) bindings[12];
        this.rbProduceSelfYes = (RadioButton) bindings[11];
        this.rgProduceSelf = (RadioGroup) bindings[10];
        this.tvAddFengpanAddPhone = (TextView) bindings[4];
        this.tvAddFengpanComplete = (TextView) bindings[13];
        // Records this binding on the root view so the binding can later be looked up from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is changed under the lock, but requestRebind is called after the lock is
        // released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1.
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
        // Clearing the flags under the lock means hasPendingBindings returns false afterwards
        // until invalidateAll sets them again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActAddFengpanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component set on DataBindingUtil when none is passed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActAddFengpanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the bound instance in one call.
        return DataBindingUtil.<ActAddFengpanBinding>inflate(inflater, cn.cynonia.dalmeto.R.layout.act_add_fengpan, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActAddFengpanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActAddFengpanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the layout_ attributes on the root are not applied until it
        // is added to a parent, then hands the view to bind.
        return bind(inflater.inflate(cn.cynonia.dalmeto.R.layout.act_add_fengpan, null, false), bindingComponent);
    }
    @NonNull
    public static ActAddFengpanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActAddFengpanBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails, and throws, for a view from another layout, for a root already bound once, and
        // for a view with no tag, whose message then shows null.
        if (!"layout/act_add_fengpan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActAddFengpanBinding(bindingComponent, view);
    }
}
