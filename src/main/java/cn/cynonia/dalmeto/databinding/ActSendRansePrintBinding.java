/*
 * Maps the views of the act_send_ranse_print layout to public fields: three FrameLayout and Switch
 * pairs, three TextViews around a count, a LinearLayout, and a final TextView. No binding
 * variables exist, so the class only looks views up and never writes to them. The static block
 * assigns eleven view ids to slots 1 to 11. The constructor passes that table to mapBindings and
 * casts each slot to its field, with the ScrollView root at slot 0. Instances come from the
 * inflate overloads or from bind, which accepts only a view tagged with this layout's marker. The
 * dirty flag only tracks whether a rebind pass is pending.
 */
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;

public class ActSendRansePrintBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a rebind is pending; executeBindings is the only place that clears it.
     */
    private long mDirtyFlags;
    @NonNull
    public final FrameLayout flyPrintOutName;
    @NonNull
    public final FrameLayout flyPrintOutProductAddress;
    @NonNull
    public final FrameLayout flyPrintOutProductContract;
    @NonNull
    public final LinearLayout llyDevices;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final Switch swPrintOutName;
    @NonNull
    public final Switch swPrintOutProductAddress;
    @NonNull
    public final Switch swPrintOutProductContract;
    @NonNull
    public final TextView tvSendZhipianPrint;
    @NonNull
    public final TextView tvSendZhipianPrintCount;
    @NonNull
    public final TextView tvSendZhipianPrintCountPlus;
    @NonNull
    public final TextView tvSendZhipianPrintCountReduce;

    public ActSendRansePrintBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The slot count of 12 covers the root at index 0 and ids 1 to 11 from the static table.
        // The fields are assigned in a different order from their slot numbers, so each cast
        // depends on the number registered for that id.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.flyPrintOutName = (FrameLayout) bindings[1];
        this.flyPrintOutProductAddress = (FrameLayout) bindings[3];
        this.flyPrintOutProductContract = (FrameLayout) bindings[5];
        this.llyDevices = (LinearLayout) bindings[10];
        this.mboundView0 = (ScrollView) bindings[0];
        // The marker tag on the root is removed once mapping has used it, so a second call to bind
        // on this view fails the tag check.
        this.mboundView0.setTag(null);
        this.swPrintOutName = (Switch) bindings[2];
        this.swPrintOutProductAddress = (Switch) bindings[4];
        this.swPrintOutProductContract = (Switch) bindings[6];
        this.tvSendZhipianPrint = (TextView) bindings[11];
        this.tvSendZhipianPrintCount = (TextView) bindings[8];
        this.tvSendZhipianPrintCountPlus = (TextView) bindings[9];
        this.tvSendZhipianPrintCountReduce = (TextView) bindings[7];
        setRootTag(root);
        // Puts the flags into a dirty state so the scheduled executeBindings pass runs once.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // With nothing bound, clearing the flags is all this pass does.
            this.mDirtyFlags = 0;
        }
    }

    public static ActSendRansePrintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActSendRansePrintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which can attach the inflated view to root when
        // attachToRoot is true.
        return (ActSendRansePrintBinding) DataBindingUtil.inflate(inflater, R.layout.act_send_ranse_print, root, attachToRoot, bindingComponent);
    }

    public static ActSendRansePrintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActSendRansePrintBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent, and then validates the view through bind.
        return bind(inflater.inflate(R.layout.act_send_ranse_print, null, false), bindingComponent);
    }

    public static ActSendRansePrintBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActSendRansePrintBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal this layout's marker exactly; any other value, including null, leads
        // to the RuntimeException, whose message includes the tag that was found.
        if ("layout/act_send_ranse_print_0".equals(view.getTag())) {
            return new ActSendRansePrintBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted even though none are declared.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change ever triggers a rebind.
        return false;
    }

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Frames and switches take alternating slots: fly_print_out_name is 1 and
        // sw_print_out_name is 2, and the address and contract pairs follow at 3 and 4, then 5 and
        // 6.
        sparseIntArray.put(R.id.fly_print_out_name, 1);
        sViewsWithIds.put(R.id.sw_print_out_name, 2);
        sViewsWithIds.put(R.id.fly_print_out_product_address, 3);
        sViewsWithIds.put(R.id.sw_print_out_product_address, 4);
        sViewsWithIds.put(R.id.fly_print_out_product_contract, 5);
        sViewsWithIds.put(R.id.sw_print_out_product_contract, 6);
        // The decrease, count and increase views take slots 7 to 9; for example, slot 7 is cast to
        // tvSendZhipianPrintCountReduce in the constructor.
        sViewsWithIds.put(R.id.tv_send_zhipian_print_count_reduce, 7);
        sViewsWithIds.put(R.id.tv_send_zhipian_print_count, 8);
        sViewsWithIds.put(R.id.tv_send_zhipian_print_count_plus, 9);
        sViewsWithIds.put(R.id.lly_devices, 10);
        sViewsWithIds.put(R.id.tv_send_zhipian_print, 11);
    }
}
