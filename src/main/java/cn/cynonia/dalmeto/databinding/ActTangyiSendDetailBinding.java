/*
 * Binds the act_tangyi_send_detail layout, rooted in a NestedScrollView, to typed fields for its
 * read-only displays. These are FrameLayout rows with TextViews for the fengpan zhiji and date, a
 * template RecyclerView with a total-price TextView, and a remark title and body. The constructor
 * maps the view tree once into an eleven-slot array, assigns each field from its slot and queues a
 * first rebind. Instances come from the inflate overloads or from bind, which only wraps a view
 * tagged for this layout. No variables or observed fields exist, so the synchronized dirty flag
 * only tells whether that rebind has run.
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

public class ActTangyiSendDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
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
     * Set to -1, meaning every bit is set, so hasPendingBindings is true from the start;
     * invalidateAll narrows it to 1 and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1;

    static {
        // Ten child ids occupy slots 1 to 10, with slot 0 left to the root.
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

    public ActTangyiSendDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven slots hold the root plus ten ids; R.id.tv_remark is put at 10, so bindings[10]
        // becomes tvRemark and bindings[7] becomes flyRemarkTitle.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.flyReceiveFengpanDate = (FrameLayout) bindings[3];
        this.flyReceiveFengpanZhiji = (FrameLayout) bindings[1];
        this.flyRemark = (FrameLayout) bindings[9];
        this.flyRemarkTitle = (FrameLayout) bindings[7];
        // Slot 0 is the root; any root type other than NestedScrollView makes this cast throw.
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Removes the layout tag from the root now that mapping is done.
        this.mboundView0.setTag(null);
        this.rcvFengpanTemplate = (RecyclerView) bindings[5];
        this.tvReceiveFengpanDate = (TextView) bindings[4];
        this.tvReceiveFengpanTotalPrice = (TextView) bindings[6];
        this.tvReceiveFengpanZhiji = (TextView) bindings[2];
        this.tvRemark = (TextView) bindings[10];
        this.tvRemarkTitle = (TextView) bindings[8];
        setRootTag(root);
        // Comes last, so the rebind is queued only once every field holds its view.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // The rebind request is made outside the lock, after the flag is set.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending: -1 before construction ends, 1 after an
            // invalidateAll.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, since the super call registered no observed fields.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Keeps nothing and reports success for any id, because there are no variable fields.
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing the flag under the lock is the whole pass; no view is updated.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActTangyiSendDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActTangyiSendDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.act_tangyi_send_detail under the given parent and
        // returns its binding, which is cast to this class.
        return (ActTangyiSendDetailBinding) DataBindingUtil.inflate(inflater, R.layout.act_tangyi_send_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActTangyiSendDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActTangyiSendDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The root is inflated detached, with no parent and no attach, and then handed to bind for
        // the tag check.
        return bind(inflater.inflate(R.layout.act_tangyi_send_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActTangyiSendDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActTangyiSendDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps the view only when its tag equals this layout's tag string; views from other
        // layouts and untagged views are refused.
        if ("layout/act_tangyi_send_detail_0".equals(view.getTag())) {
            return new ActTangyiSendDetailBinding(bindingComponent, view);
        }
        // The message includes the tag actually found, "null" when the view has none.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
