/*
 * Gives typed access to the views of the act_pay layout. `bind` first checks the root's layout
 * tag. The constructor then has `mapBindings` fill a nine-slot array from the view tree and casts
 * each slot into a field. No variables or observable fields are held, so invalidating, checking
 * and executing bindings only sets and clears `mDirtyFlags` and never writes to a view. All
 * `inflate` overloads end in this constructor, either through `DataBindingUtil` or through `bind`.
 */
package cn.cynonia.dalmeto.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;

public class ActPayBinding extends ViewDataBinding {
    /**
     * Null, so `mapBindings` resolves no included layouts for this tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 belongs to the root, so ids
     * start at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RadioButton rbAli;
    @NonNull
    public final RadioButton rbWechat;
    @NonNull
    public final RecyclerView rcvPay;
    @NonNull
    public final RadioGroup rgPay;
    @NonNull
    public final TextView tvExpiryDate;
    @NonNull
    public final TextView tvPay;
    @NonNull
    public final TextView tvPayPrompt;
    @NonNull
    public final TextView tvPrice;
    /**
     * The root view, kept private because callers reach it through `getRoot()`.
     */
    @NonNull
    private final FrameLayout mboundView0;

    /**
     * Bit 0x1 means a rebind is pending and zero means none is. It is read and written only while
     * holding this object's lock.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_expiry_date, 1);
        sViewsWithIds.put(R.id.rcv_pay, 2);
        sViewsWithIds.put(R.id.rg_pay, 3);
        sViewsWithIds.put(R.id.rb_ali, 4);
        sViewsWithIds.put(R.id.rb_wechat, 5);
        sViewsWithIds.put(R.id.tv_pay_prompt, 6);
        sViewsWithIds.put(R.id.tv_price, 7);
        sViewsWithIds.put(R.id.tv_pay, 8);
    }

    public ActPayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // -1 sets every bit as a placeholder until `invalidateAll()` narrows it to 0x1 at the end
        // of construction.
        this.mDirtyFlags = -1;
        // The count 9 covers root slot 0 plus the eight ids above. Example: tv_pay was put at 8,
        // so `bindings[8]` is cast to `TextView` for `tvPay`.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout marker tag on the root, so a later `bind(view)` on this same view
        // fails the tag check.
        this.mboundView0.setTag(null);
        this.rbAli = (RadioButton) bindings[4];
        this.rbWechat = (RadioButton) bindings[5];
        this.rcvPay = (RecyclerView) bindings[2];
        this.rgPay = (RadioGroup) bindings[3];
        this.tvExpiryDate = (TextView) bindings[1];
        this.tvPay = (TextView) bindings[8];
        this.tvPayPrompt = (TextView) bindings[6];
        this.tvPrice = (TextView) bindings[7];
        // Records this binding on the root view so it can be found from that view later.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        // Called after leaving the lock. It schedules a pass that ends in `executeBindings()`.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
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
        // Swapping the flags to zero under the lock is what makes `hasPendingBindings()` turn
        // false. With no expressions, no view is touched.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActPayBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * `DataBindingUtil` inflates the layout and returns its binding. `attachToRoot` decides
     * whether the new view is added to `root`.
     */
    @NonNull
    public static ActPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActPayBinding>inflate(inflater, cn.cynonia.dalmeto.R.layout.act_pay, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActPayBinding inflate(@NonNull LayoutInflater inflater) {
        return ActPayBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is never attached, and then runs through `bind()`,
        // so the tag check applies.
        return ActPayBinding.bind(inflater.inflate(R.layout.act_pay, null, false), bindingComponent);
    }
    @NonNull
    public static ActPayBinding bind(@NonNull View view) {
        return ActPayBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActPayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged "layout/act_pay_0" is accepted. Any other view throws, and the
        // message includes the tag it actually carries.
        if (!"layout/act_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActPayBinding(bindingComponent, view);
    }
}
