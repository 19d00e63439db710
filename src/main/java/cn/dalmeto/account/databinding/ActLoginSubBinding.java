/*
 * Exposes the ten child views of the sub-account login screen as typed fields, such as a title
 * image, phone and password inputs, and login and forgot-password text. The constructor fills
 * every field from one mapBindings pass over the root, guided by the id-to-slot table in
 * sViewsWithIds. No values are bound: a variable is accepted and dropped, and executeBindings only
 * clears the dirty flags. The static factories either inflate the layout or check an existing
 * view's root tag before wrapping it.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;

public class ActLoginSubBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.img_login_title_left, 1);
        sViewsWithIds.put(R.id.tv_login_register, 2);
        sViewsWithIds.put(cn.dalmeto.account.R.id.tv_login_prompt, 3);
        sViewsWithIds.put(cn.dalmeto.account.R.id.lly_login_name, 4);
        sViewsWithIds.put(cn.dalmeto.account.R.id.tv_login_name, 5);
        sViewsWithIds.put(cn.dalmeto.account.R.id.met_phone, 6);
        sViewsWithIds.put(cn.dalmeto.account.R.id.lly_login_password, 7);
        sViewsWithIds.put(cn.dalmeto.account.R.id.met_password, 8);
        sViewsWithIds.put(R.id.tv_login, 9);
        sViewsWithIds.put(cn.dalmeto.account.R.id.tv_login_forget_sub_password, 10);
    }
    /**
     * -1 makes a fresh binding report pending work until executeBindings zeroes it.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ImageView imgLoginTitleLeft;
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
    public final TextView tvLoginForgetSubPassword;
    @NonNull
    public final TextView tvLoginName;
    @NonNull
    public final TextView tvLoginPrompt;
    @NonNull
    public final TextView tvLoginRegister;

    public ActLoginSubBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array size 11 is the root plus ten slots. A slot value of 11 or more would fall
        // outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.imgLoginTitleLeft = (ImageView) bindings[1];
        this.llyLoginName = (LinearLayout) bindings[4];
        this.llyLoginPassword = (LinearLayout) bindings[7];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's marker tag once mapping is done, so bind cannot wrap this view a
        // second time.
        this.mboundView0.setTag(null);
        this.metPassword = (EditText) bindings[8];
        this.metPhone = (EditText) bindings[6];
        this.tvLogin = (TextView) bindings[9];
        this.tvLoginForgetSubPassword = (TextView) bindings[10];
        this.tvLoginName = (TextView) bindings[5];
        this.tvLoginPrompt = (TextView) bindings[3];
        this.tvLoginRegister = (TextView) bindings[2];
        // Links this binding to its root view in the binding library.
        setRootTag(root);
        // Called only after all fields are set, so a scheduled rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronized with hasPendingBindings and executeBindings on this instance.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Leaves the timing of executeBindings to the base class.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means pending, which covers both -1 and 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed, a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and reset happen together under the lock. After this, hasPendingBindings
        // returns false until invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActLoginSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActLoginSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the optional parent and returns the binding it created.
        return (ActLoginSubBinding)DataBindingUtil.<ActLoginSubBinding>inflate(inflater, R.layout.act_login_sub, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActLoginSubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActLoginSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then goes through bind, so the tag check applies here
        // too.
        return bind(inflater.inflate(R.layout.act_login_sub, null, false), bindingComponent);
    }
    @NonNull
    public static ActLoginSubBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActLoginSubBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only "layout/act_login_sub_0" passes. Any other tag, null included, throws with the
        // offending tag in the message.
        if (!"layout/act_login_sub_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActLoginSubBinding(bindingComponent, view);
    }
}
