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
import android.widget.ScrollView;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;

/**
 * Binding for act_ruku_settlement: a ScrollView root holding the 8 views with ids listed below.
 * Nothing is bound by expression.
 */
public class ActRukuSettlementBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root sits at slot 0; the views with ids take slots 1 to 8 in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_input_client, 1);
        sViewsWithIds.put(R.id.et_input_client_start_date, 2);
        sViewsWithIds.put(R.id.et_input_client_end_date, 3);
        sViewsWithIds.put(R.id.lly_list_invoices, 4);
        sViewsWithIds.put(R.id.tv_invoices_select_all, 5);
        sViewsWithIds.put(R.id.rcv_choice_invoices, 6);
        sViewsWithIds.put(R.id.tv_invoices_total_price, 7);
        sViewsWithIds.put(R.id.tv_input_client_complete, 8);
    }
    // views
    @NonNull
    public final TextInputEditText etInputClient;
    @NonNull
    public final TextInputEditText etInputClientEndDate;
    @NonNull
    public final TextInputEditText etInputClientStartDate;
    @NonNull
    public final FrameLayout llyListInvoices;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final RecyclerView rcvChoiceInvoices;
    @NonNull
    public final TextView tvInputClientComplete;
    @NonNull
    public final TextView tvInvoicesSelectAll;
    @NonNull
    public final TextView tvInvoicesTotalPrice;

    // pending binding changes; all bits set until the first bind
    private long mDirtyFlags = -1L;

    public ActRukuSettlementBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 9 covers slots 0 to 8. Add one for every view added to the map.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.etInputClient = (TextInputEditText) bindings[1];
        this.etInputClientEndDate = (TextInputEditText) bindings[3];
        this.etInputClientStartDate = (TextInputEditText) bindings[2];
        this.llyListInvoices = (FrameLayout) bindings[4];
        this.mboundView0 = (ScrollView) bindings[0];
        // Removes the layout marker from the root, so a later bind on this same view throws.
        this.mboundView0.setTag(null);
        this.rcvChoiceInvoices = (RecyclerView) bindings[6];
        this.tvInputClientComplete = (TextView) bindings[8];
        this.tvInvoicesSelectAll = (TextView) bindings[5];
        this.tvInvoicesTotalPrice = (TextView) bindings[7];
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
    public static ActRukuSettlementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActRukuSettlementBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent and attach false, the caller must add the returned root to a view tree
        // itself.
        return bind(inflater.inflate(R.layout.act_ruku_settlement, null, false), bindingComponent);
    }

    @NonNull
    public static ActRukuSettlementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActRukuSettlementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActRukuSettlementBinding) DataBindingUtil.<ActRukuSettlementBinding>inflate(inflater, R.layout.act_ruku_settlement, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActRukuSettlementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActRukuSettlementBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing tag fails here too, since equals on the literal returns false for null.
        if (!"layout/act_ruku_settlement_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActRukuSettlementBinding(bindingComponent, view);
    }
}
