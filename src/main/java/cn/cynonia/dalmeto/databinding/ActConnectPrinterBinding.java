/*
 * Binds the act_connect_printer layout, whose only mapped child is the llyDevices container under
 * a ScrollView root. The constructor has mapBindings fill a two-slot array, with the root in slot
 * 0 and the container in slot 1. It then clears the root's tag and attaches this binding to the
 * root. Callers obtain an instance through the inflate or bind overloads. The dirty flags only
 * record whether executeBindings still has to run.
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
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.cynonia.dalmeto.R;

public class ActConnectPrinterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout llyDevices;
    @NonNull
    private final ScrollView mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        SparseIntArray viewsWithIds = new SparseIntArray();
        // The container maps to slot 1, so the array needs length 2 with the root at index 0.
        viewsWithIds.put(R.id.lly_devices, 1);
        sViewsWithIds = viewsWithIds;
    }

    public ActConnectPrinterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // With only one id mapped, bindings[1] is llyDevices and bindings[0] is the root
        // ScrollView.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.llyDevices = (LinearLayout) bindings[1];
        this.mboundView0 = (ScrollView) bindings[0];
        // Removing the layout tag makes a repeated bind on this root throw instead of creating a
        // second binding.
        this.mboundView0.setTag((Object) null);
        // Stores this binding on the root view so the framework can later look it up from that
        // view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Becomes false only after executeBindings has zeroed the flags.
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit, 1, before scheduling the rebind outside the lock.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any variable id even though no variable is kept.
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            // The flags are reset to 0 and nothing else runs, so the views are not changed by a
            // rebind.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActConnectPrinterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActConnectPrinterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil returns the binding created for
        // R.layout.act_connect_printer.
        return (ActConnectPrinterBinding) DataBindingUtil.inflate(inflater, R.layout.act_connect_printer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActConnectPrinterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActConnectPrinterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent and attachToRoot false, then validates the tag in
        // bind.
        return bind(inflater.inflate(R.layout.act_connect_printer, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActConnectPrinterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActConnectPrinterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The equals call is made on the literal, so a null tag is handled without an exception
        // and falls into the throw.
        if (!"layout/act_connect_printer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActConnectPrinterBinding(bindingComponent, view);
        }
    }
}
