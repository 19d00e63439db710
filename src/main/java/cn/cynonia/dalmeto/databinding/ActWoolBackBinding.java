/*
 * Binds the act_wool_back layout's LinearLayout root to public fields. These cover FrameLayouts
 * and EditTexts for unit, date and template, a template RecyclerView, and the remark title, text,
 * input and count views. Callers get these views once bind has confirmed the root's layout tag and
 * the constructor has walked the tree with the twelve-entry id table. The dirty flag is the only
 * state: invalidateAll sets it and executeBindings clears it, since the class holds no variables.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;

public class ActWoolBackBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids in the table come in pairs of frame then input. For example, fly_unit is slot 1 and
        // et_unit is slot 2, and date and template follow the same pattern.
        sViewsWithIds.put(R.id.fly_unit, 1);
        sViewsWithIds.put(R.id.et_unit, 2);
        sViewsWithIds.put(R.id.fly_date, 3);
        sViewsWithIds.put(R.id.et_date, 4);
        sViewsWithIds.put(R.id.fly_add_template, 5);
        sViewsWithIds.put(R.id.et_add_template, 6);
        sViewsWithIds.put(R.id.rcv_wool_back_template, 7);
        sViewsWithIds.put(R.id.fly_remark_title, 8);
        sViewsWithIds.put(R.id.tv_back_wool_remark, 9);
        sViewsWithIds.put(R.id.fly_back_wool_remark, 10);
        sViewsWithIds.put(R.id.et_back_wool_remark, 11);
        sViewsWithIds.put(R.id.tv_template_remark_count, 12);
    }
    
    @NonNull
    public final EditText etAddTemplate;
    @NonNull
    public final EditText etBackWoolRemark;
    @NonNull
    public final EditText etDate;
    @NonNull
    public final EditText etUnit;
    @NonNull
    public final FrameLayout flyAddTemplate;
    @NonNull
    public final FrameLayout flyBackWoolRemark;
    @NonNull
    public final FrameLayout flyDate;
    @NonNull
    public final FrameLayout flyRemarkTitle;
    @NonNull
    public final FrameLayout flyUnit;
    /**
     * The LinearLayout root, reached only by this class.
     */
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;
    @NonNull
    public final RecyclerView rcvWoolBackTemplate;
    @NonNull
    public final TextView tvBackWoolRemark;
    @NonNull
    public final TextView tvTemplateRemarkCount;
    
    public ActWoolBackBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Example: et_back_wool_remark is slot 11 and becomes etBackWoolRemark, while
        // fly_back_wool_remark is slot 10.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 13, ActWoolBackBinding.sIncludes, ActWoolBackBinding.sViewsWithIds);
        this.etAddTemplate = (EditText)mapBindings[6];
        this.etBackWoolRemark = (EditText)mapBindings[11];
        this.etDate = (EditText)mapBindings[4];
        this.etUnit = (EditText)mapBindings[2];
        this.flyAddTemplate = (FrameLayout)mapBindings[5];
        this.flyBackWoolRemark = (FrameLayout)mapBindings[10];
        this.flyDate = (FrameLayout)mapBindings[3];
        this.flyRemarkTitle = (FrameLayout)mapBindings[8];
        this.flyUnit = (FrameLayout)mapBindings[1];
        (this.mboundView0 = (LinearLayout)mapBindings[0]).setTag(null);
        this.rcvWoolBackTemplate = (RecyclerView)mapBindings[7];
        this.tvBackWoolRemark = (TextView)mapBindings[9];
        this.tvTemplateRemarkCount = (TextView)mapBindings[12];
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @NonNull
    public static ActWoolBackBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActWoolBackBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // The comparison runs on the tag, so a root from any other layout, or one with no tag,
        // throws below.
        if ("layout/act_wool_back_0".equals(view.getTag())) {
            return new ActWoolBackBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @NonNull
    public static ActWoolBackBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActWoolBackBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // With a null parent and no attach, the view comes back detached and bind performs the tag
        // check.
        return bind(layoutInflater.inflate(R.layout.act_wool_back, null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ActWoolBackBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActWoolBackBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // The cast relies on DataBindingUtil returning this class for act_wool_back.
        return (ActWoolBackBinding)DataBindingUtil.inflate(layoutInflater, R.layout.act_wool_back, viewGroup, b, dataBindingComponent);
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            // Cleared under the lock, so an invalidateAll racing with this pass either lands
            // before the reset or leaves the flag set for the next one.
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observed field exists, so every change report is declined.
        return false;
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Any id is accepted and the value is discarded.
        return true;
    }
}
