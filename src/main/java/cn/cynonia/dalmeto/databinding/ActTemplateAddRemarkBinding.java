package cn.cynonia.dalmeto.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import cn.cynonia.dalmeto.R;

/**
 * Binding for act_template_add_remark: a ScrollView root holding the 5 views with ids listed below.
 * Nothing is bound by expression.
 */
public class ActTemplateAddRemarkBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root sits at slot 0; the views with ids take slots 1 to 5 in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_zhipian_remark, 1);
        sViewsWithIds.put(R.id.tv_fengpan_remark, 2);
        sViewsWithIds.put(R.id.tv_ranse_remark, 3);
        sViewsWithIds.put(R.id.tv_houzheng_remark, 4);
        sViewsWithIds.put(R.id.tv_shipment_remark, 5);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final EditText tvFengpanRemark;
    @NonNull
    public final EditText tvHouzhengRemark;
    @NonNull
    public final EditText tvRanseRemark;
    @NonNull
    public final EditText tvShipmentRemark;
    @NonNull
    public final EditText tvZhipianRemark;

    // pending binding changes; all bits set until the first bind
    private long mDirtyFlags = -1L;

    public ActTemplateAddRemarkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 covers slots 0 to 5. Add one for every view added to the map.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (ScrollView) bindings[0];
        // Removes the layout marker from the root, so a later bind on this same view throws.
        this.mboundView0.setTag(null);
        this.tvFengpanRemark = (EditText) bindings[2];
        this.tvHouzhengRemark = (EditText) bindings[4];
        this.tvRanseRemark = (EditText) bindings[3];
        this.tvShipmentRemark = (EditText) bindings[5];
        this.tvZhipianRemark = (EditText) bindings[1];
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
    public static ActTemplateAddRemarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActTemplateAddRemarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent and attach false, the caller must add the returned root to a view tree
        // itself.
        return bind(inflater.inflate(R.layout.act_template_add_remark, null, false), bindingComponent);
    }

    @NonNull
    public static ActTemplateAddRemarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActTemplateAddRemarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActTemplateAddRemarkBinding) DataBindingUtil.<ActTemplateAddRemarkBinding>inflate(inflater, R.layout.act_template_add_remark, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActTemplateAddRemarkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActTemplateAddRemarkBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing tag fails here too, since equals on the literal returns false for null.
        if (!"layout/act_template_add_remark_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActTemplateAddRemarkBinding(bindingComponent, view);
    }
}
