/*
 * Binds the charity-send form layout, whose root is a NestedScrollView kept in a private field, to
 * nineteen public view fields. These are FrameLayout containers, TextInputEditText and EditText
 * inputs, title and count TextViews, and a RecyclerView. Creation always passes through the tag
 * check in bind and then the constructor, which maps a twenty-slot array and casts each slot to
 * its field. A lock-guarded dirty-flag long is the only state that changes after construction.
 * With no variables or observable fields, executeBindings only clears that flag and leaves the
 * views as inflated.
 */
package cn.cynonia.dalmeto.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.cynonia.dalmeto.R;

public class ActCishanSendBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Holds -1 at first, so the binding counts as having pending work until its first execution.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;
    @NonNull
    public final android.widget.EditText etCishanProcedureNote;
    @NonNull
    public final android.widget.EditText etCishanReason;
    @NonNull
    public final android.support.design.widget.TextInputEditText etSendCishanGongxu;
    @NonNull
    public final android.support.design.widget.TextInputEditText etSendCishanTemplate;
    @NonNull
    public final android.support.design.widget.TextInputEditText etSendCishanWaiji;
    @NonNull
    public final android.support.design.widget.TextInputEditText etSendCishanYanzhi;
    @NonNull
    public final android.widget.FrameLayout flyCishanProcedureNote;
    @NonNull
    public final android.widget.FrameLayout flyCishanReason;
    @NonNull
    public final android.widget.FrameLayout flyReasonTitle;
    @NonNull
    public final android.widget.FrameLayout flyRemarkTitle;
    @NonNull
    public final android.widget.FrameLayout flySendCishanGongxu;
    @NonNull
    public final android.widget.FrameLayout flySendCishanTemplate;
    @NonNull
    public final android.widget.FrameLayout flySendCishanWaiji;
    @NonNull
    public final android.widget.FrameLayout flySendCishanYanzhi;
    @NonNull
    public final android.support.v7.widget.RecyclerView rcvCishanTemplate;
    @NonNull
    public final android.widget.TextView tvCishanProcedureNote;
    @NonNull
    public final android.widget.TextView tvCishanReason;
    @NonNull
    public final android.widget.TextView tvCishanReasonCount;
    @NonNull
    public final android.widget.TextView tvTemplateRemarkCount;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fly_send_cishan_template, 1);
        sViewsWithIds.put(R.id.et_send_cishan_template, 2);
        sViewsWithIds.put(R.id.rcv_cishan_template, 3);
        sViewsWithIds.put(R.id.fly_send_cishan_gongxu, 4);
        sViewsWithIds.put(R.id.et_send_cishan_gongxu, 5);
        sViewsWithIds.put(R.id.fly_remark_title, 6);
        sViewsWithIds.put(R.id.tv_cishan_procedure_note, 7);
        sViewsWithIds.put(R.id.fly_cishan_procedure_note, 8);
        sViewsWithIds.put(R.id.et_cishan_procedure_note, 9);
        sViewsWithIds.put(R.id.tv_template_remark_count, 10);
        sViewsWithIds.put(R.id.fly_send_cishan_waiji, 11);
        sViewsWithIds.put(R.id.et_send_cishan_waiji, 12);
        sViewsWithIds.put(R.id.fly_send_cishan_yanzhi, 13);
        sViewsWithIds.put(R.id.et_send_cishan_yanzhi, 14);
        sViewsWithIds.put(R.id.fly_reason_title, 15);
        sViewsWithIds.put(R.id.tv_cishan_reason, 16);
        sViewsWithIds.put(R.id.fly_cishan_reason, 17);
        sViewsWithIds.put(R.id.et_cishan_reason, 18);
        sViewsWithIds.put(R.id.tv_cishan_reason_count, 19);
    }

    public ActCishanSendBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array size 20 equals the nineteen registered ids plus the root at slot 0. Adding an
        // id here without growing the count would leave the new slot outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        // Fields are assigned in name order, not slot order. Each index must match the number
        // given to that id in the static block, such as 9 for et_cishan_procedure_note.
        this.etCishanProcedureNote = (android.widget.EditText) bindings[9];
        this.etCishanReason = (android.widget.EditText) bindings[18];
        this.etSendCishanGongxu = (android.support.design.widget.TextInputEditText) bindings[5];
        this.etSendCishanTemplate = (android.support.design.widget.TextInputEditText) bindings[2];
        this.etSendCishanWaiji = (android.support.design.widget.TextInputEditText) bindings[12];
        this.etSendCishanYanzhi = (android.support.design.widget.TextInputEditText) bindings[14];
        this.flyCishanProcedureNote = (android.widget.FrameLayout) bindings[8];
        this.flyCishanReason = (android.widget.FrameLayout) bindings[17];
        this.flyReasonTitle = (android.widget.FrameLayout) bindings[15];
        this.flyRemarkTitle = (android.widget.FrameLayout) bindings[6];
        this.flySendCishanGongxu = (android.widget.FrameLayout) bindings[4];
        this.flySendCishanTemplate = (android.widget.FrameLayout) bindings[1];
        this.flySendCishanWaiji = (android.widget.FrameLayout) bindings[11];
        this.flySendCishanYanzhi = (android.widget.FrameLayout) bindings[13];
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        // Clears the root's layout tag right after it is mapped, so the same view cannot pass bind
        // again.
        this.mboundView0.setTag(null);
        this.rcvCishanTemplate = (android.support.v7.widget.RecyclerView) bindings[3];
        this.tvCishanProcedureNote = (android.widget.TextView) bindings[7];
        this.tvCishanReason = (android.widget.TextView) bindings[16];
        this.tvCishanReasonCount = (android.widget.TextView) bindings[19];
        this.tvTemplateRemarkCount = (android.widget.TextView) bindings[10];
        // Links the root view to this binding through the data binding library so the binding can
        // be looked up from the view later.
        setRootTag(root);
        // Sets the flags to 1 and requests a rebind, replacing the initial -1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Always the single bit 1, whatever the earlier value; any nonzero value means
                // work is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that executeBindings uses to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variable fields, so the argument is dropped and every id reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so every change notification returns false and no
        // rebind is scheduled.
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // After this swap hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActCishanSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActCishanSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActCishanSendBinding>inflate(inflater, cn.cynonia.dalmeto.R.layout.act_cishan_send, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActCishanSendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActCishanSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflation here uses a null parent and no attachment, so the returned root has no layout
        // params from a parent.
        return bind(inflater.inflate(cn.cynonia.dalmeto.R.layout.act_cishan_send, null, false), bindingComponent);
    }
    @NonNull
    public static ActCishanSendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActCishanSendBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The string must match the tag the layout gives its root; a mismatch, including the null
        // left by an earlier constructor call, throws.
        if (!"layout/act_cishan_send_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActCishanSendBinding(bindingComponent, view);
    }
}
