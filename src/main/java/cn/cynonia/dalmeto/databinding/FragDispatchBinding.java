/*
 * Binds the frag_dispatch layout's ScrollView root and its eighteen FrameLayout entries to public
 * final fields, looked up once when the binding is built. The factories either inflate the layout
 * or take an already inflated root, check its layout tag, and construct the binding. Construction
 * maps the views, moves the layout tag aside, records the binding on the root and schedules a
 * rebind. Since no data is bound, executeBindings only clears the pending flag that invalidateAll
 * sets.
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

public class FragDispatchBinding extends ViewDataBinding {
    /**
     * No included layouts, so every slot in the array refers to a view in this one tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow the views' order in the tree, counting up from 1 after the root at 0.
     * The highest, fly_history at 18, fixes the array size at 19.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each number here must match the index read for the same view in the constructor.
        sViewsWithIds.put(R.id.fly_product_out, 1);
        sViewsWithIds.put(R.id.fly_product_in, 2);
        sViewsWithIds.put(R.id.fly_zhipian_send, 3);
        sViewsWithIds.put(R.id.fly_zhipian_receive, 4);
        sViewsWithIds.put(R.id.fly_wool_back, 5);
        sViewsWithIds.put(R.id.fly_fengpan_send, 6);
        sViewsWithIds.put(R.id.fly_fengpan_receive, 7);
        sViewsWithIds.put(R.id.fly_ranse_send, 8);
        sViewsWithIds.put(R.id.fly_ranse_receive, 9);
        sViewsWithIds.put(R.id.fly_ranse_fan, 10);
        sViewsWithIds.put(R.id.fly_ironing_piece, 11);
        sViewsWithIds.put(R.id.fly_se_shirt_manage, 12);
        sViewsWithIds.put(R.id.fly_houzheng_gaima, 13);
        sViewsWithIds.put(R.id.fly_outgoing_sort, 14);
        sViewsWithIds.put(R.id.fly_outgoing_receipt, 15);
        sViewsWithIds.put(R.id.fly_manage_back, 16);
        sViewsWithIds.put(R.id.fly_weihuo, 17);
        sViewsWithIds.put(R.id.fly_history, 18);
    }
    // views
    @NonNull
    public final FrameLayout flyFengpanReceive;
    @NonNull
    public final FrameLayout flyFengpanSend;
    @NonNull
    public final FrameLayout flyHistory;
    @NonNull
    public final FrameLayout flyHouzhengGaima;
    @NonNull
    public final FrameLayout flyIroningPiece;
    @NonNull
    public final FrameLayout flyManageBack;
    @NonNull
    public final FrameLayout flyOutgoingReceipt;
    @NonNull
    public final FrameLayout flyOutgoingSort;
    @NonNull
    public final FrameLayout flyProductIn;
    @NonNull
    public final FrameLayout flyProductOut;
    @NonNull
    public final FrameLayout flyRanseFan;
    @NonNull
    public final FrameLayout flyRanseReceive;
    @NonNull
    public final FrameLayout flyRanseSend;
    @NonNull
    public final FrameLayout flySeShirtManage;
    @NonNull
    public final FrameLayout flyWeihuo;
    @NonNull
    public final FrameLayout flyWoolBack;
    @NonNull
    public final FrameLayout flyZhipianReceive;
    @NonNull
    public final FrameLayout flyZhipianSend;
    /**
     * The root is held privately and typed as ScrollView, so the layout's root must be a
     * ScrollView or construction fails on the cast.
     */
    @NonNull
    private final ScrollView mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragDispatchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the root's subtree once, putting the root in slot 0 and each id listed in
        // sViewsWithIds in its slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        // Fields are assigned in name order, not slot order. For example, flyFengpanReceive reads
        // slot 7 because fly_fengpan_receive was given 7 above.
        this.flyFengpanReceive = (FrameLayout) bindings[7];
        this.flyFengpanSend = (FrameLayout) bindings[6];
        this.flyHistory = (FrameLayout) bindings[18];
        this.flyHouzhengGaima = (FrameLayout) bindings[13];
        this.flyIroningPiece = (FrameLayout) bindings[11];
        this.flyManageBack = (FrameLayout) bindings[16];
        this.flyOutgoingReceipt = (FrameLayout) bindings[15];
        this.flyOutgoingSort = (FrameLayout) bindings[14];
        this.flyProductIn = (FrameLayout) bindings[2];
        this.flyProductOut = (FrameLayout) bindings[1];
        this.flyRanseFan = (FrameLayout) bindings[10];
        this.flyRanseReceive = (FrameLayout) bindings[9];
        this.flyRanseSend = (FrameLayout) bindings[8];
        this.flySeShirtManage = (FrameLayout) bindings[12];
        this.flyWeihuo = (FrameLayout) bindings[17];
        this.flyWoolBack = (FrameLayout) bindings[5];
        this.flyZhipianReceive = (FrameLayout) bindings[4];
        this.flyZhipianSend = (FrameLayout) bindings[3];
        this.mboundView0 = (ScrollView) bindings[0];
        // The layout tag has served its purpose once the views are mapped, and clearing it makes a
        // repeat bind on this root throw.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so it can be found from the view later.
        setRootTag(root);
        // Without this call a new binding would report no pending bindings, as no bind pass would
        // be scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit covers the whole layout because there are no separate variables to
                // track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, or after any invalidateAll, until executeBindings next runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist in this layout, so the id and value are ignored and true is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing to do.
        return true;
    }

    /**
     * Reports no change for any field, since nothing observable is bound.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and resets the shared flag inside the monitor, so a concurrent invalidateAll is
        // either seen or left for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragDispatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component and keeps the caller's parent and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragDispatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated by DataBindingUtil rather than by this class, and the binding
        // type is fixed by the type argument.
        return android.databinding.DataBindingUtil.<FragDispatchBinding>inflate(inflater, cn.cynonia.dalmeto.R.layout.frag_dispatch, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragDispatchBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the two-argument form with the default component: no parent, not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragDispatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so parent-dependent root attributes are not resolved, then
        // runs the tag check.
        return bind(inflater.inflate(cn.cynonia.dalmeto.R.layout.frag_dispatch, null, false), bindingComponent);
    }
    @NonNull
    public static FragDispatchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragDispatchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Guards against binding a view from some other layout. For a view whose tag is null, the
        // thrown message ends in "null".
        if (!"layout/frag_dispatch_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Reached only after the tag matched, so the constructor can assume the frag_dispatch
        // tree.
        return new FragDispatchBinding(bindingComponent, view);
    }

}
