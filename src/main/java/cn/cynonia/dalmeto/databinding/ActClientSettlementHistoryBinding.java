/*
 * Holds typed references to the views of the act_client_settlement_history layout so callers need
 * no findViewById. The constructor has mapBindings walk the inflated tree once and fill a six-slot
 * array: slot 0 is the root, and slots 1 to 5 are the views listed in sViewsWithIds. Each public
 * field is then cast from its slot. The static inflate and bind overloads are the entry points,
 * and bind checks the root's layout tag before constructing. mDirtyFlags is shared by
 * invalidateAll, hasPendingBindings and executeBindings, but no view property is written from it.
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

public class ActClientSettlementHistoryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final EmptyRecyclerView ercvClient;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView imgTitleLeftClientHistory;
    @NonNull
    public final SwipeRefreshLayout srlWage;
    @NonNull
    public final Toolbar toolbarClientHistory;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        SparseIntArray viewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the array mapBindings returns. For example,
        // R.id.et_search maps to 3, so bindings[3] becomes etSearch. Slot 0 is kept for the root,
        // which is why the array length passed below is 6.
        viewsWithIds.put(R.id.toolbar_client_history, 1);
        viewsWithIds.put(R.id.img_title_left_client_history, 2);
        viewsWithIds.put(R.id.et_search, 3);
        viewsWithIds.put(R.id.ercv_client, 4);
        viewsWithIds.put(R.id.empty_view, 5);
        sViewsWithIds = viewsWithIds;
    }

    public ActClientSettlementHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Starts with every bit set, but invalidateAll at the end of the constructor overwrites
        // this with 1 and requests a rebind.
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.emptyView = (TextView) bindings[5];
        this.ercvClient = (EmptyRecyclerView) bindings[4];
        this.etSearch = (EditText) bindings[3];
        this.imgTitleLeftClientHistory = (ImageView) bindings[2];
        // Slot 0 is the root view itself, here the swipe-refresh container, so it is exposed as a
        // public field rather than kept private.
        this.srlWage = (SwipeRefreshLayout) bindings[0];
        // Clearing the root's layout tag means a later bind(view) on this same view fails the tag
        // check and throws.
        this.srlWage.setTag(null);
        this.toolbarClientHistory = (Toolbar) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Reports true from construction or invalidateAll until executeBindings has run and reset the
     * flags to 0.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        // The flag is written before the rebind request, so hasPendingBindings already reports
        // true while executeBindings is still pending.
        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for any id and value and stores nothing, since no field here holds a layout
     * variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Only clears the dirty flags under the lock. The value read is not used, so a rebind leaves
     * every view as it was.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActClientSettlementHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the application-wide default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActClientSettlementHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching only when attachToRoot is true,
        // and returns its binding. The cast relies on this layout id producing this class.
        return (ActClientSettlementHistoryBinding) DataBindingUtil.inflate(inflater, R.layout.act_client_settlement_history, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActClientSettlementHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActClientSettlementHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment and then goes through bind, so the tag check
        // below still applies.
        return bind(inflater.inflate(R.layout.act_client_settlement_history, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActClientSettlementHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActClientSettlementHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Compares the literal against the tag with equals, so a view with no tag, or one from
        // another layout, fails. The message prints the actual tag, for example "null".
        if (!"layout/act_client_settlement_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActClientSettlementHistoryBinding(bindingComponent, view);
        }
    }
}
