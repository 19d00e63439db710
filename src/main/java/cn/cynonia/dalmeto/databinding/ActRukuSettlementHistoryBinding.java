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

/**
 * Binding for act_ruku_settlement_history: a SwipeRefreshLayout root (srlWage) holding the 5 views
 * with ids listed below. Nothing is bound by expression.
 */
public class ActRukuSettlementHistoryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root sits at slot 0; the views with ids take slots 1 to 5 in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_ruku_history, 1);
        sViewsWithIds.put(R.id.img_title_left_ruku_history, 2);
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.ercv_ruku, 4);
        sViewsWithIds.put(R.id.empty_view, 5);
    }
    // views
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final EmptyRecyclerView ercvRuku;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView imgTitleLeftRukuHistory;
    @NonNull
    public final SwipeRefreshLayout srlWage;
    @NonNull
    public final Toolbar toolbarRukuHistory;

    // pending binding changes; all bits set until the first bind
    private long mDirtyFlags = -1L;

    public ActRukuSettlementHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 covers slots 0 to 5. Add one for every view added to the map.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.emptyView = (TextView) bindings[5];
        this.ercvRuku = (EmptyRecyclerView) bindings[4];
        this.etSearch = (EditText) bindings[3];
        this.imgTitleLeftRukuHistory = (ImageView) bindings[2];
        this.srlWage = (SwipeRefreshLayout) bindings[0];
        // Removes the layout marker from the root, so a later bind on this same view throws.
        this.srlWage.setTag(null);
        this.toolbarRukuHistory = (Toolbar) bindings[1];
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
    public static ActRukuSettlementHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActRukuSettlementHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent and attach false, the caller must add the returned root to a view tree
        // itself.
        return bind(inflater.inflate(R.layout.act_ruku_settlement_history, null, false), bindingComponent);
    }

    @NonNull
    public static ActRukuSettlementHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActRukuSettlementHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActRukuSettlementHistoryBinding) DataBindingUtil.<ActRukuSettlementHistoryBinding>inflate(inflater, R.layout.act_ruku_settlement_history, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActRukuSettlementHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActRukuSettlementHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing tag fails here too, since equals on the literal returns false for null.
        if (!"layout/act_ruku_settlement_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActRukuSettlementHistoryBinding(bindingComponent, view);
    }
}
