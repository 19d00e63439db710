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
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import cc.dradebex.foundation.view.CircleImageView;
import cn.cynonia.dalmeto.R;

/**
 * Binding for act_sub_account_detail: a ScrollView root holding the 10 views with ids listed below.
 * Nothing is bound by expression.
 */
public class ActSubAccountDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root sits at slot 0; the views with ids take slots 1 to 10 in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fly_account_avatar, 1);
        sViewsWithIds.put(R.id.civ_account_avatar, 2);
        sViewsWithIds.put(R.id.et_account_username, 3);
        sViewsWithIds.put(R.id.et_account_name, 4);
        sViewsWithIds.put(R.id.et_account_pwd, 5);
        sViewsWithIds.put(R.id.img_passwd_visible, 6);
        sViewsWithIds.put(R.id.fly_account_position, 7);
        sViewsWithIds.put(R.id.et_account_position, 8);
        sViewsWithIds.put(R.id.sw_active, 9);
        sViewsWithIds.put(R.id.tv_sub_account_complete, 10);
    }
    // views
    @NonNull
    public final CircleImageView civAccountAvatar;
    @NonNull
    public final TextInputEditText etAccountName;
    @NonNull
    public final TextInputEditText etAccountPosition;
    @NonNull
    public final TextInputEditText etAccountPwd;
    @NonNull
    public final TextInputEditText etAccountUsername;
    @NonNull
    public final FrameLayout flyAccountAvatar;
    @NonNull
    public final FrameLayout flyAccountPosition;
    @NonNull
    public final ImageView imgPasswdVisible;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final Switch swActive;
    @NonNull
    public final TextView tvSubAccountComplete;

    // pending binding changes; all bits set until the first bind
    private long mDirtyFlags = -1L;

    public ActSubAccountDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 11 covers slots 0 to 10. Add one for every view added to the map.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.civAccountAvatar = (CircleImageView) bindings[2];
        this.etAccountName = (TextInputEditText) bindings[4];
        this.etAccountPosition = (TextInputEditText) bindings[8];
        this.etAccountPwd = (TextInputEditText) bindings[5];
        this.etAccountUsername = (TextInputEditText) bindings[3];
        this.flyAccountAvatar = (FrameLayout) bindings[1];
        this.flyAccountPosition = (FrameLayout) bindings[7];
        this.imgPasswdVisible = (ImageView) bindings[6];
        this.mboundView0 = (ScrollView) bindings[0];
        // Removes the layout marker from the root, so a later bind on this same view throws.
        this.mboundView0.setTag(null);
        this.swActive = (Switch) bindings[9];
        this.tvSubAccountComplete = (TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that invalidateAll and executeBindings write under.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No field is observed, so no change ever requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActSubAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActSubAccountDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent and attach false, the caller must add the returned root to a view tree
        // itself.
        return bind(inflater.inflate(R.layout.act_sub_account_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActSubAccountDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActSubAccountDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActSubAccountDetailBinding) DataBindingUtil.<ActSubAccountDetailBinding>inflate(inflater, R.layout.act_sub_account_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActSubAccountDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActSubAccountDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing tag fails here too, since equals on the literal returns false for null.
        if (!"layout/act_sub_account_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActSubAccountDetailBinding(bindingComponent, view);
    }
}
