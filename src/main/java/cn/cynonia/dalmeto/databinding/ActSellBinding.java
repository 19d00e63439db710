/*
 * Gives typed access to the views of the act_sell layout; it declares no binding variables, so no
 * data is ever pushed into those views. A static table maps six view ids to slots 1 to 6 of the
 * array that mapBindings fills, with the root at slot 0. The constructor casts each slot to its
 * field. Every inflate and bind overload ends in that constructor, and bind rejects any view whose
 * tag is not the expected layout marker. The dirty flag only records whether a rebind pass is
 * pending, and that pass simply clears it.
 */
package cn.cynonia.dalmeto.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.dradebex.foundation.view.RoundedImageView;

import cn.cynonia.dalmeto.R;

public class ActSellBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bitmask of pending rebinds: any nonzero value makes hasPendingBindings report true, and only
     * executeBindings sets it back to 0.
     */
    private long mDirtyFlags;
    @NonNull
    public final RoundedImageView imgTemplate;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TabLayout tabLayoutChuhuo;
    @NonNull
    public final TextView tvSearchContent;
    @NonNull
    public final TextView tvTemplateDescription;
    @NonNull
    public final TextView tvTemplateStyleno;
    @NonNull
    public final ViewPager viewPagerChuhuo;

    public ActSellBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 7 is the slot count: the root at index 0 plus the six ids registered in the static block
        // at indices 1 to 6, so each cast below must use an index from that table.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.imgTemplate = (RoundedImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout marker tag on the root has already been read by bind and mapBindings, so it
        // is cleared here; calling bind again on this same view then finds a null tag and throws.
        this.mboundView0.setTag(null);
        this.tabLayoutChuhuo = (TabLayout) bindings[5];
        this.tvSearchContent = (TextView) bindings[4];
        this.tvTemplateDescription = (TextView) bindings[3];
        this.tvTemplateStyleno = (TextView) bindings[2];
        this.viewPagerChuhuo = (ViewPager) bindings[6];
        setRootTag(root);
        // Leaves a dirty bit set so that the first scheduled executeBindings pass runs and then
        // marks the binding clean.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // There are no variables to copy into views, so this pass only resets the flags, after
            // which hasPendingBindings returns false.
            this.mDirtyFlags = 0;
        }
    }

    public static ActSellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActSellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActSellBinding) DataBindingUtil.inflate(inflater, R.layout.act_sell, root, attachToRoot, bindingComponent);
    }

    public static ActSellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActSellBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so no container supplies layout params;
        // the result then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.act_sell, null, false), bindingComponent);
    }

    public static ActSellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActSellBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from a different layout, or one whose tag was already cleared by an earlier
        // binding, fails this check and reaches the exception; for a null tag the message ends in
        // "null".
        if ("layout/act_sell_0".equals(view.getTag())) {
            return new ActSellBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, yet every id is reported as accepted.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // There are no included layouts, so mapBindings relies only on the id table below.
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each id's number is the slot that the constructor casts; for example, img_template is
        // put at 1, and bindings[1] becomes imgTemplate.
        sparseIntArray.put(R.id.img_template, 1);
        sViewsWithIds.put(R.id.tv_template_styleno, 2);
        sViewsWithIds.put(R.id.tv_template_description, 3);
        sViewsWithIds.put(R.id.tv_search_content, 4);
        sViewsWithIds.put(R.id.tab_layout_chuhuo, 5);
        sViewsWithIds.put(R.id.view_pager_chuhuo, 6);
    }
}
