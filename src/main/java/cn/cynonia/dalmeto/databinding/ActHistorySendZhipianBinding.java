package cn.cynonia.dalmeto.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.view.EmptyRecyclerView;

/**
 * Binding for act_history_send_zhipian: a SwipeRefreshLayout root (srlTemplate) holding ercvZhipian
 * and emptyView. Nothing is bound by expression.
 */
public class ActHistorySendZhipianBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root sits at slot 0; the views with ids take slots 1 to 2 in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ercv_zhipian, 1);
        sViewsWithIds.put(R.id.empty_view, 2);
    }
    // views
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final EmptyRecyclerView ercvZhipian;
    @NonNull
    public final SwipeRefreshLayout srlTemplate;

    // pending binding changes; all bits set until the first bind
    private long mDirtyFlags = -1L;

    public ActHistorySendZhipianBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 3 covers slots 0 to 2. Add one for every view added to the map.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.emptyView = (TextView) bindings[2];
        this.ercvZhipian = (EmptyRecyclerView) bindings[1];
        this.srlTemplate = (SwipeRefreshLayout) bindings[0];
        // Removes the layout marker from the root, so a later bind on this same view throws.
        this.srlTemplate.setTag(null);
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
    public static ActHistorySendZhipianBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActHistorySendZhipianBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent and attach false, the caller must add the returned root to a view tree
        // itself.
        return bind(inflater.inflate(R.layout.act_history_send_zhipian, null, false), bindingComponent);
    }

    @NonNull
    public static ActHistorySendZhipianBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActHistorySendZhipianBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActHistorySendZhipianBinding) DataBindingUtil.<ActHistorySendZhipianBinding>inflate(inflater, R.layout.act_history_send_zhipian, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActHistorySendZhipianBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActHistorySendZhipianBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing tag fails here too, since equals on the literal returns false for null.
        if (!"layout/act_history_send_zhipian_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActHistorySendZhipianBinding(bindingComponent, view);
    }
}
