/*
 * Wraps the act_fengpan_receive layout: a scrolling form with unit, yanzhi and date inputs, an
 * add-template row, a template list with a total-price label, and a remark box with a count label.
 * Its 15 id-bearing views are exposed as final fields. The bind factories insist on the root's
 * layout tag. The constructor collects all views in one walk, removes that tag and leaves a pass
 * pending. The layout binds no variables, so executeBindings only clears the flags that
 * hasPendingBindings reads, and no view is written by this class.
 */
package cn.cynonia.dalmeto.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;

public class ActFengpanReceiveBinding extends ViewDataBinding {
    @Nullable private static final IncludedLayouts sIncludes=null;
    @Nullable private static final SparseIntArray sViewsWithIds;
    static{
        // Each id gets a slot from 1 to 15; slot 0 is the root, which is why mapBindings is told
        // the array holds 16.
        sViewsWithIds=new SparseIntArray();
        sViewsWithIds.put(R.id.fly_receive_fengpan_zhiji,1);
        // et_receive_unit sits in slot 2, inside the FrameLayout in slot 1 whose id names zhiji
        // rather than unit.
        sViewsWithIds.put(R.id.et_receive_unit,2);
        sViewsWithIds.put(R.id.fly_receive_fengpan_yanzhi,3);
        sViewsWithIds.put(R.id.et_receive_fengpan_yanzhi,4);
        sViewsWithIds.put(R.id.fly_receive_fengpan_date,5);
        sViewsWithIds.put(R.id.et_receive_fengpan_date,6);
        sViewsWithIds.put(R.id.fly_add_template,7);
        sViewsWithIds.put(R.id.tv_add_template,8);
        sViewsWithIds.put(R.id.rcv_fengpan_template,9);
        sViewsWithIds.put(R.id.tv_fengpan_template_total_price,10);
        sViewsWithIds.put(R.id.fly_remark_title,11);
        sViewsWithIds.put(R.id.tv_fengpan_remark,12);
        sViewsWithIds.put(R.id.fly_fengpan_remark,13);
        sViewsWithIds.put(R.id.et_fengpan_remark,14);
        sViewsWithIds.put(R.id.tv_template_remark_count,15);
    }
    // views
    @NonNull
    public final EditText etFengpanRemark;
    @NonNull
    public final TextInputEditText etReceiveFengpanDate;
    @NonNull
    public final TextInputEditText etReceiveFengpanYanzhi;
    @NonNull
    public final TextInputEditText etReceiveUnit;
    @NonNull
    public final FrameLayout flyAddTemplate;
    @NonNull
    public final FrameLayout flyFengpanRemark;
    @NonNull
    public final FrameLayout flyReceiveFengpanDate;
    @NonNull
    public final FrameLayout flyReceiveFengpanYanzhi;
    @NonNull
    public final FrameLayout flyReceiveFengpanZhiji;
    @NonNull
    public final FrameLayout flyRemarkTitle;
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    public final RecyclerView rcvFengpanTemplate;
    @NonNull
    public final TextView tvAddTemplate;
    @NonNull
    public final TextView tvFengpanRemark;
    @NonNull
    public final TextView tvFengpanTemplateTotalPrice;
    @NonNull
    public final TextView tvTemplateRemarkCount;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActFengpanReceiveBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // For example, tv_template_remark_count maps to 15, so bindings[15] is cast to TextView as
        // tvTemplateRemarkCount. Each cast below depends on the layout keeping these view types.
        final Object[] bindings=ViewDataBinding.mapBindings(bindingComponent,root,16,sIncludes,sViewsWithIds);
        this.etFengpanRemark=(EditText)bindings[14];
        this.etReceiveFengpanDate=(TextInputEditText)bindings[6];
        this.etReceiveFengpanYanzhi=(TextInputEditText)bindings[4];
        this.etReceiveUnit=(TextInputEditText)bindings[2];
        this.flyAddTemplate=(FrameLayout)bindings[7];
        this.flyFengpanRemark=(FrameLayout)bindings[13];
        this.flyReceiveFengpanDate=(FrameLayout)bindings[5];
        this.flyReceiveFengpanYanzhi=(FrameLayout)bindings[3];
        this.flyReceiveFengpanZhiji=(FrameLayout)bindings[1];
        this.flyRemarkTitle=(FrameLayout)bindings[11];
        this.mboundView0=(NestedScrollView)bindings[0];
        // With the marker gone, a later bind on this root throws instead of making a second
        // binding.
        this.mboundView0.setTag(null);
        this.rcvFengpanTemplate=(RecyclerView)bindings[9];
        this.tvAddTemplate=(TextView)bindings[8];
        this.tvFengpanRemark=(TextView)bindings[12];
        this.tvFengpanTemplateTotalPrice=(TextView)bindings[10];
        this.tvTemplateRemarkCount=(TextView)bindings[15];
        setRootTag(root);
        // Leaves bit 0 set after the all-ones starting value, so the first pass still runs without
        // any variable being set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is ever written, since there are no bound expressions.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings after the flag has been published under the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction or the last invalidateAll until executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Holds no state for variables, because none are declared; any id returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so there are no cases and the result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags inside the lock that invalidateAll also takes, so a
        // concurrent invalidation is not lost. Nothing is applied to the views afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActFengpanReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component from DataBindingUtil on to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActFengpanReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates by layout id through DataBindingUtil; root and attachToRoot decide whether the
        // view is added to the parent.
        return (ActFengpanReceiveBinding)DataBindingUtil.<ActFengpanReceiveBinding>inflate(inflater, R.layout.act_fengpan_receive, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActFengpanReceiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActFengpanReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then creates the binding through bind so
        // the tag is verified.
        return bind(inflater.inflate(R.layout.act_fengpan_receive, null, false), bindingComponent);
    }
    @NonNull
    public static ActFengpanReceiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActFengpanReceiveBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal the marker string exactly. Another layout's tag, no tag, or a root an
        // earlier binding has already claimed throws here with the tag in the message.
        if (!"layout/act_fengpan_receive_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActFengpanReceiveBinding(bindingComponent, view);
    }
}
