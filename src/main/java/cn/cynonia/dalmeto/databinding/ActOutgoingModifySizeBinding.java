/*
 * Binds the act_outgoing_modify_size layout, a form of paired containers and input fields for
 * template, color, size, modified size and count. Callers obtain an instance through inflate or
 * bind; bind checks the root's layout tag first. The constructor fills an eleven-slot array with
 * mapBindings and casts each slot to its public field. Because the layout binds no expressions or
 * variables, the dirty-flag cycle runs but never updates a view; callers read and write the fields
 * directly.
 */
package cn.cynonia.dalmeto.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import cn.cynonia.dalmeto.R;

public class ActOutgoingModifySizeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Pairs each container with its field in consecutive slots. For example,
     * fly_send_outgoing_size is slot 5 and et_send_outgoing_size is slot 6. Slot 0 is left for the
     * root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextInputEditText etSendOutgoingColor;
    /**
     * The count field is a plain EditText, while the other four inputs are TextInputEditText; the
     * casts in the constructor depend on this.
     */
    @NonNull
    public final EditText etSendOutgoingCount;
    @NonNull
    public final TextInputEditText etSendOutgoingModifySize;
    @NonNull
    public final TextInputEditText etSendOutgoingSize;
    @NonNull
    public final TextInputEditText etSendOutgoingTemplate;
    @NonNull
    public final FrameLayout flySendOutgoingColor;
    @NonNull
    public final FrameLayout flySendOutgoingCount;
    @NonNull
    public final FrameLayout flySendOutgoingModifySize;
    @NonNull
    public final FrameLayout flySendOutgoingSize;
    @NonNull
    public final FrameLayout flySendOutgoingTemplate;
    @NonNull
    private final NestedScrollView mboundView0;
    /**
     * Begins at -1, a nonzero value, so the binding reports pending bindings as soon as it exists.
     */
    private long mDirtyFlags = -1L;

    static {
        // No included layouts, so mapBindings is given null for them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fly_send_outgoing_template, 1);
        sViewsWithIds.put(R.id.et_send_outgoing_template, 2);
        sViewsWithIds.put(R.id.fly_send_outgoing_color, 3);
        sViewsWithIds.put(R.id.et_send_outgoing_color, 4);
        sViewsWithIds.put(R.id.fly_send_outgoing_size, 5);
        sViewsWithIds.put(R.id.et_send_outgoing_size, 6);
        sViewsWithIds.put(R.id.fly_send_outgoing_modify_size, 7);
        sViewsWithIds.put(R.id.et_send_outgoing_modify_size, 8);
        sViewsWithIds.put(R.id.fly_send_outgoing_count, 9);
        sViewsWithIds.put(R.id.et_send_outgoing_count, 10);
    }

    public ActOutgoingModifySizeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings;
        // Eleven slots: the root in 0 and the ten mapped views in 1 to 10.
        bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.etSendOutgoingColor = (TextInputEditText) bindings[4];
        // et_send_outgoing_count maps to slot 10 and is cast to EditText. A view of a different
        // type there would throw a ClassCastException.
        this.etSendOutgoingCount = (EditText) bindings[10];
        this.etSendOutgoingModifySize = (TextInputEditText) bindings[8];
        this.etSendOutgoingSize = (TextInputEditText) bindings[6];
        this.etSendOutgoingTemplate = (TextInputEditText) bindings[2];
        this.flySendOutgoingColor = (FrameLayout) bindings[3];
        this.flySendOutgoingCount = (FrameLayout) bindings[9];
        this.flySendOutgoingModifySize = (FrameLayout) bindings[7];
        this.flySendOutgoingSize = (FrameLayout) bindings[5];
        this.flySendOutgoingTemplate = (FrameLayout) bindings[1];
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Removes the layout tag from the root; bind has already checked it.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so DataBindingUtil.getBinding can return it
        // later.
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty under the shared lock, then requestRebind schedules
            // executeBindings to clear it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that executeBindings uses to reset it, so the
            // answer reflects a completed update.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the object, since no variable fields exist here.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so the answer is always false and no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and sets them to 0 as one step. A later invalidateAll sets them to 1
        // again.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static ActOutgoingModifySizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActOutgoingModifySizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil.inflate, which inflates into root, attaches only when
        // attachToRoot is true, and returns this binding type.
        return (ActOutgoingModifySizeBinding) DataBindingUtil
                .inflate(inflater, R.layout.act_outgoing_modify_size, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActOutgoingModifySizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActOutgoingModifySizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no layout params come from one, then passes the view
        // through bind.
        return bind(inflater.inflate(R.layout.act_outgoing_modify_size, null, false), bindingComponent);
    }

    @NonNull
    public static ActOutgoingModifySizeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActOutgoingModifySizeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not "layout/act_outgoing_modify_size_0". A null tag also
        // fails, because equals on a string returns false for null.
        if (!"layout/act_outgoing_modify_size_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        return new ActOutgoingModifySizeBinding(bindingComponent, view);
    }
}
