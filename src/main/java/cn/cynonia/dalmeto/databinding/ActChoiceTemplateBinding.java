/*
 * Binds the template-choice layout, exposing a search EditText, an EmptyRecyclerView, an
 * empty-state TextView and the SwipeRefreshLayout root as final fields. Inflation or bind reaches
 * the constructor, which fills a four-slot array through mapBindings, assigns the fields and
 * queues a first rebind. Dirty tracking is a single long read and written only under the instance
 * lock. Because no variable or observable field is declared, rebinding never changes a view; it
 * only clears the dirty flags.
 */
package cn.cynonia.dalmeto.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.cynonia.dalmeto.R;

public class ActChoiceTemplateBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers follow registration order: edit_pattern_search 1, ercv_choice_template 2,
     * empty_view 3, with the root fixed at 0.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Set to -1 so hasPendingBindings is true from construction until executeBindings runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.EditText editPatternSearch;
    @NonNull
    public final android.widget.TextView emptyView;
    @NonNull
    public final cn.cynonia.dalmeto.view.EmptyRecyclerView ercvChoiceTemplate;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout srlChoiceTemplate;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edit_pattern_search, 1);
        sViewsWithIds.put(R.id.ercv_choice_template, 2);
        sViewsWithIds.put(R.id.empty_view, 3);
    }

    public ActChoiceTemplateBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 4 must cover the root plus every id above; each cast below relies on the slot
        // matching its view type.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.editPatternSearch = (android.widget.EditText) bindings[1];
        this.emptyView = (android.widget.TextView) bindings[3];
        this.ercvChoiceTemplate = (cn.cynonia.dalmeto.view.EmptyRecyclerView) bindings[2];
        this.srlChoiceTemplate = (android.support.v4.widget.SwipeRefreshLayout) bindings[0];
        // Removing the root's layout tag after mapping means a second bind on this view throws
        // instead of creating a duplicate binding.
        this.srlChoiceTemplate.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so the first executeBindings clears the
        // initial flags.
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
            // True for any nonzero flag value, such as 1 after invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The method keeps no reference to the variable and answers true whatever the id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is no case to match, so a field change is never treated as
        // requiring a rebind.
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The swap happens inside the lock so a concurrent invalidateAll either lands before the
        // clear or leaves the flags set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActChoiceTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActChoiceTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil performs the inflation and creates the binding when a parent and an
        // attach choice are given.
        return android.databinding.DataBindingUtil.<ActChoiceTemplateBinding>inflate(inflater, cn.cynonia.dalmeto.R.layout.act_choice_template, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActChoiceTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActChoiceTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.cynonia.dalmeto.R.layout.act_choice_template, null, false), bindingComponent);
    }
    @NonNull
    public static ActChoiceTemplateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActChoiceTemplateBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view still carrying the act_choice_template layout tag is accepted. Any other
        // tag, or null, ends in a RuntimeException naming that tag.
        if (!"layout/act_choice_template_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActChoiceTemplateBinding(bindingComponent, view);
    }
}
