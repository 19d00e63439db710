/*
 * Collects the fourteen child views of the registration screen, such as the phone,
 * verification-code and password inputs, the privacy checkbox and several text actions, into typed
 * fields. The constructor fills them from one mapBindings pass that uses sViewsWithIds to turn
 * view ids into array slots. The binding holds no variables: setVariable drops its value and
 * executeBindings only resets mDirtyFlags. The static factories either inflate the layout or check
 * that an existing view carries this layout's root tag.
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

import cn.dalmeto.account.R;

/**
 * Binding for act_register. The layout is referenced through cn.cynonia.dalmeto.R, while most ids
 * use cn.dalmeto.account.R imported as R. Both must describe the same layout.
 */
public class ActRegisterBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings needs no include data.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1..14, with slot 0 the root. Entries qualified with cn.cynonia.dalmeto.R and plain
        // R entries share one slot numbering, and each slot must be unique.
        sViewsWithIds.put(R.id.tv_register_prompt, 1);
        // Example: lly_register_phone takes slot 2, which the constructor casts to FrameLayout,
        // while the other two lly containers at slots 6 and 8 are cast to LinearLayout. Each cast
        // must match the actual view type.
        sViewsWithIds.put(R.id.lly_register_phone, 2);
        sViewsWithIds.put(R.id.tv_register_phone, 3);
        sViewsWithIds.put(R.id.met_register_phone, 4);
        sViewsWithIds.put(cn.cynonia.dalmeto.R.id.tv_get_verify_code, 5);
        sViewsWithIds.put(R.id.lly_register_verification, 6);
        sViewsWithIds.put(R.id.met_register_verification, 7);
        sViewsWithIds.put(R.id.lly_register_password, 8);
        sViewsWithIds.put(R.id.met_register_password, 9);
        sViewsWithIds.put(cn.cynonia.dalmeto.R.id.tv_register, 10);
        sViewsWithIds.put(R.id.cb_privacy, 11);
        sViewsWithIds.put(cn.cynonia.dalmeto.R.id.tv_privacy, 12);
        sViewsWithIds.put(cn.cynonia.dalmeto.R.id.tv_useragent, 13);
        sViewsWithIds.put(cn.cynonia.dalmeto.R.id.tv_register_login, 14);
    }
    /**
     * All bits set at start, so the binding counts as pending until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final AppCompatCheckBox cbPrivacy;
    @NonNull
    public final LinearLayout llyRegisterPassword;
    @NonNull
    public final FrameLayout llyRegisterPhone;
    @NonNull
    public final LinearLayout llyRegisterVerification;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final EditText metRegisterPassword;
    @NonNull
    public final EditText metRegisterPhone;
    @NonNull
    public final EditText metRegisterVerification;
    @NonNull
    public final TextView tvGetVerifyCode;
    @NonNull
    public final TextView tvPrivacy;
    @NonNull
    public final TextView tvRegister;
    @NonNull
    public final TextView tvRegisterLogin;
    @NonNull
    public final TextView tvRegisterPhone;
    @NonNull
    public final TextView tvRegisterPrompt;
    @NonNull
    public final TextView tvUseragent;

    public ActRegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 15 holds the root in slot 0 plus slots 1 to 14. A slot number at or above 15 would
        // not fit.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.cbPrivacy = (AppCompatCheckBox) bindings[11];
        this.llyRegisterPassword = (LinearLayout) bindings[8];
        this.llyRegisterPhone = (FrameLayout) bindings[2];
        this.llyRegisterVerification = (LinearLayout) bindings[6];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout marker tag on the root after mapping, so a later bind on this view
        // fails its tag check.
        this.mboundView0.setTag(null);
        this.metRegisterPassword = (EditText) bindings[9];
        this.metRegisterPhone = (EditText) bindings[4];
        this.metRegisterVerification = (EditText) bindings[7];
        this.tvGetVerifyCode = (TextView) bindings[5];
        this.tvPrivacy = (TextView) bindings[12];
        this.tvRegister = (TextView) bindings[10];
        this.tvRegisterLogin = (TextView) bindings[14];
        this.tvRegisterPhone = (TextView) bindings[3];
        this.tvRegisterPrompt = (TextView) bindings[1];
        this.tvUseragent = (TextView) bindings[13];
        // Records this binding on the root view so the library can find it from there.
        setRootTag(root);
        // Runs after every field is assigned, so the requested rebind never sees a null field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Same monitor as the flag read in hasPendingBindings and the reset in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The base class decides when executeBindings actually runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, from the initial -1 or from invalidateAll's 0x1, reports pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted and the value is not kept, so callers always see true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reset under the lock, so a concurrent invalidateAll either lands before the reset
            // and is cleared, or after it and stays pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation goes through DataBindingUtil with the fully qualified layout id, and it
        // returns this binding type.
        return (ActRegisterBinding)DataBindingUtil.<ActRegisterBinding>inflate(inflater, cn.cynonia.dalmeto.R.layout.act_register, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, then relies on bind to check the root tag before
        // building the binding.
        return bind(inflater.inflate(cn.cynonia.dalmeto.R.layout.act_register, null, false), bindingComponent);
    }
    @NonNull
    public static ActRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActRegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Requires the tag "layout/act_register_0" exactly. A missing tag or another layout's tag
        // throws a RuntimeException naming the tag that was found.
        if (!"layout/act_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActRegisterBinding(bindingComponent, view);
    }
}
