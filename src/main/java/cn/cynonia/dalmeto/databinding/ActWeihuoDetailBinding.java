/*
 * Holds typed references to the act_weihuo_detail layout's RoundedImageView, three TextViews, a
 * divider view and a RecyclerView, found in one pass over the tree. Construction goes through
 * bind, either directly or after inflation, and bind refuses any root whose tag is not the one for
 * this layout. No variables or observed fields exist. So the rebind cycle that invalidateAll sets
 * off only sets and clears one dirty flag.
 */
package cn.cynonia.dalmeto.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.dradebex.foundation.view.RoundedImageView;

import cn.cynonia.dalmeto.R;

public class ActWeihuoDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Six ids map to slots 1 to 6. Slot 0 is the root, which is why the constructor asks for 7
     * slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_template, 1);
        sViewsWithIds.put(R.id.tv_template_styleno, 2);
        sViewsWithIds.put(R.id.tv_template_description, 3);
        sViewsWithIds.put(R.id.tv_weihuo_count, 4);
        sViewsWithIds.put(R.id.div_line, 5);
        sViewsWithIds.put(R.id.rcv_weihuo_color, 6);
    }
    
    @NonNull
    public final View divLine;
    @NonNull
    public final RoundedImageView imgTemplate;
    @NonNull
    private final NestedScrollView mboundView0;
    private long mDirtyFlags;
    @NonNull
    public final RecyclerView rcvWeihuoColor;
    @NonNull
    public final TextView tvTemplateDescription;
    @NonNull
    public final TextView tvTemplateStyleno;
    @NonNull
    public final TextView tvWeihuoCount;
    
    public ActWeihuoDetailBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Starts with every bit set; the invalidateAll call at the end of the constructor narrows
        // it to 1.
        this.mDirtyFlags = -1L;
        // Example: tv_weihuo_count is slot 4, so mapBindings[4] becomes tvWeihuoCount. Changing an
        // entry in the static table moves that view to a different field.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 7, ActWeihuoDetailBinding.sIncludes, ActWeihuoDetailBinding.sViewsWithIds);
        this.divLine = (View)mapBindings[5];
        this.imgTemplate = (RoundedImageView)mapBindings[1];
        (this.mboundView0 = (NestedScrollView)mapBindings[0]).setTag(null);
        this.rcvWeihuoColor = (RecyclerView)mapBindings[6];
        this.tvTemplateDescription = (TextView)mapBindings[3];
        this.tvTemplateStyleno = (TextView)mapBindings[2];
        this.tvWeihuoCount = (TextView)mapBindings[4];
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @NonNull
    public static ActWeihuoDetailBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActWeihuoDetailBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Only the exact tag for this layout passes. A missing tag prints as null in the exception
        // message.
        if ("layout/act_weihuo_detail_0".equals(view.getTag())) {
            return new ActWeihuoDetailBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @NonNull
    public static ActWeihuoDetailBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActWeihuoDetailBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and without attaching, so no parent layout params are applied.
        // It then checks the tag through bind.
        return bind(layoutInflater.inflate(R.layout.act_weihuo_detail, null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ActWeihuoDetailBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActWeihuoDetailBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // Delegates to DataBindingUtil, which picks the binding class from the layout; the cast
        // holds for act_weihuo_detail.
        return (ActWeihuoDetailBinding)DataBindingUtil.inflate(layoutInflater, R.layout.act_weihuo_detail, viewGroup, b, dataBindingComponent);
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Taken and zeroed in one locked step, so hasPendingBindings turns false once this
            // runs.
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True right after construction and after each invalidateAll, until executeBindings
            // runs.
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
        // Reports no change for any field, since nothing here listens to observable fields.
        return false;
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        return true;
    }
}
