/*
 * Gives typed access to the views of the act_add_template layout; no variable or expression is
 * bound to them. The static map gives each of 32 view ids a slot from 1 to 32. The constructor
 * asks mapBindings to walk the root view into a 33-slot array, with slot 0 holding the root
 * ScrollView, then casts each slot into its field. Every inflate overload and both bind overloads
 * end in the constructor, and bind first checks the root view's layout tag. The dirty-flag methods
 * keep the ViewDataBinding rebind cycle running even though executeBindings writes nothing to the
 * views.
 */
package cn.cynonia.dalmeto.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.cynonia.dalmeto.R;

public class ActAddTemplateBinding extends ViewDataBinding {
    /**
     * No other layouts are included, so mapBindings gets no included-layout table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Keys are view ids and values are slots in the array mapBindings returns; slot 0 is
        // absent because it belongs to the root. The highest slot, 32, is why the constructor
        // passes a size of 33. Adding a view means adding a key with the next free slot, raising
        // that size by one and reading the new slot in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rg_produce_self, 1);
        sViewsWithIds.put(R.id.rb_produce_self_yes, 2);
        sViewsWithIds.put(R.id.rb_produce_self_no, 3);
        sViewsWithIds.put(R.id.fly_produce_factory, 4);
        sViewsWithIds.put(R.id.tv_produce_factory_require, 5);
        sViewsWithIds.put(R.id.til_produce_factory, 6);
        sViewsWithIds.put(R.id.et_produce_factory, 7);
        sViewsWithIds.put(R.id.rcv_template, 8);
        sViewsWithIds.put(R.id.et_template_number, 9);
        sViewsWithIds.put(R.id.fly_description, 10);
        sViewsWithIds.put(R.id.tv_template_description, 11);
        sViewsWithIds.put(R.id.fly_zhenzhong, 12);
        sViewsWithIds.put(R.id.tv_zhenzhong, 13);
        sViewsWithIds.put(R.id.rg_jianran, 14);
        sViewsWithIds.put(R.id.rb_jianran_yes, 15);
        sViewsWithIds.put(R.id.rb_jianran_no, 16);
        sViewsWithIds.put(R.id.fly_color_wool_ratio, 17);
        sViewsWithIds.put(R.id.tv_color_wool_ratio, 18);
        sViewsWithIds.put(R.id.fly_ranse_wool_type, 19);
        sViewsWithIds.put(R.id.tv_ranse_wool_type, 20);
        sViewsWithIds.put(R.id.et_s_weight, 21);
        sViewsWithIds.put(R.id.fly_pre_loss, 22);
        sViewsWithIds.put(R.id.et_pre_loss, 23);
        sViewsWithIds.put(R.id.fly_fuliao, 24);
        sViewsWithIds.put(R.id.tv_process_sheets_title, 25);
        sViewsWithIds.put(R.id.fly_process_sheets, 26);
        sViewsWithIds.put(R.id.rcv_process_sheets, 27);
        sViewsWithIds.put(R.id.fly_size, 28);
        sViewsWithIds.put(R.id.tv_template_size, 29);
        sViewsWithIds.put(R.id.fly_remark, 30);
        sViewsWithIds.put(R.id.et_min_safe_stock, 31);
        sViewsWithIds.put(R.id.et_safe_stock, 32);
    }

    /**
     * Each public view field is final and assigned exactly once in the constructor from the slot
     * its id maps to above; for example etMinSafeStock comes from slot 31 and etProduceFactory
     * from slot 7.
     */
    @NonNull
    public final android.support.design.widget.TextInputEditText etMinSafeStock;

    @NonNull
    public final android.support.design.widget.TextInputEditText etPreLoss;

    @NonNull
    public final android.support.design.widget.TextInputEditText etProduceFactory;

    @NonNull
    public final android.support.design.widget.TextInputEditText etSWeight;

    @NonNull
    public final android.support.design.widget.TextInputEditText etSafeStock;

    @NonNull
    public final android.support.design.widget.TextInputEditText etTemplateNumber;

    @NonNull
    public final android.widget.FrameLayout flyColorWoolRatio;

    @NonNull
    public final android.widget.FrameLayout flyDescription;

    @NonNull
    public final android.widget.FrameLayout flyFuliao;

    @NonNull
    public final android.widget.FrameLayout flyPreLoss;

    @NonNull
    public final android.widget.FrameLayout flyProcessSheets;

    @NonNull
    public final android.widget.FrameLayout flyProduceFactory;

    @NonNull
    public final android.widget.FrameLayout flyRanseWoolType;

    @NonNull
    public final android.widget.FrameLayout flyRemark;

    @NonNull
    public final android.widget.FrameLayout flySize;

    @NonNull
    public final android.widget.FrameLayout flyZhenzhong;
    /**
     * Starts at -1, which has all 64 bits set, so the binding reports pending work from the moment
     * it is built. Afterwards only invalidateAll sets it, to 0x1, and executeBindings resets it to
     * 0. Every read and write happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * Private, unlike the other views; it is the root passed to the constructor, read back from
     * slot 0.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;

    @NonNull
    public final android.widget.RadioButton rbJianranNo;

    @NonNull
    public final android.widget.RadioButton rbJianranYes;

    @NonNull
    public final android.widget.RadioButton rbProduceSelfNo;

    @NonNull
    public final android.widget.RadioButton rbProduceSelfYes;

    @NonNull
    public final android.support.v7.widget.RecyclerView rcvProcessSheets;

    @NonNull
    public final android.support.v7.widget.RecyclerView rcvTemplate;

    @NonNull
    public final android.widget.RadioGroup rgJianran;

    @NonNull
    public final android.widget.RadioGroup rgProduceSelf;

    @NonNull
    public final android.support.design.widget.TextInputLayout tilProduceFactory;

    @NonNull
    public final android.widget.TextView tvColorWoolRatio;

    @NonNull
    public final android.widget.TextView tvProcessSheetsTitle;

    @NonNull
    public final android.widget.TextView tvProduceFactoryRequire;

    @NonNull
    public final android.widget.TextView tvRanseWoolType;

    @NonNull
    public final android.widget.TextView tvTemplateDescription;

    @NonNull
    public final android.widget.TextView tvTemplateSize;

    @NonNull
    public final android.widget.TextView tvZhenzhong;

    /**
     * Builds the binding over an already inflated root. The 0 passed to super means no observable
     * fields are tracked, which matches onFieldChange returning false for every change.
     */
    public ActAddTemplateBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and returns 33 slots: slot 0 is the root and slots 1 to 32
        // follow sViewsWithIds. For example, the view with id tv_zhenzhong lands in slot 13 and
        // becomes tvZhenzhong below.
        final Object[] bindings = mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds);
        this.etMinSafeStock = (android.support.design.widget.TextInputEditText) bindings[31];
        this.etPreLoss = (android.support.design.widget.TextInputEditText) bindings[23];
        this.etProduceFactory = (android.support.design.widget.TextInputEditText) bindings[7];
        this.etSWeight = (android.support.design.widget.TextInputEditText) bindings[21];
        this.etSafeStock = (android.support.design.widget.TextInputEditText) bindings[32];
        this.etTemplateNumber = (android.support.design.widget.TextInputEditText) bindings[9];
        this.flyColorWoolRatio = (android.widget.FrameLayout) bindings[17];
        this.flyDescription = (android.widget.FrameLayout) bindings[10];
        this.flyFuliao = (android.widget.FrameLayout) bindings[24];
        this.flyPreLoss = (android.widget.FrameLayout) bindings[22];
        this.flyProcessSheets = (android.widget.FrameLayout) bindings[26];
        this.flyProduceFactory = (android.widget.FrameLayout) bindings[4];
        this.flyRanseWoolType = (android.widget.FrameLayout) bindings[19];
        this.flyRemark = (android.widget.FrameLayout) bindings[30];
        this.flySize = (android.widget.FrameLayout) bindings[28];
        this.flyZhenzhong = (android.widget.FrameLayout) bindings[12];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the layout tag that bind checks. Calling bind again on this same root therefore
        // throws: getTag returns null, and "layout/act_add_template_0".equals(null) is false.
        this.mboundView0.setTag(null);
        this.rbJianranNo = (android.widget.RadioButton) bindings[16];
        this.rbJianranYes = (android.widget.RadioButton) bindings[15];
        this.rbProduceSelfNo = (android.widget.RadioButton) bindings[3];
        this.rbProduceSelfYes = (android.widget.RadioButton) bindings[2];
        this.rcvProcessSheets = (android.support.v7.widget.RecyclerView) bindings[27];
        this.rcvTemplate = (android.support.v7.widget.RecyclerView) bindings[8];
        this.rgJianran = (android.widget.RadioGroup) bindings[14];
        this.rgProduceSelf = (android.widget.RadioGroup) bindings[1];
        this.tilProduceFactory = (android.support.design.widget.TextInputLayout) bindings[6];
        this.tvColorWoolRatio = (android.widget.TextView) bindings[18];
        this.tvProcessSheetsTitle = (android.widget.TextView) bindings[25];
        this.tvProduceFactoryRequire = (android.widget.TextView) bindings[5];
        this.tvRanseWoolType = (android.widget.TextView) bindings[20];
        this.tvTemplateDescription = (android.widget.TextView) bindings[11];
        this.tvTemplateSize = (android.widget.TextView) bindings[29];
        this.tvZhenzhong = (android.widget.TextView) bindings[13];
        setRootTag(root);
        // Runs only after every field is assigned, so the rebind it requests works on a fully
        // built binding.
        invalidateAll();
    }

    /**
     * Sets the dirty bit 0x1 under the lock and then requests a rebind after the lock is released,
     * so the lock is not held while the rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while any flag bit is set: from construction (-1) or after invalidateAll (0x1),
     * until executeBindings resets the flags to 0.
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
     * Returns true for every variableId and stores nothing, so setting a variable never changes a
     * view.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false for every change, because super was told to track no observable fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes the flags and clears them under the lock, which is what makes hasPendingBindings turn
     * false; with no expressions to evaluate, no view is written.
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
     * Inflates into an optional parent using the default DataBindingComponent.
     */
    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActAddTemplateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates act_add_template and builds the binding that belongs to that
     * layout; the cast relies on that layout mapping to this class.
     */
    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActAddTemplateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (cn.cynonia.dalmeto.databinding.ActAddTemplateBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, cn.cynonia.dalmeto.R.layout.act_add_template, root, attachToRoot, bindingComponent);
    }
    /**
     * Parentless overload that supplies the default component.
     */
    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActAddTemplateBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, so the root gets no layout params from a
     * parent. The new view then goes through bind, so the tag check still applies.
     */
    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActAddTemplateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.cynonia.dalmeto.R.layout.act_add_template, null, false), bindingComponent);
    }
    /**
     * Binds a view that is already inflated, using the default component.
     */
    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActAddTemplateBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a root whose tag is exactly layout/act_add_template_0. Any other tag, null
     * included, throws a RuntimeException that names the tag instead of building a binding over
     * the wrong views.
     */
    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActAddTemplateBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/act_add_template_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new cn.cynonia.dalmeto.databinding.ActAddTemplateBinding(bindingComponent, view);
    }
}
