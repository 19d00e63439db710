/*
 * Wraps the act_fengpan_back_detail layout: a scrolling display of TextView rows, a template list
 * and a remark. Its 9 id-bearing views are exposed as final fields. No field is an input widget,
 * and the layout binds no expressions. The bind factories check the root's layout tag before
 * constructing the binding. The constructor collects the views in one walk and leaves a pass
 * pending, which executeBindings completes by only clearing the flags.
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

public class ActFengpanBackDetailBinding extends ViewDataBinding {
    @Nullable private static final IncludedLayouts sIncludes=null;
    @Nullable private static final SparseIntArray sViewsWithIds;
    static{
        // Slot 0 of the collected array is the root, so these 9 ids fill slots 1 to 9 and
        // mapBindings is given a size of 10.
        sViewsWithIds=new SparseIntArray();
        sViewsWithIds.put(R.id.fly_send_fengpan_zhiji,1);
        sViewsWithIds.put(R.id.tv_send_fengpan_zhiji,2);
        sViewsWithIds.put(R.id.fly_send_fengpan_date,3);
        sViewsWithIds.put(R.id.tv_send_fengpan_date,4);
        sViewsWithIds.put(R.id.rcv_fengpan_template,5);
        sViewsWithIds.put(R.id.fly_remark_title,6);
        sViewsWithIds.put(R.id.tv_remark_title,7);
        sViewsWithIds.put(R.id.fly_remark,8);
        sViewsWithIds.put(R.id.tv_remark,9);
    }
    // views
    @NonNull
    public final FrameLayout flyRemark;
    @NonNull
    public final FrameLayout flyRemarkTitle;
    @NonNull
    public final FrameLayout flySendFengpanDate;
    @NonNull
    public final FrameLayout flySendFengpanZhiji;
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    public final RecyclerView rcvFengpanTemplate;
    @NonNull
    public final TextView tvRemark;
    @NonNull
    public final TextView tvRemarkTitle;
    @NonNull
    public final TextView tvSendFengpanDate;
    @NonNull
    public final TextView tvSendFengpanZhiji;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActFengpanBackDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // For example, tv_remark maps to 9, so bindings[9] becomes tvRemark, and each FrameLayout
        // sits one slot before the TextView it holds. The casts rely on the layout's view types.
        final Object[] bindings=ViewDataBinding.mapBindings(bindingComponent,root,10,sIncludes,sViewsWithIds);
        this.flyRemark=(FrameLayout)bindings[8];
        this.flyRemarkTitle=(FrameLayout)bindings[6];
        this.flySendFengpanDate=(FrameLayout)bindings[3];
        this.flySendFengpanZhiji=(FrameLayout)bindings[1];
        this.mboundView0=(NestedScrollView)bindings[0];
        // Removing the marker tag means a second bind on this root throws instead of creating a
        // duplicate binding.
        this.mboundView0.setTag(null);
        this.rcvFengpanTemplate=(RecyclerView)bindings[5];
        this.tvRemark=(TextView)bindings[9];
        this.tvRemarkTitle=(TextView)bindings[7];
        this.tvSendFengpanDate=(TextView)bindings[4];
        this.tvSendFengpanZhiji=(TextView)bindings[2];
        setRootTag(root);
        // Replaces the all-ones starting value with bit 0 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is used, because nothing in the layout is bound.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings has cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, since no variables exist; every id still reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so the empty switch falls through and false is returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under one lock keeps an invalidateAll that races with this
        // pass from being lost. No view is updated afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActFengpanBackDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActFengpanBackDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate by layout id; root and attachToRoot decide whether the view
        // joins the parent.
        return (ActFengpanBackDetailBinding)DataBindingUtil.<ActFengpanBackDetailBinding>inflate(inflater, R.layout.act_fengpan_back_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActFengpanBackDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActFengpanBackDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent and attachToRoot false, then builds the binding
        // through bind.
        return bind(inflater.inflate(R.layout.act_fengpan_back_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActFengpanBackDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActFengpanBackDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing tag, another layout's tag, or a tag already cleared by a previous binding
        // fails equals and raises the exception.
        if (!"layout/act_fengpan_back_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActFengpanBackDetailBinding(bindingComponent, view);
    }
}
