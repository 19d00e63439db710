/*
 * Gives typed access to the views of the act_receive_zhipian_print layout. Its id-to-slot table
 * and field set are the same as in ActReceiveRansePrintBinding; only the layout resource and the
 * expected root tag differ. The flow is the same: an inflate or bind call runs the constructor,
 * mapBindings fills 14 slots, the casts assign the fields, and the root is tagged with this
 * binding. Later binding passes only clear mDirtyFlags.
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

public class ActReceiveZhipianPrintBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The four print-out rows each use two consecutive slots, FrameLayout then Switch, from 1 to
     * 8. The count controls take 9 to 11, lly_devices takes 12 and the print TextView takes 13.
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
    private long mDirtyFlags = -1L;

    public ActReceiveZhipianPrintBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Casts depend on the slot numbers above. Moving an id to a different slot without
        // changing the matching index here would cast the wrong view, and an index of 14 or more
        // falls outside the array.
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
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the writes in invalidateAll and executeBindings, so a flag set on
        // another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId, including unknown ones, and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered in the super constructor call, so there is never a
        // field change to react to.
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
    public static ActReceiveZhipianPrintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActReceiveZhipianPrintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActReceiveZhipianPrintBinding)DataBindingUtil.<ActReceiveZhipianPrintBinding>inflate(inflater, cn.cynonia.dalmeto.R.layout.act_receive_zhipian_print, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActReceiveZhipianPrintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActReceiveZhipianPrintBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent means the root's layout_ attributes are ignored; the view is not attached,
        // and bind checks its tag before the constructor runs.
        return bind(inflater.inflate(cn.cynonia.dalmeto.R.layout.act_receive_zhipian_print, null, false), bindingComponent);
    }
    @NonNull
    public static ActReceiveZhipianPrintBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component, which may be null when none has been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActReceiveZhipianPrintBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view still tagged as the root of act_receive_zhipian_print. A root of
        // act_receive_ranse_print carries a different tag and is rejected even though it has the
        // same ids.
        if (!"layout/act_receive_zhipian_print_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActReceiveZhipianPrintBinding(bindingComponent, view);
    }
}
