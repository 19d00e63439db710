/*
 * Binds the act_system_message layout to typed view fields: a SwipeRefreshLayout root, an
 * EmptyRecyclerView and a TextView. An instance comes from one of the inflate overloads or from
 * bind on a view that already carries this layout's tag. The constructor maps the view tree once
 * into fixed array slots and casts each slot to its field. There are no bound variables, so the
 * dirty flag only records whether a rebind pass is still pending.
 */
package cn.cynonia.dalmeto.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.view.EmptyRecyclerView;

public class ActSystemMessageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final EmptyRecyclerView ercvSystemMessage;
    @NonNull
    public final SwipeRefreshLayout srlMessage;
    /**
     * Starts with every bit set, so a rebind counts as pending even before the constructor's
     * invalidateAll narrows it to 1; 0 means nothing is pending.
     */
    private long mDirtyFlags = -1;

    static {
        // Maps each child view id to its slot in the array that mapBindings returns; slot 0 is
        // kept for the root, so ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ercv_system_message, 1);
        sViewsWithIds.put(R.id.empty_view, 2);
    }

    public ActSystemMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The length 3 is the root plus two mapped ids; R.id.empty_view maps to 2, so bindings[2]
        // is the TextView cast below.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.emptyView = (TextView) bindings[2];
        this.ercvSystemMessage = (EmptyRecyclerView) bindings[1];
        this.srlMessage = (SwipeRefreshLayout) bindings[0];
        // Drops the layout tag from the root once the tree has been mapped.
        this.srlMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock, then requests the rebind after the lock is
     * released.
     */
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

    /**
     * No fields are observed, because the super call registers 0, so no change ever asks for a
     * rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for any id and value and keeps neither; the class has no variable fields.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Only clears the flag under the lock; there are no expressions to evaluate, so no view is
     * touched.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActSystemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActSystemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActSystemMessageBinding) DataBindingUtil.inflate(inflater, R.layout.act_system_message, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActSystemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root's layout parameters are not
        // resolved against a parent; the result then passes through bind's tag check.
        return bind(inflater.inflate(R.layout.act_system_message, null, false), bindingComponent);
    }

    @NonNull
    public static ActSystemMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActSystemMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/act_system_message_0".equals(view.getTag())) {
            return new ActSystemMessageBinding(bindingComponent, view);
        }
        // The message carries the actual tag; an untagged view gives "view tag isn't correct on
        // view:null".
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
