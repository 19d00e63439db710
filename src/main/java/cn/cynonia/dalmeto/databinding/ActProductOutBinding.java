/*
 * Binds the act_product_out layout, whose root is a NestedScrollView, to typed fields for its
 * twelve views that have ids. A static id-to-slot table drives mapBindings in the constructor, and
 * each resulting slot is cast into its field. Callers get an instance through the inflate
 * overloads or through bind, which first checks the root's layout tag. No variables or observed
 * fields exist, so the dirty flags only record whether a rebind is still pending.
 */
package cn.cynonia.dalmeto.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;

public class ActProductOutBinding extends ViewDataBinding {
    /**
     * No included layouts are declared, so no nested bindings are built.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fly_product_out_client, 1);
        sViewsWithIds.put(R.id.et_product_out_client, 2);
        sViewsWithIds.put(R.id.fly_product_out_date, 3);
        sViewsWithIds.put(R.id.et_product_out_date, 4);
        sViewsWithIds.put(R.id.rg_product_out_xianjie, 5);
        sViewsWithIds.put(R.id.rb_product_out_xianjie_yes, 6);
        sViewsWithIds.put(R.id.rb_product_out_xianjie_no, 7);
        sViewsWithIds.put(R.id.fly_add_template, 8);
        sViewsWithIds.put(R.id.tv_add_template, 9);
        sViewsWithIds.put(R.id.rcv_product_out_template, 10);
        sViewsWithIds.put(R.id.tv_product_out_total_price, 11);
        sViewsWithIds.put(R.id.lly_product_out_summary, 12);
    }
    // views
    @NonNull
    public final TextInputEditText etProductOutClient;
    @NonNull
    public final TextInputEditText etProductOutDate;
    @NonNull
    public final FrameLayout flyAddTemplate;
    @NonNull
    public final FrameLayout flyProductOutClient;
    @NonNull
    public final FrameLayout flyProductOutDate;
    @NonNull
    public final LinearLayout llyProductOutSummary;

    /**
     * Root view, held in slot 0; it is reached from outside through getRoot().
     */
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    public final RadioButton rbProductOutXianjieNo;
    @NonNull
    public final RadioButton rbProductOutXianjieYes;
    @NonNull
    public final RecyclerView rcvProductOutTemplate;
    @NonNull
    public final RadioGroup rgProductOutXianjie;
    @NonNull
    public final TextView tvAddTemplate;
    @NonNull
    public final TextView tvProductOutTotalPrice;

    /**
     * All bits set at start, so a pending binding is reported until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public ActProductOutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 13 equals the 12 listed ids plus the root. Adding a view id to the table without raising
        // this count leaves the higher slot outside the array.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.etProductOutClient = (TextInputEditText) bindings[2];
        this.etProductOutDate = (TextInputEditText) bindings[4];
        this.flyAddTemplate = (FrameLayout) bindings[8];
        this.flyProductOutClient = (FrameLayout) bindings[1];
        this.flyProductOutDate = (FrameLayout) bindings[3];
        this.llyProductOutSummary = (LinearLayout) bindings[12];
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Removes the root's layout tag once mapping is done. A second bind on the same view then
        // fails the tag check and throws.
        this.mboundView0.setTag(null);
        this.rbProductOutXianjieNo = (RadioButton) bindings[7];
        this.rbProductOutXianjieYes = (RadioButton) bindings[6];
        this.rcvProductOutTemplate = (RecyclerView) bindings[10];
        this.rgProductOutXianjie = (RadioGroup) bindings[5];
        this.tvAddTemplate = (TextView) bindings[9];
        this.tvProductOutTotalPrice = (TextView) bindings[11];
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Sets the dirty bit and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guards mDirtyFlags against concurrent use by executeBindings and hasPendingBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
        // Reads and zeroes the flags atomically under the lock; the layout has no expressions to
        // evaluate.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActProductOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActProductOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Leaves inflation and the tag check to DataBindingUtil, passing the given parent and
        // component.
        return DataBindingUtil.<ActProductOutBinding>inflate(inflater, R.layout.act_product_out, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActProductOutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActProductOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the root's XML layout params are dropped; the view is bound straight
        // after inflation.
        return bind(inflater.inflate(R.layout.act_product_out, null, false), bindingComponent);
    }
    @NonNull
    public static ActProductOutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActProductOutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root that lacks this layout's tag, including one whose tag an earlier bind
        // already cleared.
        if (!"layout/act_product_out_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActProductOutBinding(bindingComponent, view);
    }
}
