/*
 * Wraps the inflated act_zhipian_rework_detail layout and exposes its ten id-bearing child views
 * as typed fields under a NestedScrollView root. In the constructor, mapBindings uses the static
 * id table to fill an eleven-slot array, and each slot is cast into its field. The layout has no
 * variables or bound expressions, so the dirty flag only marks a pending rebind, and
 * executeBindings just resets it. Instances are made through inflate or bind, and both reach the
 * constructor only after the root's layout tag has been verified.
 */
package cn.cynonia.dalmeto.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;

public class ActZhipianReworkDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slot 0 is the root, so these ten ids use slots
     * 1 to 10, matching the count of 11 passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fly_send_zhipian_zhiji, 1);
        sViewsWithIds.put(R.id.tv_send_zhipian_zhiji, 2);
        sViewsWithIds.put(R.id.fly_send_zhipian_date, 3);
        sViewsWithIds.put(R.id.tv_send_zhipian_date, 4);
        sViewsWithIds.put(R.id.rcv_zhipian_template, 5);
        sViewsWithIds.put(R.id.tv_receive_zhipian_total_price, 6);
        sViewsWithIds.put(R.id.fly_remark_title, 7);
        sViewsWithIds.put(R.id.tv_remark_title, 8);
        sViewsWithIds.put(R.id.fly_zhipian_remark, 9);
        sViewsWithIds.put(R.id.tv_zhipian_remark, 10);
    }

    @NonNull
    public final FrameLayout flyRemarkTitle;
    @NonNull
    public final FrameLayout flySendZhipianDate;
    @NonNull
    public final FrameLayout flySendZhipianZhiji;
    @NonNull
    public final FrameLayout flyZhipianRemark;
    /**
     * Root scroll view from slot 0, kept private and available through getRoot.
     */
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    public final RecyclerView rcvZhipianTemplate;
    @NonNull
    public final TextView tvReceiveZhipianTotalPrice;
    @NonNull
    public final TextView tvRemarkTitle;
    @NonNull
    public final TextView tvSendZhipianDate;
    @NonNull
    public final TextView tvSendZhipianZhiji;
    @NonNull
    public final TextView tvZhipianRemark;
    /**
     * Pending-work bits protected by this instance's lock. Because -1 has all bits set,
     * hasPendingBindings returns true from field initialization onward.
     */
    private long mDirtyFlags = -1;

    public ActZhipianReworkDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable fields are tracked, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Collects every view with a mapped id by walking the tree from root; 11 slots cover
        // indices 0 to 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // Casts follow the layout's widget classes; a mismatch after an XML change fails here with
        // ClassCastException.
        this.flyRemarkTitle = (android.widget.FrameLayout) bindings[7];
        this.flySendZhipianDate = (android.widget.FrameLayout) bindings[3];
        this.flySendZhipianZhiji = (android.widget.FrameLayout) bindings[1];
        this.flyZhipianRemark = (android.widget.FrameLayout) bindings[9];
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        // Removes the marker tag that bind validates, so this root cannot be bound a second time.
        this.mboundView0.setTag(null);
        this.rcvZhipianTemplate = (android.support.v7.widget.RecyclerView) bindings[5];
        this.tvReceiveZhipianTotalPrice = (android.widget.TextView) bindings[6];
        this.tvRemarkTitle = (android.widget.TextView) bindings[8];
        this.tvSendZhipianDate = (android.widget.TextView) bindings[4];
        this.tvSendZhipianZhiji = (android.widget.TextView) bindings[2];
        this.tvZhipianRemark = (android.widget.TextView) bindings[10];
        setRootTag(root);
        // Raises the flag and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0 only; the rebind request is issued outside the lock.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable was registered, so change notices are ignored.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Claims every variable id and ignores the value, since the layout declares no variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swaps the flags to 0 under the lock; a later invalidateAll sets them again, and no
            // view is updated in this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActZhipianReworkDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActZhipianReworkDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActZhipianReworkDetailBinding)DataBindingUtil.<ActZhipianReworkDetailBinding>inflate(inflater, cn.cynonia.dalmeto.R.layout.act_zhipian_rework_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActZhipianReworkDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActZhipianReworkDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then applies the tag check in bind.
        return bind(inflater.inflate(cn.cynonia.dalmeto.R.layout.act_zhipian_rework_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActZhipianReworkDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActZhipianReworkDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only an unbound root from this layout carries this tag. After a root is bound, its tag
        // is null, so a repeat call throws with "view tag isn't correct on view:null".
        if (!"layout/act_zhipian_rework_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActZhipianReworkDetailBinding(bindingComponent, view);
    }
}
