/*
 * Binds the views of the act_ranse_reverse_detail layout, a read-only style screen of text views,
 * a template list and a remark, to typed public fields. A static table numbers each view id. In
 * the constructor, mapBindings collects the views in one pass over the tree into an array by those
 * numbers, and each entry is cast into its field. The layout has no variables, so the dirty flag
 * only says whether a rebind is pending, and executeBindings simply clears it. Callers obtain
 * instances through inflate or bind, and bind checks the root's layout tag first.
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

public class ActRanseReverseDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids get slots 1 to 12, with slot 0 left for the root view. The product frame and text,
        // at slots 5 and 6, shift the later entries up by two compared with the receive-detail
        // table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fly_receive_fengpan_zhiji, 1);
        sViewsWithIds.put(R.id.tv_receive_fengpan_zhiji, 2);
        sViewsWithIds.put(R.id.fly_receive_fengpan_date, 3);
        sViewsWithIds.put(R.id.tv_receive_fengpan_date, 4);
        sViewsWithIds.put(R.id.fly_ranse_reverse_product, 5);
        sViewsWithIds.put(R.id.tv_ranse_reverse_product, 6);
        sViewsWithIds.put(R.id.rcv_fengpan_template, 7);
        sViewsWithIds.put(R.id.tv_receive_fengpan_total_price, 8);
        sViewsWithIds.put(R.id.fly_remark_title, 9);
        sViewsWithIds.put(R.id.tv_remark_title, 10);
        sViewsWithIds.put(R.id.fly_fengpan_remark, 11);
        sViewsWithIds.put(R.id.tv_fengpan_remark, 12);
    }

    // views
    @NonNull
    public final FrameLayout flyFengpanRemark;
    @NonNull
    public final FrameLayout flyRanseReverseProduct;
    @NonNull
    public final FrameLayout flyReceiveFengpanDate;
    @NonNull
    public final FrameLayout flyReceiveFengpanZhiji;
    @NonNull
    public final FrameLayout flyRemarkTitle;
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    public final RecyclerView rcvFengpanTemplate;
    @NonNull
    public final TextView tvFengpanRemark;
    @NonNull
    public final TextView tvRanseReverseProduct;
    @NonNull
    public final TextView tvReceiveFengpanDate;
    @NonNull
    public final TextView tvReceiveFengpanTotalPrice;
    @NonNull
    public final TextView tvReceiveFengpanZhiji;
    @NonNull
    public final TextView tvRemarkTitle;

    // dirty flag
    private long mDirtyFlags = -1L;

    public ActRanseReverseDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 13 is the highest slot (12) plus one. It must rise with any new entry in
        // sViewsWithIds, or the new slot falls outside the array.
        final Object[] objs = ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.flyFengpanRemark = (FrameLayout) objs[11];
        this.flyRanseReverseProduct = (FrameLayout) objs[5];
        this.flyReceiveFengpanDate = (FrameLayout) objs[3];
        this.flyReceiveFengpanZhiji = (FrameLayout) objs[1];
        this.flyRemarkTitle = (FrameLayout) objs[9];
        // The root always lands in slot 0. Its tag mattered only for bind's check, so it is
        // cleared once captured.
        this.mboundView0 = (NestedScrollView) objs[0];
        this.mboundView0.setTag(null);
        this.rcvFengpanTemplate = (RecyclerView) objs[7];
        this.tvFengpanRemark = (TextView) objs[12];
        this.tvRanseReverseProduct = (TextView) objs[6];
        this.tvReceiveFengpanDate = (TextView) objs[4];
        this.tvReceiveFengpanTotalPrice = (TextView) objs[8];
        this.tvReceiveFengpanZhiji = (TextView) objs[2];
        this.tvRemarkTitle = (TextView) objs[10];
        setRootTag(root);
        // The dirty flag starts at -1. This sets it to one bit and schedules a rebind, so
        // hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    /**
     * Sets the dirty bit inside a lock on this binding, then requests that the base class run
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Nonzero flags mean a rebind is due: from construction and after each invalidateAll, until
     * executeBindings clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables are declared, so nothing is stored and the method returns true for any id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are tracked, so changes never trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and zeroes the flag under the lock. No view is updated, because there are no
     * expressions.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Uses the default component from DataBindingUtil and forwards to the four-argument form.
     */
    @NonNull
    public static ActRanseReverseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout with the optional parent, attaches it only when
     * attachToRoot is true, and returns this binding.
     */
    @NonNull
    public static ActRanseReverseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActRanseReverseDetailBinding)DataBindingUtil.<ActRanseReverseDetailBinding>inflate(inflater, cn.cynonia.dalmeto.R.layout.act_ranse_reverse_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActRanseReverseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent or attaching, then passes the root to bind for the tag check.
     */
    @NonNull
    public static ActRanseReverseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.cynonia.dalmeto.R.layout.act_ranse_reverse_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActRanseReverseDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @SuppressWarnings("unchecked")
    public static ActRanseReverseDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing tag, or one from another layout, raises a RuntimeException naming the tag
        // found, so a wrong root is rejected before casting.
        if (!"layout/act_ranse_reverse_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActRanseReverseDetailBinding(bindingComponent, view);
    }
}
