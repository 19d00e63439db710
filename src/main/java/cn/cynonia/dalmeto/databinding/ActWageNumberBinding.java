/*
 * Gives typed access to the views of the act_wage_number layout: wage type, unit and date inputs,
 * a linear invoice container with its list, a total price label and a print action label. Each
 * factory ends in the constructor. The constructor maps the views into an 11-slot array by the id
 * table, clears the top ScrollView's tag, attaches the binding to the root and marks it dirty. The
 * flag field is shared by invalidateAll, hasPendingBindings and executeBindings, and each of them
 * touches it under the object's lock.
 */
package cn.cynonia.dalmeto.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;

public class ActWageNumberBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final TextInputEditText etInputWageEndDate;
    @NonNull
    public final TextInputEditText etInputWageStartDate;
    @NonNull
    public final TextInputEditText etInputWageType;
    @NonNull
    public final TextInputEditText etInputWageUnit;
    @NonNull
    public final FrameLayout flyInputWageAddress;
    @NonNull
    public final FrameLayout flyInputWageUnit;
    /**
     * Declared as a LinearLayout here, so slot 7 must hold that type in this layout or the cast in
     * the constructor throws.
     */
    @NonNull
    public final LinearLayout llyListInvoices;
    @NonNull
    private final ScrollView mboundView0;
    /**
     * All bits set at first, so a new binding counts as having pending bindings.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final RecyclerView rcvInvoices;
    @NonNull
    public final TextView tvInvoicesTotalPrice;
    @NonNull
    public final TextView tvPrintJiesuan;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_input_wage_type, 1);
        sViewsWithIds.put(R.id.fly_input_wage_unit, 2);
        sViewsWithIds.put(R.id.et_input_wage_unit, 3);
        sViewsWithIds.put(R.id.fly_input_wage_address, 4);
        sViewsWithIds.put(R.id.et_input_wage_start_date, 5);
        sViewsWithIds.put(R.id.et_input_wage_end_date, 6);
        sViewsWithIds.put(R.id.lly_list_invoices, 7);
        sViewsWithIds.put(R.id.rcv_invoices, 8);
        sViewsWithIds.put(R.id.tv_invoices_total_price, 9);
        sViewsWithIds.put(R.id.tv_print_jiesuan, 10);
    }

    public ActWageNumberBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 11-slot array is filled by view id. R.id.rcv_invoices goes to 8 and
        // R.id.tv_print_jiesuan to 10, matching the casts below.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.etInputWageEndDate = (TextInputEditText) bindings[6];
        this.etInputWageStartDate = (TextInputEditText) bindings[5];
        this.etInputWageType = (TextInputEditText) bindings[1];
        this.etInputWageUnit = (TextInputEditText) bindings[3];
        this.flyInputWageAddress = (FrameLayout) bindings[4];
        this.flyInputWageUnit = (FrameLayout) bindings[2];
        this.llyListInvoices = (LinearLayout) bindings[7];
        this.mboundView0 = (ScrollView) bindings[0];
        // Once the top view's tag has been read, it is cleared. Another bind on this view would
        // then see a null tag and throw.
        this.mboundView0.setTag(null);
        this.rcvInvoices = (RecyclerView) bindings[8];
        this.tvInvoicesTotalPrice = (TextView) bindings[9];
        this.tvPrintJiesuan = (TextView) bindings[10];
        setRootTag(root);
        // Runs after all assignments, since it queues a rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Shares the lock with executeBindings, so setting 0x1 and clearing to 0 never
                // interleave.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Any nonzero flag, including the initial -1, counts as pending.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id without storing the value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Tracks no observable fields, so false is always returned.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the flags in one locked step.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActWageNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActWageNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates act_wage_number under root, attaching it if attachToRoot is
        // true, and returns the binding.
        return (cn.cynonia.dalmeto.databinding.ActWageNumberBinding)DataBindingUtil.<ActWageNumberBinding>inflate(inflater, cn.cynonia.dalmeto.R.layout.act_wage_number, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActWageNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActWageNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and false, so the view is detached, then checks the tag via
        // bind.
        return bind(inflater.inflate(cn.cynonia.dalmeto.R.layout.act_wage_number, null, false), bindingComponent);
    }
    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActWageNumberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActWageNumberBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must be exactly "layout/act_wage_number_0". Otherwise the exception message
        // shows the tag that was found.
        if (!"layout/act_wage_number_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActWageNumberBinding(bindingComponent, view);
    }
}
