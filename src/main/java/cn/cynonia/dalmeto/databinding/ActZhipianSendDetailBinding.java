/*
 * Holds typed references to the views of the act_zhipian_send_detail layout, so callers can reach
 * them without looking each one up by id. Every inflate and bind factory ends in the constructor.
 * The constructor walks the view tree once, fills the public view fields and marks the binding
 * dirty. The layout binds no variables, so invalidateAll, hasPendingBindings and executeBindings
 * only set, test and clear one flag.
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

public class ActZhipianSendDetailBinding extends ViewDataBinding {
    /**
     * The layout includes no other layouts, so mapBindings builds no nested bindings for this
     * tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * these start at 1, and the constructor asks for an array of 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fly_send_zhipian_zhiji, 1);
        sViewsWithIds.put(R.id.tv_send_zhipian_zhiji, 2);
        sViewsWithIds.put(R.id.fly_send_zhipian_date, 3);
        sViewsWithIds.put(R.id.tv_send_zhipian_date, 4);
        sViewsWithIds.put(R.id.rcv_zhipian_template, 5);
        sViewsWithIds.put(R.id.tv_print, 6);
    }
    // views
    @NonNull
    public final FrameLayout flySendZhipianDate;
    @NonNull
    public final FrameLayout flySendZhipianZhiji;
    /**
     * The root view is kept private. If the layout's root is not a NestedScrollView, the cast in
     * the constructor throws ClassCastException.
     */
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    public final RecyclerView rcvZhipianTemplate;
    @NonNull
    public final TextView tvPrint;
    @NonNull
    public final TextView tvSendZhipianDate;
    @NonNull
    public final TextView tvSendZhipianZhiji;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActZhipianSendDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 gets the root, and each slot named in sViewsWithIds gets the matching view. For
        // example, the view with id fly_send_zhipian_date lands in bindings[3] and becomes
        // flySendZhipianDate.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.flySendZhipianDate = (FrameLayout) bindings[3];
        this.flySendZhipianZhiji = (FrameLayout) bindings[1];
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Clears the root's layout tag that bind checked, so a later bind call on this same root
        // fails the tag check and throws.
        this.mboundView0.setTag(null);
        this.rcvZhipianTemplate = (RecyclerView) bindings[5];
        this.tvPrint = (TextView) bindings[6];
        this.tvSendZhipianDate = (TextView) bindings[4];
        this.tvSendZhipianZhiji = (TextView) bindings[2];
        setRootTag(root);
        // Leaves the binding dirty and schedules a rebind straight after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing else is tracked; any nonzero value counts as
                // pending.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the monitor is not held while the rebind is
        // scheduled.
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

    /**
     * Accepts any id and value without storing them, because the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing to do.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock, so hasPendingBindings reports false afterwards.
     * With no bound expressions, nothing is written to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActZhipianSendDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Goes through DataBindingUtil, so a non-null parent supplies layout params, and the view is
     * added to it when attachToRoot is true.
     */
    @NonNull
    public static ActZhipianSendDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActZhipianSendDetailBinding>inflate(inflater, cn.cynonia.dalmeto.R.layout.act_zhipian_send_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActZhipianSendDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so root attributes that need a parent are not applied; the result
     * then passes through the tag check in bind.
     */
    @NonNull
    public static ActZhipianSendDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.cynonia.dalmeto.R.layout.act_zhipian_send_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActZhipianSendDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActZhipianSendDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag. A view with no tag also fails,
        // with the message "view tag isn't correct on view:null".
        if (!"layout/act_zhipian_send_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActZhipianSendDetailBinding(bindingComponent, view);
    }

}
