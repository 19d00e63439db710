package cn.cynonia.dalmeto.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cc.dradebex.foundation.view.CircleImageView;
import cn.cynonia.dalmeto.R;

/**
 * Binding for act_mine_main_profile: a ScrollView root holding the 11 views with ids listed below.
 * Nothing is bound by expression.
 */
public class ActMineMainProfileBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root sits at slot 0; the views with ids take slots 1 to 11 in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fly_account_avatar, 1);
        sViewsWithIds.put(R.id.civ_account_avatar, 2);
        sViewsWithIds.put(R.id.fly_company_name, 3);
        sViewsWithIds.put(R.id.tv_company_name, 4);
        sViewsWithIds.put(R.id.fly_account_qr_code, 5);
        sViewsWithIds.put(R.id.fly_account_contact, 6);
        sViewsWithIds.put(R.id.tv_account_tract, 7);
        sViewsWithIds.put(R.id.fly_account_level, 8);
        sViewsWithIds.put(R.id.tv_account_level, 9);
        sViewsWithIds.put(R.id.fly_fee_state, 10);
        sViewsWithIds.put(R.id.tv_account_end_date, 11);
    }
    // views
    @NonNull
    public final CircleImageView civAccountAvatar;
    @NonNull
    public final FrameLayout flyAccountAvatar;
    @NonNull
    public final FrameLayout flyAccountContact;
    @NonNull
    public final FrameLayout flyAccountLevel;
    @NonNull
    public final FrameLayout flyAccountQrCode;
    @NonNull
    public final FrameLayout flyCompanyName;
    @NonNull
    public final FrameLayout flyFeeState;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final TextView tvAccountEndDate;
    @NonNull
    public final TextView tvAccountLevel;
    @NonNull
    public final TextView tvAccountTract;
    @NonNull
    public final TextView tvCompanyName;

    // pending binding changes; all bits set until the first bind
    private long mDirtyFlags = -1L;

    public ActMineMainProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 12 covers slots 0 to 11. Add one for every view added to the map.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.civAccountAvatar = (CircleImageView) bindings[2];
        this.flyAccountAvatar = (FrameLayout) bindings[1];
        this.flyAccountContact = (FrameLayout) bindings[6];
        this.flyAccountLevel = (FrameLayout) bindings[8];
        this.flyAccountQrCode = (FrameLayout) bindings[5];
        this.flyCompanyName = (FrameLayout) bindings[3];
        this.flyFeeState = (FrameLayout) bindings[10];
        this.mboundView0 = (ScrollView) bindings[0];
        // Removes the layout marker from the root, so a later bind on this same view throws.
        this.mboundView0.setTag(null);
        this.tvAccountEndDate = (TextView) bindings[11];
        this.tvAccountLevel = (TextView) bindings[9];
        this.tvAccountTract = (TextView) bindings[7];
        this.tvCompanyName = (TextView) bindings[4];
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
    public static ActMineMainProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActMineMainProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent and attach false, the caller must add the returned root to a view tree
        // itself.
        return bind(inflater.inflate(R.layout.act_mine_main_profile, null, false), bindingComponent);
    }

    @NonNull
    public static ActMineMainProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActMineMainProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActMineMainProfileBinding) DataBindingUtil.<ActMineMainProfileBinding>inflate(inflater, R.layout.act_mine_main_profile, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActMineMainProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActMineMainProfileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing tag fails here too, since equals on the literal returns false for null.
        if (!"layout/act_mine_main_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActMineMainProfileBinding(bindingComponent, view);
    }
}
