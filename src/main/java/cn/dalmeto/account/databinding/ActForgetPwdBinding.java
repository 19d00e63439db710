/*
 * Holds direct references to the views of the forget-password screen so callers can use them
 * without searching the view tree. The constructor finds the nine child views once through the
 * id-to-slot table in sViewsWithIds and stores each in a public final field. No values are bound,
 * so the dirty-flag cycle only does bookkeeping: the constructor calls invalidateAll, that
 * requests a rebind, and executeBindings clears the flags again. Callers get instances from the
 * static inflate and bind factories, and bind rejects any view whose tag is not this layout's
 * marker.
 */
package cn.dalmeto.account.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;

public class ActForgetPwdBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_forget_cancel, 1);
        sViewsWithIds.put(cn.dalmeto.account.R.id.tv_forget_prompt, 2);
        sViewsWithIds.put(cn.dalmeto.account.R.id.lly_forget_phone, 3);
        sViewsWithIds.put(cn.dalmeto.account.R.id.tv_forget_phone, 4);
        sViewsWithIds.put(cn.dalmeto.account.R.id.met_forget_phone, 5);
        sViewsWithIds.put(R.id.tv_get_verify_code, 6);
        sViewsWithIds.put(cn.dalmeto.account.R.id.lly_forget_verification, 7);
        sViewsWithIds.put(cn.dalmeto.account.R.id.met_forget_verification, 8);
        sViewsWithIds.put(R.id.tv_forget_ensure, 9);
    }
    /**
     * -1 sets every bit, so a new binding counts as pending before invalidateAll narrows the value
     * to 0x1. Any non-zero value means a rebind is still pending.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final FrameLayout llyForgetPhone;
    @NonNull
    public final FrameLayout llyForgetVerification;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final EditText metForgetPhone;
    @NonNull
    public final EditText metForgetVerification;
    @NonNull
    public final ImageView tvForgetCancel;
    @NonNull
    public final TextView tvForgetEnsure;
    @NonNull
    public final TextView tvForgetPhone;
    @NonNull
    public final TextView tvForgetPrompt;
    @NonNull
    public final TextView tvGetVerifyCode;

    public ActForgetPwdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Example: tv_forget_cancel maps to slot 1, so bindings[1] is cast to ImageView below. If
        // the table and the view types in the layout disagree, the cast fails here with a
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.llyForgetPhone = (FrameLayout) bindings[3];
        this.llyForgetVerification = (FrameLayout) bindings[7];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout marker tag that bind checked, so calling bind again on this same root
        // view would throw.
        this.mboundView0.setTag(null);
        this.metForgetPhone = (EditText) bindings[5];
        this.metForgetVerification = (EditText) bindings[8];
        this.tvForgetCancel = (ImageView) bindings[1];
        this.tvForgetEnsure = (TextView) bindings[9];
        this.tvForgetPhone = (TextView) bindings[4];
        this.tvForgetPrompt = (TextView) bindings[2];
        this.tvGetVerifyCode = (TextView) bindings[6];
        // Associates this binding with the root view so the binding library can find it again from
        // the view.
        setRootTag(root);
        // Runs last, after every field is assigned, so the rebind it schedules never sees a
        // half-built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same monitor as hasPendingBindings and executeBindings, so flag updates from
        // different threads are not lost.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule a later executeBindings pass; nothing runs inline here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any non-zero value, including the initial -1 before invalidateAll has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variableId and ignores the value. Returning true tells callers it was
        // handled.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the lock, so hasPendingBindings returns false
        // afterwards. Nothing is written to any view.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActForgetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActForgetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which inflates the layout into the given parent, attaches
        // it when asked, and returns the binding.
        return (ActForgetPwdBinding)DataBindingUtil.<ActForgetPwdBinding>inflate(inflater, R.layout.act_forget_pwd, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActForgetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout parameters from XML are not resolved
        // against a container. The result still passes through bind's tag check.
        return bind(inflater.inflate(R.layout.act_forget_pwd, null, false), bindingComponent);
    }
    @NonNull
    public static ActForgetPwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActForgetPwdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal also rejects a null tag. The exception message includes
        // the tag that was actually found.
        if (!"layout/act_forget_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActForgetPwdBinding(bindingComponent, view);
    }
}
