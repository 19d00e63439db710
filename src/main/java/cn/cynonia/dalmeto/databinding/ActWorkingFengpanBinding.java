/*
 * Binds the act_working_fengpan layout: a SwipeRefreshLayout root holding one SwipeRecyclerView,
 * exposed as two typed fields. The constructor fills a two-slot array through mapBindings and
 * casts both slots. Because no variables are bound, the dirty-flag methods only track whether one
 * pass of executeBindings is still due. The static inflate and bind methods create the binding,
 * and bind rejects views not tagged as this layout's root.
 */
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

import cn.cynonia.dalmeto.R;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ActWorkingFengpanBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the single entry that sends the list's id to slot 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final SwipeRecyclerView rcvWorkingFengpan;
    /**
     * Filled from slot 0, the layout root, which mapBindings finds by tag rather than by id.
     */
    @NonNull
    public final SwipeRefreshLayout srlWorkingUnit;
    /**
     * Starts with every bit set; invalidateAll sets it to 0x1, and executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.rcv_working_fengpan, 1);
    }

    public ActWorkingFengpanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: slot 0 for the root and slot 1 for rcvWorkingFengpan, matching the table's
        // single entry.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rcvWorkingFengpan = (SwipeRecyclerView) bindings[1];
        this.srlWorkingUnit = (SwipeRefreshLayout) bindings[0];
        // Clears the root's binding tag once mapping is done.
        this.srlWorkingUnit.setTag(null);
        setRootTag(root);
        // Runs after both fields are set and schedules the first executeBindings.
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
            // Zeroes the flags under the lock, which makes hasPendingBindings return false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActWorkingFengpanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActWorkingFengpanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActWorkingFengpanBinding)DataBindingUtil.<ActWorkingFengpanBinding>inflate(inflater, cn.cynonia.dalmeto.R.layout.act_working_fengpan, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActWorkingFengpanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActWorkingFengpanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the result depends on bind's tag check.
        return bind(inflater.inflate(cn.cynonia.dalmeto.R.layout.act_working_fengpan, null, false), bindingComponent);
    }
    @NonNull
    public static ActWorkingFengpanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActWorkingFengpanBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a null tag or for one belonging to another layout.
        if (!"layout/act_working_fengpan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActWorkingFengpanBinding(bindingComponent, view);
    }
}
