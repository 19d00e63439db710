/*
 * Binds the act_add_sub_account layout to typed public view fields: an avatar image, user, name
 * and position inputs, a password field with a visibility icon, an active yes/no radio group and a
 * completion text view, each with its frame where one exists. Callers get an instance from an
 * inflate overload or from bind on an inflated root, and both routes check the root's layout tag.
 * The constructor resolves every view in one tree walk. The ViewDataBinding dirty-flag cycle then
 * runs with no bound variables, so each rebind only clears pending state.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cc.dradebex.foundation.view.CircleImageView;

import cn.cynonia.dalmeto.R;

public class ActAddSubAccountBinding extends ViewDataBinding {
    
    /**
     * No included layouts, so mapBindings is passed null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        // Gives each view id a slot in the bindings array, and slot 0 is the root. Each frame
        // takes the slot just before the view it wraps (1 then 2, 3 then 4), and the radio group
        // at 12 precedes its buttons at 13 and 14. The highest slot, 15, sets the array size of
        // 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fly_account_avatar, 1);
        sViewsWithIds.put(R.id.civ_account_avatar, 2);
        sViewsWithIds.put(R.id.fly_add_sub_account_user, 3);
        sViewsWithIds.put(R.id.et_add_sub_account_user, 4);
        sViewsWithIds.put(R.id.fly_add_sub_account, 5);
        sViewsWithIds.put(R.id.et_add_sub_account_name, 6);
        sViewsWithIds.put(R.id.fly_add_sub_account_pwd, 7);
        sViewsWithIds.put(R.id.et_add_sub_account_pwd, 8);
        sViewsWithIds.put(R.id.img_passwd_visible, 9);
        sViewsWithIds.put(R.id.fly_add_sub_account_position, 10);
        sViewsWithIds.put(R.id.et_add_sub_account_position, 11);
        sViewsWithIds.put(R.id.rg_active, 12);
        sViewsWithIds.put(R.id.rb_active_yes, 13);
        sViewsWithIds.put(R.id.rb_active_no, 14);
        sViewsWithIds.put(R.id.tv_add_account_complete, 15);
    }
    
    /**
     * Pending-work bits, read and written only under synchronized (this). Starting at -1 sets all
     * bits, so hasPendingBindings is true before the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final CircleImageView civAccountAvatar;
    @NonNull
    public final TextInputEditText etAddSubAccountName;
    @NonNull
    public final TextInputEditText etAddSubAccountPosition;
    /**
     * Typed as a plain EditText, unlike the other inputs, so the cast from slot 8 accepts any
     * EditText the layout places there.
     */
    @NonNull
    public final EditText etAddSubAccountPwd;
    @NonNull
    public final TextInputEditText etAddSubAccountUser;
    @NonNull
    public final FrameLayout flyAccountAvatar;
    @NonNull
    public final FrameLayout flyAddSubAccount;
    @NonNull
    public final FrameLayout flyAddSubAccountPosition;
    @NonNull
    public final FrameLayout flyAddSubAccountPwd;
    @NonNull
    public final FrameLayout flyAddSubAccountUser;
    @NonNull
    public final ImageView imgPasswdVisible;
    /**
     * The root, held privately; its layout tag is cleared in the constructor.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RadioButton rbActiveNo;
    @NonNull
    public final RadioButton rbActiveYes;
    /**
     * Parent of rbActiveYes and rbActiveNo. Only the views are exposed here, and checked state is
     * read through the group or the buttons.
     */
    @NonNull
    public final RadioGroup rgActive;
    @NonNull
    public final TextView tvAddAccountComplete;
    
    public ActAddSubAccountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes zero observable fields, so onFieldChange is never given anything to track.
        super(bindingComponent, root, 0);
        // Single walk of the tree filling 16 slots by the id map above. A view whose type does not
        // match its cast below throws ClassCastException during construction.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.civAccountAvatar = (CircleImageView) bindings[2];
        this.etAddSubAccountName = (TextInputEditText) bindings[6];
        this.etAddSubAccountPosition = (TextInputEditText) bindings[11];
        this.etAddSubAccountPwd = (EditText) bindings[8];
        this.etAddSubAccountUser = (TextInputEditText) bindings[4];
        this.flyAccountAvatar = (FrameLayout) bindings[1];
        this.flyAddSubAccount = (FrameLayout) bindings[5];
        this.flyAddSubAccountPosition = (FrameLayout) bindings[10];
        this.flyAddSubAccountPwd = (FrameLayout) bindings[7];
        this.flyAddSubAccountUser = (FrameLayout) bindings[3];
        this.imgPasswdVisible = (ImageView) bindings[9];
        (this.mboundView0 = (LinearLayout) bindings[0]).setTag((Object) null);
        this.rbActiveNo = (RadioButton) bindings[14];
        this.rbActiveYes = (RadioButton) bindings[13];
        this.rgActive = (RadioGroup) bindings[12];
        this.tvAddAccountComplete = (TextView) bindings[15];
        // Attaches this binding to the root view so it can be found from the view later.
        this.setRootTag(root);
        // Sets the dirty flag and schedules a rebind, which only resets the flags here.
        this.invalidateAll();
    }
    
    @NonNull
    public static ActAddSubAccountBinding bind(@NonNull View view) {
        // Falls back to DataBindingUtil's default component, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActAddSubAccountBinding bind(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // The tag check rejects a view from any other layout, or one with no tag, and the
        // exception message includes the tag it found.
        if ("layout/act_add_sub_account_0".equals(view.getTag())) {
            return new ActAddSubAccountBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @NonNull
    public static ActAddSubAccountBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActAddSubAccountBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                  @Nullable DataBindingComponent dataBindingComponent) {
        // No parent and attachToRoot false: the root is detached and lacks parent layout params,
        // then bind verifies its tag.
        return bind(layoutInflater.inflate(R.layout.act_add_sub_account, null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ActAddSubAccountBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                                                  boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActAddSubAccountBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                                                  boolean attachToRoot, @Nullable DataBindingComponent dataBindingComponent) {
        // DataBindingUtil maps the layout id to its binding class, which the cast relies on. With
        // attachToRoot true the inflated root is also added to viewGroup.
        return (ActAddSubAccountBinding) DataBindingUtil
                .inflate(layoutInflater, R.layout.act_add_sub_account, viewGroup, attachToRoot, dataBindingComponent);
    }
    
    protected void executeBindings() {
        synchronized (this) {
            // Flags are read and cleared under the lock; nothing is pushed to the views, so the
            // reset is the only effect.
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero from construction until the first executeBindings, and again after each
            // invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 1 suffices because only a single flag bit is used.
            this.mDirtyFlags = 1L;
        }
        // Runs outside the lock; the rebind it requests ends in executeBindings.
        this.requestRebind();
    }
    
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // With no observable fields registered, no change causes a rebind.
        return false;
    }
    
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // The value is not stored for any variable id.
        return true;
    }
}
