/*
 * Exposes the views of the act_back_client_detail layout, whose root is a NestedScrollView, as
 * typed fields: FrameLayouts, TextViews for zhiji, date, total price and remark, and a
 * RecyclerView. The id table places 10 ids in slots 1 to 10, mapBindings fills an 11-entry array,
 * and the constructor casts each slot into its field. Rebinding only clears the dirty word, since
 * no variables or expressions exist. Instances come from inflate, or from bind after it confirms
 * the root carries this layout's tag.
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

public class ActBackClientDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * For example, R.id.tv_receive_fengpan_total_price is put at 6, so the constructor reads
     * bindings[6] into tvReceiveFengpanTotalPrice.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout flyReceiveFengpanDate;
    @NonNull
    public final FrameLayout flyReceiveFengpanZhiji;
    @NonNull
    public final FrameLayout flyRemark;
    @NonNull
    public final FrameLayout flyRemarkTitle;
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
     * Set by invalidateAll, cleared by executeBindings, and read by hasPendingBindings, all under
     * synchronized(this).
     */
    private long mDirtyFlags;

    static {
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

    public ActBackClientDetailBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 11 slots: the root at 0 plus the ten mapped ids.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, ActBackClientDetailBinding.sIncludes, ActBackClientDetailBinding.sViewsWithIds);
        this.flyReceiveFengpanDate = (FrameLayout)bindings[3];
        this.flyReceiveFengpanZhiji = (FrameLayout)bindings[1];
        this.flyRemark = (FrameLayout)bindings[9];
        this.flyRemarkTitle = (FrameLayout)bindings[7];
        // The root must be a NestedScrollView or this cast throws ClassCastException; its layout
        // tag is then cleared, so bind on the same view fails afterwards.
        this.mboundView0 = (NestedScrollView)bindings[0];
        this.mboundView0.setTag((Object)null);
        // Captured only; no adapter is attached by this class.
        this.rcvFengpanTemplate = (RecyclerView)bindings[5];
        this.tvReceiveFengpanDate = (TextView)bindings[4];
        this.tvReceiveFengpanTotalPrice = (TextView)bindings[6];
        this.tvReceiveFengpanZhiji = (TextView)bindings[2];
        this.tvRemark = (TextView)bindings[10];
        this.tvRemarkTitle = (TextView)bindings[8];
        this.setRootTag(root);
        // Leaves mDirtyFlags at 1 with one pass scheduled.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Scheduled after the lock is released.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returns false because no fields are observed.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Accepts any variable id and keeps nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            // Only the reset to 0 has an effect; the captured value is unused.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActBackClientDetailBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActBackClientDetailBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // Delegates inflation and binding creation to DataBindingUtil, which attaches to root when
        // attachToRoot is true.
        return DataBindingUtil.<ActBackClientDetailBinding>inflate(inflater, R.layout.act_back_client_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActBackClientDetailBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActBackClientDetailBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with a null parent and then validates the new root through bind.
        return bind(inflater.inflate(R.layout.act_back_client_detail, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActBackClientDetailBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActBackClientDetailBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Calling equals on the literal lets a view with no tag fail cleanly. A mismatched tag
        // throws RuntimeException whose message includes the tag found.
        if (!"layout/act_back_client_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActBackClientDetailBinding(bindingComponent, view);
    }
}
