/*
 * Gives typed access to the views of the act_wage layout: wage type, unit and date inputs, an
 * invoice list with its container, and a few labels. Every static inflate and bind path ends in
 * the constructor. The constructor looks up each view through the id-to-slot table, attaches the
 * binding to the root and marks it dirty. No variables are stored, so executeBindings only clears
 * the dirty flags.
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
import android.widget.ScrollView;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;

public class ActWageBinding extends ViewDataBinding {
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
    @NonNull
    public final FrameLayout llyListInvoices;
    @NonNull
    private final ScrollView mboundView0;
    /**
     * -1 sets every bit, so a new binding reports pending work. invalidateAll narrows this to 0x1,
     * and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final RecyclerView rcvChoiceInvoices;
    @NonNull
    public final TextView tvInputWageComplete;
    @NonNull
    public final TextView tvInvoicesSelectAll;
    @NonNull
    public final TextView tvInvoicesTotalPrice;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_input_wage_type, 1);
        sViewsWithIds.put(R.id.fly_input_wage_unit, 2);
        sViewsWithIds.put(R.id.et_input_wage_unit, 3);
        sViewsWithIds.put(R.id.fly_input_wage_address, 4);
        sViewsWithIds.put(R.id.et_input_wage_start_date, 5);
        sViewsWithIds.put(R.id.et_input_wage_end_date, 6);
        sViewsWithIds.put(R.id.lly_list_invoices, 7);
        sViewsWithIds.put(R.id.tv_invoices_select_all, 8);
        sViewsWithIds.put(R.id.rcv_choice_invoices, 9);
        sViewsWithIds.put(R.id.tv_invoices_total_price, 10);
        sViewsWithIds.put(R.id.tv_input_wage_complete, 11);
    }

    public ActWageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree under root and returns a 12-slot array in which each listed id lands at
        // its slot, e.g. R.id.tv_input_wage_complete at 11. Each cast below depends on that slot
        // holding a view of the cast type in the layout.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.etInputWageEndDate = (TextInputEditText) bindings[6];
        this.etInputWageStartDate = (TextInputEditText) bindings[5];
        this.etInputWageType = (TextInputEditText) bindings[1];
        this.etInputWageUnit = (TextInputEditText) bindings[3];
        this.flyInputWageAddress = (FrameLayout) bindings[4];
        this.flyInputWageUnit = (FrameLayout) bindings[2];
        this.llyListInvoices = (FrameLayout) bindings[7];
        this.mboundView0 = (ScrollView) bindings[0];
        // The top view's tag has already been read by mapBindings, and its "_0" suffix is what
        // puts it in slot 0. Clearing it means a second bind on the same view fails the tag check.
        this.mboundView0.setTag(null);
        this.rcvChoiceInvoices = (RecyclerView) bindings[9];
        this.tvInputWageComplete = (TextView) bindings[11];
        this.tvInvoicesSelectAll = (TextView) bindings[8];
        this.tvInvoicesTotalPrice = (TextView) bindings[10];
        setRootTag(root);
        // Called only after every final field is assigned, so a scheduled rebind never sees unset
        // references.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Written under the same lock that executeBindings uses to take and clear the
                // flags, so neither write is lost.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Stays true from construction until the first executeBindings clears the flags.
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
     * Nothing is stored, and true comes back for any id and value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActWageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component and then goes through the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActWageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates act_wage with the given parent, which also supplies layout
        // params, and returns the matching binding.
        return (cn.cynonia.dalmeto.databinding.ActWageBinding)DataBindingUtil.<ActWageBinding>inflate(inflater, cn.cynonia.dalmeto.R.layout.act_wage, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActWageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActWageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is left detached, and then passes it through bind
        // for the tag check.
        return bind(inflater.inflate(cn.cynonia.dalmeto.R.layout.act_wage, null, false), bindingComponent);
    }
    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActWageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActWageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the top view of act_wage carries this tag. Any other view throws with the tag it
        // found, for example "view tag isn't correct on view:null" for a view that is already
        // bound.
        if (!"layout/act_wage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActWageBinding(bindingComponent, view);
    }
}
