/*
 * Wraps the act_base layout so callers can reach its toolbar, title views, content frame and
 * empty-state views as typed fields, with no lookups by id. The static inflate and bind methods
 * create the binding; the constructor has mapBindings place each view in an array slot chosen by
 * sViewsWithIds, then casts each slot into its field. A dirty-flag word, guarded by the instance
 * lock, tracks whether a rebind is pending. The layout has no variables or expressions, so a
 * rebind only clears the flags.
 */
package cc.dradebex.oa.foundation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dalmeto.account.R;

public class ActBaseBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final View divTitle;
    @NonNull
    public final FrameLayout flyContent;
    @NonNull
    public final ImageView imgNone;
    @NonNull
    public final ImageView imgTitleLeft;
    @NonNull
    public final ImageView imgTitleRight;
    @NonNull
    public final LinearLayout llyNone;
    @NonNull
    public final LinearLayout llyTitleRight;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final View toolbarSub;
    @NonNull
    public final TextView tvNone;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTitleRight;

    static {
        // Each number here must match the index the constructor casts for that field, so changing
        // a slot means changing both places.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.img_title_left, 2);
        sViewsWithIds.put(cc.dradebex.oa.foundation.R.id.div_title, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(cc.dradebex.oa.foundation.R.id.lly_title_right, 5);
        sViewsWithIds.put(cn.cynonia.dalmeto.R.id.tv_title_right, 6);
        sViewsWithIds.put(R.id.img_title_right, 7);
        sViewsWithIds.put(cc.dradebex.oa.foundation.R.id.toolbar_sub, 8);
        sViewsWithIds.put(R.id.fly_content, 9);
        sViewsWithIds.put(cc.dradebex.oa.foundation.R.id.lly_none, 10);
        sViewsWithIds.put(cc.dradebex.oa.foundation.R.id.img_none, 11);
        sViewsWithIds.put(cc.dradebex.oa.foundation.R.id.tv_none, 12);
    }
    /**
     * Starting at -1 (every bit set) makes hasPendingBindings report true until the first
     * executeBindings clears the flags.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public ActBaseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 13 is the array size: the root in slot 0 plus the twelve id-mapped views in slots 1 to
        // 12.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.divTitle = (View) bindings[3];
        this.flyContent = (FrameLayout) bindings[9];
        this.imgNone = (ImageView) bindings[11];
        this.imgTitleLeft = (ImageView) bindings[2];
        this.imgTitleRight = (ImageView) bindings[7];
        this.llyNone = (LinearLayout) bindings[10];
        this.llyTitleRight = (LinearLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() checked on the root, so setRootTag can then store this
        // binding on the view.
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.toolbarSub = (View) bindings[8];
        this.tvNone = (TextView) bindings[12];
        this.tvTitle = (TextView) bindings[4];
        this.tvTitleRight = (TextView) bindings[6];
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so the first frame runs executeBindings
        // once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are read and written only under this lock, so invalidateAll,
        // hasPendingBindings and executeBindings see a consistent value.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the dirty flags in one locked step; with no bound expressions, nothing
        // else is applied.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }

    @NonNull
    public static ActBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Each overload without a component parameter falls through to the matching one that takes
        // DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActBaseBinding) DataBindingUtil.<ActBaseBinding>inflate(inflater, R.layout.act_base, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind() so the tag check still applies.
        return bind(inflater.inflate(R.layout.act_base, null, false), bindingComponent);
    }

    @NonNull
    public static ActBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActBaseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Precondition: the view must carry the tag "layout/act_base_0". A missing tag also fails,
        // because equals is called on the literal, and the exception message shows the actual tag.
        if (!"layout/act_base_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActBaseBinding(bindingComponent, view);
    }
}
