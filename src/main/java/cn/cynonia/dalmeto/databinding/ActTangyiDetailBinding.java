/*
 * Binds the act_tangyi_detail layout, whose root is a ScrollView, to typed fields for two
 * TextInputEditText inputs, a FrameLayout, a LinearLayout and two TextViews. Callers get an
 * instance from an inflate overload, or from bind on a view already tagged for this layout. The
 * constructor resolves the tree once into a seven-slot array and keeps the references for as long
 * as the binding lives. The root stays private as mboundView0, while the child views are public
 * final fields. No variables or observed fields exist, so the dirty-flag cycle only tracks whether
 * a rebind is still queued.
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

public class ActTangyiDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextInputEditText etTangyiName;
    @NonNull
    public final TextInputEditText etTangyiPhone;
    @NonNull
    public final FrameLayout flyTangyiPhone;
    @NonNull
    public final LinearLayout llyTangyiContainer;
    /**
     * Private; callers reach the root through the base class's getRoot.
     */
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final TextView tvTangyiComplete;
    @NonNull
    public final TextView tvTangyiPhone;
    /**
     * A value of -1 sets every bit. invalidateAll replaces it with 1, executeBindings replaces it
     * with 0, and hasPendingBindings tests for non-zero.
     */
    private long mDirtyFlags = -1;

    static {
        // The six ids take slots 1 to 6, and slot 0 is the root's.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_tangyi_name, 1);
        sViewsWithIds.put(R.id.fly_tangyi_phone, 2);
        sViewsWithIds.put(R.id.et_tangyi_phone, 3);
        sViewsWithIds.put(R.id.tv_tangyi_phone, 4);
        sViewsWithIds.put(R.id.lly_tangyi_container, 5);
        sViewsWithIds.put(R.id.tv_tangyi_complete, 6);
    }

    public ActTangyiDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots hold the root plus six ids; R.id.tv_tangyi_phone is put at 4, so bindings[4]
        // becomes tvTangyiPhone.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.etTangyiName = (TextInputEditText) bindings[1];
        this.etTangyiPhone = (TextInputEditText) bindings[3];
        this.flyTangyiPhone = (FrameLayout) bindings[2];
        this.llyTangyiContainer = (LinearLayout) bindings[5];
        // Slot 0 holds the root passed in; if that root is not a ScrollView, the cast throws
        // ClassCastException.
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTangyiComplete = (TextView) bindings[6];
        this.tvTangyiPhone = (TextView) bindings[4];
        setRootTag(root);
        // Runs last, so the first rebind is requested only after every field has been assigned.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // The lock covers only the flag write; requestRebind runs after the block ends.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays non-zero from construction until executeBindings has run once.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is stored, and true comes back for every id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Reading the flag and zeroing it in one locked step means an invalidateAll that lands
            // afterwards leaves 1, which queues the next pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActTangyiDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActTangyiDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the given parent and returns the binding for
        // R.layout.act_tangyi_detail; the cast succeeds only if that binding is this class.
        return (ActTangyiDetailBinding) DataBindingUtil.inflate(inflater, R.layout.act_tangyi_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActTangyiDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActTangyiDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the root is returned detached and then
        // checked by bind.
        return bind(inflater.inflate(R.layout.act_tangyi_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActTangyiDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActTangyiDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout's tag string is accepted; a view from another
        // layout, or one with no tag, falls through.
        if ("layout/act_tangyi_detail_0".equals(view.getTag())) {
            return new ActTangyiDetailBinding(bindingComponent, view);
        }
        // The thrown message includes the offending tag, so a null tag shows up as "view:null".
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
