/*
 * Gives typed access to the thirteen child views of the login screen, including the phone and
 * password inputs, the privacy checkbox and several text links. The constructor resolves them once
 * through the sViewsWithIds table, which assigns each id a slot in the array from mapBindings. No
 * data is bound: setVariable, onFieldChange and executeBindings touch no view. Only mDirtyFlags is
 * shared state, guarded by synchronizing on the instance. You can inflate through the static
 * factories or wrap an existing view with bind, but that view must carry this layout's root tag.
 */
package cn.dalmeto.account.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;

public class ActLoginBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_login_register, 1);
        sViewsWithIds.put(cn.dalmeto.account.R.id.tv_login_prompt, 2);
        sViewsWithIds.put(cn.dalmeto.account.R.id.lly_login_name, 3);
        sViewsWithIds.put(cn.dalmeto.account.R.id.tv_login_name, 4);
        sViewsWithIds.put(cn.dalmeto.account.R.id.met_phone, 5);
        sViewsWithIds.put(cn.dalmeto.account.R.id.lly_login_password, 6);
        sViewsWithIds.put(cn.dalmeto.account.R.id.met_password, 7);
        sViewsWithIds.put(R.id.tv_login, 8);
        sViewsWithIds.put(R.id.tv_login_forget_password, 9);
        sViewsWithIds.put(R.id.tv_login_sub_account, 10);
        sViewsWithIds.put(cn.dalmeto.account.R.id.cb_privacy, 11);
        sViewsWithIds.put(R.id.tv_privacy, 12);
        sViewsWithIds.put(R.id.tv_useragent, 13);
    }
    /**
     * Starts with all bits set, which counts as pending. Zero means there is nothing left to do.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final AppCompatCheckBox cbPrivacy;
    @NonNull
    public final LinearLayout llyLoginName;
    @NonNull
    public final LinearLayout llyLoginPassword;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final EditText metPassword;
    @NonNull
    public final EditText metPhone;
    @NonNull
    public final TextView tvLogin;
    @NonNull
    public final TextView tvLoginForgetPassword;
    @NonNull
    public final TextView tvLoginName;
    @NonNull
    public final TextView tvLoginPrompt;
    @NonNull
    public final TextView tvLoginRegister;
    @NonNull
    public final TextView tvLoginSubAccount;
    @NonNull
    public final TextView tvPrivacy;
    @NonNull
    public final TextView tvUseragent;

    public ActLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 14 covers the root plus slots 1 to 13. Example: cb_privacy maps to 11, so
        // bindings[11] must be an AppCompatCheckBox in the layout or the cast below throws.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.cbPrivacy = (AppCompatCheckBox) bindings[11];
        this.llyLoginName = (LinearLayout) bindings[3];
        this.llyLoginPassword = (LinearLayout) bindings[6];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Removes the root's layout marker tag once mapBindings has used the view tree. Because of
        // this, a second bind on the same view fails the tag check.
        this.mboundView0.setTag(null);
        this.metPassword = (EditText) bindings[7];
        this.metPhone = (EditText) bindings[5];
        this.tvLogin = (TextView) bindings[8];
        this.tvLoginForgetPassword = (TextView) bindings[9];
        this.tvLoginName = (TextView) bindings[4];
        this.tvLoginPrompt = (TextView) bindings[2];
        this.tvLoginRegister = (TextView) bindings[1];
        this.tvLoginSubAccount = (TextView) bindings[10];
        this.tvPrivacy = (TextView) bindings[12];
        this.tvUseragent = (TextView) bindings[13];
        // Stores this binding on the root view so the library can look it up from that view.
        setRootTag(root);
        // Placed after every field assignment, so the rebind request never sees an unset field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The shared lock keeps this write ordered with the read-and-clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Defers the actual executeBindings call to the base class scheduler.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag counts, so both the initial -1 and 0x1 after invalidateAll report
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set, and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and resets them to zero under the same lock. No view is updated
            // afterwards, so this only marks the binding as up to date.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil handles inflating into the parent and the attachToRoot choice, then
        // returns this binding type.
        return (ActLoginBinding)DataBindingUtil.<ActLoginBinding>inflate(inflater, R.layout.act_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Parent is null and attachToRoot is false, so the returned view is detached. bind then
        // checks its tag and builds the binding.
        return bind(inflater.inflate(R.layout.act_login, null, false), bindingComponent);
    }
    @NonNull
    public static ActLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must be exactly "layout/act_login_0". A null tag, or the tag of another layout
        // such as "layout/act_login_sub_0", throws a RuntimeException that shows the found tag.
        if (!"layout/act_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActLoginBinding(bindingComponent, view);
    }
}
