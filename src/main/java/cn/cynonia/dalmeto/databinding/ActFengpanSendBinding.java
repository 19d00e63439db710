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

/**
 * Binding for act_fengpan_send: a NestedScrollView root holding the 7 views with ids listed below.
 * Nothing is bound by expression.
 */
public class ActFengpanSendBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root sits at slot 0; the views with ids take slots 1 to 7 in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fly_send_fengpan_unit, 1);
        sViewsWithIds.put(R.id.et_send_fengpan_unit, 2);
        sViewsWithIds.put(R.id.fly_send_fengpan_date, 3);
        sViewsWithIds.put(R.id.et_send_fengpan_date, 4);
        sViewsWithIds.put(R.id.fly_add_template, 5);
        sViewsWithIds.put(R.id.tv_add_template, 6);
        sViewsWithIds.put(R.id.rcv_fengpan_template, 7);
    }
    // views
    @NonNull
    public final TextInputEditText etSendFengpanDate;
    @NonNull
    public final TextInputEditText etSendFengpanUnit;
    @NonNull
    public final FrameLayout flyAddTemplate;
    @NonNull
    public final FrameLayout flySendFengpanDate;
    @NonNull
    public final FrameLayout flySendFengpanUnit;
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    public final RecyclerView rcvFengpanTemplate;
    @NonNull
    public final TextView tvAddTemplate;

    // pending binding changes; all bits set until the first bind
    private long mDirtyFlags = -1L;

    public ActFengpanSendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 covers slots 0 to 7. Add one for every view added to the map.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.etSendFengpanDate = (TextInputEditText) bindings[4];
        this.etSendFengpanUnit = (TextInputEditText) bindings[2];
        this.flyAddTemplate = (FrameLayout) bindings[5];
        this.flySendFengpanDate = (FrameLayout) bindings[3];
        this.flySendFengpanUnit = (FrameLayout) bindings[1];
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Removes the layout marker from the root, so a later bind on this same view throws.
        this.mboundView0.setTag(null);
        this.rcvFengpanTemplate = (RecyclerView) bindings[7];
        this.tvAddTemplate = (TextView) bindings[6];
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
    public static ActFengpanSendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActFengpanSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent and attach false, the caller must add the returned root to a view tree
        // itself.
        return bind(inflater.inflate(R.layout.act_fengpan_send, null, false), bindingComponent);
    }

    @NonNull
    public static ActFengpanSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActFengpanSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActFengpanSendBinding) DataBindingUtil.<ActFengpanSendBinding>inflate(inflater, R.layout.act_fengpan_send, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActFengpanSendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActFengpanSendBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing tag fails here too, since equals on the literal returns false for null.
        if (!"layout/act_fengpan_send_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActFengpanSendBinding(bindingComponent, view);
    }
}
