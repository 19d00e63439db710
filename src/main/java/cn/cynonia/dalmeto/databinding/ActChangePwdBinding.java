/*
 * Exposes the seven views of the act_change_pwd layout: a NestedScrollView root, three
 * LinearLayouts and three EditTexts. The static inflate and bind methods lead to the constructor.
 * The constructor resolves the views once through mapBindings, stores them, tags the root and
 * requests a rebind. With nothing bound, that rebind only zeroes the dirty flags.
 */
package cn.cynonia.dalmeto.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.cynonia.dalmeto.R;

public class ActChangePwdBinding extends ViewDataBinding {

    /**
     * The included layouts
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * The view widgets
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 are for the three rows and their EditTexts. Slot 0 is the root's.
        sViewsWithIds.put(R.id.lly_change_pwd, 1);
        sViewsWithIds.put(R.id.met_change_pwd_old, 2);
        sViewsWithIds.put(R.id.lly_change_pwd_new, 3);
        sViewsWithIds.put(R.id.met_change_pwd_new, 4);
        sViewsWithIds.put(R.id.lly_change_pwd_ensure, 5);
        sViewsWithIds.put(R.id.met_change_pwd_ensure, 6);
    }

    // views
    @NonNull
    public final LinearLayout llyChangePwd;
    @NonNull
    public final LinearLayout llyChangePwdEnsure;
    @NonNull
    public final LinearLayout llyChangePwdNew;
    /**
     * Root view from slot 0, kept private because only its tag is cleared.
     */
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    public final EditText metChangePwdEnsure;
    @NonNull
    public final EditText metChangePwdNew;
    @NonNull
    public final EditText metChangePwdOld;

    /**
     * -1L marks every bit dirty until the first binding pass resets the field to 0.
     */
    private long mDirtyFlags = -1L;
    public ActChangePwdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields, which is why onFieldChange never reports a change.
        super(bindingComponent, root, 0);
        // The size 7 is the six ids plus slot 0 for the root.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.llyChangePwd = (LinearLayout) bindings[1];
        this.llyChangePwdEnsure = (LinearLayout) bindings[5];
        this.llyChangePwdNew = (LinearLayout) bindings[3];
        this.mboundView0 = (NestedScrollView) bindings[0];
        // With the tag gone, bind refuses this root if it is passed in again.
        this.mboundView0.setTag(null);
        this.metChangePwdEnsure = (EditText) bindings[6];
        this.metChangePwdNew = (EditText) bindings[4];
        this.metChangePwdOld = (EditText) bindings[2];
        setRootTag(root);
        // Sets the single dirty bit and asks for a binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Guarded by the same lock as the read in hasPendingBindings and the reset in
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Every variable id is accepted and its value dropped, so nothing on screen follows
            // from it.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under one lock is the whole pass, since no views are
        // updated.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static ActChangePwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActChangePwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the binding class from the layout id and attaches the inflated
        // tree to root only when asked.
        return (ActChangePwdBinding)DataBindingUtil.<ActChangePwdBinding>inflate(inflater, R.layout.act_change_pwd, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActChangePwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.act_change_pwd, null, false), bindingComponent);
    }
    @NonNull
    public static ActChangePwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActChangePwdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails for views of other layouts, and for an already bound root whose tag is null,
        // giving the message "view tag isn't correct on view:null".
        if (!"layout/act_change_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActChangePwdBinding(bindingComponent, view);
    }
}
