/*
 * Gives typed access to the views of the act_wage_detail layout: two frame rows with their text
 * views, a template list, a total price label and a print action label. Construction maps the
 * views into an 8-slot array, clears the top view's tag, attaches the binding to the root and
 * marks it dirty. Dirty state lives in one flag field that invalidateAll sets, hasPendingBindings
 * reads and executeBindings clears, each under the object's lock.
 */
package cn.cynonia.dalmeto.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;

public class ActWageDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout flySendZhipianDate;
    @NonNull
    public final FrameLayout flySendZhipianZhiji;
    @NonNull
    private final NestedScrollView mboundView0;
    /**
     * Starts with all bits set, so hasPendingBindings is true even before invalidateAll runs.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final RecyclerView rcvZhipianTemplate;
    @NonNull
    public final TextView tvPrintJiesuan;
    @NonNull
    public final TextView tvReceiveZhipianTotalPrice;
    @NonNull
    public final TextView tvSendZhipianDate;
    @NonNull
    public final TextView tvSendZhipianZhiji;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fly_send_zhipian_zhiji, 1);
        sViewsWithIds.put(R.id.tv_send_zhipian_zhiji, 2);
        sViewsWithIds.put(R.id.fly_send_zhipian_date, 3);
        sViewsWithIds.put(R.id.tv_send_zhipian_date, 4);
        sViewsWithIds.put(R.id.rcv_zhipian_template, 5);
        sViewsWithIds.put(R.id.tv_receive_zhipian_total_price, 6);
        sViewsWithIds.put(R.id.tv_print_jiesuan, 7);
    }

    public ActWageDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots follow the table above, e.g. R.id.tv_print_jiesuan lands in bindings[7]. A view of
        // another type in that slot would fail its cast here.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.flySendZhipianDate = (FrameLayout) bindings[3];
        this.flySendZhipianZhiji = (FrameLayout) bindings[1];
        this.mboundView0 = (NestedScrollView) bindings[0];
        // The tag is cleared after mapping, so the same root cannot pass bind's tag check a second
        // time.
        this.mboundView0.setTag(null);
        this.rcvZhipianTemplate = (RecyclerView) bindings[5];
        this.tvPrintJiesuan = (TextView) bindings[7];
        this.tvReceiveZhipianTotalPrice = (TextView) bindings[6];
        this.tvSendZhipianDate = (TextView) bindings[4];
        this.tvSendZhipianZhiji = (TextView) bindings[2];
        // Attaching the binding to the root comes before invalidateAll, which runs last so that
        // all final fields are set first.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings, which runs after the flag is set above.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id and keeps nothing, returning true every time.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are tracked, so a change is never reported.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and resets the flags atomically, so hasPendingBindings turns false afterwards.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActWageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActWageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation and binding both happen inside DataBindingUtil for the act_wage_detail layout
        // id.
        return (cn.cynonia.dalmeto.databinding.ActWageDetailBinding)DataBindingUtil.<ActWageDetailBinding>inflate(inflater, cn.cynonia.dalmeto.R.layout.act_wage_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActWageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActWageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent means layout params are not applied and the view stays detached. bind then
        // checks the tag before constructing.
        return bind(inflater.inflate(cn.cynonia.dalmeto.R.layout.act_wage_detail, null, false), bindingComponent);
    }
    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActWageDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActWageDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected tag is the layout name plus "_0", the suffix that maps the top view to slot
        // 0. A mismatch throws with the tag actually found.
        if (!"layout/act_wage_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActWageDetailBinding(bindingComponent, view);
    }
}
