/*
 * Binds the friend-choice layout to typed view fields. Both inflate paths and the bind factory end
 * in the constructor, which looks up the swipe-refresh root, the EmptyRecyclerView and the
 * empty-state TextView once and stores them in final fields. The only mutable state is
 * mDirtyFlags, guarded by the instance lock: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reads it. No variables or observable fields are bound, so a rebind only
 * resets the flags.
 */
package cn.cynonia.dalmeto.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.cynonia.dalmeto.R;

public class ActChoiceFriendBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * ercv_friend lands at 1 and empty_view at 2.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set (-1), so a new binding reports pending work until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.TextView emptyView;
    @NonNull
    public final cn.cynonia.dalmeto.view.EmptyRecyclerView ercvFriend;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout srlFriend;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ercv_friend, 1);
        sViewsWithIds.put(R.id.empty_view, 2);
    }

    public ActChoiceFriendBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots are used: the root plus the two ids registered in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.emptyView = (android.widget.TextView) bindings[2];
        this.ercvFriend = (cn.cynonia.dalmeto.view.EmptyRecyclerView) bindings[1];
        this.srlFriend = (android.support.v4.widget.SwipeRefreshLayout) bindings[0];
        // Clears the layout tag from the root once its views are mapped. After this, bind on the
        // same view fails its tag check.
        this.srlFriend.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1 and the 1 set by
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variable fields exist, so nothing is stored and true is returned for every id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock makes later hasPendingBindings calls return
        // false; no view is touched.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActChoiceFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActChoiceFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActChoiceFriendBinding>inflate(inflater, cn.cynonia.dalmeto.R.layout.act_choice_friend, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActChoiceFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActChoiceFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through the tag check in bind.
        return bind(inflater.inflate(cn.cynonia.dalmeto.R.layout.act_choice_friend, null, false), bindingComponent);
    }
    @NonNull
    public static ActChoiceFriendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActChoiceFriendBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Example: a root already passed through the constructor has a null tag, so this throws
        // "view tag isn't correct on view:null".
        if (!"layout/act_choice_friend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActChoiceFriendBinding(bindingComponent, view);
    }
}
