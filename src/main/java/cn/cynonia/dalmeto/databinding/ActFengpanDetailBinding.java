/*
 * Wraps the act_fengpan_detail layout: a ScrollView form of text inputs for name, phone, address
 * and a yanzhi value, plus a two-button RadioGroup and a completion label. Its 13 id-bearing views
 * are exposed as final fields. The bind factories require the root's layout tag, and the
 * constructor resolves every view in one tree walk, clears that tag and marks a pass pending. With
 * no variables or expressions in the layout, the dirty flags only report whether executeBindings
 * has run, and that method changes no view.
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

public class ActFengpanDetailBinding extends ViewDataBinding {
    @Nullable private static final IncludedLayouts sIncludes=null;
    @Nullable private static final SparseIntArray sViewsWithIds;
    static{
        // Ids map to slots 1 to 13 of the collected array, and slot 0 holds the root, hence the
        // size of 14 passed to mapBindings. et_fengpan_name takes slot 1 with no FrameLayout entry
        // before it, unlike the phone, address and yanzhi inputs.
        sViewsWithIds=new SparseIntArray();
        sViewsWithIds.put(R.id.et_fengpan_name,1);
        sViewsWithIds.put(R.id.fly_fengpan_phone,2);
        sViewsWithIds.put(R.id.et_fengpan_phone,3);
        sViewsWithIds.put(R.id.tv_fengpan_phone,4);
        sViewsWithIds.put(R.id.lly_fengpan_container,5);
        sViewsWithIds.put(R.id.fly_fengpan_address,6);
        sViewsWithIds.put(R.id.et_fengpan_address,7);
        sViewsWithIds.put(R.id.fly_fengpan_yanzhi,8);
        sViewsWithIds.put(R.id.et_fengpan_yanzhi,9);
        sViewsWithIds.put(R.id.rg_produce_self,10);
        sViewsWithIds.put(R.id.rb_produce_self_yes,11);
        sViewsWithIds.put(R.id.rb_produce_self_no,12);
        sViewsWithIds.put(R.id.tv_fengpan_complete,13);
    }
    // views
    @NonNull
    public final TextInputEditText etFengpanAddress;
    @NonNull
    public final TextInputEditText etFengpanName;
    @NonNull
    public final TextInputEditText etFengpanPhone;
    @NonNull
    public final TextInputEditText etFengpanYanzhi;
    @NonNull
    public final FrameLayout flyFengpanAddress;
    @NonNull
    public final FrameLayout flyFengpanPhone;
    @NonNull
    public final FrameLayout flyFengpanYanzhi;
    @NonNull
    public final LinearLayout llyFengpanContainer;
    /**
     * The root is a plain ScrollView here, and it stays private; the constructor clears its layout
     * tag.
     */
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final RadioButton rbProduceSelfNo;
    @NonNull
    public final RadioButton rbProduceSelfYes;
    @NonNull
    public final RadioGroup rgProduceSelf;
    @NonNull
    public final TextView tvFengpanComplete;
    @NonNull
    public final TextView tvFengpanPhone;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActFengpanDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // For example, rb_produce_self_no maps to 12 and rg_produce_self maps to 10, so
        // bindings[12] and bindings[10] are cast to RadioButton and RadioGroup below. A type
        // change in the layout would make the matching cast throw.
        final Object[] bindings=ViewDataBinding.mapBindings(bindingComponent,root,14,sIncludes,sViewsWithIds);
        this.etFengpanAddress=(TextInputEditText)bindings[7];
        this.etFengpanName=(TextInputEditText)bindings[1];
        this.etFengpanPhone=(TextInputEditText)bindings[3];
        this.etFengpanYanzhi=(TextInputEditText)bindings[9];
        this.flyFengpanAddress=(FrameLayout)bindings[6];
        this.flyFengpanPhone=(FrameLayout)bindings[2];
        this.flyFengpanYanzhi=(FrameLayout)bindings[8];
        this.llyFengpanContainer=(LinearLayout)bindings[5];
        this.mboundView0=(ScrollView)bindings[0];
        // Clears the marker once the views are resolved, so a repeated bind on this root fails the
        // tag check.
        this.mboundView0.setTag(null);
        this.rbProduceSelfNo=(RadioButton)bindings[12];
        this.rbProduceSelfYes=(RadioButton)bindings[11];
        this.rgProduceSelf=(RadioGroup)bindings[10];
        this.tvFengpanComplete=(TextView)bindings[13];
        this.tvFengpanPhone=(TextView)bindings[4];
        setRootTag(root);
        // Narrows the all-ones starting value to bit 0 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the single flag because no expressions are bound.
            mDirtyFlags = 0x1L;
        }
        // Requested after the flag is set under the lock, so the scheduled pass finds it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true after construction or invalidateAll, until executeBindings zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables to hold, so nothing is kept and every id reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no observable is registered; every field change returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step, pairing with the lock in invalidateAll.
        // No view writes follow.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActFengpanDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActFengpanDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation by layout id goes through DataBindingUtil; root and attachToRoot control
        // attachment to the parent.
        return (ActFengpanDetailBinding)DataBindingUtil.<ActFengpanDetailBinding>inflate(inflater, R.layout.act_fengpan_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActFengpanDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActFengpanDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Builds a detached view with no parent, then routes it through bind so the tag is
        // verified.
        return bind(inflater.inflate(R.layout.act_fengpan_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActFengpanDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActFengpanDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the exact marker string passes. Any other layout's tag, a missing tag, or a root
        // whose tag an earlier binding cleared throws here.
        if (!"layout/act_fengpan_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActFengpanDetailBinding(bindingComponent, view);
    }
}
