/*
 * Wraps the act_fengpan_back layout: a scrolling form with unit and date inputs, an add-template
 * row, a template list and a remark box. Its 12 id-bearing views are exposed as final fields.
 * Every factory that starts from a view goes through bind, which checks the root's layout tag
 * before building the binding. The constructor walks the view tree once and then marks a rebind as
 * pending. The layout declares no variables or expressions, so the flag methods only record
 * whether a pass is due, and executeBindings writes nothing to the views.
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

public class ActFengpanBackBinding extends ViewDataBinding {
    @Nullable private static final IncludedLayouts sIncludes=null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for the
     * root, so these 12 ids take slots 1 to 12 and the array size passed below is 13.
     */
    @Nullable private static final SparseIntArray sViewsWithIds;
    static{
        sViewsWithIds=new SparseIntArray();
        sViewsWithIds.put(R.id.fly_send_fengpan_unit,1);
        sViewsWithIds.put(R.id.et_send_fengpan_unit,2);
        sViewsWithIds.put(R.id.fly_send_fengpan_date,3);
        sViewsWithIds.put(R.id.et_send_fengpan_date,4);
        sViewsWithIds.put(R.id.fly_add_template,5);
        sViewsWithIds.put(R.id.tv_add_template,6);
        sViewsWithIds.put(R.id.rcv_fengpan_template,7);
        sViewsWithIds.put(R.id.fly_remark_title,8);
        sViewsWithIds.put(R.id.tv_back_remark,9);
        sViewsWithIds.put(R.id.fly_back_remark,10);
        sViewsWithIds.put(R.id.et_client_back_remark,11);
        sViewsWithIds.put(R.id.tv_template_remark_count,12);
    }
    // views
    @NonNull
    public final EditText etClientBackRemark;
    @NonNull
    public final TextInputEditText etSendFengpanDate;
    @NonNull
    public final TextInputEditText etSendFengpanUnit;
    @NonNull
    public final FrameLayout flyAddTemplate;
    @NonNull
    public final FrameLayout flyBackRemark;
    @NonNull
    public final FrameLayout flyRemarkTitle;
    @NonNull
    public final FrameLayout flySendFengpanDate;
    @NonNull
    public final FrameLayout flySendFengpanUnit;
    /**
     * Root of the layout, kept private. The constructor clears its layout tag, the same tag that
     * bind checks.
     */
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    public final RecyclerView rcvFengpanTemplate;
    @NonNull
    public final TextView tvAddTemplate;
    @NonNull
    public final TextView tvBackRemark;
    @NonNull
    public final TextView tvTemplateRemarkCount;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActFengpanBackBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills slot 0 with the root and every other slot with the view whose id sViewsWithIds
        // maps to it. For example, et_client_back_remark maps to 11, so bindings[11] is cast to
        // EditText below. Each cast holds only while the layout's view types match these fields.
        final Object[] bindings=ViewDataBinding.mapBindings(bindingComponent,root,13,sIncludes,sViewsWithIds);
        this.etClientBackRemark=(EditText)bindings[11];
        this.etSendFengpanDate=(TextInputEditText)bindings[4];
        this.etSendFengpanUnit=(TextInputEditText)bindings[2];
        this.flyAddTemplate=(FrameLayout)bindings[5];
        this.flyBackRemark=(FrameLayout)bindings[10];
        this.flyRemarkTitle=(FrameLayout)bindings[8];
        this.flySendFengpanDate=(FrameLayout)bindings[3];
        this.flySendFengpanUnit=(FrameLayout)bindings[1];
        this.mboundView0=(NestedScrollView)bindings[0];
        // Clears the marker tag once the views are collected, so calling bind again on this root
        // fails its tag check.
        this.mboundView0.setTag(null);
        this.rcvFengpanTemplate=(RecyclerView)bindings[7];
        this.tvAddTemplate=(TextView)bindings[6];
        this.tvBackRemark=(TextView)bindings[9];
        this.tvTemplateRemarkCount=(TextView)bindings[12];
        setRootTag(root);
        // The field starts as all ones, and invalidateAll narrows it to bit 0. This leaves a first
        // pass pending even though no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag, since nothing in the layout is bound; any nonzero value
            // means a pass is due.
            mDirtyFlags = 0x1L;
        }
        // The flag is written under the lock before the rebind is requested, so the scheduled
        // executeBindings sees it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings runs, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing, because the layout declares no variables; every id reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there are no cases and each change is reported
        // as not handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock that invalidateAll uses, so a flag set
        // after this point survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActFengpanBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActFengpanBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates by layout id through DataBindingUtil, so root and attachToRoot decide whether
        // the new view joins the parent.
        return (ActFengpanBackBinding)DataBindingUtil.<ActFengpanBackBinding>inflate(inflater, R.layout.act_fengpan_back, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActFengpanBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActFengpanBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the view stays detached. It then
        // passes through bind and its tag check.
        return bind(inflater.inflate(R.layout.act_fengpan_back, null, false), bindingComponent);
    }
    @NonNull
    public static ActFengpanBackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActFengpanBackBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal the marker string exactly. A view from another layout, a view with no
        // tag, or a root already bound here makes equals false and throws.
        if (!"layout/act_fengpan_back_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActFengpanBackBinding(bindingComponent, view);
    }
}
