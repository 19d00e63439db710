/*
 * Exposes the views of the act_out_lib_print layout: six FrameLayout rows, each paired with a
 * Switch; three TextViews around a count; a LinearLayout named llyDevices; and one last TextView.
 * Entry goes through the static inflate or bind methods, which end in the constructor. The
 * constructor maps the ScrollView root and seventeen views with ids into an eighteen-slot array
 * and casts each one into a final field. The binding carries no variables, so switch positions and
 * the count text live only in the views themselves, where callers read and set them through these
 * fields.
 */
package cn.cynonia.dalmeto.databinding;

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

public class ActOutLibPrintBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout flyPrintOutName;
    @NonNull
    public final FrameLayout flyPrintOutOweCharge;
    @NonNull
    public final FrameLayout flyPrintOutPrice;
    @NonNull
    public final FrameLayout flyPrintOutProductAddress;
    @NonNull
    public final FrameLayout flyPrintOutProductContract;
    @NonNull
    public final FrameLayout flyPrintOutQrcode;
    @NonNull
    public final LinearLayout llyDevices;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final Switch swPrintOutName;
    @NonNull
    public final Switch swPrintOutOweCharge;
    @NonNull
    public final Switch swPrintOutPrice;
    @NonNull
    public final Switch swPrintOutProductAddress;
    @NonNull
    public final Switch swPrintOutProductContract;
    @NonNull
    public final Switch swPrintOutQrcode;
    @NonNull
    public final TextView tvSendZhipianPrint;
    @NonNull
    public final TextView tvSendZhipianPrintCount;
    @NonNull
    public final TextView tvSendZhipianPrintCountPlus;
    @NonNull
    public final TextView tvSendZhipianPrintCountReduce;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each FrameLayout id is followed by its Switch id, so a row's frame takes an odd slot and
        // its switch the next even one, for example fly_print_out_price at 7 and
        // sw_print_out_price at 8.
        sViewsWithIds.put(R.id.fly_print_out_name, 1);
        sViewsWithIds.put(R.id.sw_print_out_name, 2);
        sViewsWithIds.put(R.id.fly_print_out_product_address, 3);
        sViewsWithIds.put(R.id.sw_print_out_product_address, 4);
        sViewsWithIds.put(R.id.fly_print_out_product_contract, 5);
        sViewsWithIds.put(R.id.sw_print_out_product_contract, 6);
        sViewsWithIds.put(R.id.fly_print_out_price, 7);
        sViewsWithIds.put(R.id.sw_print_out_price, 8);
        sViewsWithIds.put(R.id.fly_print_out_qrcode, 9);
        sViewsWithIds.put(R.id.sw_print_out_qrcode, 10);
        sViewsWithIds.put(R.id.fly_print_out_owe_charge, 11);
        sViewsWithIds.put(R.id.sw_print_out_owe_charge, 12);
        // Slots 13 to 15 put the count TextView between its reduce and plus TextViews, in the same
        // order they appear in the map.
        sViewsWithIds.put(R.id.tv_send_zhipian_print_count_reduce, 13);
        sViewsWithIds.put(R.id.tv_send_zhipian_print_count, 14);
        sViewsWithIds.put(R.id.tv_send_zhipian_print_count_plus, 15);
        sViewsWithIds.put(R.id.lly_devices, 16);
        sViewsWithIds.put(R.id.tv_send_zhipian_print, 17);
    }

    public ActOutLibPrintBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull
    View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 18 is the root plus the seventeen entries above, which fills indices 0 to 17 with none
        // left over.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.flyPrintOutName = (FrameLayout) bindings[1];
        this.flyPrintOutOweCharge = (FrameLayout) bindings[11];
        this.flyPrintOutPrice = (FrameLayout) bindings[7];
        this.flyPrintOutProductAddress = (FrameLayout) bindings[3];
        this.flyPrintOutProductContract = (FrameLayout) bindings[5];
        this.flyPrintOutQrcode = (FrameLayout) bindings[9];
        this.llyDevices = (LinearLayout) bindings[16];
        this.mboundView0 = (ScrollView) bindings[0];
        // The root's tag has served bind and mapBindings, so it is cleared here.
        this.mboundView0.setTag((Object) null);
        // Each cast must match the view type declared in the layout; a mismatch fails here with a
        // ClassCastException while the binding is being built.
        this.swPrintOutName = (Switch) bindings[2];
        this.swPrintOutOweCharge = (Switch) bindings[12];
        this.swPrintOutPrice = (Switch) bindings[8];
        this.swPrintOutProductAddress = (Switch) bindings[4];
        this.swPrintOutProductContract = (Switch) bindings[6];
        this.swPrintOutQrcode = (Switch) bindings[10];
        this.tvSendZhipianPrint = (TextView) bindings[17];
        this.tvSendZhipianPrintCount = (TextView) bindings[14];
        this.tvSendZhipianPrintCountPlus = (TextView) bindings[15];
        this.tvSendZhipianPrintCountReduce = (TextView) bindings[13];
        // Stores the binding on the root so that DataBindingUtil can look it up from the view
        // later.
        this.setRootTag(root);
        // Overwrites the initial -1 with the single dirty bit and queues the first pass of
        // executeBindings.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the same lock that executeBindings uses to clear them, so a
            // 64-bit value is never seen half-written across threads.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable id as accepted but stores nothing, so no view follows the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, so nothing observed here ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing the flags is the whole of this pass; none of the switches or text views is
            // written.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActOutLibPrintBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return ActOutLibPrintBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActOutLibPrintBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil choose the binding from the layout id and decide whether to attach
        // to root.
        return (ActOutLibPrintBinding) DataBindingUtil.inflate(inflater, R.layout.act_out_lib_print, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActOutLibPrintBinding inflate(@NonNull final LayoutInflater inflater) {
        return ActOutLibPrintBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActOutLibPrintBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then routes through bind so the root's tag is
        // verified.
        return ActOutLibPrintBinding.bind(inflater.inflate(R.layout.act_out_lib_print, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActOutLibPrintBinding bind(@NonNull final View view) {
        return ActOutLibPrintBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActOutLibPrintBinding bind(@NonNull final View view, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, or a missing one, throws a RuntimeException that shows the tag actually
        // found.
        if (!"layout/act_out_lib_print_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActOutLibPrintBinding(bindingComponent, view);
    }
}
