/*
 * Wraps the inflated act_zhipian_send layout and exposes its nine id-bearing child views as typed
 * fields: two text inputs, frame containers, labels and a RecyclerView under a NestedScrollView
 * root. The constructor passes the static id table to mapBindings, which fills a ten-slot array
 * that is then cast into the fields. The layout binds no variables, so the single dirty flag only
 * reports whether a rebind is pending, and executeBindings clears it. Instances come from inflate
 * or bind, which reach the constructor once the root tag has been checked.
 */
package cn.cynonia.dalmeto.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;

public class ActZhipianSendBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings. Slot 0 is the root, so the nine ids fill slots 1 to 9, one
     * below the count of 10 used in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fly_send_zhipian_zhenzhong, 1);
        sViewsWithIds.put(R.id.tv_send_zhipian_zhenzhong, 2);
        sViewsWithIds.put(R.id.fly_send_zhipian_zhiji, 3);
        sViewsWithIds.put(R.id.et_send_zhipian_zhiji, 4);
        sViewsWithIds.put(R.id.fly_send_zhipian_date, 5);
        sViewsWithIds.put(R.id.et_send_zhipian_date, 6);
        sViewsWithIds.put(R.id.fly_add_template, 7);
        sViewsWithIds.put(R.id.tv_add_template, 8);
        sViewsWithIds.put(R.id.rcv_zhipian_template, 9);
    }

    @NonNull
    public final TextInputEditText etSendZhipianDate;
    @NonNull
    public final TextInputEditText etSendZhipianZhiji;
    @NonNull
    public final FrameLayout flyAddTemplate;
    @NonNull
    public final FrameLayout flySendZhipianDate;
    @NonNull
    public final FrameLayout flySendZhipianZhenzhong;
    @NonNull
    public final FrameLayout flySendZhipianZhiji;
    /**
     * Private root scroll view from slot 0, reachable through getRoot.
     */
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    public final RecyclerView rcvZhipianTemplate;
    @NonNull
    public final TextView tvAddTemplate;
    @NonNull
    public final TextView tvSendZhipianZhenzhong;
    /**
     * Pending bits guarded by this instance's lock. The initial -1 sets every bit, so a rebind
     * counts as pending from the start.
     */
    private long mDirtyFlags = -1;

    public ActZhipianSendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Places each mapped view at its index by walking from root; for example
        // tv_send_zhipian_zhenzhong maps to 2, so bindings[2] becomes tvSendZhipianZhenzhong.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Each cast must agree with the XML widget class, or construction throws
        // ClassCastException.
        this.etSendZhipianDate = (android.support.design.widget.TextInputEditText) bindings[6];
        this.etSendZhipianZhiji = (android.support.design.widget.TextInputEditText) bindings[4];
        this.flyAddTemplate = (android.widget.FrameLayout) bindings[7];
        this.flySendZhipianDate = (android.widget.FrameLayout) bindings[5];
        this.flySendZhipianZhenzhong = (android.widget.FrameLayout) bindings[1];
        this.flySendZhipianZhiji = (android.widget.FrameLayout) bindings[3];
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        // Clears the tag that bind checks, so re-binding this root throws.
        this.mboundView0.setTag(null);
        this.rcvZhipianTemplate = (android.support.v7.widget.RecyclerView) bindings[9];
        this.tvAddTemplate = (android.widget.TextView) bindings[8];
        this.tvSendZhipianZhenzhong = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag; requestRebind then schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every notification is ignored.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value, since the layout has no variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clears the flags under the lock; an invalidateAll arriving later re-arms them. No
            // view is written.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActZhipianSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActZhipianSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActZhipianSendBinding)DataBindingUtil.<ActZhipianSendBinding>inflate(inflater, cn.cynonia.dalmeto.R.layout.act_zhipian_send, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActZhipianSendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActZhipianSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Parentless inflation with attachToRoot false; bind still validates the tag.
        return bind(inflater.inflate(cn.cynonia.dalmeto.R.layout.act_zhipian_send, null, false), bindingComponent);
    }
    @NonNull
    public static ActZhipianSendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActZhipianSendBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails for a view from another layout, or for a root already bound, whose tag is now
        // null.
        if (!"layout/act_zhipian_send_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActZhipianSendBinding(bindingComponent, view);
    }
}
