/*
 * Gives typed access to the views of the act_outgoing_send layout: text inputs, frames, a
 * RecyclerView and a remark field with a count label. A caller gets an instance from inflate or
 * bind, which check the root tag and construct the binding. The constructor maps 12 ids plus the
 * root into a 13-slot array and casts each slot to its declared widget type. Only a dirty flag is
 * kept as state; rebinding resets it and touches no view, so reading and writing the widgets is
 * left to the holder of the public fields.
 */
package cn.cynonia.dalmeto.databinding;

import android.view.View;

import cn.cynonia.dalmeto.R;

public class ActOutgoingSendBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings; slot 0 is not listed because it always holds the root. The
     * highest slot is 12, so the array needs 13 entries.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fly_send_outgoing_unit, 1);
        sViewsWithIds.put(R.id.et_send_outgoing_unit, 2);
        sViewsWithIds.put(R.id.fly_send_outgoing_date, 3);
        sViewsWithIds.put(R.id.et_send_outgoing_date, 4);
        sViewsWithIds.put(R.id.fly_add_template, 5);
        sViewsWithIds.put(R.id.tv_add_template, 6);
        sViewsWithIds.put(R.id.rcv_outgoing_template, 7);
        sViewsWithIds.put(R.id.fly_remark_title, 8);
        sViewsWithIds.put(R.id.tv_back_remark, 9);
        sViewsWithIds.put(R.id.fly_back_remark, 10);
        sViewsWithIds.put(R.id.et_back_remark, 11);
        sViewsWithIds.put(R.id.tv_template_remark_count, 12);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.EditText etBackRemark;
    @android.support.annotation.NonNull
    public final android.support.design.widget.TextInputEditText etSendOutgoingDate;
    @android.support.annotation.NonNull
    public final android.support.design.widget.TextInputEditText etSendOutgoingUnit;
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout flyAddTemplate;
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout flyBackRemark;
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout flyRemarkTitle;
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout flySendOutgoingDate;
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout flySendOutgoingUnit;
    @android.support.annotation.NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView rcvOutgoingTemplate;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvAddTemplate;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvBackRemark;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTemplateRemarkCount;
    /**
     * Starts with all bits set, so the binding reads as pending until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1;

    public ActOutgoingSendBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Passing 0 registers no observed fields, which is why onFieldChange has nothing to react
        // to.
        super(bindingComponent, root, 0);
        // For example, et_back_remark is mapped to 11, so bindings[11] is cast to EditText and
        // stored in etBackRemark. The two TextInputEditText fields are cast to that narrower type,
        // so a plain EditText at slots 2 or 4 would throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.etBackRemark = (android.widget.EditText) bindings[11];
        this.etSendOutgoingDate = (android.support.design.widget.TextInputEditText) bindings[4];
        this.etSendOutgoingUnit = (android.support.design.widget.TextInputEditText) bindings[2];
        this.flyAddTemplate = (android.widget.FrameLayout) bindings[5];
        this.flyBackRemark = (android.widget.FrameLayout) bindings[10];
        this.flyRemarkTitle = (android.widget.FrameLayout) bindings[8];
        this.flySendOutgoingDate = (android.widget.FrameLayout) bindings[3];
        this.flySendOutgoingUnit = (android.widget.FrameLayout) bindings[1];
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        // Removes the layout tag after mapping, so the tag no longer marks this root as unbound.
        // setRootTag then attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.rcvOutgoingTemplate = (android.support.v7.widget.RecyclerView) bindings[7];
        this.tvAddTemplate = (android.widget.TextView) bindings[6];
        this.tvBackRemark = (android.widget.TextView) bindings[9];
        this.tvTemplateRemarkCount = (android.widget.TextView) bindings[12];
        // Must come after all fields are assigned: the binding becomes findable from the root
        // here, and invalidateAll then schedules a rebind.
        setRootTag(root);
        // we have dirty flags, run bindings to pickup initial state
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single dirty bit under the lock, and requestRebind then schedules
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True whenever any bit is set, including the all-ones value from construction.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and reset happen together under the lock, so an invalidateAll that arrives
        // meanwhile either lands before and is cleared, or after and stays pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Every id is accepted and the value is dropped, so callers cannot detect that nothing was
        // stored.
        return true;
    }

    public static ActOutgoingSendBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActOutgoingSendBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate act_outgoing_send, attaching to root only when attachToRoot
        // is true, and return the binding cast to this type.
        return (ActOutgoingSendBinding)android.databinding.DataBindingUtil.<ActOutgoingSendBinding>inflate(inflater, R.layout.act_outgoing_send, root, attachToRoot, bindingComponent);
    }
    public static ActOutgoingSendBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActOutgoingSendBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates standalone, with no parent, and then relies on bind's tag check to confirm the
        // view came from act_outgoing_send.
        return bind(inflater.inflate(R.layout.act_outgoing_send, null, false), bindingComponent);
    }
    public static ActOutgoingSendBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActOutgoingSendBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from any other layout, or one whose tag was already cleared by an earlier
        // binding, fails here. Such a view is never wrapped twice.
        if (!"layout/act_outgoing_send_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActOutgoingSendBinding(bindingComponent, view);
    }
}
