/*
 * Binds the act_add_ranchang layout to typed public view fields, so callers reach its name, phone
 * and address inputs, their frames, the phone container and two text views without looking them up
 * by id. A binding comes from an inflate overload or from bind on an already inflated root, and
 * both routes check the root's layout tag first. The constructor walks the view tree once. The
 * dirty-flag methods then run the ViewDataBinding rebind cycle, which here binds no variables and
 * only clears pending state.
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

public class ActAddRanchangBinding extends ViewDataBinding {
    
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, so numbering starts at 1, and the highest slot, 8, gives the array size 9
        // passed in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_add_ranchang_name, 1);
        sViewsWithIds.put(R.id.fly_add_ranchang_phone, 2);
        sViewsWithIds.put(R.id.et_add_ranchang_phone, 3);
        sViewsWithIds.put(R.id.tv_add_ranchang_add_phone, 4);
        sViewsWithIds.put(R.id.lly_ranchang_container, 5);
        sViewsWithIds.put(R.id.fly_add_ranchang_address, 6);
        sViewsWithIds.put(R.id.et_add_ranchang_address, 7);
        sViewsWithIds.put(R.id.tv_add_ranchang_complete, 8);
    }
    
    /**
     * Bit set of pending work, guarded by synchronized (this). The start value -1 sets every bit,
     * so a fresh binding reports pending bindings until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextInputEditText etAddRanchangAddress;
    @NonNull
    public final TextInputEditText etAddRanchangName;
    @NonNull
    public final TextInputEditText etAddRanchangPhone;
    @NonNull
    public final FrameLayout flyAddRanchangAddress;
    @NonNull
    public final FrameLayout flyAddRanchangPhone;
    @NonNull
    public final LinearLayout llyRanchangContainer;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final TextView tvAddRanchangAddPhone;
    @NonNull
    public final TextView tvAddRanchangComplete;
    
    public ActAddRanchangBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The zero means no observable fields are tracked, which is why onFieldChange has nothing
        // to handle.
        super(bindingComponent, root, 0);
        // Walks root once and returns an array whose slot i holds the view that sViewsWithIds maps
        // to i. Each cast below must match the view's type in the layout, or a ClassCastException
        // is thrown here.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.etAddRanchangAddress = (TextInputEditText) bindings[7];
        this.etAddRanchangName = (TextInputEditText) bindings[1];
        this.etAddRanchangPhone = (TextInputEditText) bindings[3];
        this.flyAddRanchangAddress = (FrameLayout) bindings[6];
        this.flyAddRanchangPhone = (FrameLayout) bindings[2];
        this.llyRanchangContainer = (LinearLayout) bindings[5];
        (this.mboundView0 = (ScrollView) bindings[0]).setTag((Object) null);
        this.tvAddRanchangAddPhone = (TextView) bindings[4];
        this.tvAddRanchangComplete = (TextView) bindings[8];
        // Stores this binding on the root view so the binding can be found from the view later.
        // The root's layout tag was cleared just above, after bind had already checked it.
        this.setRootTag(root);
        // Marks the binding dirty and schedules a rebind, which for this binding only resets the
        // flags.
        this.invalidateAll();
    }
    
    @NonNull
    public static ActAddRanchangBinding bind(@NonNull View view) {
        // Uses the app-wide default component held by DataBindingUtil, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActAddRanchangBinding bind(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // The root's tag names the layout it came from. A view from any other layout, or one
        // without a tag, fails here and the exception carries the tag it found.
        if ("layout/act_add_ranchang_0".equals(view.getTag())) {
            return new ActAddRanchangBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @NonNull
    public static ActAddRanchangBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActAddRanchangBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                @Nullable DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root gets no layout params from a
        // parent; the result still passes through the tag check in bind.
        return bind(layoutInflater.inflate(R.layout.act_add_ranchang, null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ActAddRanchangBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                                                boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActAddRanchangBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                                                boolean attachToRoot, @Nullable DataBindingComponent dataBindingComponent) {
        // DataBindingUtil chooses the binding class from the layout id, and the cast relies on
        // that choice being this class. With attachToRoot true the root is also added to
        // viewGroup.
        return (ActAddRanchangBinding) DataBindingUtil
                .inflate(layoutInflater, R.layout.act_add_ranchang, viewGroup, attachToRoot, dataBindingComponent);
    }
    
    protected void executeBindings() {
        synchronized (this) {
            // Reads and clears the flags under the lock. No values are written to views, so
            // clearing the flags is the whole effect.
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll until the next run.
            return this.mDirtyFlags != 0L;
        }
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment of 1 is enough because only one flag bit is in use.
            this.mDirtyFlags = 1L;
        }
        // Called after leaving the lock; the rebind it schedules later calls executeBindings.
        this.requestRebind();
    }
    
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so no change here ever triggers a rebind.
        return false;
    }
    
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // The value passed is not stored for any variable id.
        return true;
    }
}
