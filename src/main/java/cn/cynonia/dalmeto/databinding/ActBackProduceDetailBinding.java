/*
 * Wraps the act_back_produce_detail layout: a NestedScrollView root with frames, text labels and a
 * RecyclerView, eleven views in all. Construction runs from the static inflate or bind methods
 * into the constructor. The constructor collects every view in one pass of mapBindings, keeps each
 * in a final field, then tags the root and requests a first rebind. No variables or expressions
 * are bound, so rebinding only resets the dirty flags that hasPendingBindings reports.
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

public class ActBackProduceDetailBinding extends ViewDataBinding {

    /**
     * The included layouts
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * The view widgets
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers 1 to 10 index the array from mapBindings. Slot 0 goes to the root, which
        // has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fly_receive_fengpan_zhiji, 1);
        sViewsWithIds.put(R.id.tv_receive_fengpan_zhiji, 2);
        sViewsWithIds.put(R.id.fly_receive_fengpan_date, 3);
        sViewsWithIds.put(R.id.tv_receive_fengpan_date, 4);
        sViewsWithIds.put(R.id.rcv_fengpan_template, 5);
        sViewsWithIds.put(R.id.tv_receive_fengpan_total_price, 6);
        sViewsWithIds.put(R.id.fly_remark_title, 7);
        sViewsWithIds.put(R.id.tv_remark_title, 8);
        sViewsWithIds.put(R.id.fly_remark, 9);
        sViewsWithIds.put(R.id.tv_remark, 10);
    }

    // views
    @NonNull
    public final FrameLayout flyReceiveFengpanDate;
    @NonNull
    public final FrameLayout flyReceiveFengpanZhiji;
    @NonNull
    public final FrameLayout flyRemark;
    @NonNull
    public final FrameLayout flyRemarkTitle;
    /**
     * NestedScrollView root from slot 0. It is kept private because the constructor only needs it
     * to clear its tag.
     */
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    public final RecyclerView rcvFengpanTemplate;
    @NonNull
    public final TextView tvReceiveFengpanDate;
    @NonNull
    public final TextView tvReceiveFengpanTotalPrice;
    @NonNull
    public final TextView tvReceiveFengpanZhiji;
    @NonNull
    public final TextView tvRemark;
    @NonNull
    public final TextView tvRemarkTitle;

    /**
     * Starts at -1L so the binding reads as pending until the first executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;
    public ActBackProduceDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 11 is the ten ids above plus the root. A slot whose view has a different type
        // from its field makes that cast fail during construction.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.flyReceiveFengpanDate = (FrameLayout) bindings[3];
        this.flyReceiveFengpanZhiji = (FrameLayout) bindings[1];
        this.flyRemark = (FrameLayout) bindings[9];
        this.flyRemarkTitle = (FrameLayout) bindings[7];
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Removing the layout tag means a later bind call on this root throws instead of building
        // a second binding.
        this.mboundView0.setTag(null);
        this.rcvFengpanTemplate = (RecyclerView) bindings[5];
        this.tvReceiveFengpanDate = (TextView) bindings[4];
        this.tvReceiveFengpanTotalPrice = (TextView) bindings[6];
        this.tvReceiveFengpanZhiji = (TextView) bindings[2];
        this.tvRemark = (TextView) bindings[10];
        this.tvRemarkTitle = (TextView) bindings[8];
        // Stores this binding on the root so the data binding library can look it up from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is set, since the layout has a single flag to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Accepts any id and discards the value, so callers get true without any effect on the
            // views.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change notice never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The locked read and reset keep a concurrent invalidateAll from being lost. Clearing the
        // flags is the entire binding step here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static ActBackProduceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActBackProduceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout by id and adds it to root only when attachToRoot is
        // true and root is not null.
        return (ActBackProduceDetailBinding)DataBindingUtil.<ActBackProduceDetailBinding>inflate(inflater, R.layout.act_back_produce_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActBackProduceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActBackProduceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.act_back_produce_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActBackProduceDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActBackProduceDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must match exactly. A null tag, for example from a root that was already bound,
        // throws with "view:null" at the end of the message.
        if (!"layout/act_back_produce_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActBackProduceDetailBinding(bindingComponent, view);
    }
}
