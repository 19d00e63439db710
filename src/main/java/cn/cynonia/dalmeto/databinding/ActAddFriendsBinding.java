/*
 * Holds typed references to the views of the act_add_friends layout: a ScrollView root, an
 * EditText and a RecyclerView. mapBindings fills a three-slot array from the inflated tree using
 * sViewsWithIds, and the constructor casts each slot into a field before requesting a first
 * rebind. The static inflate and bind methods all end in the constructor after bind checks the
 * root's tag. mDirtyFlags, guarded by the instance lock, tracks whether a rebind is pending, and
 * executeBindings only clears it.
 */
package cn.cynonia.dalmeto.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import cn.cynonia.dalmeto.R;

public class ActAddFriendsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 belongs to the root, so the two ids here take slots 1 and 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_search_friend, 1);
        sViewsWithIds.put(R.id.rcv_friend, 2);
    }
    // views
    @NonNull
    public final EditText etSearchFriend;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final RecyclerView rcvFriend;
    /**
     * All bits set at first, so the binding reports pending work from the moment it exists.
     */
    private long mDirtyFlags = -1L;

    public ActAddFriendsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root plus the two mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.etSearchFriend = (EditText) bindings[1];
        this.mboundView0 = (ScrollView) bindings[0];
        // With its layout tag removed, this root would fail the tag check in bind() if passed in
        // again.
        this.mboundView0.setTag(null);
        this.rcvFriend = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the constructor passes 0, so no field change
        // ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags in one locked step, leaving nothing pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActAddFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActAddFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActAddFriendsBinding>inflate(inflater, cn.cynonia.dalmeto.R.layout.act_add_friends, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActAddFriendsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActAddFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated detached and with no parent, then passed to bind for the tag check.
        return bind(inflater.inflate(cn.cynonia.dalmeto.R.layout.act_add_friends, null, false), bindingComponent);
    }
    @NonNull
    public static ActAddFriendsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActAddFriendsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with a null tag also fails here, because equals is called on the literal and
        // returns false for null.
        if (!"layout/act_add_friends_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActAddFriendsBinding(bindingComponent, view);
    }
}
