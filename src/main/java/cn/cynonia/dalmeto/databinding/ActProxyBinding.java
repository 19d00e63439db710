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
import android.widget.FrameLayout;
import android.widget.TextView;

import cc.dradebex.foundation.view.RoundedImageView;
import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.view.EmptyRecyclerView;

/**
 * Binding for act_proxy: a SwipeRefreshLayout root (srlOperations) holding the 12 views with ids
 * listed below. Nothing is bound by expression.
 */
public class ActProxyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root sits at slot 0; the views with ids take slots 1 to 12 in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fly_proxy_template, 1);
        sViewsWithIds.put(R.id.img_template, 2);
        sViewsWithIds.put(R.id.tv_template_styleno, 3);
        sViewsWithIds.put(R.id.tv_template_description, 4);
        sViewsWithIds.put(R.id.fly_produce_factory, 5);
        sViewsWithIds.put(R.id.tv_produce_factory_name, 6);
        sViewsWithIds.put(R.id.fly_produce_sell, 7);
        sViewsWithIds.put(R.id.tv_produce_sell_count, 8);
        sViewsWithIds.put(R.id.fly_produce_stock, 9);
        sViewsWithIds.put(R.id.tv_produce_stock_count, 10);
        sViewsWithIds.put(R.id.ercv_operations, 11);
        sViewsWithIds.put(R.id.empty_view, 12);
    }
    // views
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final EmptyRecyclerView ercvOperations;
    @NonNull
    public final FrameLayout flyProduceFactory;
    @NonNull
    public final FrameLayout flyProduceSell;
    @NonNull
    public final FrameLayout flyProduceStock;
    @NonNull
    public final FrameLayout flyProxyTemplate;
    @NonNull
    public final RoundedImageView imgTemplate;
    @NonNull
    public final SwipeRefreshLayout srlOperations;
    @NonNull
    public final TextView tvProduceFactoryName;
    @NonNull
    public final TextView tvProduceSellCount;
    @NonNull
    public final TextView tvProduceStockCount;
    @NonNull
    public final TextView tvTemplateDescription;
    @NonNull
    public final TextView tvTemplateStyleno;

    // pending binding changes; all bits set until the first bind
    private long mDirtyFlags = -1L;

    public ActProxyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 13 covers slots 0 to 12. Add one for every view added to the map.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.emptyView = (TextView) bindings[12];
        this.ercvOperations = (EmptyRecyclerView) bindings[11];
        this.flyProduceFactory = (FrameLayout) bindings[5];
        this.flyProduceSell = (FrameLayout) bindings[7];
        this.flyProduceStock = (FrameLayout) bindings[9];
        this.flyProxyTemplate = (FrameLayout) bindings[1];
        this.imgTemplate = (RoundedImageView) bindings[2];
        this.srlOperations = (SwipeRefreshLayout) bindings[0];
        // Removes the layout marker from the root, so a later bind on this same view throws.
        this.srlOperations.setTag(null);
        this.tvProduceFactoryName = (TextView) bindings[6];
        this.tvProduceSellCount = (TextView) bindings[8];
        this.tvProduceStockCount = (TextView) bindings[10];
        this.tvTemplateDescription = (TextView) bindings[4];
        this.tvTemplateStyleno = (TextView) bindings[3];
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
    public static ActProxyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActProxyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent and attach false, the caller must add the returned root to a view tree
        // itself.
        return bind(inflater.inflate(R.layout.act_proxy, null, false), bindingComponent);
    }

    @NonNull
    public static ActProxyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActProxyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActProxyBinding) DataBindingUtil.<ActProxyBinding>inflate(inflater, R.layout.act_proxy, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActProxyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActProxyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing tag fails here too, since equals on the literal returns false for null.
        if (!"layout/act_proxy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActProxyBinding(bindingComponent, view);
    }
}
