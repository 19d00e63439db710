/*
 * Gives typed access to the act_back_client layout: two TextInputEditText fields, a remark
 * EditText, a RecyclerView, several price and count TextViews, and the FrameLayouts listed in the
 * id table. The table assigns 14 slots, and mapBindings fills a 15-entry array with the ScrollView
 * root at 0. The constructor casts each slot to its field and then schedules one rebind. The
 * binding holds no variables, so a rebind only resets the dirty word, and this class sets no text,
 * adapter or listener on the views.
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
import android.widget.ScrollView;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;

public class ActBackClientBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots follow the put order below; for example, fly_back_client_date is put at 3 and
     * et_back_client_date at 4, and the constructor reads those slots into the matching fields.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextInputEditText etBackClientClient;
    @NonNull
    public final TextInputEditText etBackClientDate;
    @NonNull
    public final EditText etClientBackRemark;
    @NonNull
    public final FrameLayout flyAddTemplate;
    @NonNull
    public final FrameLayout flyBackClientClient;
    @NonNull
    public final FrameLayout flyBackClientDate;
    @NonNull
    public final FrameLayout flyClientBackRemark;
    @NonNull
    public final FrameLayout flyRemarkTitle;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final RecyclerView rcvBackClientTemplate;
    @NonNull
    public final TextView tvAddTemplate;
    @NonNull
    public final TextView tvBackClientRemark;
    @NonNull
    public final TextView tvBackClientTemplateTotalPrice;
    @NonNull
    public final TextView tvBackClientTotalPrice;
    @NonNull
    public final TextView tvTemplateRemarkCount;
    /**
     * Set to 1 by invalidateAll and reset to 0 by executeBindings; hasPendingBindings reports
     * whether it is nonzero.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fly_back_client_client, 1);
        sViewsWithIds.put(R.id.et_back_client_client, 2);
        sViewsWithIds.put(R.id.fly_back_client_date, 3);
        sViewsWithIds.put(R.id.et_back_client_date, 4);
        sViewsWithIds.put(R.id.fly_add_template, 5);
        sViewsWithIds.put(R.id.tv_add_template, 6);
        sViewsWithIds.put(R.id.rcv_back_client_template, 7);
        sViewsWithIds.put(R.id.tv_back_client_total_price, 8);
        sViewsWithIds.put(R.id.tv_back_client_template_total_price, 9);
        sViewsWithIds.put(R.id.fly_remark_title, 10);
        sViewsWithIds.put(R.id.tv_back_client_remark, 11);
        sViewsWithIds.put(R.id.fly_client_back_remark, 12);
        sViewsWithIds.put(R.id.et_client_back_remark, 13);
        sViewsWithIds.put(R.id.tv_template_remark_count, 14);
    }

    public ActBackClientBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Zero observed fields, matching the onFieldChange that always returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 15 is the root plus the 14 mapped ids.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 15, ActBackClientBinding.sIncludes, ActBackClientBinding.sViewsWithIds);
        // The cast needs the view at that id to be a TextInputEditText; a plain EditText there
        // would throw ClassCastException.
        this.etBackClientClient = (TextInputEditText)bindings[2];
        this.etBackClientDate = (TextInputEditText)bindings[4];
        // Only EditText is required here, so an EditText or any subclass of it at that id passes
        // the cast.
        this.etClientBackRemark = (EditText)bindings[13];
        this.flyAddTemplate = (FrameLayout)bindings[5];
        this.flyBackClientClient = (FrameLayout)bindings[1];
        this.flyBackClientDate = (FrameLayout)bindings[3];
        this.flyClientBackRemark = (FrameLayout)bindings[12];
        this.flyRemarkTitle = (FrameLayout)bindings[10];
        this.mboundView0 = (ScrollView)bindings[0];
        // Clears the act_back_client_0 layout tag on the root, so bind cannot be applied to the
        // same view a second time.
        this.mboundView0.setTag((Object)null);
        // Only the view reference is captured; no adapter or layout manager is set here.
        this.rcvBackClientTemplate = (RecyclerView)bindings[7];
        this.tvAddTemplate = (TextView)bindings[6];
        this.tvBackClientRemark = (TextView)bindings[11];
        this.tvBackClientTemplateTotalPrice = (TextView)bindings[9];
        this.tvBackClientTotalPrice = (TextView)bindings[8];
        this.tvTemplateRemarkCount = (TextView)bindings[14];
        this.setRootTag(root);
        // Leaves one pending pass scheduled, with mDirtyFlags at 1.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Runs after the lock is released.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is observed, so no field change asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for every id without storing the value.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The snapshot is unused because no binding expressions exist; only the reset matters.
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActBackClientBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActBackClientBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaching it to root when attachToRoot is true, and
        // hands back the binding.
        return DataBindingUtil.<ActBackClientBinding>inflate(inflater, R.layout.act_back_client, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActBackClientBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActBackClientBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the new root passes through the tag check in bind.
        return bind(inflater.inflate(R.layout.act_back_client, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActBackClientBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActBackClientBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A null or foreign tag fails this comparison and throws, and the message includes the tag
        // that was found.
        if (!"layout/act_back_client_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActBackClientBinding(bindingComponent, view);
    }
}
