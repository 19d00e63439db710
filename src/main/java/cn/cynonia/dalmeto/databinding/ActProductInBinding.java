/*
 * Binds the act_product_in layout to typed fields, so callers reach its eighteen views that have
 * ids without looking them up. A static table gives each view id a slot. The constructor has
 * mapBindings walk the root's view tree into an array of those slots and then casts each slot into
 * its field. The inflate overloads either go through DataBindingUtil or inflate the layout and
 * call bind, which checks the root's layout tag before constructing. No variables or observed
 * fields are bound, so the dirty-flag methods only track whether a rebind is pending.
 */
package cn.cynonia.dalmeto.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;

public class ActProductInBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings has no nested bindings to create.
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
        sViewsWithIds.put(R.id.fly_remark_title, 13);
        sViewsWithIds.put(R.id.tv_out_lib_remark, 14);
        sViewsWithIds.put(R.id.fly_out_lib_remark, 15);
        sViewsWithIds.put(R.id.et_product_in_remark, 16);
        sViewsWithIds.put(R.id.tv_template_remark_count, 17);
        sViewsWithIds.put(R.id.tv_scan_in, 18);
    }
    // views
    @NonNull
    public final EditText etProductInRemark;
    @NonNull
    public final TextInputEditText etProductOutClient;
    @NonNull
    public final TextInputEditText etProductOutDate;
    @NonNull
    public final FrameLayout flyAddTemplate;
    @NonNull
    public final FrameLayout flyOutLibRemark;
    @NonNull
    public final FrameLayout flyProductOutClient;
    @NonNull
    public final FrameLayout flyProductOutDate;
    @NonNull
    public final FrameLayout flyRemarkTitle;
    @NonNull
    public final LinearLayout llyProductOutSummary;

    /**
     * Root of the layout, taken from slot 0; callers reach it through getRoot().
     */
    @NonNull
    private final FrameLayout mboundView0;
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
    public final TextView tvOutLibRemark;
    @NonNull
    public final TextView tvProductOutTotalPrice;
    @NonNull
    public final TextView tvScanIn;
    @NonNull
    public final TextView tvTemplateRemarkCount;

    /**
     * Starts with every bit set, so hasPendingBindings reports true from construction until the
     * first executeBindings clears it; 0x1 is the only bit that invalidateAll sets.
     */
    private long mDirtyFlags = -1L;

    public ActProductInBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 19 slots are the 18 listed ids plus the root at slot 0. If the layout gains or loses an
        // id, this count and the casts below must change with it, or a cast fails or a view is
        // left without a field.
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.etProductInRemark = (EditText) bindings[16];
        this.etProductOutClient = (TextInputEditText) bindings[2];
        this.etProductOutDate = (TextInputEditText) bindings[4];
        this.flyAddTemplate = (FrameLayout) bindings[8];
        this.flyOutLibRemark = (FrameLayout) bindings[15];
        this.flyProductOutClient = (FrameLayout) bindings[1];
        this.flyProductOutDate = (FrameLayout) bindings[3];
        this.flyRemarkTitle = (FrameLayout) bindings[13];
        this.llyProductOutSummary = (LinearLayout) bindings[12];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout tag that the root carried. After this, calling bind again on the same
        // root throws, because its tag check no longer matches.
        this.mboundView0.setTag(null);
        this.rbProductOutXianjieNo = (RadioButton) bindings[7];
        this.rbProductOutXianjieYes = (RadioButton) bindings[6];
        this.rcvProductOutTemplate = (RecyclerView) bindings[10];
        this.rgProductOutXianjie = (RadioGroup) bindings[5];
        this.tvAddTemplate = (TextView) bindings[9];
        this.tvOutLibRemark = (TextView) bindings[14];
        this.tvProductOutTotalPrice = (TextView) bindings[11];
        this.tvScanIn = (TextView) bindings[18];
        this.tvTemplateRemarkCount = (TextView) bindings[17];
        // Attaches this binding to the root view so the binding can be found from the view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which executeBindings reads and clears under the same lock.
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
        // Takes the flags and resets them in one locked step, so an invalidation that arrives
        // afterwards is kept for the next pass. There are no expressions to evaluate with them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActProductInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActProductInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActProductInBinding>inflate(inflater, R.layout.act_product_in, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActProductInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActProductInBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's XML layout params are not applied, then binds
        // the result directly.
        return bind(inflater.inflate(R.layout.act_product_in, null, false), bindingComponent);
    }
    @NonNull
    public static ActProductInBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActProductInBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag string. A view from another layout, or one this
        // class has already bound, fails here, and its tag appears in the message.
        if (!"layout/act_product_in_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActProductInBinding(bindingComponent, view);
    }
}
