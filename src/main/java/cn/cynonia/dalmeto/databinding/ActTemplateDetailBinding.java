/*
 * Holds typed references to the views of the act_template_detail layout, so callers can reach each
 * view without a lookup. The static id table gives each view id a slot in an array. The
 * constructor has mapBindings walk the inflated tree once, fill a 29-slot array, and cast each
 * slot into a public final field. The inflate overloads either hand off to DataBindingUtil or
 * inflate and call bind, which checks the root tag before constructing. A dirty-flag word drives
 * the rebind cycle, but with no variables or observed fields a rebind only clears the flags.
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
import android.widget.TextView;

import cn.cynonia.dalmeto.R;

public class ActTemplateDetailBinding extends ViewDataBinding {

    /**
     * No included layouts are declared, so mapBindings receives null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root and the ids
     * take 1 through 28, so the constructor asks for 29 entries. Adding a view needs an entry
     * here, a larger count there and a matching field cast.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_template_produce_our, 1);
        sViewsWithIds.put(R.id.fly_factory_name, 2);
        sViewsWithIds.put(R.id.tv_template_produce_factory, 3);
        sViewsWithIds.put(R.id.rcv_template_pic, 4);
        sViewsWithIds.put(R.id.tv_template_styleno, 5);
        sViewsWithIds.put(R.id.fly_description, 6);
        sViewsWithIds.put(R.id.tv_template_description, 7);
        sViewsWithIds.put(R.id.tv_zhenzhong, 8);
        sViewsWithIds.put(R.id.fly_wool, 9);
        sViewsWithIds.put(R.id.tv_template_jianran, 10);
        sViewsWithIds.put(R.id.fly_color_wool_ratio, 11);
        sViewsWithIds.put(R.id.tv_color_wool_ratio, 12);
        sViewsWithIds.put(R.id.fly_ranse_wool_type, 13);
        sViewsWithIds.put(R.id.tv_template_wool_type, 14);
        sViewsWithIds.put(R.id.et_s_weight, 15);
        sViewsWithIds.put(R.id.fly_pre_loss, 16);
        sViewsWithIds.put(R.id.et_pre_loss, 17);
        sViewsWithIds.put(R.id.fly_fuliao, 18);
        sViewsWithIds.put(R.id.tv_process_sheets, 19);
        sViewsWithIds.put(R.id.rcv_template_process_sheets, 20);
        sViewsWithIds.put(R.id.fly_template_detail_size, 21);
        sViewsWithIds.put(R.id.tv_template_size, 22);
        sViewsWithIds.put(R.id.fly_remark, 23);
        sViewsWithIds.put(R.id.tv_template_remark, 24);
        sViewsWithIds.put(R.id.tv_template_min_safe_stock, 25);
        sViewsWithIds.put(R.id.tv_template_safe_stock, 26);
        sViewsWithIds.put(R.id.fly_huahua, 27);
        sViewsWithIds.put(R.id.tv_template_huahua, 28);
    }

    @NonNull
    public final TextInputEditText etPreLoss;
    @NonNull
    public final TextInputEditText etSWeight;
    @NonNull
    public final FrameLayout flyColorWoolRatio;
    @NonNull
    public final FrameLayout flyDescription;
    @NonNull
    public final FrameLayout flyFactoryName;
    @NonNull
    public final FrameLayout flyFuliao;
    @NonNull
    public final FrameLayout flyHuahua;
    @NonNull
    public final FrameLayout flyPreLoss;
    @NonNull
    public final FrameLayout flyRanseWoolType;
    @NonNull
    public final FrameLayout flyRemark;
    @NonNull
    public final FrameLayout flyTemplateDetailSize;
    @NonNull
    public final FrameLayout flyWool;

    /**
     * Pending-rebind bits. The field starts at -1 with every bit set, so a new binding counts as
     * pending even before invalidateAll narrows it to 1. executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root view, taken from slot 0. bind only accepts it while its tag still holds the layout
     * marker string.
     */
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    public final RecyclerView rcvTemplatePic;
    @NonNull
    public final RecyclerView rcvTemplateProcessSheets;
    @NonNull
    public final TextView tvColorWoolRatio;
    @NonNull
    public final TextView tvProcessSheets;
    @NonNull
    public final TextView tvTemplateDescription;
    @NonNull
    public final TextView tvTemplateHuahua;
    @NonNull
    public final TextView tvTemplateJianran;
    @NonNull
    public final TextView tvTemplateMinSafeStock;
    @NonNull
    public final TextView tvTemplateProduceFactory;
    @NonNull
    public final TextView tvTemplateProduceOur;
    @NonNull
    public final TextView tvTemplateRemark;
    @NonNull
    public final TextView tvTemplateSafeStock;
    @NonNull
    public final TextView tvTemplateSize;
    @NonNull
    public final TextView tvTemplateStyleno;
    @NonNull
    public final TextView tvTemplateWoolType;
    @NonNull
    public final TextView tvZhenzhong;

    /**
     * Wraps a root that has already been inflated. Callers normally reach this through bind, which
     * checks the root tag first.
     */
    public ActTemplateDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observable fields this binding watches, which is why
        // onFieldChange never has anything to handle.
        super(bindingComponent, root, 0);
        // Walks the view tree once and returns the views indexed by the id table. Each cast below
        // must match the view type at that id, or it throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.etPreLoss = (TextInputEditText) bindings[17];
        this.etSWeight = (TextInputEditText) bindings[15];
        this.flyColorWoolRatio = (FrameLayout) bindings[11];
        this.flyDescription = (FrameLayout) bindings[6];
        this.flyFactoryName = (FrameLayout) bindings[2];
        this.flyFuliao = (FrameLayout) bindings[18];
        this.flyHuahua = (FrameLayout) bindings[27];
        this.flyPreLoss = (FrameLayout) bindings[16];
        this.flyRanseWoolType = (FrameLayout) bindings[13];
        this.flyRemark = (FrameLayout) bindings[23];
        this.flyTemplateDetailSize = (FrameLayout) bindings[21];
        this.flyWool = (FrameLayout) bindings[9];
        this.mboundView0 = (NestedScrollView) bindings[0];
        // The layout marker tag is only needed while mapping. Once it is cleared, a second bind on
        // this same view fails the tag check and throws.
        this.mboundView0.setTag(null);
        this.rcvTemplatePic = (RecyclerView) bindings[4];
        this.rcvTemplateProcessSheets = (RecyclerView) bindings[20];
        this.tvColorWoolRatio = (TextView) bindings[12];
        this.tvProcessSheets = (TextView) bindings[19];
        this.tvTemplateDescription = (TextView) bindings[7];
        this.tvTemplateHuahua = (TextView) bindings[28];
        this.tvTemplateJianran = (TextView) bindings[10];
        this.tvTemplateMinSafeStock = (TextView) bindings[25];
        this.tvTemplateProduceFactory = (TextView) bindings[3];
        this.tvTemplateProduceOur = (TextView) bindings[1];
        this.tvTemplateRemark = (TextView) bindings[24];
        this.tvTemplateSafeStock = (TextView) bindings[26];
        this.tvTemplateSize = (TextView) bindings[22];
        this.tvTemplateStyleno = (TextView) bindings[5];
        this.tvTemplateWoolType = (TextView) bindings[14];
        this.tvZhenzhong = (TextView) bindings[8];
        // Attaches this binding to the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, which here only clears the flags.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock, then requests the rebind after the lock is
     * released, so scheduling never happens while the lock is held.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings has run after the latest invalidateAll.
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
     * Accepts any variable id and value but stores neither. Nothing in this binding reads a
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With zero observed fields there is no local field to react to, so this reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the dirty flags atomically under the lock. No view values are set, so
     * clearing the flags is the whole rebind.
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
     * Uses the default DataBindingComponent, which is null unless one has been set on
     * DataBindingUtil.
     */
    @NonNull
    public static ActTemplateDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout into root, attaching it only when attachToRoot is true,
     * and the binding it returns is cast to this type.
     */
    @NonNull
    public static ActTemplateDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActTemplateDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, cn.cynonia.dalmeto.R.layout.act_template_detail, root, attachToRoot, bindingComponent);
    }

    /**
     * Same as the two-argument form with the default component.
     */
    @NonNull
    public static ActTemplateDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent, so the root's layout params are not resolved against any
     * container. The new root then goes through bind and its tag check.
     */
    @NonNull
    public static ActTemplateDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.cynonia.dalmeto.R.layout.act_template_detail, null, false), bindingComponent);
    }

    /**
     * Binds an existing view using the default component.
     */
    @NonNull
    public static ActTemplateDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a view whose tag equals the layout marker string is accepted. A null or different tag,
     * including a root that has already been bound, throws RuntimeException with that tag in the
     * message.
     */
    @NonNull
    public static ActTemplateDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/act_template_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActTemplateDetailBinding(bindingComponent, view);
    }
}
