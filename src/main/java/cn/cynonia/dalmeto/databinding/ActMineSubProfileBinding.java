/*
 * Holds typed references to the views of the act_mine_sub_profile layout: a ScrollView root, an
 * avatar frame holding a CircleImageView, and three frames that each hold a TextView. Every static
 * inflate and bind method ends in the constructor. The constructor has ViewDataBinding.mapBindings
 * walk the root once and fill a nine-slot array whose indices come from sViewsWithIds, then casts
 * each slot into a final field. The dirty-flag methods follow the ViewDataBinding cycle, but
 * executeBindings writes to no view, so text and images are set by callers through the public
 * fields.
 */
package cn.cynonia.dalmeto.databinding;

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

public class ActMineSubProfileBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CircleImageView civAccountAvatar;
    @NonNull
    public final FrameLayout flyAccountAvatar;
    @NonNull
    public final FrameLayout flyName;
    @NonNull
    public final FrameLayout flyPosition;
    @NonNull
    public final FrameLayout flyUsername;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPosition;
    @NonNull
    public final TextView tvUsername;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for
        // the root, so the ids take slots 1 to 8, and each slot number must match the cast in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fly_account_avatar, 1);
        sViewsWithIds.put(R.id.civ_account_avatar, 2);
        sViewsWithIds.put(R.id.fly_username, 3);
        sViewsWithIds.put(R.id.tv_username, 4);
        sViewsWithIds.put(R.id.fly_name, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.fly_position, 7);
        sViewsWithIds.put(R.id.tv_position, 8);
    }

    public ActMineSubProfileBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull
    View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The size 9 is the root plus the eight views with ids. For example, the view with
        // R.id.tv_name lands in bindings[6] and becomes tvName below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.civAccountAvatar = (CircleImageView) bindings[2];
        this.flyAccountAvatar = (FrameLayout) bindings[1];
        this.flyName = (FrameLayout) bindings[5];
        this.flyPosition = (FrameLayout) bindings[7];
        this.flyUsername = (FrameLayout) bindings[3];
        this.mboundView0 = (ScrollView) bindings[0];
        // The root's layout tag has already been checked in bind and used by mapBindings, so it is
        // cleared here.
        this.mboundView0.setTag((Object) null);
        this.tvName = (TextView) bindings[6];
        this.tvPosition = (TextView) bindings[8];
        this.tvUsername = (TextView) bindings[4];
        // Stores this binding on the root view so that DataBindingUtil.getBinding can find it
        // later.
        this.setRootTag(root);
        // Replaces the -1 set above with a single dirty bit and schedules the first rebind.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        // Asks the base class to run executeBindings later instead of running it now.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and reports it as handled without storing anything, so setting a
        // variable changes no view.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Only clears the flags under the lock, which makes hasPendingBindings return false
            // from here on.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActMineSubProfileBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return ActMineSubProfileBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActMineSubProfileBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        return (ActMineSubProfileBinding) DataBindingUtil.inflate(inflater, R.layout.act_mine_sub_profile, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActMineSubProfileBinding inflate(@NonNull final LayoutInflater inflater) {
        return ActMineSubProfileBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActMineSubProfileBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attaches nothing, then goes through bind so the root's tag
        // is checked.
        return ActMineSubProfileBinding.bind(inflater.inflate(R.layout.act_mine_sub_profile, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActMineSubProfileBinding bind(@NonNull final View view) {
        return ActMineSubProfileBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActMineSubProfileBinding bind(@NonNull final View view, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // A view with any other tag, or with no tag (equals(null) is false), fails here with a
        // RuntimeException that names the tag it found.
        if (!"layout/act_mine_sub_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActMineSubProfileBinding(bindingComponent, view);
    }
}
