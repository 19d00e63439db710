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

/**
 * Binding for act_fengpan_receive_detail: a NestedScrollView root holding the 9 views with ids
 * listed below. Nothing is bound by expression.
 */
public class ActFengpanReceiveDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root sits at slot 0; the views with ids take slots 1 to 9 in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_receive_fengpan_zhiji, 1);
        sViewsWithIds.put(R.id.tv_receive_fengpan_date, 2);
        sViewsWithIds.put(R.id.rcv_fengpan_template, 3);
        sViewsWithIds.put(R.id.tv_receive_fengpan_total_price, 4);
        sViewsWithIds.put(R.id.fly_remark_title, 5);
        sViewsWithIds.put(R.id.tv_fengpan_remark_title, 6);
        sViewsWithIds.put(R.id.fly_fengpan_remark, 7);
        sViewsWithIds.put(R.id.tv_fengpan_remark, 8);
        sViewsWithIds.put(R.id.tv_print, 9);
    }
    // views
    @NonNull
    public final FrameLayout flyFengpanRemark;
    @NonNull
    public final FrameLayout flyRemarkTitle;
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    public final RecyclerView rcvFengpanTemplate;
    @NonNull
    public final TextView tvFengpanRemark;
    @NonNull
    public final TextView tvFengpanRemarkTitle;
    @NonNull
    public final TextView tvPrint;
    @NonNull
    public final TextView tvReceiveFengpanDate;
    @NonNull
    public final TextView tvReceiveFengpanTotalPrice;
    @NonNull
    public final TextView tvReceiveFengpanZhiji;

    // pending binding changes; all bits set until the first bind
    private long mDirtyFlags = -1L;

    public ActFengpanReceiveDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 10 covers slots 0 to 9. Add one for every view added to the map.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.flyFengpanRemark = (FrameLayout) bindings[7];
        this.flyRemarkTitle = (FrameLayout) bindings[5];
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Removes the layout marker from the root, so a later bind on this same view throws.
        this.mboundView0.setTag(null);
        this.rcvFengpanTemplate = (RecyclerView) bindings[3];
        this.tvFengpanRemark = (TextView) bindings[8];
        this.tvFengpanRemarkTitle = (TextView) bindings[6];
        this.tvPrint = (TextView) bindings[9];
        this.tvReceiveFengpanDate = (TextView) bindings[2];
        this.tvReceiveFengpanTotalPrice = (TextView) bindings[4];
        this.tvReceiveFengpanZhiji = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that invalidateAll and executeBindings write under.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No field is observed, so no change ever requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActFengpanReceiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActFengpanReceiveDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent and attach false, the caller must add the returned root to a view tree
        // itself.
        return bind(inflater.inflate(R.layout.act_fengpan_receive_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActFengpanReceiveDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActFengpanReceiveDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActFengpanReceiveDetailBinding) DataBindingUtil.<ActFengpanReceiveDetailBinding>inflate(inflater, R.layout.act_fengpan_receive_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActFengpanReceiveDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActFengpanReceiveDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing tag fails here too, since equals on the literal returns false for null.
        if (!"layout/act_fengpan_receive_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActFengpanReceiveDetailBinding(bindingComponent, view);
    }
}
