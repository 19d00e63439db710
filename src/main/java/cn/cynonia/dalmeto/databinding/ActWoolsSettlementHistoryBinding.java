/*
 * Binds the act_wools_settlement_history layout, whose root is a SwipeRefreshLayout, exposing that
 * root and five views (toolbar, back image, search field, list and empty-state text) as typed
 * fields. The constructor fills a six-slot array through mapBindings using the static id table,
 * then casts each slot into its field. The dirty-flag methods only set and clear one bit because
 * the layout binds no variables. Instances come from the static inflate and bind methods, and bind
 * rejects any view not tagged as this layout's root.
 */
package cn.cynonia.dalmeto.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.view.EmptyRecyclerView;

public class ActWoolsSettlementHistoryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the five child view ids to slots 1 to 5 for mapBindings; the root takes slot 0 and is
     * found by its tag instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final EmptyRecyclerView ercvWools;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView imgTitleLeftWoolsHistory;
    /**
     * The root view in slot 0, exposed publicly here, unlike the private roots of some other
     * bindings.
     */
    @NonNull
    public final SwipeRefreshLayout srlWools;
    @NonNull
    public final Toolbar toolbarWoolsHistory;
    /**
     * Nonzero from the start, so a pending rebind is reported until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.toolbar_wools_history, 1);
        sViewsWithIds.put(R.id.img_title_left_wools_history, 2);
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.ercv_wools, 4);
        sViewsWithIds.put(R.id.empty_view, 5);
    }

    public ActWoolsSettlementHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: slot 0 for the root plus the five ids in the table; an index of 6 or more in
        // the table would lie outside this array.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.emptyView = (TextView) bindings[5];
        this.ercvWools = (EmptyRecyclerView) bindings[4];
        this.etSearch = (EditText) bindings[3];
        this.imgTitleLeftWoolsHistory = (ImageView) bindings[2];
        this.srlWools = (SwipeRefreshLayout) bindings[0];
        // Removes the root's binding tag after mapBindings has used it.
        this.srlWools.setTag(null);
        this.toolbarWoolsHistory = (Toolbar) bindings[1];
        setRootTag(root);
        // Queues the first executeBindings only after all six fields are assigned.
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
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clears the pending state under the lock; no views change, since nothing is bound.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActWoolsSettlementHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActWoolsSettlementHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActWoolsSettlementHistoryBinding)DataBindingUtil.<ActWoolsSettlementHistoryBinding>inflate(inflater, cn.cynonia.dalmeto.R.layout.act_wools_settlement_history, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActWoolsSettlementHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActWoolsSettlementHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then relies on bind's tag check.
        return bind(inflater.inflate(cn.cynonia.dalmeto.R.layout.act_wools_settlement_history, null, false), bindingComponent);
    }
    @NonNull
    public static ActWoolsSettlementHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActWoolsSettlementHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged "layout/act_wools_settlement_history_0" passes; any other tag,
        // including null, throws.
        if (!"layout/act_wools_settlement_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActWoolsSettlementHistoryBinding(bindingComponent, view);
    }
}
