package cn.cynonia.dalmeto.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;

/**
 * Binding for act_query: a ScrollView root holding the 12 views with ids listed below. Nothing is
 * bound by expression.
 */
public class ActQueryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root sits at slot 0; the views with ids take slots 1 to 12 in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rg_produce_self, 1);
        sViewsWithIds.put(R.id.rb_produce_self_send, 2);
        sViewsWithIds.put(R.id.rb_produce_self_receive, 3);
        sViewsWithIds.put(R.id.et_input_wage_type, 4);
        sViewsWithIds.put(R.id.et_input_wage_unit, 5);
        sViewsWithIds.put(R.id.et_start_date, 6);
        sViewsWithIds.put(R.id.et_end_date, 7);
        sViewsWithIds.put(R.id.fly_add_template, 8);
        sViewsWithIds.put(R.id.et_query_style, 9);
        sViewsWithIds.put(R.id.tv_query, 10);
        sViewsWithIds.put(R.id.tv_query_count, 11);
        sViewsWithIds.put(R.id.rcv_fengpan_template, 12);
    }
    // views
    @NonNull
    public final TextInputEditText etEndDate;
    @NonNull
    public final TextInputEditText etInputWageType;
    @NonNull
    public final TextInputEditText etInputWageUnit;
    @NonNull
    public final TextInputEditText etQueryStyle;
    @NonNull
    public final TextInputEditText etStartDate;
    @NonNull
    public final FrameLayout flyAddTemplate;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final RadioButton rbProduceSelfReceive;
    @NonNull
    public final RadioButton rbProduceSelfSend;
    @NonNull
    public final RecyclerView rcvFengpanTemplate;
    @NonNull
    public final RadioGroup rgProduceSelf;
    @NonNull
    public final TextView tvQuery;
    @NonNull
    public final TextView tvQueryCount;

    // pending binding changes; all bits set until the first bind
    private long mDirtyFlags = -1L;

    public ActQueryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 13 covers slots 0 to 12. Add one for every view added to the map.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.etEndDate = (TextInputEditText) bindings[7];
        this.etInputWageType = (TextInputEditText) bindings[4];
        this.etInputWageUnit = (TextInputEditText) bindings[5];
        this.etQueryStyle = (TextInputEditText) bindings[9];
        this.etStartDate = (TextInputEditText) bindings[6];
        this.flyAddTemplate = (FrameLayout) bindings[8];
        this.mboundView0 = (ScrollView) bindings[0];
        // Removes the layout marker from the root, so a later bind on this same view throws.
        this.mboundView0.setTag(null);
        this.rbProduceSelfReceive = (RadioButton) bindings[3];
        this.rbProduceSelfSend = (RadioButton) bindings[2];
        this.rcvFengpanTemplate = (RecyclerView) bindings[12];
        this.rgProduceSelf = (RadioGroup) bindings[1];
        this.tvQuery = (TextView) bindings[10];
        this.tvQueryCount = (TextView) bindings[11];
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
    public static ActQueryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActQueryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent and attach false, the caller must add the returned root to a view tree
        // itself.
        return bind(inflater.inflate(R.layout.act_query, null, false), bindingComponent);
    }

    @NonNull
    public static ActQueryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActQueryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActQueryBinding) DataBindingUtil.<ActQueryBinding>inflate(inflater, R.layout.act_query, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActQueryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActQueryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing tag fails here too, since equals on the literal returns false for null.
        if (!"layout/act_query_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActQueryBinding(bindingComponent, view);
    }
}
