/*
 * Exposes typed references to the editable act_template_modify layout: two radio groups with four
 * buttons, six text inputs, ten FrameLayouts, two RecyclerViews, six text views and one
 * TextInputLayout under a NestedScrollView root. The id table assigns slots 1 to 31. The
 * constructor has mapBindings fill a 32-slot array in one pass and casts each slot to its field.
 * The bind methods check the root tag before constructing. Nothing is bound to data, so reading
 * the buttons and inputs is left to callers through these fields, and the dirty-flag cycle only
 * sets and clears flags.
 */
package cn.cynonia.dalmeto.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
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

public class ActTemplateModifyBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings receives null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is reserved for the root and the ids take 1 through 31, hence the size of 32 in the
     * constructor. A new view needs an entry here, a larger size and a matching cast. Every key
     * must be a distinct id, because a repeated id would overwrite its earlier slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rg_produce_self, 1);
        sViewsWithIds.put(R.id.rb_produce_self_yes, 2);
        sViewsWithIds.put(R.id.rb_produce_self_no, 3);
        sViewsWithIds.put(R.id.fly_produce_factory, 4);
        sViewsWithIds.put(R.id.til_produce_factory, 5);
        sViewsWithIds.put(R.id.et_produce_factory, 6);
        sViewsWithIds.put(R.id.rcv_template, 7);
        sViewsWithIds.put(R.id.et_template_number, 8);
        sViewsWithIds.put(R.id.fly_description, 9);
        sViewsWithIds.put(R.id.tv_template_description, 10);
        sViewsWithIds.put(R.id.fly_modify_zhenzhong, 11);
        sViewsWithIds.put(R.id.tv_zhenzhong, 12);
        sViewsWithIds.put(R.id.fly_jianran, 13);
        sViewsWithIds.put(R.id.rg_modify_jianran, 14);
        sViewsWithIds.put(R.id.rb_jianran_yes, 15);
        sViewsWithIds.put(R.id.rb_jianran_no, 16);
        sViewsWithIds.put(R.id.fly_color_wool_ratio, 17);
        sViewsWithIds.put(R.id.tv_color_wool_ratio, 18);
        sViewsWithIds.put(R.id.fly_modify_ranse_wool_type, 19);
        sViewsWithIds.put(R.id.tv_template_wool_type, 20);
        sViewsWithIds.put(R.id.et_s_weight, 21);
        sViewsWithIds.put(R.id.et_pre_loss, 22);
        sViewsWithIds.put(R.id.fly_fuliao, 23);
        sViewsWithIds.put(R.id.fly_process_sheets, 24);
        sViewsWithIds.put(R.id.rcv_process_sheets, 25);
        sViewsWithIds.put(R.id.fly_template_modify_size, 26);
        sViewsWithIds.put(R.id.tv_template_size, 27);
        sViewsWithIds.put(R.id.fly_remark, 28);
        sViewsWithIds.put(R.id.tv_template_remark, 29);
        sViewsWithIds.put(R.id.et_min_safe_stock, 30);
        sViewsWithIds.put(R.id.et_safe_stock, 31);
    }

    @NonNull
    public final TextInputEditText etMinSafeStock;
    @NonNull
    public final TextInputEditText etPreLoss;
    @NonNull
    public final TextInputEditText etProduceFactory;
    @NonNull
    public final TextInputEditText etSWeight;
    @NonNull
    public final TextInputEditText etSafeStock;
    @NonNull
    public final TextInputEditText etTemplateNumber;
    @NonNull
    public final FrameLayout flyColorWoolRatio;
    @NonNull
    public final FrameLayout flyDescription;
    @NonNull
    public final FrameLayout flyFuliao;
    @NonNull
    public final FrameLayout flyJianran;
    @NonNull
    public final FrameLayout flyModifyRanseWoolType;
    @NonNull
    public final FrameLayout flyModifyZhenzhong;
    @NonNull
    public final FrameLayout flyProcessSheets;
    @NonNull
    public final FrameLayout flyProduceFactory;
    @NonNull
    public final FrameLayout flyRemark;
    @NonNull
    public final FrameLayout flyTemplateModifySize;

    /**
     * Starts at -1 with every bit set, so the binding is pending from creation. invalidateAll
     * narrows it to 1 and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;
    /**
     * Root from slot 0. bind requires its tag to be the layout marker string before construction.
     */
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    public final RadioButton rbJianranNo;
    @NonNull
    public final RadioButton rbJianranYes;
    @NonNull
    public final RadioButton rbProduceSelfNo;
    @NonNull
    public final RadioButton rbProduceSelfYes;
    @NonNull
    public final RecyclerView rcvProcessSheets;
    @NonNull
    public final RecyclerView rcvTemplate;
    /**
     * Group from slot 14. Its buttons sit in slots 15 and 16 and are exposed as rbJianranYes and
     * rbJianranNo.
     */
    @NonNull
    public final RadioGroup rgModifyJianran;
    /**
     * Group from slot 1, with its buttons in slots 2 and 3 as rbProduceSelfYes and
     * rbProduceSelfNo.
     */
    @NonNull
    public final RadioGroup rgProduceSelf;
    /**
     * Taken from slot 5. The edit text in slot 6 has its own field, etProduceFactory.
     */
    @NonNull
    public final TextInputLayout tilProduceFactory;
    @NonNull
    public final TextView tvColorWoolRatio;
    @NonNull
    public final TextView tvTemplateDescription;
    @NonNull
    public final TextView tvTemplateRemark;
    @NonNull
    public final TextView tvTemplateSize;
    @NonNull
    public final TextView tvTemplateWoolType;
    @NonNull
    public final TextView tvZhenzhong;

    /**
     * Wraps an inflated root. Callers normally reach this through bind, which first checks the
     * root tag.
     */
    public ActTemplateModifyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observable fields watched, so onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0);
        // Walks the tree once and returns 32 entries indexed by the id table. For example,
        // et_min_safe_stock maps to 30, so bindings[30] becomes etMinSafeStock. A cast to the
        // wrong view type throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        this.etMinSafeStock = (TextInputEditText) bindings[30];
        this.etPreLoss = (TextInputEditText) bindings[22];
        this.etProduceFactory = (TextInputEditText) bindings[6];
        this.etSWeight = (TextInputEditText) bindings[21];
        this.etSafeStock = (TextInputEditText) bindings[31];
        this.etTemplateNumber = (TextInputEditText) bindings[8];
        this.flyColorWoolRatio = (FrameLayout) bindings[17];
        this.flyDescription = (FrameLayout) bindings[9];
        this.flyFuliao = (FrameLayout) bindings[23];
        this.flyJianran = (FrameLayout) bindings[13];
        this.flyModifyRanseWoolType = (FrameLayout) bindings[19];
        this.flyModifyZhenzhong = (FrameLayout) bindings[11];
        this.flyProcessSheets = (FrameLayout) bindings[24];
        this.flyProduceFactory = (FrameLayout) bindings[4];
        this.flyRemark = (FrameLayout) bindings[28];
        this.flyTemplateModifySize = (FrameLayout) bindings[26];
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Clears the marker tag after mapping, so a second bind on this same root fails the tag
        // check and throws.
        this.mboundView0.setTag(null);
        this.rbJianranNo = (RadioButton) bindings[16];
        this.rbJianranYes = (RadioButton) bindings[15];
        this.rbProduceSelfNo = (RadioButton) bindings[3];
        this.rbProduceSelfYes = (RadioButton) bindings[2];
        this.rcvProcessSheets = (RecyclerView) bindings[25];
        this.rcvTemplate = (RecyclerView) bindings[7];
        this.rgModifyJianran = (RadioGroup) bindings[14];
        this.rgProduceSelf = (RadioGroup) bindings[1];
        this.tilProduceFactory = (TextInputLayout) bindings[5];
        this.tvColorWoolRatio = (TextView) bindings[18];
        this.tvTemplateDescription = (TextView) bindings[10];
        this.tvTemplateRemark = (TextView) bindings[29];
        this.tvTemplateSize = (TextView) bindings[27];
        this.tvTemplateWoolType = (TextView) bindings[20];
        this.tvZhenzhong = (TextView) bindings[12];
        // Attaches this binding to the root view so DataBindingUtil can look it up from that view.
        setRootTag(root);
        // Marks the binding pending and schedules a rebind, which only clears the flags.
        invalidateAll();
    }

    /**
     * Sets the dirty bit under the lock, then requests the rebind after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings runs after the latest invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any id and value but stores neither. Nothing here reads a variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With no observed fields there is no change to report, so this returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags atomically under the lock. No view values are set, so this is
     * the whole rebind.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Delegates with the default DataBindingComponent, which is null unless one was set.
     */
    @NonNull
    public static ActTemplateModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates into root, attaching only when attachToRoot is true, and the
     * returned binding is cast to this type.
     */
    @NonNull
    public static ActTemplateModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActTemplateModifyBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, cn.cynonia.dalmeto.R.layout.act_template_modify, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActTemplateModifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent, so the root's layout params are not resolved against any
     * container, then routes through bind for the tag check.
     */
    @NonNull
    public static ActTemplateModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.cynonia.dalmeto.R.layout.act_template_modify, null, false), bindingComponent);
    }

    /**
     * Binds an existing view with the default component.
     */
    @NonNull
    public static ActTemplateModifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view whose tag equals the layout marker string. A null tag, a different
     * layout's tag or an already bound root throws RuntimeException naming the tag it found.
     */
    @NonNull
    public static ActTemplateModifyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/act_template_modify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActTemplateModifyBinding(bindingComponent, view);
    }
}
