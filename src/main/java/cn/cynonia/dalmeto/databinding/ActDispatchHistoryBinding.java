/*
 * Binds the act_dispatch_history layout, a ScrollView root holding 22 FrameLayouts, to public
 * final fields. The static inflate and bind methods lead to the constructor, which maps the views
 * by id into a slot array and copies each slot into its field. There are no variables or observed
 * fields, so the dirty-flag methods only track whether a rebind is pending: invalidateAll sets the
 * flag during construction and executeBindings clears it.
 */
package cn.cynonia.dalmeto.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import cn.cynonia.dalmeto.R;

public class ActDispatchHistoryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to the slot that mapBindings fills with that view. Slot 0 is kept for the
     * root, so these numbers run from 1 to 22. The constructor reads slots by the same numbers, so
     * any change here must be made there too.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fly_product_out, 1);
        sViewsWithIds.put(R.id.fly_product_in, 2);
        sViewsWithIds.put(R.id.fly_zhipian_send, 3);
        sViewsWithIds.put(R.id.fly_zhipian_receive, 4);
        sViewsWithIds.put(R.id.fly_zhipian_rework, 5);
        sViewsWithIds.put(R.id.fly_wool_back, 6);
        sViewsWithIds.put(R.id.fly_fengpan_send, 7);
        sViewsWithIds.put(R.id.fly_fengpan_receive, 8);
        sViewsWithIds.put(R.id.fly_ranse_send, 9);
        sViewsWithIds.put(R.id.fly_ranse_receive, 10);
        sViewsWithIds.put(R.id.fly_ranse_reverse, 11);
        sViewsWithIds.put(R.id.fly_tangyi_send, 12);
        sViewsWithIds.put(R.id.fly_outgoing_send, 13);
        sViewsWithIds.put(R.id.fly_outgoing_receive, 14);
        sViewsWithIds.put(R.id.fly_outgoing_modify, 15);
        sViewsWithIds.put(R.id.fly_se_shirt_manage, 16);
        sViewsWithIds.put(R.id.fly_client_back, 17);
        sViewsWithIds.put(R.id.fly_produce_back, 18);
        sViewsWithIds.put(R.id.fly_zhipian_back, 19);
        sViewsWithIds.put(R.id.fly_fengpan_back, 20);
        sViewsWithIds.put(R.id.fly_ranse_back, 21);
        sViewsWithIds.put(R.id.fly_outgoing_back, 22);
    }
    // views
    @NonNull
    public final FrameLayout flyClientBack;
    @NonNull
    public final FrameLayout flyFengpanBack;
    @NonNull
    public final FrameLayout flyFengpanReceive;
    @NonNull
    public final FrameLayout flyFengpanSend;
    @NonNull
    public final FrameLayout flyOutgoingBack;
    @NonNull
    public final FrameLayout flyOutgoingModify;
    @NonNull
    public final FrameLayout flyOutgoingReceive;
    @NonNull
    public final FrameLayout flyOutgoingSend;
    @NonNull
    public final FrameLayout flyProduceBack;
    @NonNull
    public final FrameLayout flyProductIn;
    @NonNull
    public final FrameLayout flyProductOut;
    @NonNull
    public final FrameLayout flyRanseBack;
    @NonNull
    public final FrameLayout flyRanseReceive;
    @NonNull
    public final FrameLayout flyRanseReverse;
    @NonNull
    public final FrameLayout flyRanseSend;
    @NonNull
    public final FrameLayout flySeShirtManage;
    @NonNull
    public final FrameLayout flyTangyiSend;
    @NonNull
    public final FrameLayout flyWoolBack;
    @NonNull
    public final FrameLayout flyZhipianBack;
    @NonNull
    public final FrameLayout flyZhipianReceive;
    @NonNull
    public final FrameLayout flyZhipianRework;
    @NonNull
    public final FrameLayout flyZhipianSend;
    @NonNull
    private final ScrollView mboundView0;

    // pending binding changes; all bits set until the first bind
    private long mDirtyFlags = -1L;

    /**
     * Passes 0 as the count of observed fields. mapBindings then walks the root's view tree into a
     * 23-slot array: the root plus the 22 id-mapped views. Each cast below must match the view's
     * type in the layout, or a ClassCastException is thrown while the binding is built.
     */
    public ActDispatchHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        // Slots follow sViewsWithIds: fly_client_back was put at 17, so this field reads
        // bindings[17].
        this.flyClientBack = (FrameLayout) bindings[17];
        this.flyFengpanBack = (FrameLayout) bindings[20];
        this.flyFengpanReceive = (FrameLayout) bindings[8];
        this.flyFengpanSend = (FrameLayout) bindings[7];
        this.flyOutgoingBack = (FrameLayout) bindings[22];
        this.flyOutgoingModify = (FrameLayout) bindings[15];
        this.flyOutgoingReceive = (FrameLayout) bindings[14];
        this.flyOutgoingSend = (FrameLayout) bindings[13];
        this.flyProduceBack = (FrameLayout) bindings[18];
        this.flyProductIn = (FrameLayout) bindings[2];
        this.flyProductOut = (FrameLayout) bindings[1];
        this.flyRanseBack = (FrameLayout) bindings[21];
        this.flyRanseReceive = (FrameLayout) bindings[10];
        this.flyRanseReverse = (FrameLayout) bindings[11];
        this.flyRanseSend = (FrameLayout) bindings[9];
        this.flySeShirtManage = (FrameLayout) bindings[16];
        this.flyTangyiSend = (FrameLayout) bindings[12];
        this.flyWoolBack = (FrameLayout) bindings[6];
        this.flyZhipianBack = (FrameLayout) bindings[19];
        this.flyZhipianReceive = (FrameLayout) bindings[4];
        this.flyZhipianRework = (FrameLayout) bindings[5];
        this.flyZhipianSend = (FrameLayout) bindings[3];
        this.mboundView0 = (ScrollView) bindings[0];
        // Removes the layout string from the root's plain tag once mapping is done. Because bind
        // compares that tag, a later bind on this same view would throw unless the tag were set
        // again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a rebind as pending, so hasPendingBindings reports true from the end of
        // construction until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // executeBindings reads and clears mDirtyFlags under this same lock, so the two never
        // interleave. requestRebind runs after the lock is released, with the flag already set.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is pending. After construction the flags hold 1 and this
            // returns true; after executeBindings they hold 0 and it returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The class declares no variable fields, so nothing is stored and true is reported for any
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. No view is updated afterwards, so a run
        // only ends the pending state.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActDispatchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActDispatchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the root's tag
        // is checked before the constructor runs.
        return bind(inflater.inflate(R.layout.act_dispatch_history, null, false), bindingComponent);
    }

    @NonNull
    public static ActDispatchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActDispatchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout by its resource id and build the binding,
        // attaching to root when attachToRoot is true.
        return (ActDispatchHistoryBinding) DataBindingUtil.<ActDispatchHistoryBinding>inflate(inflater, R.layout.act_dispatch_history, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActDispatchHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActDispatchHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this tag string exactly. A null or different tag fails equals and
        // throws, naming the tag found.
        if (!"layout/act_dispatch_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActDispatchHistoryBinding(bindingComponent, view);
    }
}
