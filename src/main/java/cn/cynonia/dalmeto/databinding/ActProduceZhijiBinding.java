/*
 * Binds the act_produce_zhiji layout, whose root is a SwipeRefreshLayout around a template header
 * and a SwipeRecyclerView, to typed fields. A static table assigns slots 1 to 5 to view ids. The
 * constructor has the library gather those views plus the root into a six-slot array and casts
 * each slot into its field. Every inflate and bind overload reaches the constructor through bind's
 * tag check. There are no variables, so the dirty-flag methods only record whether a rebind is
 * pending.
 */
package cn.cynonia.dalmeto.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.cynonia.dalmeto.R;

public class ActProduceZhijiBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is kept for the root. New ids must take the next free slot, and the array size in
        // the constructor must grow to match.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_template, 1);
        sViewsWithIds.put(R.id.tv_template_styleno, 2);
        sViewsWithIds.put(R.id.tv_template_description, 3);
        sViewsWithIds.put(R.id.div_line, 4);
        sViewsWithIds.put(R.id.rcv_working_unit, 5);
    }

    /**
     * Begins as -1, so the binding reads as pending until invalidateAll sets it to 1. It is
     * accessed only under this object's lock.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final android.view.View divLine;
    @NonNull
    public final cc.dradebex.foundation.view.RoundedImageView imgTemplate;
    /**
     * Typed as the SwipeRecyclerView class from the com.yanzhenjie library, so the view in the
     * layout must be that class for the cast to succeed.
     */
    @NonNull
    public final com.yanzhenjie.recyclerview.SwipeRecyclerView rcvWorkingUnit;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout srlTextileWorkingUnit;
    @NonNull
    public final android.widget.TextView tvTemplateDescription;
    @NonNull
    public final android.widget.TextView tvTemplateStyleno;

    public ActProduceZhijiBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 and the five ids above. For example, R.id.rcv_working_unit maps
        // to 5 and is read from bindings[5].
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.divLine = (android.view.View) bindings[4];
        this.imgTemplate = (cc.dradebex.foundation.view.RoundedImageView) bindings[1];
        this.rcvWorkingUnit = (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[5];
        this.srlTextileWorkingUnit = (android.support.v4.widget.SwipeRefreshLayout) bindings[0];
        // Clears the marker tag on the root, so bind cannot be repeated on the same view without
        // throwing.
        this.srlTextileWorkingUnit.setTag(null);
        this.tvTemplateDescription = (android.widget.TextView) bindings[3];
        this.tvTemplateStyleno = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Sets the flag and requests a rebind, so executeBindings runs once after construction.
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
        // Zero observed fields were passed to the super constructor, so there is nothing to react
        // to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id without storing the value; there are no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock. Nothing is written to the views.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActProduceZhijiBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActProduceZhijiBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (cn.cynonia.dalmeto.databinding.ActProduceZhijiBinding) android.databinding.DataBindingUtil
                .<ActProduceZhijiBinding>inflate(inflater, R.layout.act_produce_zhiji, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActProduceZhijiBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActProduceZhijiBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates the root's tag through bind.
        return bind(inflater.inflate(R.layout.act_produce_zhiji, null, false), bindingComponent);
    }

    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActProduceZhijiBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActProduceZhijiBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the tag equals this exact string, and reports the tag it found.
        if (!"layout/act_produce_zhiji_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new cn.cynonia.dalmeto.databinding.ActProduceZhijiBinding(bindingComponent, view);
    }
}
