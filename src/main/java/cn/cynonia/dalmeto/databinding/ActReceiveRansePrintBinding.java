/*
 * Gives typed access to the views of the act_receive_ranse_print layout inside a root ScrollView.
 * The layout holds four FrameLayout rows, each paired with a Switch, plus count reduce, count and
 * plus TextViews, a devices LinearLayout and a print TextView. The constructor resolves all of
 * them once through mapBindings and sViewsWithIds, then tags the root and marks the binding dirty.
 * Reading switch states, changing the count text or filling llyDevices is left to the code that
 * holds the binding.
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

public class ActReceiveRansePrintBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 13, and slot 0 is the root. Each FrameLayout takes the slot just
     * before its Switch; for example, fly_print_out_price is 7 and sw_print_out_price is 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fly_print_out_name, 1);
        sViewsWithIds.put(R.id.sw_print_out_name, 2);
        sViewsWithIds.put(R.id.fly_print_out_product_address, 3);
        sViewsWithIds.put(R.id.sw_print_out_product_address, 4);
        sViewsWithIds.put(R.id.fly_print_out_product_contract, 5);
        sViewsWithIds.put(R.id.sw_print_out_product_contract, 6);
        sViewsWithIds.put(R.id.fly_print_out_price, 7);
        sViewsWithIds.put(R.id.sw_print_out_price, 8);
        sViewsWithIds.put(R.id.tv_send_zhipian_print_count_reduce, 9);
        sViewsWithIds.put(R.id.tv_send_zhipian_print_count, 10);
        sViewsWithIds.put(R.id.tv_send_zhipian_print_count_plus, 11);
        sViewsWithIds.put(R.id.lly_devices, 12);
        sViewsWithIds.put(R.id.tv_send_zhipian_print, 13);
    }

    @NonNull
    public final FrameLayout flyPrintOutName;
    @NonNull
    public final FrameLayout flyPrintOutPrice;
    @NonNull
    public final FrameLayout flyPrintOutProductAddress;
    @NonNull
    public final FrameLayout flyPrintOutProductContract;
    @NonNull
    public final LinearLayout llyDevices;
    /**
     * The root view sits in slot 0; it is private because only the constructor needs it, to clear
     * its tag.
     */
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final Switch swPrintOutName;
    @NonNull
    public final Switch swPrintOutPrice;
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
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 0x1. It is read and written only
     * inside synchronized(this) blocks.
     */
    private long mDirtyFlags = -1L;

    public ActReceiveRansePrintBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 14 is one root slot plus the thirteen id entries. A view whose type differs
        // from the cast below fails with ClassCastException while the binding is being built.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.flyPrintOutName = (FrameLayout) bindings[1];
        this.flyPrintOutPrice = (FrameLayout) bindings[7];
        this.flyPrintOutProductAddress = (FrameLayout) bindings[3];
        this.flyPrintOutProductContract = (FrameLayout) bindings[5];
        this.llyDevices = (LinearLayout) bindings[12];
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.swPrintOutName = (Switch) bindings[2];
        this.swPrintOutPrice = (Switch) bindings[8];
        this.swPrintOutProductAddress = (Switch) bindings[4];
        this.swPrintOutProductContract = (Switch) bindings[6];
        this.tvSendZhipianPrint = (TextView) bindings[13];
        this.tvSendZhipianPrintCount = (TextView) bindings[10];
        this.tvSendZhipianPrintCountPlus = (TextView) bindings[11];
        this.tvSendZhipianPrintCountReduce = (TextView) bindings[9];
        // Stores this binding on the root view after its layout tag has been cleared, so the
        // binding can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Queues a rebind rather than running executeBindings on the calling thread.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActReceiveRansePrintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActReceiveRansePrintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root when attachToRoot is true, or uses root
        // only for layout parameters when it is false, and returns this binding type.
        return (ActReceiveRansePrintBinding)DataBindingUtil.<ActReceiveRansePrintBinding>inflate(inflater, cn.cynonia.dalmeto.R.layout.act_receive_ranse_print, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActReceiveRansePrintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActReceiveRansePrintBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.cynonia.dalmeto.R.layout.act_receive_ranse_print, null, false), bindingComponent);
    }
    @NonNull
    public static ActReceiveRansePrintBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActReceiveRansePrintBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the tag is this layout's root tag. Because the
        // constructor clears that tag, calling bind twice on the same view also throws.
        if (!"layout/act_receive_ranse_print_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActReceiveRansePrintBinding(bindingComponent, view);
    }
}
