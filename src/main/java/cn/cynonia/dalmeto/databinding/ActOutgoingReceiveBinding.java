/*
 * Gives typed field access to the views of the act_outgoing_receive layout: unit and date inputs,
 * a template list with an add button and a total-price text, and a remark editor with a counter.
 * Instances come from inflate or bind, and bind verifies the root's layout tag before
 * constructing. The constructor fills a fourteen-slot array through mapBindings and casts each
 * slot into its field. No data expressions exist, so invalidateAll, hasPendingBindings and
 * executeBindings only manage a flag and leave the views untouched.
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

public class ActOutgoingReceiveBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Assigns each id a slot from 1 to 13 in the array mapBindings returns. Slot 0 holds the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText etOutgoingRemark;
    @NonNull
    public final TextInputEditText etReceiveDate;
    @NonNull
    public final TextInputEditText etReceiveUnit;
    @NonNull
    public final FrameLayout flyAddTemplate;
    @NonNull
    public final FrameLayout flyOutgoingRemark;
    @NonNull
    public final FrameLayout flyReceiveDate;
    @NonNull
    public final FrameLayout flyReceiveUnit;
    @NonNull
    public final FrameLayout flyRemarkTitle;
    /**
     * The root scroll view stays private; getRoot returns the same view.
     */
    @NonNull
    private final NestedScrollView mboundView0;
    /**
     * Set to -1 at construction, so hasPendingBindings is already true before invalidateAll
     * replaces it with 1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final RecyclerView rcvOutgoingTemplate;
    @NonNull
    public final TextView tvAddTemplate;
    @NonNull
    public final TextView tvOutgoingRemark;
    @NonNull
    public final TextView tvOutgoingTemplateTotalPrice;
    @NonNull
    public final TextView tvTemplateRemarkCount;

    static {
        // Null because no bound layouts are included.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fly_receive_unit, 1);
        sViewsWithIds.put(R.id.et_receive_unit, 2);
        sViewsWithIds.put(R.id.fly_receive_date, 3);
        sViewsWithIds.put(R.id.et_receive_date, 4);
        sViewsWithIds.put(R.id.fly_add_template, 5);
        sViewsWithIds.put(R.id.tv_add_template, 6);
        sViewsWithIds.put(R.id.rcv_outgoing_template, 7);
        sViewsWithIds.put(R.id.tv_outgoing_template_total_price, 8);
        sViewsWithIds.put(R.id.fly_remark_title, 9);
        sViewsWithIds.put(R.id.tv_outgoing_remark, 10);
        sViewsWithIds.put(R.id.fly_outgoing_remark, 11);
        sViewsWithIds.put(R.id.et_outgoing_remark, 12);
        sViewsWithIds.put(R.id.tv_template_remark_count, 13);
    }

    public ActOutgoingReceiveBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings;
        // A size of 14 covers the root in slot 0 and the highest mapped slot, 13.
        bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        // et_outgoing_remark is slot 12 and must be an EditText in the layout, or this cast throws
        // a ClassCastException.
        this.etOutgoingRemark = (EditText) bindings[12];
        this.etReceiveDate = (TextInputEditText) bindings[4];
        this.etReceiveUnit = (TextInputEditText) bindings[2];
        this.flyAddTemplate = (FrameLayout) bindings[5];
        this.flyOutgoingRemark = (FrameLayout) bindings[11];
        this.flyReceiveDate = (FrameLayout) bindings[3];
        this.flyReceiveUnit = (FrameLayout) bindings[1];
        this.flyRemarkTitle = (FrameLayout) bindings[9];
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.rcvOutgoingTemplate = (RecyclerView) bindings[7];
        this.tvAddTemplate = (TextView) bindings[6];
        this.tvOutgoingRemark = (TextView) bindings[10];
        // tv_outgoing_template_total_price comes from slot 8, between the template list in slot 7
        // and the remark title container in slot 9.
        this.tvOutgoingTemplateTotalPrice = (TextView) bindings[8];
        this.tvTemplateRemarkCount = (TextView) bindings[13];
        // Saves this binding on the root so that DataBindingUtil.getBinding can look it up from
        // the view.
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writes 1 under the lock so concurrent reads of the flag see a whole update;
            // requestRebind then schedules executeBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is reported as handled, but no value is kept, because the binding has no
        // variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this always returns false and never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags together under the lock. After this, hasPendingBindings
        // returns false until the binding is invalidated again.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static ActOutgoingReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActOutgoingReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root only when attachToRoot is true,
        // and returns the binding, which is cast here.
        return (ActOutgoingReceiveBinding) DataBindingUtil
                .inflate(inflater, R.layout.act_outgoing_receive, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActOutgoingReceiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActOutgoingReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then sends the view through bind so the tag is
        // still checked.
        return bind(inflater.inflate(R.layout.act_outgoing_receive, null, false), bindingComponent);
    }

    @NonNull
    public static ActOutgoingReceiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActOutgoingReceiveBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/act_outgoing_receive_0". A view from
        // act_outgoing_modify, for example, carries "layout/act_outgoing_modify_0" and throws a
        // RuntimeException that names it.
        if (!"layout/act_outgoing_receive_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        return new ActOutgoingReceiveBinding(bindingComponent, view);
    }
}
