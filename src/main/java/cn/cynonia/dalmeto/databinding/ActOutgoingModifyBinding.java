/*
 * Gives typed access to the views of the act_outgoing_modify layout: a date field, a template list
 * with its add button, and a remark editor with a counter. Callers obtain an instance through
 * inflate or bind, and bind checks the root's layout tag before constructing. The constructor
 * walks the view tree once through mapBindings and casts each filled slot to its public field. No
 * variables or observable fields are bound, so invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear a flag and never write to a view.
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

public class ActOutgoingModifyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is reserved for
     * the root, so these ids take slots 1 through 10.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText etBackRemark;
    @NonNull
    public final TextInputEditText etSendOutgoingDate;
    @NonNull
    public final FrameLayout flyAddTemplate;
    @NonNull
    public final FrameLayout flyBackRemark;
    @NonNull
    public final FrameLayout flyRemarkTitle;
    @NonNull
    public final FrameLayout flySendOutgoingDate;
    /**
     * Root scroll view, held privately; callers reach it through getRoot.
     */
    @NonNull
    private final NestedScrollView mboundView0;
    /**
     * Starts at -1, which is nonzero, so the binding counts as pending from the start.
     * invalidateAll later sets it to 1 and executeBindings sets it back to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final RecyclerView rcvOutgoingTemplate;
    @NonNull
    public final TextView tvAddTemplate;
    @NonNull
    public final TextView tvBackRemark;
    @NonNull
    public final TextView tvTemplateRemarkCount;

    static {
        // The layout includes no other bound layouts, so mapBindings receives null here.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fly_send_outgoing_date, 1);
        sViewsWithIds.put(R.id.et_send_outgoing_date, 2);
        sViewsWithIds.put(R.id.fly_add_template, 3);
        sViewsWithIds.put(R.id.tv_add_template, 4);
        sViewsWithIds.put(R.id.rcv_outgoing_template, 5);
        sViewsWithIds.put(R.id.fly_remark_title, 6);
        sViewsWithIds.put(R.id.tv_back_remark, 7);
        sViewsWithIds.put(R.id.fly_back_remark, 8);
        sViewsWithIds.put(R.id.et_back_remark, 9);
        sViewsWithIds.put(R.id.tv_template_remark_count, 10);
    }

    public ActOutgoingModifyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings;
        // The array size 11 covers slot 0 for the root plus slots 1 to 10 from sViewsWithIds.
        bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // Each cast must match the view type in the layout. For example, et_back_remark sits in
        // slot 9 and must be an EditText, or a ClassCastException is thrown.
        this.etBackRemark = (EditText) bindings[9];
        this.etSendOutgoingDate = (TextInputEditText) bindings[2];
        this.flyAddTemplate = (FrameLayout) bindings[3];
        this.flyBackRemark = (FrameLayout) bindings[8];
        this.flyRemarkTitle = (FrameLayout) bindings[6];
        this.flySendOutgoingDate = (FrameLayout) bindings[1];
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Clears the layout tag on the root, which bind checked before construction.
        this.mboundView0.setTag(null);
        this.rcvOutgoingTemplate = (RecyclerView) bindings[5];
        this.tvAddTemplate = (TextView) bindings[4];
        this.tvBackRemark = (TextView) bindings[7];
        this.tvTemplateRemarkCount = (TextView) bindings[10];
        // Stores this binding on the root view so that DataBindingUtil.getBinding can return it
        // for that view later.
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The same lock guards the reads in hasPendingBindings and executeBindings, so each
            // change to the flag happens as one step.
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
        // Returns true for any id and keeps nothing, because this binding has no variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and resets them to 0 under the lock. After this, hasPendingBindings
        // returns false until the next invalidateAll.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static ActOutgoingModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActOutgoingModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates the layout into root, attaches it only when
        // attachToRoot is true, and returns the binding for it, cast to this type.
        return (ActOutgoingModifyBinding) DataBindingUtil
                .inflate(inflater, R.layout.act_outgoing_modify, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActOutgoingModifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActOutgoingModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then routes the view through bind so the tag
        // check still applies.
        return bind(inflater.inflate(R.layout.act_outgoing_modify, null, false), bindingComponent);
    }

    @NonNull
    public static ActOutgoingModifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActOutgoingModifyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with a null tag, or with another layout's tag such as
        // "layout/act_outgoing_receive_0", fails here with a RuntimeException that names that tag.
        if (!"layout/act_outgoing_modify_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        return new ActOutgoingModifyBinding(bindingComponent, view);
    }
}
