/*
 * Gives typed access to the views of the act_wage_history layout: a toolbar with a left image, a
 * search field, a refreshable list and a text view passed around as its empty view. The
 * swipe-refresh layout is the top view itself, so it sits in slot 0 and is kept as a public field.
 * The static factories either inflate through DataBindingUtil or inflate detached and check the
 * layout tag. The constructor then fills the fields and flags a rebind that has no views to
 * update.
 */
package cn.cynonia.dalmeto.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.view.EmptyRecyclerView;

public class ActWageHistoryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final EmptyRecyclerView ercvWage;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView imgTitleLeftWageHistory;
    /**
     * -1 has every bit set, which makes a new binding report pending work.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final SwipeRefreshLayout srlWage;
    @NonNull
    public final Toolbar toolbarWageHistory;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_wage_history, 1);
        sViewsWithIds.put(R.id.img_title_left_wage_history, 2);
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.ercv_wage, 4);
        sViewsWithIds.put(R.id.empty_view, 5);
    }

    public ActWageHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Asks for 6 slots, one per listed id plus the top view. For example, R.id.empty_view at 5
        // becomes emptyView.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.emptyView = (TextView) bindings[5];
        this.ercvWage = (EmptyRecyclerView) bindings[4];
        this.etSearch = (EditText) bindings[3];
        this.imgTitleLeftWageHistory = (ImageView) bindings[2];
        this.srlWage = (SwipeRefreshLayout) bindings[0];
        // The layout tag is removed once read, so srlWage can no longer pass bind, and later tag
        // checks see null.
        this.srlWage.setTag(null);
        this.toolbarWageHistory = (Toolbar) bindings[1];
        setRootTag(root);
        // The last step, so the fields are already set when a rebind is queued.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag written outside the initial -1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the lock used for writes, and is true until executeBindings clears
     * them.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Nothing is kept, and every call returns true whatever the id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Swaps the flags out under the lock, leaving 0 for hasPendingBindings to see.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActWageHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActWageHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passes the act_wage_history layout id to DataBindingUtil, which inflates it under root
        // and builds the binding.
        return (cn.cynonia.dalmeto.databinding.ActWageHistoryBinding)DataBindingUtil.<ActWageHistoryBinding>inflate(inflater, cn.cynonia.dalmeto.R.layout.act_wage_history, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActWageHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActWageHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, without layout params from a parent, then routes through bind for the
        // tag check.
        return bind(inflater.inflate(cn.cynonia.dalmeto.R.layout.act_wage_history, null, false), bindingComponent);
    }
    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActWageHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActWageHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without the exact tag "layout/act_wage_history_0", including one that was already
        // bound, throws here.
        if (!"layout/act_wage_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActWageHistoryBinding(bindingComponent, view);
    }
}
