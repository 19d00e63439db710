/*
 * Binds the act_add_tangyi layout to typed public view fields for a name input, a phone input in
 * its frame, an add-phone text view, a container layout and a completion text view. An instance
 * comes from an inflate overload or from bind on an inflated root, and both paths check the root's
 * layout tag before the constructor runs. The constructor finds all views in one tree walk. The
 * ViewDataBinding dirty-flag cycle then only clears pending state, since no variables are bound.
 */
package cn.cynonia.dalmeto.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;

public class ActAddTangyiBinding extends ViewDataBinding {
    
    /**
     * No included layouts; mapBindings receives null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array, with slot 0 reserved for the root. The top
        // slot, 6, makes the array size 7 used in the constructor, and the phone frame at 2 comes
        // before its input at 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_add_tangyi_name, 1);
        sViewsWithIds.put(R.id.fly_add_tangyi_phone, 2);
        sViewsWithIds.put(R.id.et_add_tangyi_phone, 3);
        sViewsWithIds.put(R.id.tv_add_tangyi_add_phone, 4);
        sViewsWithIds.put(R.id.lly_tangyi_container, 5);
        sViewsWithIds.put(R.id.tv_add_tangyi_complete, 6);
    }
    
    /**
     * Pending bits guarded by synchronized (this). The value -1 sets every bit, so the binding
     * reports pending work until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextInputEditText etAddTangyiName;
    @NonNull
    public final TextInputEditText etAddTangyiPhone;
    @NonNull
    public final FrameLayout flyAddTangyiPhone;
    @NonNull
    public final LinearLayout llyTangyiContainer;
    /**
     * Root of the layout, kept private; its layout tag is cleared once bind has checked it.
     */
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final TextView tvAddTangyiAddPhone;
    @NonNull
    public final TextView tvAddTangyiComplete;
    
    public ActAddTangyiBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields, consistent with onFieldChange ignoring all changes.
        super(bindingComponent, root, 0);
        // Fills seven slots in one walk of the tree. A view whose type differs from its cast below
        // throws ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.etAddTangyiName = (TextInputEditText) bindings[1];
        this.etAddTangyiPhone = (TextInputEditText) bindings[3];
        this.flyAddTangyiPhone = (FrameLayout) bindings[2];
        this.llyTangyiContainer = (LinearLayout) bindings[5];
        (this.mboundView0 = (ScrollView) bindings[0]).setTag((Object) null);
        this.tvAddTangyiAddPhone = (TextView) bindings[4];
        this.tvAddTangyiComplete = (TextView) bindings[6];
        // Records this binding on the root so the binding can be looked up from the view.
        this.setRootTag(root);
        // Sets the dirty flag and schedules a rebind that only clears it.
        this.invalidateAll();
    }
    
    @NonNull
    public static ActAddTangyiBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActAddTangyiBinding bind(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // A root from another layout, or without a tag, fails here and the exception names the tag
        // it found.
        if ("layout/act_add_tangyi_0".equals(view.getTag())) {
            return new ActAddTangyiBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @NonNull
    public static ActAddTangyiBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActAddTangyiBinding inflate(@NonNull LayoutInflater layoutInflater,
                                              @Nullable DataBindingComponent dataBindingComponent) {
        // Detached inflation with no parent params, followed by the tag check in bind.
        return bind(layoutInflater.inflate(R.layout.act_add_tangyi, null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ActAddTangyiBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                                              boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActAddTangyiBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                                              boolean attachToRoot, @Nullable DataBindingComponent dataBindingComponent) {
        // The cast relies on DataBindingUtil mapping this layout id to this class; attachToRoot
        // true also adds the root to viewGroup.
        return (ActAddTangyiBinding) DataBindingUtil
                .inflate(layoutInflater, R.layout.act_add_tangyi, viewGroup, attachToRoot, dataBindingComponent);
    }
    
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags under the lock is the whole effect, as no values go to the views.
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero from construction until the first executeBindings, and after each
            // invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // One flag bit is in use, so assigning 1 is enough.
            this.mDirtyFlags = 1L;
        }
        // Outside the lock; the requested rebind ends in executeBindings.
        this.requestRebind();
    }
    
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing observable is registered, so nothing triggers a rebind.
        return false;
    }
    
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // The value passed is not stored for any id.
        return true;
    }
}
