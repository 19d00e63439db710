/*
 * Binds the views of the act_ranse_receive_detail layout to typed public fields, so callers can
 * reach each view without searching the tree themselves. A static table gives each view id a slot
 * number. The constructor walks the inflated tree once, fills an array by those slots and casts
 * each slot into its field. The layout has no variables or expressions, so the dirty flag only
 * records whether a rebind is pending, and executeBindings just clears it. Instances come from the
 * inflate or bind factories, and bind rejects a root whose tag is not this layout's tag.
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

public class ActRanseReceiveDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to its index in the array that mapBindings returns. Slot 0 is reserved for
        // the root, so numbering runs from 1 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fly_receive_fengpan_zhiji, 1);
        sViewsWithIds.put(R.id.tv_receive_fengpan_zhiji, 2);
        sViewsWithIds.put(R.id.fly_receive_fengpan_date, 3);
        sViewsWithIds.put(R.id.tv_receive_fengpan_date, 4);
        sViewsWithIds.put(R.id.rcv_fengpan_template, 5);
        sViewsWithIds.put(R.id.tv_receive_fengpan_total_price, 6);
        sViewsWithIds.put(R.id.fly_remark_title, 7);
        sViewsWithIds.put(R.id.tv_remark_title, 8);
        sViewsWithIds.put(R.id.fly_fengpan_remark, 9);
        sViewsWithIds.put(R.id.tv_fengpan_remark, 10);
        sViewsWithIds.put(R.id.tv_print, 11);
    }

    // views
    @NonNull
    public final FrameLayout flyFengpanRemark;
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
    public final TextView tvPrint;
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

    public ActRanseReceiveDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 12 must be one more than the highest slot in sViewsWithIds (11). If a view is
        // added to the table without raising this number, its slot falls outside the array.
        final Object[] objs = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.flyFengpanRemark = (FrameLayout) objs[9];
        this.flyReceiveFengpanDate = (FrameLayout) objs[3];
        this.flyReceiveFengpanZhiji = (FrameLayout) objs[1];
        this.flyRemarkTitle = (FrameLayout) objs[7];
        // The root always fills slot 0. Its tag only served bind's layout check, so it is cleared
        // once the view is captured.
        this.mboundView0 = (NestedScrollView) objs[0];
        this.mboundView0.setTag(null);
        this.rcvFengpanTemplate = (RecyclerView) objs[5];
        this.tvFengpanRemark = (TextView) objs[10];
        this.tvPrint = (TextView) objs[11];
        this.tvReceiveFengpanDate = (TextView) objs[4];
        this.tvReceiveFengpanTotalPrice = (TextView) objs[6];
        this.tvReceiveFengpanZhiji = (TextView) objs[2];
        this.tvRemarkTitle = (TextView) objs[8];
        setRootTag(root);
        // The dirty flag starts at -1, with all bits set. This call narrows it to one bit and
        // schedules a rebind, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the instance lock, then asks the base class to schedule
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
     * True from construction, or from any invalidateAll, until executeBindings zeroes the flag.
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
     * The layout declares no variables, so nothing is stored and every id gets true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable objects are registered with this binding, so a field change never marks it
     * dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and zeroes the flag in one locked step, so hasPendingBindings turns false. No
     * expressions exist, so no view is touched.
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
     * Same as the four-argument form, with the default component from DataBindingUtil.
     */
    @NonNull
    public static ActRanseReceiveDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout under the optional parent, attaches it only when
     * attachToRoot is true, and returns the binding cast to this type.
     */
    @NonNull
    public static ActRanseReceiveDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActRanseReceiveDetailBinding)DataBindingUtil.<ActRanseReceiveDetailBinding>inflate(inflater, cn.cynonia.dalmeto.R.layout.act_ranse_receive_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActRanseReceiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attaching, then sends the new root through bind for the tag
     * check.
     */
    @NonNull
    public static ActRanseReceiveDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.cynonia.dalmeto.R.layout.act_ranse_receive_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActRanseReceiveDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @SuppressWarnings("unchecked")
    public static ActRanseReceiveDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag, or one naming another layout, fails this equals check. The RuntimeException
        // then shows the tag that was found, rather than casting views from the wrong layout.
        if (!"layout/act_ranse_receive_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActRanseReceiveDetailBinding(bindingComponent, view);
    }
}
