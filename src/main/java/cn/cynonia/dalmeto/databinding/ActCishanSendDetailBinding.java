/*
 * Binds the charity-send detail layout. It has the same NestedScrollView root and FrameLayout
 * containers as the send form, but TextView fields in the places where the send form holds
 * EditText fields, plus a RecyclerView. The path is the same: inflate or bind checks the root tag,
 * and the constructor maps a sixteen-slot array and assigns fifteen public fields and the private
 * root. Only the lock-guarded dirty flag changes afterwards, and executeBindings does nothing
 * beyond clearing it.
 */
package cn.cynonia.dalmeto.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.cynonia.dalmeto.R;

public class ActCishanSendDetailBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Begins as -1, so pending bindings are reported from construction onward.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;
    @NonNull
    public final android.widget.FrameLayout flyCishanNote;
    @NonNull
    public final android.widget.FrameLayout flyCishanReason;
    @NonNull
    public final android.widget.FrameLayout flyReasonTitle;
    @NonNull
    public final android.widget.FrameLayout flyRemarkTitle;
    @NonNull
    public final android.widget.FrameLayout flySendCishanGongxu;
    @NonNull
    public final android.widget.FrameLayout flySendCishanWaiji;
    @NonNull
    public final android.widget.FrameLayout flySendCishanYanzhi;
    @NonNull
    public final android.support.v7.widget.RecyclerView rcvFengpanTemplate;
    @NonNull
    public final android.widget.TextView tvCishanNote;
    @NonNull
    public final android.widget.TextView tvCishanNoteTitle;
    @NonNull
    public final android.widget.TextView tvCishanReason;
    @NonNull
    public final android.widget.TextView tvCishanReasonTitle;
    @NonNull
    public final android.widget.TextView tvSendCishanGongxu;
    @NonNull
    public final android.widget.TextView tvSendCishanWaiji;
    @NonNull
    public final android.widget.TextView tvSendCishanYanzhi;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rcv_fengpan_template, 1);
        sViewsWithIds.put(R.id.fly_send_cishan_gongxu, 2);
        sViewsWithIds.put(R.id.tv_send_cishan_gongxu, 3);
        sViewsWithIds.put(R.id.fly_remark_title, 4);
        sViewsWithIds.put(R.id.tv_cishan_note_title, 5);
        sViewsWithIds.put(R.id.fly_cishan_note, 6);
        sViewsWithIds.put(R.id.tv_cishan_note, 7);
        sViewsWithIds.put(R.id.fly_send_cishan_waiji, 8);
        sViewsWithIds.put(R.id.tv_send_cishan_waiji, 9);
        sViewsWithIds.put(R.id.fly_send_cishan_yanzhi, 10);
        sViewsWithIds.put(R.id.tv_send_cishan_yanzhi, 11);
        sViewsWithIds.put(R.id.fly_reason_title, 12);
        sViewsWithIds.put(R.id.tv_cishan_reason_title, 13);
        sViewsWithIds.put(R.id.fly_cishan_reason, 14);
        sViewsWithIds.put(R.id.tv_cishan_reason, 15);
    }

    public ActCishanSendDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Sixteen slots cover the root plus the fifteen ids. Each cast below trusts that the view
        // at that slot has the declared type.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.flyCishanNote = (android.widget.FrameLayout) bindings[6];
        this.flyCishanReason = (android.widget.FrameLayout) bindings[14];
        this.flyReasonTitle = (android.widget.FrameLayout) bindings[12];
        this.flyRemarkTitle = (android.widget.FrameLayout) bindings[4];
        this.flySendCishanGongxu = (android.widget.FrameLayout) bindings[2];
        this.flySendCishanWaiji = (android.widget.FrameLayout) bindings[8];
        this.flySendCishanYanzhi = (android.widget.FrameLayout) bindings[10];
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        // Removes the layout tag after mapping, so passing this root to bind later fails instead
        // of binding twice.
        this.mboundView0.setTag(null);
        this.rcvFengpanTemplate = (android.support.v7.widget.RecyclerView) bindings[1];
        this.tvCishanNote = (android.widget.TextView) bindings[7];
        this.tvCishanNoteTitle = (android.widget.TextView) bindings[5];
        this.tvCishanReason = (android.widget.TextView) bindings[15];
        this.tvCishanReasonTitle = (android.widget.TextView) bindings[13];
        this.tvSendCishanGongxu = (android.widget.TextView) bindings[3];
        this.tvSendCishanWaiji = (android.widget.TextView) bindings[9];
        this.tvSendCishanYanzhi = (android.widget.TextView) bindings[11];
        setRootTag(root);
        // Queues the first rebind with the flags set to 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes 1 under the lock and then requests a rebind outside it, so the library's
                // scheduling call is not made while the lock is held.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are only ever -1, 1 or 0, and both nonzero values mean pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable fields are declared; true comes back for any id and the object is not kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no observable field is tracked, so the result is always
        // false.
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flags atomically with respect to invalidateAll; the copied value is not used
        // to update any view.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActCishanSendDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActCishanSendDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil with the act_choice layout resource act_cishan_send_detail
        // when a parent and an attach flag are supplied.
        return android.databinding.DataBindingUtil.<ActCishanSendDetailBinding>inflate(inflater, cn.cynonia.dalmeto.R.layout.act_cishan_send_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActCishanSendDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActCishanSendDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then runs the same tag check as a direct bind call.
        return bind(inflater.inflate(cn.cynonia.dalmeto.R.layout.act_cishan_send_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActCishanSendDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActCishanSendDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only views tagged for this layout's root. Any other tag throws a
        // RuntimeException that includes the tag found.
        if (!"layout/act_cishan_send_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActCishanSendDetailBinding(bindingComponent, view);
    }
}
