package cn.cynonia.dalmeto.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;

/**
 * Binding for act_textile_factory: a NestedScrollView root holding the 11 views with ids listed
 * below. Nothing is bound by expression.
 */
public class ActTextileFactoryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root sits at slot 0; the views with ids take slots 1 to 11 in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_factory_name, 1);
        sViewsWithIds.put(R.id.tv_factory_type, 2);
        sViewsWithIds.put(R.id.et_factory_phone, 3);
        sViewsWithIds.put(R.id.et_factory_address, 4);
        sViewsWithIds.put(R.id.fly_factory_zhenzhong, 5);
        sViewsWithIds.put(R.id.et_factory_zhenzhong, 6);
        sViewsWithIds.put(R.id.fly_factory_yanzhi, 7);
        sViewsWithIds.put(R.id.et_factory_yanzhi, 8);
        sViewsWithIds.put(R.id.fly_produce_produce, 9);
        sViewsWithIds.put(R.id.rcv_factory_stock, 10);
        sViewsWithIds.put(R.id.tv_wanjie, 11);
    }
    // views
    @NonNull
    public final TextInputEditText etFactoryAddress;
    @NonNull
    public final TextInputEditText etFactoryPhone;
    @NonNull
    public final TextInputEditText etFactoryYanzhi;
    @NonNull
    public final TextInputEditText etFactoryZhenzhong;
    @NonNull
    public final FrameLayout flyFactoryYanzhi;
    @NonNull
    public final FrameLayout flyFactoryZhenzhong;
    @NonNull
    public final FrameLayout flyProduceProduce;
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    public final RecyclerView rcvFactoryStock;
    @NonNull
    public final TextView tvFactoryName;
    @NonNull
    public final TextView tvFactoryType;
    @NonNull
    public final TextView tvWanjie;

    // pending binding changes; all bits set until the first bind
    private long mDirtyFlags = -1L;

    public ActTextileFactoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 12 covers slots 0 to 11. Add one for every view added to the map.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.etFactoryAddress = (TextInputEditText) bindings[4];
        this.etFactoryPhone = (TextInputEditText) bindings[3];
        this.etFactoryYanzhi = (TextInputEditText) bindings[8];
        this.etFactoryZhenzhong = (TextInputEditText) bindings[6];
        this.flyFactoryYanzhi = (FrameLayout) bindings[7];
        this.flyFactoryZhenzhong = (FrameLayout) bindings[5];
        this.flyProduceProduce = (FrameLayout) bindings[9];
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Removes the layout marker from the root, so a later bind on this same view throws.
        this.mboundView0.setTag(null);
        this.rcvFactoryStock = (RecyclerView) bindings[10];
        this.tvFactoryName = (TextView) bindings[1];
        this.tvFactoryType = (TextView) bindings[2];
        this.tvWanjie = (TextView) bindings[11];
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
    public static ActTextileFactoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActTextileFactoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent and attach false, the caller must add the returned root to a view tree
        // itself.
        return bind(inflater.inflate(R.layout.act_textile_factory, null, false), bindingComponent);
    }

    @NonNull
    public static ActTextileFactoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActTextileFactoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActTextileFactoryBinding) DataBindingUtil.<ActTextileFactoryBinding>inflate(inflater, R.layout.act_textile_factory, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActTextileFactoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActTextileFactoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing tag fails here too, since equals on the literal returns false for null.
        if (!"layout/act_textile_factory_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActTextileFactoryBinding(bindingComponent, view);
    }
}
