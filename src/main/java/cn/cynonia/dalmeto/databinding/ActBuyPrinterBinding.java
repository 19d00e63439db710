/*
 * Binds the thirteen views of the act_buy_printer layout: a ScrollView root, four text inputs,
 * four frames, a RadioGroup with two RadioButtons and a text label. Callers get an instance
 * through inflate or bind. Each of these ends in the constructor, which fetches all views in one
 * mapBindings call and assigns them to final fields. The constructor then tags the root and starts
 * a rebind that, with nothing bound, only clears the dirty flags. The dirty flags are the single
 * piece of mutable state, shared by invalidateAll, hasPendingBindings and executeBindings under
 * the instance lock.
 */
package cn.cynonia.dalmeto.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;

public class ActBuyPrinterBinding extends ViewDataBinding {

    /**
     * The included layouts
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * The view widgets
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each view id is tied to a fixed slot. The RadioGroup takes slot 9, and its two buttons
        // take slots 10 and 11 in the same array. Slot 0 stays free for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_input_receive_name, 1);
        sViewsWithIds.put(R.id.fly_input_phone, 2);
        sViewsWithIds.put(R.id.et_input_phone, 3);
        sViewsWithIds.put(R.id.fly_input_bk_phone, 4);
        sViewsWithIds.put(R.id.et_input_bk_phone, 5);
        sViewsWithIds.put(R.id.fly_address, 6);
        sViewsWithIds.put(R.id.et_address, 7);
        sViewsWithIds.put(R.id.fly_pay, 8);
        sViewsWithIds.put(R.id.rg_pay, 9);
        sViewsWithIds.put(R.id.rb_ali, 10);
        sViewsWithIds.put(R.id.rb_wechat, 11);
        sViewsWithIds.put(R.id.tv_pay_deposit, 12);
    }

    // views
    @NonNull
    public final TextInputEditText etAddress;
    @NonNull
    public final TextInputEditText etInputBkPhone;
    @NonNull
    public final TextInputEditText etInputPhone;
    @NonNull
    public final TextInputEditText etInputReceiveName;
    @NonNull
    public final FrameLayout flyAddress;
    @NonNull
    public final FrameLayout flyInputBkPhone;
    @NonNull
    public final FrameLayout flyInputPhone;
    @NonNull
    public final FrameLayout flyPay;
    /**
     * Root view in slot 0. It is private, and only its tag is touched.
     */
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final RadioButton rbAli;
    @NonNull
    public final RadioButton rbWechat;
    @NonNull
    public final RadioGroup rgPay;
    @NonNull
    public final TextView tvPayDeposit;

    /**
     * All bits are set at first. Any nonzero value means hasPendingBindings returns true.
     */
    private long mDirtyFlags = -1L;
    public ActBuyPrinterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 13 is the twelve ids in sViewsWithIds plus the root. Changing a view's type in
        // the layout breaks the matching cast below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.etAddress = (TextInputEditText) bindings[7];
        this.etInputBkPhone = (TextInputEditText) bindings[5];
        this.etInputPhone = (TextInputEditText) bindings[3];
        this.etInputReceiveName = (TextInputEditText) bindings[1];
        this.flyAddress = (FrameLayout) bindings[6];
        this.flyInputBkPhone = (FrameLayout) bindings[4];
        this.flyInputPhone = (FrameLayout) bindings[2];
        this.flyPay = (FrameLayout) bindings[8];
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the marker tag so the tag check in bind rejects this root if it is bound a second
        // time.
        this.mboundView0.setTag(null);
        this.rbAli = (RadioButton) bindings[10];
        this.rbWechat = (RadioButton) bindings[11];
        this.rgPay = (RadioGroup) bindings[9];
        this.tvPayDeposit = (TextView) bindings[12];
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass through executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes the flag under the same lock that executeBindings takes to read and clear
                // it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from the all-ones start value until a binding pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // The value is ignored for every id, while true still reports it as handled.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so there is nothing here to trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped to 0 under the lock. With no expressions to evaluate, that reset
        // is all the pass does.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static ActBuyPrinterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent that DataBindingUtil keeps.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActBuyPrinterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActBuyPrinterBinding)DataBindingUtil.<ActBuyPrinterBinding>inflate(inflater, R.layout.act_buy_printer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActBuyPrinterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActBuyPrinterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated detached from any parent, then validated and wrapped by bind.
        return bind(inflater.inflate(R.layout.act_buy_printer, null, false), bindingComponent);
    }
    @NonNull
    public static ActBuyPrinterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActBuyPrinterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the exact marker string passes. A view whose tag was already cleared has a null tag
        // and throws here.
        if (!"layout/act_buy_printer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActBuyPrinterBinding(bindingComponent, view);
    }
}
