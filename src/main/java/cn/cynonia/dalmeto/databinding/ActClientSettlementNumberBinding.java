/*
 * Gives typed access to the views of the act_client_settlement_number layout: three text inputs,
 * an address container, an invoice list with its wrapper, and two text views. Construction maps
 * the inflated tree once into a nine-slot array, where slot 0 is the root ScrollView and slots 1
 * to 8 follow the id table in the static block. The public fields are filled from those slots and
 * never reassigned. The inflate overloads and bind lead to a new instance, and bind rejects a view
 * whose tag does not name this layout. The dirty-flag methods track whether a rebind is pending,
 * although the rebind itself updates no view.
 */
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
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;

public class ActClientSettlementNumberBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextInputEditText etInputClientEndDate;
    @NonNull
    public final TextInputEditText etInputClientName;
    @NonNull
    public final TextInputEditText etInputClientStartDate;
    @NonNull
    public final FrameLayout flyInputClientAddress;
    @NonNull
    public final LinearLayout llyListInvoices;
    @NonNull
    public final RecyclerView rcvInvoices;
    @NonNull
    public final TextView tvInvoicesTotalPrice;
    @NonNull
    public final TextView tvPrintJiesuan;
    @NonNull
    private final ScrollView mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        SparseIntArray viewsWithIds = new SparseIntArray();
        // Slot numbers follow the order listed here, not field order. For example,
        // tv_print_jiesuan gets 8 and is read from bindings[8], while et_input_client_end_date
        // gets 4.
        viewsWithIds.put(R.id.et_input_client_name, 1);
        viewsWithIds.put(R.id.fly_input_client_address, 2);
        viewsWithIds.put(R.id.et_input_client_start_date, 3);
        viewsWithIds.put(R.id.et_input_client_end_date, 4);
        viewsWithIds.put(R.id.lly_list_invoices, 5);
        viewsWithIds.put(R.id.rcv_invoices, 6);
        viewsWithIds.put(R.id.tv_invoices_total_price, 7);
        viewsWithIds.put(R.id.tv_print_jiesuan, 8);
        sViewsWithIds = viewsWithIds;
    }

    public ActClientSettlementNumberBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Holds all bits set only briefly, because invalidateAll at the end of the constructor
        // replaces it with 1.
        this.mDirtyFlags = -1L;
        // The count of 9 is the eight id-mapped views plus the root in slot 0. A smaller count
        // would leave slot 8 out of range.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.etInputClientEndDate = (TextInputEditText) bindings[4];
        this.etInputClientName = (TextInputEditText) bindings[1];
        this.etInputClientStartDate = (TextInputEditText) bindings[3];
        this.flyInputClientAddress = (FrameLayout) bindings[2];
        this.llyListInvoices = (LinearLayout) bindings[5];
        // Kept private because no id maps to the root, so it is reachable only through this
        // binding's root view.
        this.mboundView0 = (ScrollView) bindings[0];
        // After this the root no longer carries the layout tag, so calling bind on it again throws
        // in the check below.
        this.mboundView0.setTag((Object) null);
        this.rcvInvoices = (RecyclerView) bindings[6];
        this.tvInvoicesTotalPrice = (TextView) bindings[7];
        this.tvPrintJiesuan = (TextView) bindings[8];
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Synchronized with invalidateAll and executeBindings, so the read sees the latest set or
     * clear of the flags.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        // Called outside the lock; it asks the binding framework to schedule executeBindings.
        this.requestRebind();
    }

    /**
     * No observable fields are registered, so any change notification is reported as not handled.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id while storing nothing.
        return true;
    }

    /**
     * Resetting the flags to 0 is the whole pass; the local copy is not read afterwards.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActClientSettlementNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActClientSettlementNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The returned binding comes from DataBindingUtil and is cast to this class for this
        // layout id.
        return (ActClientSettlementNumberBinding) DataBindingUtil.inflate(inflater, R.layout.act_client_settlement_number, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActClientSettlementNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActClientSettlementNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the inflated root is returned unattached and then tag-checked by
        // bind.
        return bind(inflater.inflate(R.layout.act_client_settlement_number, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActClientSettlementNumberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActClientSettlementNumberBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or a tag from another layout makes equals return false, and a
        // RuntimeException reports the tag found.
        if (!"layout/act_client_settlement_number_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActClientSettlementNumberBinding(bindingComponent, view);
        }
    }
}
