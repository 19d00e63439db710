/*
 * Binds the act_wools_settlement_detail layout by resolving its 18 id-bearing views and its root
 * ScrollView into typed public fields through one mapBindings pass in the constructor. The static
 * table fixes which array slot each view id lands in, and the constructor casts those slots into
 * the fields. No variables or observed fields exist, so invalidateAll, requestRebind and
 * executeBindings only toggle a single dirty bit. The static inflate overloads either delegate to
 * DataBindingUtil.inflate or inflate without a parent and pass the view through the tag-checked
 * bind.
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

public class ActWoolsSettlementDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextInputEditText etInputWoolsEndDate;
    @NonNull
    public final TextInputEditText etInputWoolsStartDate;
    @NonNull
    public final TextInputEditText etInputWoolsUnit;
    @NonNull
    public final FrameLayout flyInputWoolsDate;
    @NonNull
    public final ImageView imgTemplateClear;
    @NonNull
    public final RoundedImageView imgWoolTemplate;
    @NonNull
    public final LinearLayout llyWoolsTemplate;
    /**
     * Holds slot 0, the layout's root, and is not exposed; getRoot() returns the root view
     * instead.
     */
    @NonNull
    private final ScrollView rootScrollView;
    @NonNull
    public final RecyclerView rcvWoolsTemplate;
    @NonNull
    public final TextView tvDelivery;
    @NonNull
    public final TextView tvLossRate;
    @NonNull
    public final TextView tvOweWeight;
    @NonNull
    public final TextView tvPrintJiesuan;
    @NonNull
    public final TextView tvReceiveWeight;
    @NonNull
    public final TextView tvRecycleWeight;
    @NonNull
    public final TextView tvSendWeight;
    @NonNull
    public final TextView tvWoolTemplateCount;
    @NonNull
    public final TextView tvWoolTemplateDescription;
    @NonNull
    public final TextView tvWoolTemplateStyleno;
    /**
     * Starting at -1 makes hasPendingBindings report true even before invalidateAll narrows the
     * value to 0x1.
     */
    private long mDirtyFlags = -1L;

    // view ids mapped to their index in the bindings array
    static {
        // Slots run from 1 to 18; slot 0 is reserved for the root, which is found by tag, so every
        // index here must stay unique and below the array size 19.
        sViewsWithIds.put(R.id.et_input_wools_unit, 1);
        sViewsWithIds.put(R.id.fly_input_wools_date, 2);
        sViewsWithIds.put(R.id.et_input_wools_start_date, 3);
        sViewsWithIds.put(R.id.et_input_wools_end_date, 4);
        sViewsWithIds.put(R.id.lly_wools_template, 5);
        sViewsWithIds.put(R.id.img_wool_template, 6);
        sViewsWithIds.put(R.id.tv_wool_template_styleno, 7);
        sViewsWithIds.put(R.id.img_template_clear, 8);
        sViewsWithIds.put(R.id.tv_wool_template_description, 9);
        sViewsWithIds.put(R.id.tv_wool_template_count, 10);
        sViewsWithIds.put(R.id.tv_loss_rate, 11);
        sViewsWithIds.put(R.id.tv_owe_weight, 12);
        sViewsWithIds.put(R.id.tv_delivery, 13);
        sViewsWithIds.put(R.id.rcv_wools_template, 14);
        sViewsWithIds.put(R.id.tv_send_weight, 15);
        sViewsWithIds.put(R.id.tv_receive_weight, 16);
        sViewsWithIds.put(R.id.tv_recycle_weight, 17);
        sViewsWithIds.put(R.id.tv_print_jiesuan, 18);
    }

    public ActWoolsSettlementDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns 19 slots indexed as in sViewsWithIds; for example R.id.tv_print_jiesuan maps to
        // 18, so bindings[18] becomes tvPrintJiesuan. A cast fails with ClassCastException if the
        // layout declares a different view class at that id.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.etInputWoolsEndDate = (TextInputEditText) bindings[4];
        this.etInputWoolsStartDate = (TextInputEditText) bindings[3];
        this.etInputWoolsUnit = (TextInputEditText) bindings[1];
        this.flyInputWoolsDate = (FrameLayout) bindings[2];
        this.imgTemplateClear = (ImageView) bindings[8];
        this.imgWoolTemplate = (RoundedImageView) bindings[6];
        this.llyWoolsTemplate = (LinearLayout) bindings[5];
        this.rootScrollView = (ScrollView) bindings[0];
        // Drops the binding tag from the root once mapBindings has located it.
        this.rootScrollView.setTag(null);
        this.rcvWoolsTemplate = (RecyclerView) bindings[14];
        this.tvDelivery = (TextView) bindings[13];
        this.tvLossRate = (TextView) bindings[11];
        this.tvOweWeight = (TextView) bindings[12];
        this.tvPrintJiesuan = (TextView) bindings[18];
        this.tvReceiveWeight = (TextView) bindings[16];
        this.tvRecycleWeight = (TextView) bindings[17];
        this.tvSendWeight = (TextView) bindings[15];
        this.tvWoolTemplateCount = (TextView) bindings[10];
        this.tvWoolTemplateDescription = (TextView) bindings[9];
        this.tvWoolTemplateStyleno = (TextView) bindings[7];
        setRootTag(root);
        // Comes last so that every field is set before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the synchronized block, so the lock covers only the flag write.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields declared in the constructor, there is never a field change to
        // react to.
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
            // Takes and clears the flags atomically with respect to invalidateAll. Nothing is
            // bound, so no view is updated afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActWoolsSettlementDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActWoolsSettlementDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActWoolsSettlementDetailBinding)DataBindingUtil.<ActWoolsSettlementDetailBinding>inflate(inflater, cn.cynonia.dalmeto.R.layout.act_wools_settlement_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActWoolsSettlementDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActWoolsSettlementDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachment off means layout params from a parent are not applied;
        // bind then verifies the tag.
        return bind(inflater.inflate(cn.cynonia.dalmeto.R.layout.act_wools_settlement_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActWoolsSettlementDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActWoolsSettlementDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws when the tag is null or belongs to another layout, such as
        // act_wools_settlement_0, so a mismatched view never reaches the constructor.
        if (!"layout/act_wools_settlement_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActWoolsSettlementDetailBinding(bindingComponent, view);
    }
}
