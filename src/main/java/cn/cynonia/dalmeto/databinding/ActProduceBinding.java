/*
 * Binds the act_produce layout to typed view fields. A static table gives each view id a slot
 * number. The constructor has the data binding library collect the inflated views into an array by
 * those slots, then casts each slot into a public field. Every static inflate and bind overload
 * ends in that constructor, and it is reached only after bind has checked the root's layout tag.
 * The layout declares no variables or expressions, so invalidateAll, hasPendingBindings and
 * executeBindings only set and clear a dirty flag and never write to a view.
 */
package cn.cynonia.dalmeto.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.cynonia.dalmeto.R;

public class ActProduceBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings is given null here and only collects the root
     * and the views listed by id below.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots run from 1 to 16 with no gaps, and slot 0 belongs to the root. To add a view id
        // here, raise the array size passed to mapBindings (highest slot plus one) and add the
        // matching cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fly_produce_template, 1);
        sViewsWithIds.put(R.id.img_template, 2);
        sViewsWithIds.put(R.id.tv_template_styleno, 3);
        sViewsWithIds.put(R.id.tv_template_description, 4);
        sViewsWithIds.put(R.id.div_line, 5);
        sViewsWithIds.put(R.id.fly_produce_sell, 6);
        sViewsWithIds.put(R.id.tv_sell_unread_count, 7);
        sViewsWithIds.put(R.id.tv_produce_sell_count, 8);
        sViewsWithIds.put(R.id.fly_produce_stock, 9);
        sViewsWithIds.put(R.id.tv_stock_unread_count, 10);
        sViewsWithIds.put(R.id.tv_produce_stock_count, 11);
        sViewsWithIds.put(R.id.fly_produce_produce, 12);
        sViewsWithIds.put(R.id.tv_produce_unread_count, 13);
        sViewsWithIds.put(R.id.tv_produce_produce_count, 14);
        sViewsWithIds.put(R.id.ercv_operations, 15);
        sViewsWithIds.put(R.id.empty_view, 16);
    }

    /**
     * Starts with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll sets it to 1. Every read and write of this field happens under this object's
     * lock.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final android.view.View divLine;
    @NonNull
    public final android.widget.TextView emptyView;
    @NonNull
    public final cn.cynonia.dalmeto.view.EmptyRecyclerView ercvOperations;
    @NonNull
    public final android.widget.FrameLayout flyProduceProduce;
    @NonNull
    public final android.widget.FrameLayout flyProduceSell;
    @NonNull
    public final android.widget.FrameLayout flyProduceStock;
    @NonNull
    public final android.widget.FrameLayout flyProduceTemplate;
    @NonNull
    public final cc.dradebex.foundation.view.RoundedImageView imgTemplate;
    /**
     * This is the layout root. It comes from slot 0, not from the id table.
     */
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout srlOperations;
    @NonNull
    public final android.widget.TextView tvProduceProduceCount;
    @NonNull
    public final android.widget.TextView tvProduceSellCount;
    @NonNull
    public final android.widget.TextView tvProduceStockCount;
    @NonNull
    public final android.widget.TextView tvProduceUnreadCount;
    @NonNull
    public final android.widget.TextView tvSellUnreadCount;
    @NonNull
    public final android.widget.TextView tvStockUnreadCount;
    @NonNull
    public final android.widget.TextView tvTemplateDescription;
    @NonNull
    public final android.widget.TextView tvTemplateStyleno;

    public ActProduceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seventeen slots: the root at 0 plus the 16 ids above. For example, R.id.ercv_operations
        // was mapped to 15, so bindings[15] is cast to EmptyRecyclerView below. A view of a
        // different type under one of these ids makes the constructor throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.divLine = (android.view.View) bindings[5];
        this.emptyView = (android.widget.TextView) bindings[16];
        this.ercvOperations = (cn.cynonia.dalmeto.view.EmptyRecyclerView) bindings[15];
        this.flyProduceProduce = (android.widget.FrameLayout) bindings[12];
        this.flyProduceSell = (android.widget.FrameLayout) bindings[6];
        this.flyProduceStock = (android.widget.FrameLayout) bindings[9];
        this.flyProduceTemplate = (android.widget.FrameLayout) bindings[1];
        this.imgTemplate = (cc.dradebex.foundation.view.RoundedImageView) bindings[2];
        this.srlOperations = (android.support.v4.widget.SwipeRefreshLayout) bindings[0];
        // Clears the root's plain tag, which held the marker string that bind checks. After this,
        // calling bind again on the same root throws, because its tag is now null.
        this.srlOperations.setTag(null);
        this.tvProduceProduceCount = (android.widget.TextView) bindings[14];
        this.tvProduceSellCount = (android.widget.TextView) bindings[8];
        this.tvProduceStockCount = (android.widget.TextView) bindings[11];
        this.tvProduceUnreadCount = (android.widget.TextView) bindings[13];
        this.tvSellUnreadCount = (android.widget.TextView) bindings[7];
        this.tvStockUnreadCount = (android.widget.TextView) bindings[10];
        this.tvTemplateDescription = (android.widget.TextView) bindings[4];
        this.tvTemplateStyleno = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Marks the binding dirty and asks the library to schedule a rebind, so executeBindings
        // runs once after construction.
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
            // Any non-zero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given 0 observed fields, so there is never a field change to
        // handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable id as set and stores nothing; this class has no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Takes and resets the flags under the lock. With no expressions there is nothing to
        // apply, so the only effect is that hasPendingBindings turns false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActProduceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the process-wide default component that DataBindingUtil holds.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActProduceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (cn.cynonia.dalmeto.databinding.ActProduceBinding) android.databinding.DataBindingUtil
                .<ActProduceBinding>inflate(inflater, R.layout.act_produce, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActProduceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActProduceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then passes the view through bind, so a root
        // without the expected tag fails here with RuntimeException.
        return bind(inflater.inflate(R.layout.act_produce, null, false), bindingComponent);
    }

    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActProduceBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActProduceBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must equal this exact string. Any other value, including null on a root
        // that was already bound, throws and reports the tag it found.
        if (!"layout/act_produce_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new cn.cynonia.dalmeto.databinding.ActProduceBinding(bindingComponent, view);
    }
}
