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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;

/**
 * Binding for act_zhipian_receive: a NestedScrollView root holding the 12 views with ids listed
 * below. Nothing is bound by expression.
 */
public class ActZhipianReceiveBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root sits at slot 0; the views with ids take slots 1 to 12 in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_receive_zhipian_zhiji, 1);
        sViewsWithIds.put(R.id.et_receive_zhipian_date, 2);
        sViewsWithIds.put(R.id.et_receive_zhipian_yanzhi, 3);
        sViewsWithIds.put(R.id.tv_receive_zhipian_zhenzhong, 4);
        sViewsWithIds.put(R.id.fly_add_template, 5);
        sViewsWithIds.put(R.id.rcv_zhipian_template, 6);
        sViewsWithIds.put(R.id.tv_zhipian_template_total_price, 7);
        sViewsWithIds.put(R.id.fly_zhipian_remark_title, 8);
        sViewsWithIds.put(R.id.tv_zhipian_remark, 9);
        sViewsWithIds.put(R.id.fly_zhipian_remark, 10);
        sViewsWithIds.put(R.id.et_zhipian_remark, 11);
        sViewsWithIds.put(R.id.tv_template_remark_count, 12);
    }
    // views
    @NonNull
    public final TextInputEditText etReceiveZhipianDate;
    @NonNull
    public final TextInputEditText etReceiveZhipianYanzhi;
    @NonNull
    public final TextInputEditText etReceiveZhipianZhiji;
    @NonNull
    public final EditText etZhipianRemark;
    @NonNull
    public final FrameLayout flyAddTemplate;
    @NonNull
    public final FrameLayout flyZhipianRemark;
    @NonNull
    public final FrameLayout flyZhipianRemarkTitle;
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    public final RecyclerView rcvZhipianTemplate;
    @NonNull
    public final TextView tvReceiveZhipianZhenzhong;
    @NonNull
    public final TextView tvTemplateRemarkCount;
    @NonNull
    public final TextView tvZhipianRemark;
    @NonNull
    public final TextView tvZhipianTemplateTotalPrice;

    // pending binding changes; all bits set until the first bind
    private long mDirtyFlags = -1L;

    public ActZhipianReceiveBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 13 covers slots 0 to 12. Add one for every view added to the map.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.etReceiveZhipianDate = (TextInputEditText) bindings[2];
        this.etReceiveZhipianYanzhi = (TextInputEditText) bindings[3];
        this.etReceiveZhipianZhiji = (TextInputEditText) bindings[1];
        this.etZhipianRemark = (EditText) bindings[11];
        this.flyAddTemplate = (FrameLayout) bindings[5];
        this.flyZhipianRemark = (FrameLayout) bindings[10];
        this.flyZhipianRemarkTitle = (FrameLayout) bindings[8];
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Removes the layout marker from the root, so a later bind on this same view throws.
        this.mboundView0.setTag(null);
        this.rcvZhipianTemplate = (RecyclerView) bindings[6];
        this.tvReceiveZhipianZhenzhong = (TextView) bindings[4];
        this.tvTemplateRemarkCount = (TextView) bindings[12];
        this.tvZhipianRemark = (TextView) bindings[9];
        this.tvZhipianTemplateTotalPrice = (TextView) bindings[7];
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
    public static ActZhipianReceiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActZhipianReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent and attach false, the caller must add the returned root to a view tree
        // itself.
        return bind(inflater.inflate(R.layout.act_zhipian_receive, null, false), bindingComponent);
    }

    @NonNull
    public static ActZhipianReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActZhipianReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActZhipianReceiveBinding) DataBindingUtil.<ActZhipianReceiveBinding>inflate(inflater, R.layout.act_zhipian_receive, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActZhipianReceiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActZhipianReceiveBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing tag fails here too, since equals on the literal returns false for null.
        if (!"layout/act_zhipian_receive_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActZhipianReceiveBinding(bindingComponent, view);
    }
}
