/*
 * Gives typed access to the act_weihuo layout's SwipeRefreshLayout root, its EmptyRecyclerView and
 * a TextView. The static factories either inflate the layout or take a root that is already
 * inflated. Both paths reach the constructor only when that root carries the expected layout tag.
 * The constructor walks the tree once using the id-to-slot table, then marks the object dirty and
 * requests a rebind. Since no variables feed the views, a rebind only clears the dirty flag.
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
import android.widget.TextView;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.view.EmptyRecyclerView;

public class ActWeihuoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the array that mapBindings returns. Slot 0 is the root, so two ids
     * plus the root give the size 3 passed in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ercv_zhipian, 1);
        sViewsWithIds.put(R.id.empty_view, 2);
    }
    
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final EmptyRecyclerView ercvZhipian;
    /**
     * Nonzero while a rebind is pending; it is read and written only under this object's monitor.
     */
    private long mDirtyFlags;
    @NonNull
    public final SwipeRefreshLayout srlTemplate;
    
    public ActWeihuoBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Example: the view with id ercv_zhipian lands in slot 1 and is cast to EmptyRecyclerView
        // below.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 3, ActWeihuoBinding.sIncludes, ActWeihuoBinding.sViewsWithIds);
        this.emptyView = (TextView)mapBindings[2];
        this.ercvZhipian = (EmptyRecyclerView)mapBindings[1];
        this.srlTemplate = (SwipeRefreshLayout)mapBindings[0];
        // Clears the layout tag that bind already checked, before setRootTag records this binding
        // on the root.
        this.srlTemplate.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @NonNull
    public static ActWeihuoBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActWeihuoBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Any other tag, including none, ends in the exception below, and its message shows the
        // tag that was found.
        if ("layout/act_weihuo_0".equals(view.getTag())) {
            return new ActWeihuoBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @NonNull
    public static ActWeihuoBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActWeihuoBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and without attaching, leaving the tag check to bind.
        return bind(layoutInflater.inflate(R.layout.act_weihuo, null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ActWeihuoBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActWeihuoBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        return (ActWeihuoBinding)DataBindingUtil.inflate(layoutInflater, R.layout.act_weihuo, viewGroup, b, dataBindingComponent);
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            // Zeroing under the lock means a concurrent invalidateAll is either seen now or left
            // for the next pass.
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Accepts any variable id and value and keeps neither.
        return true;
    }
}
