/*
 * Gives typed access to the views of the act_ranse_send_detail layout and sets no view content
 * itself. A static inflate or bind call builds the instance. The constructor lets mapBindings
 * place each view that has an id into a numbered slot, casts the slots into the public fields,
 * attaches this binding to the root and marks it dirty. The later executeBindings pass only clears
 * mDirtyFlags, so callers work with the fields directly.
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

public class ActRanseSendDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for the
     * root view, which has no entry here. The numbers must match the reads in the constructor:
     * R.id.tv_send_fengpan_zhiji goes to slot 2 and is read back as bindings[2].
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fly_send_fengpan_zhiji, 1);
        sViewsWithIds.put(R.id.tv_send_fengpan_zhiji, 2);
        sViewsWithIds.put(R.id.fly_send_fengpan_date, 3);
        sViewsWithIds.put(R.id.tv_send_fengpan_date, 4);
        sViewsWithIds.put(R.id.rcv_fengpan_template, 5);
        sViewsWithIds.put(R.id.tv_print, 6);
    }

    @NonNull
    public final FrameLayout flySendFengpanDate;
    @NonNull
    public final FrameLayout flySendFengpanZhiji;
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    public final RecyclerView rcvFengpanTemplate;
    @NonNull
    public final TextView tvPrint;
    @NonNull
    public final TextView tvSendFengpanDate;
    @NonNull
    public final TextView tvSendFengpanZhiji;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending from the moment it is
     * created. invalidateAll narrows it to 0x1, and executeBindings sets it to zero.
     */
    private long mDirtyFlags = -1L;

    public ActRanseSendDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 7 covers the root at slot 0 plus the six id entries. Each cast below throws
        // ClassCastException if the layout puts a different view type behind that id.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.flySendFengpanDate = (FrameLayout) bindings[3];
        this.flySendFengpanZhiji = (FrameLayout) bindings[1];
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Clears the layout tag on the root, so a later bind call on the same view finds a null
        // tag and throws.
        this.mboundView0.setTag(null);
        this.rcvFengpanTemplate = (RecyclerView) bindings[5];
        this.tvPrint = (TextView) bindings[6];
        this.tvSendFengpanDate = (TextView) bindings[4];
        this.tvSendFengpanZhiji = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActRanseSendDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActRanseSendDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActRanseSendDetailBinding)DataBindingUtil.<ActRanseSendDetailBinding>inflate(inflater, cn.cynonia.dalmeto.R.layout.act_ranse_send_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActRanseSendDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActRanseSendDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.cynonia.dalmeto.R.layout.act_ranse_send_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActRanseSendDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActRanseSendDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/act_ranse_send_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActRanseSendDetailBinding(bindingComponent, view);
    }
}
