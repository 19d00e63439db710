/*
 * Gives typed access to the views of the act_setting_print layout: fourteen FrameLayouts, fourteen
 * Switches and one LinearLayout, all under a root ScrollView. The static id table assigns each
 * view id a slot in an array. The constructor has mapBindings fill that array from the inflated
 * tree, then casts each slot into its field. Instances come from the inflate overloads, which load
 * the layout, or from bind on a view that already carries the layout tag. No values are pushed
 * into any view; the dirty-flag methods only record whether a rebind pass is still pending.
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

import cn.cynonia.dalmeto.R;

public class ActSettingPrintBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits set, so hasPendingBindings reports true from construction until executeBindings
     * first zeroes it.
     */
    private long mDirtyFlags = -1L;

    static {
        // Odd slots hold FrameLayouts and even slots hold Switches, e.g. fly_print_qr at 1 and
        // sw_print_qr at 2. Each number must match the cast in the constructor and stay below the
        // array size of 30.
        sViewsWithIds.put(R.id.fly_print_qr, 1);
        sViewsWithIds.put(R.id.sw_print_qr, 2);
        sViewsWithIds.put(R.id.fly_print_product_contract, 3);
        sViewsWithIds.put(R.id.sw_print_product_contract, 4);
        sViewsWithIds.put(R.id.fly_shipment_print_self_name, 5);
        sViewsWithIds.put(R.id.sw_shipment_print_self_name, 6);
        sViewsWithIds.put(R.id.fly_shipment_print_self_address, 7);
        sViewsWithIds.put(R.id.sw_shipment_print_self_address, 8);
        sViewsWithIds.put(R.id.fly_print_product_price, 9);
        sViewsWithIds.put(R.id.sw_print_product_price, 10);
        sViewsWithIds.put(R.id.fly_print_product_qrcode, 11);
        sViewsWithIds.put(R.id.sw_print_product_qrcode, 12);
        sViewsWithIds.put(R.id.fly_print_owe_charge, 13);
        sViewsWithIds.put(R.id.sw_print_owe_charge, 14);
        sViewsWithIds.put(R.id.fly_print_out_name, 15);
        sViewsWithIds.put(R.id.sw_print_out_name, 16);
        sViewsWithIds.put(R.id.fly_print_out_product_address, 17);
        sViewsWithIds.put(R.id.sw_print_out_product_address, 18);
        sViewsWithIds.put(R.id.fly_print_out_product_contract, 19);
        sViewsWithIds.put(R.id.sw_print_out_product_contract, 20);
        sViewsWithIds.put(R.id.fly_print_shouhuo_price, 21);
        sViewsWithIds.put(R.id.sw_print_shouhuo_price, 22);
        sViewsWithIds.put(R.id.fly_print_shouhuo_name, 23);
        sViewsWithIds.put(R.id.sw_print_shouhuo_name, 24);
        sViewsWithIds.put(R.id.fly_print_shouhuo_address, 25);
        sViewsWithIds.put(R.id.sw_print_shouhuo_address, 26);
        sViewsWithIds.put(R.id.fly_print_shouhuo_contract, 27);
        sViewsWithIds.put(R.id.sw_print_shouhuo_contract, 28);
        sViewsWithIds.put(R.id.lly_devices, 29);
    }

    // views
    @NonNull
    public final FrameLayout flyPrintOutName;
    @NonNull
    public final FrameLayout flyPrintOutProductAddress;
    @NonNull
    public final FrameLayout flyPrintOutProductContract;
    @NonNull
    public final FrameLayout flyPrintOweCharge;
    @NonNull
    public final FrameLayout flyPrintProductContract;
    @NonNull
    public final FrameLayout flyPrintProductPrice;
    @NonNull
    public final FrameLayout flyPrintProductQrcode;
    @NonNull
    public final FrameLayout flyPrintQr;
    @NonNull
    public final FrameLayout flyPrintShouhuoAddress;
    @NonNull
    public final FrameLayout flyPrintShouhuoContract;
    @NonNull
    public final FrameLayout flyPrintShouhuoName;
    @NonNull
    public final FrameLayout flyPrintShouhuoPrice;
    @NonNull
    public final FrameLayout flyShipmentPrintSelfAddress;
    @NonNull
    public final FrameLayout flyShipmentPrintSelfName;
    @NonNull
    public final LinearLayout llyDevices;
    /**
     * The root ScrollView, kept private; it is read from slot 0 of the bindings array.
     */
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final Switch swPrintOutName;
    @NonNull
    public final Switch swPrintOutProductAddress;
    @NonNull
    public final Switch swPrintOutProductContract;
    @NonNull
    public final Switch swPrintOweCharge;
    @NonNull
    public final Switch swPrintProductContract;
    @NonNull
    public final Switch swPrintProductPrice;
    @NonNull
    public final Switch swPrintProductQrcode;
    @NonNull
    public final Switch swPrintQr;
    @NonNull
    public final Switch swPrintShouhuoAddress;
    @NonNull
    public final Switch swPrintShouhuoContract;
    @NonNull
    public final Switch swPrintShouhuoName;
    @NonNull
    public final Switch swPrintShouhuoPrice;
    @NonNull
    public final Switch swShipmentPrintSelfAddress;
    @NonNull
    public final Switch swShipmentPrintSelfName;

    public ActSettingPrintBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the count of observable local fields this binding watches, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Sizes the array at 30, covering slots 0 to 29; an id mapped to 30 or more in the static
        // table would fall outside it.
        final Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        // Each cast depends on the view with that id in the layout having exactly this type; a
        // mismatch throws ClassCastException during construction.
        this.flyPrintOutName = (FrameLayout) bindings[15];
        this.flyPrintOutProductAddress = (FrameLayout) bindings[17];
        this.flyPrintOutProductContract = (FrameLayout) bindings[19];
        this.flyPrintOweCharge = (FrameLayout) bindings[13];
        this.flyPrintProductContract = (FrameLayout) bindings[3];
        this.flyPrintProductPrice = (FrameLayout) bindings[9];
        this.flyPrintProductQrcode = (FrameLayout) bindings[11];
        this.flyPrintQr = (FrameLayout) bindings[1];
        this.flyPrintShouhuoAddress = (FrameLayout) bindings[25];
        this.flyPrintShouhuoContract = (FrameLayout) bindings[27];
        this.flyPrintShouhuoName = (FrameLayout) bindings[23];
        this.flyPrintShouhuoPrice = (FrameLayout) bindings[21];
        this.flyShipmentPrintSelfAddress = (FrameLayout) bindings[7];
        this.flyShipmentPrintSelfName = (FrameLayout) bindings[5];
        this.llyDevices = (LinearLayout) bindings[29];
        this.mboundView0 = (ScrollView) bindings[0];
        // Clearing the root's tag after mapBindings has used it means a later bind call on this
        // same view fails the tag check and throws.
        this.mboundView0.setTag(null);
        this.swPrintOutName = (Switch) bindings[16];
        this.swPrintOutProductAddress = (Switch) bindings[18];
        this.swPrintOutProductContract = (Switch) bindings[20];
        this.swPrintOweCharge = (Switch) bindings[14];
        this.swPrintProductContract = (Switch) bindings[4];
        this.swPrintProductPrice = (Switch) bindings[10];
        this.swPrintProductQrcode = (Switch) bindings[12];
        this.swPrintQr = (Switch) bindings[2];
        this.swPrintShouhuoAddress = (Switch) bindings[26];
        this.swPrintShouhuoContract = (Switch) bindings[28];
        this.swPrintShouhuoName = (Switch) bindings[24];
        this.swPrintShouhuoPrice = (Switch) bindings[22];
        this.swShipmentPrintSelfAddress = (Switch) bindings[8];
        this.swShipmentPrintSelfName = (Switch) bindings[6];
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind pass.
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @NonNull
    public static ActSettingPrintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActSettingPrintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActSettingPrintBinding)DataBindingUtil.<ActSettingPrintBinding>inflate(inflater, cn.cynonia.dalmeto.R.layout.act_setting_print, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActSettingPrintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActSettingPrintBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.cynonia.dalmeto.R.layout.act_setting_print, null, false), bindingComponent);
    }
    @NonNull
    public static ActSettingPrintBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActSettingPrintBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/act_setting_print_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActSettingPrintBinding(bindingComponent, view);
    }
}
