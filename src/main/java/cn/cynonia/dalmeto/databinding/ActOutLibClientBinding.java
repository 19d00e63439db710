/*
 * Binds the act_out_lib_client layout, a LinearLayout root holding a TabLayout and a ViewPager, to
 * two public fields that callers use to wire up tabs and pages. Whichever inflate or bind entry is
 * used, the constructor maps the view tree once into a three-slot array and casts slots 1 and 2
 * into those fields. No variables or observed fields are bound, so the rebind cycle only sets and
 * clears mDirtyFlags.
 */
package cn.cynonia.dalmeto.databinding;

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

import cn.cynonia.dalmeto.R;

public class ActOutLibClientBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TabLayout tabLayoutOutLib;
    @NonNull
    public final ViewPager viewPagerOutLib;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Slot 0 of the mapped array is the root, so the tab layout takes slot 1 and the pager
        // takes slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout_out_lib, 1);
        sViewsWithIds.put(R.id.view_pager_out_lib, 2);
    }

    public ActOutLibClientBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull
    View root) {
        // The 0 tells the base class that no observable local fields are tracked, so onFieldChange
        // is never given anything to act on.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Three slots: index 0 for the LinearLayout root, and 1 and 2 from sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping has used it.
        this.mboundView0.setTag((Object) null);
        this.tabLayoutOutLib = (TabLayout) bindings[1];
        this.viewPagerOutLib = (ViewPager) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        // The rebind runs later, and until executeBindings clears the flag, hasPendingBindings
        // reports true.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any change, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActOutLibClientBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return ActOutLibClientBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActOutLibClientBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id. Root may be null, and the
        // view is attached to it only when attachToRoot is true.
        return (ActOutLibClientBinding) DataBindingUtil.inflate(inflater, R.layout.act_out_lib_client, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActOutLibClientBinding inflate(@NonNull final LayoutInflater inflater) {
        return ActOutLibClientBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActOutLibClientBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent so that the binding owns a detached root, then checks the
        // root's tag through bind.
        return ActOutLibClientBinding.bind(inflater.inflate(R.layout.act_out_lib_client, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActOutLibClientBinding bind(@NonNull final View view) {
        return ActOutLibClientBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActOutLibClientBinding bind(@NonNull final View view, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException instead of returning null when the tag differs, including when
        // the view has no tag at all.
        if (!"layout/act_out_lib_client_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActOutLibClientBinding(bindingComponent, view);
    }
}
