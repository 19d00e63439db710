/*
 * Binds the act_wools_settlement layout by resolving its 22 id-bearing views and its root
 * ScrollView into typed fields, so callers reach them without findViewById lookups. The static
 * id-to-index table drives mapBindings in the constructor, which fills one array whose slots are
 * then cast into the fields. The layout has no variables or observed fields, so the dirty-flag
 * cycle of invalidateAll, requestRebind and executeBindings only sets and clears one bit and
 * writes nothing into the views. Callers use the static inflate and bind methods; each of them
 * ends in DataBindingUtil.inflate or in the tag-checked bind.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cc.dradebex.foundation.view.RoundedImageView;

import cn.cynonia.dalmeto.R;

public class ActWoolsSettlementBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextInputEditText etInputWoolsEndDate;
    @NonNull
    public final TextInputEditText etInputWoolsStartDate;
    @NonNull
    public final TextInputEditText etInputWoolsTemplate;
    @NonNull
    public final TextInputEditText etInputWoolsUnit;
    @NonNull
    public final FrameLayout flyInputWoolsDate;
    @NonNull
    public final FrameLayout flyInputWoolsTemplate;
    @NonNull
    public final ImageView imgTemplateClear;
    @NonNull
    public final RoundedImageView imgWoolTemplate;
    @NonNull
    public final LinearLayout llyWoolsTemplate;
    /**
     * Slot 0 of the bindings array; it is private, so callers reach the root through getRoot().
     */
    @NonNull
    private final ScrollView rootScrollView;
    @NonNull
    public final RecyclerView rcvWoolsTemplate;
    @NonNull
    public final TextView tvBackWeight;
    @NonNull
    public final TextView tvDelivery;
    @NonNull
    public final TextView tvInputWoolsComplete;
    @NonNull
    public final TextView tvLossRate;
    @NonNull
    public final TextView tvOweWeight;
    @NonNull
    public final TextView tvReceiveWeight;
    @NonNull
    public final TextView tvRecycleWeight;
    @NonNull
    public final TextView tvReworkWeight;
    @NonNull
    public final TextView tvSendWeight;
    @NonNull
    public final TextView tvWoolTemplateCount;
    @NonNull
    public final TextView tvWoolTemplateDescription;
    @NonNull
    public final TextView tvWoolTemplateStyleno;
    /**
     * All bits are set until the constructor's invalidateAll narrows it to 0x1, and
     * executeBindings later resets it to 0.
     */
    private long mDirtyFlags = -1L;

    // view ids mapped to their index in the bindings array
    static {
        // Slot 0 does not appear here because it holds the root ScrollView, which mapBindings
        // finds by its layout tag. Slots 1 to 22 must each stay distinct and below the size 23
        // passed to mapBindings, or one view would overwrite another's slot or lie outside the
        // array.
        sViewsWithIds.put(R.id.et_input_wools_unit, 1);
        sViewsWithIds.put(R.id.fly_input_wools_date, 2);
        sViewsWithIds.put(R.id.et_input_wools_start_date, 3);
        sViewsWithIds.put(R.id.et_input_wools_end_date, 4);
        sViewsWithIds.put(R.id.fly_input_wools_template, 5);
        sViewsWithIds.put(R.id.et_input_wools_template, 6);
        sViewsWithIds.put(R.id.lly_wools_template, 7);
        sViewsWithIds.put(R.id.img_wool_template, 8);
        sViewsWithIds.put(R.id.tv_wool_template_styleno, 9);
        sViewsWithIds.put(R.id.img_template_clear, 10);
        sViewsWithIds.put(R.id.tv_wool_template_description, 11);
        sViewsWithIds.put(R.id.tv_wool_template_count, 12);
        sViewsWithIds.put(R.id.tv_loss_rate, 13);
        sViewsWithIds.put(R.id.tv_owe_weight, 14);
        sViewsWithIds.put(R.id.tv_delivery, 15);
        sViewsWithIds.put(R.id.tv_rework_weight, 16);
        sViewsWithIds.put(R.id.tv_back_weight, 17);
        sViewsWithIds.put(R.id.rcv_wools_template, 18);
        sViewsWithIds.put(R.id.tv_send_weight, 19);
        sViewsWithIds.put(R.id.tv_receive_weight, 20);
        sViewsWithIds.put(R.id.tv_recycle_weight, 21);
        sViewsWithIds.put(R.id.tv_input_wools_complete, 22);
    }

    public ActWoolsSettlementBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree under root once and returns 23 slots indexed as in sViewsWithIds.
        // Each cast below must match the view class declared at that id, or a ClassCastException
        // follows: R.id.tv_loss_rate maps to 13, and bindings[13] is cast to TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.etInputWoolsEndDate = (TextInputEditText) bindings[4];
        this.etInputWoolsStartDate = (TextInputEditText) bindings[3];
        this.etInputWoolsTemplate = (TextInputEditText) bindings[6];
        this.etInputWoolsUnit = (TextInputEditText) bindings[1];
        this.flyInputWoolsDate = (FrameLayout) bindings[2];
        this.flyInputWoolsTemplate = (FrameLayout) bindings[5];
        this.imgTemplateClear = (ImageView) bindings[10];
        this.imgWoolTemplate = (RoundedImageView) bindings[8];
        this.llyWoolsTemplate = (LinearLayout) bindings[7];
        this.rootScrollView = (ScrollView) bindings[0];
        // Clears the binding tag that let mapBindings find the root.
        this.rootScrollView.setTag(null);
        this.rcvWoolsTemplate = (RecyclerView) bindings[18];
        this.tvBackWeight = (TextView) bindings[17];
        this.tvDelivery = (TextView) bindings[15];
        this.tvInputWoolsComplete = (TextView) bindings[22];
        this.tvLossRate = (TextView) bindings[13];
        this.tvOweWeight = (TextView) bindings[14];
        this.tvReceiveWeight = (TextView) bindings[20];
        this.tvRecycleWeight = (TextView) bindings[21];
        this.tvReworkWeight = (TextView) bindings[16];
        this.tvSendWeight = (TextView) bindings[19];
        this.tvWoolTemplateCount = (TextView) bindings[12];
        this.tvWoolTemplateDescription = (TextView) bindings[11];
        this.tvWoolTemplateStyleno = (TextView) bindings[9];
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs after every field is assigned; it marks the binding dirty and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flags, and true again after
            // any later invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declared zero observed local fields, so no change notification arrives
        // and none requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags under the same lock that invalidateAll uses, so a request
            // that lands after this point keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActWoolsSettlementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActWoolsSettlementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActWoolsSettlementBinding)DataBindingUtil.<ActWoolsSettlementBinding>inflate(inflater, cn.cynonia.dalmeto.R.layout.act_wools_settlement, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActWoolsSettlementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActWoolsSettlementBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then routes the view through bind so the
        // layout tag is still checked.
        return bind(inflater.inflate(cn.cynonia.dalmeto.R.layout.act_wools_settlement, null, false), bindingComponent);
    }
    @NonNull
    public static ActWoolsSettlementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActWoolsSettlementBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag equals the root tag of act_wools_settlement. A null tag,
        // or one from another layout, fails equals and throws before any field is mapped.
        if (!"layout/act_wools_settlement_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActWoolsSettlementBinding(bindingComponent, view);
    }
}
