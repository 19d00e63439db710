/*
 * Exposes the views of the frag_mine layout as typed public fields: a ScrollView root, fourteen
 * FrameLayouts, an avatar image, two ImageViews, three TextViews and a plain View. Callers get a
 * binding either by inflating the layout or by passing an inflated root to bind. bind rejects
 * roots whose tag does not name this layout, then constructs the binding. The constructor looks
 * every view up in one pass and leaves the binding pending; with nothing data-bound, the rebind
 * cycle only clears that pending state.
 */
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
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import cc.dradebex.foundation.view.CircleImageView;

import cn.cynonia.dalmeto.R;

public class FragMineBinding extends ViewDataBinding {
    /**
     * Null because there are no included layouts to bind separately.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each of the twenty id'd views a slot from 1 to 20; slot 0 stays for the root, so the
     * constructor sizes the array at 21.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The numbers must agree with the indices read in the constructor; a mismatch would put
        // the wrong view in a field or fail a cast.
        sViewsWithIds.put(R.id.fly_me_account, 1);
        sViewsWithIds.put(R.id.civ_me_avatar, 2);
        sViewsWithIds.put(R.id.view_pot, 3);
        sViewsWithIds.put(R.id.tv_account_name, 4);
        sViewsWithIds.put(R.id.tv_account_level, 5);
        sViewsWithIds.put(R.id.tv_sub_account_position, 6);
        sViewsWithIds.put(R.id.img_qr_code, 7);
        sViewsWithIds.put(R.id.img_account_right, 8);
        sViewsWithIds.put(R.id.fly_teamwork_factory, 9);
        sViewsWithIds.put(R.id.fly_friends, 10);
        sViewsWithIds.put(R.id.fly_client, 11);
        sViewsWithIds.put(R.id.fly_working_unit, 12);
        sViewsWithIds.put(R.id.fly_wage, 13);
        sViewsWithIds.put(R.id.fly_wool, 14);
        sViewsWithIds.put(R.id.fly_client_bill, 15);
        sViewsWithIds.put(R.id.fly_storage_settlement, 16);
        sViewsWithIds.put(R.id.fly_query, 17);
        sViewsWithIds.put(R.id.fly_sub_account, 18);
        sViewsWithIds.put(R.id.fly_position_manage, 19);
        sViewsWithIds.put(R.id.fly_settings, 20);
    }
    // views
    @NonNull
    public final CircleImageView civMeAvatar;
    @NonNull
    public final FrameLayout flyClient;
    @NonNull
    public final FrameLayout flyClientBill;
    @NonNull
    public final FrameLayout flyFriends;
    @NonNull
    public final FrameLayout flyMeAccount;
    @NonNull
    public final FrameLayout flyPositionManage;
    @NonNull
    public final FrameLayout flyQuery;
    @NonNull
    public final FrameLayout flySettings;
    @NonNull
    public final FrameLayout flyStorageSettlement;
    @NonNull
    public final FrameLayout flySubAccount;
    @NonNull
    public final FrameLayout flyTeamworkFactory;
    @NonNull
    public final FrameLayout flyWage;
    @NonNull
    public final FrameLayout flyWool;
    @NonNull
    public final FrameLayout flyWorkingUnit;
    @NonNull
    public final ImageView imgAccountRight;
    @NonNull
    public final ImageView imgQrCode;
    /**
     * The root view is private and must be a ScrollView for the cast in the constructor to
     * succeed.
     */
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final TextView tvAccountLevel;
    @NonNull
    public final TextView tvAccountName;
    @NonNull
    public final TextView tvSubAccountPosition;
    /**
     * Declared as a plain View, so any view class at slot 3 is accepted.
     */
    @NonNull
    public final View viewPot;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragMineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One pass over the root's subtree fills the array. Slot 0 is the root, and, for example,
        // civ_me_avatar lands at index 2 because it was given 2 above.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        // The cast needs the avatar view to be a CircleImageView; any other class throws
        // ClassCastException here.
        this.civMeAvatar = (CircleImageView) bindings[2];
        this.flyClient = (FrameLayout) bindings[11];
        this.flyClientBill = (FrameLayout) bindings[15];
        this.flyFriends = (FrameLayout) bindings[10];
        this.flyMeAccount = (FrameLayout) bindings[1];
        this.flyPositionManage = (FrameLayout) bindings[19];
        this.flyQuery = (FrameLayout) bindings[17];
        this.flySettings = (FrameLayout) bindings[20];
        this.flyStorageSettlement = (FrameLayout) bindings[16];
        this.flySubAccount = (FrameLayout) bindings[18];
        this.flyTeamworkFactory = (FrameLayout) bindings[9];
        this.flyWage = (FrameLayout) bindings[13];
        this.flyWool = (FrameLayout) bindings[14];
        this.flyWorkingUnit = (FrameLayout) bindings[12];
        this.imgAccountRight = (ImageView) bindings[8];
        this.imgQrCode = (ImageView) bindings[7];
        this.mboundView0 = (ScrollView) bindings[0];
        // Removing the layout tag once the views are mapped means a second call to bind with this
        // root throws.
        this.mboundView0.setTag(null);
        this.tvAccountLevel = (TextView) bindings[5];
        this.tvAccountName = (TextView) bindings[4];
        this.tvSubAccountPosition = (TextView) bindings[6];
        this.viewPot = (View) bindings[3];
        // Records this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Marks the binding pending right away, so hasPendingBindings is true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; 1 is used because only one state exists.
                mDirtyFlags = 0x1L;
        }
        // The rebind request is made outside the synchronized block, after the flag is set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read inside the monitor, so the result reflects the latest invalidateAll
            // or executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any variable id, storing nothing, as the layout has no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing to do.
        return true;
    }

    /**
     * Returns false because no observable field is registered, so nothing here triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag under the lock; there are no expressions to evaluate, so the views are left
     * as inflated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, its layout params apply; the view is attached to it only if attachToRoot
        // is true.
        return android.databinding.DataBindingUtil.<FragMineBinding>inflate(inflater, cn.cynonia.dalmeto.R.layout.frag_mine, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Detached inflation: the root's parent-dependent layout attributes are ignored before
        // bind verifies the tag.
        return bind(inflater.inflate(cn.cynonia.dalmeto.R.layout.frag_mine, null, false), bindingComponent);
    }
    @NonNull
    public static FragMineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragMineBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view with no tag, or with a tag for another
        // layout, throws with that tag in the message.
        if (!"layout/frag_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Only reached with a matching tag, so the tree is assumed to be frag_mine.
        return new FragMineBinding(bindingComponent, view);
    }

}
