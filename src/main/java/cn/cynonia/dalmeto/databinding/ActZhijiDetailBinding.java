package cn.cynonia.dalmeto.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;

/**
 * Binding for act_zhiji_detail: a ScrollView root holding the 9 views with ids listed below.
 * Nothing is bound by expression.
 */
public class ActZhijiDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root sits at slot 0; the views with ids take slots 1 to 9 in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_zhiji_name, 1);
        sViewsWithIds.put(R.id.et_zhiji_phone, 2);
        sViewsWithIds.put(R.id.et_zhiji_address, 3);
        sViewsWithIds.put(R.id.fly_zhiji_zhenzhong, 4);
        sViewsWithIds.put(R.id.et_zhiji_zhenzhong, 5);
        sViewsWithIds.put(R.id.fly_zhiji_yanzhi, 6);
        sViewsWithIds.put(R.id.et_zhiji_yanzhi, 7);
        sViewsWithIds.put(R.id.list_zhiji, 8);
        sViewsWithIds.put(R.id.tv_zhiji_complete, 9);
    }
    // views
    @NonNull
    public final TextInputEditText etZhijiAddress;
    @NonNull
    public final TextInputEditText etZhijiName;
    @NonNull
    public final TextInputEditText etZhijiPhone;
    @NonNull
    public final TextInputEditText etZhijiYanzhi;
    @NonNull
    public final TextInputEditText etZhijiZhenzhong;
    @NonNull
    public final FrameLayout flyZhijiYanzhi;
    @NonNull
    public final FrameLayout flyZhijiZhenzhong;
    @NonNull
    public final ListView listZhiji;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final TextView tvZhijiComplete;

    // pending binding changes; all bits set until the first bind
    private long mDirtyFlags = -1L;

    public ActZhijiDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 10 covers slots 0 to 9. Add one for every view added to the map.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.etZhijiAddress = (TextInputEditText) bindings[3];
        this.etZhijiName = (TextInputEditText) bindings[1];
        this.etZhijiPhone = (TextInputEditText) bindings[2];
        this.etZhijiYanzhi = (TextInputEditText) bindings[7];
        this.etZhijiZhenzhong = (TextInputEditText) bindings[5];
        this.flyZhijiYanzhi = (FrameLayout) bindings[6];
        this.flyZhijiZhenzhong = (FrameLayout) bindings[4];
        this.listZhiji = (ListView) bindings[8];
        this.mboundView0 = (ScrollView) bindings[0];
        // Removes the layout marker from the root, so a later bind on this same view throws.
        this.mboundView0.setTag(null);
        this.tvZhijiComplete = (TextView) bindings[9];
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
    public static ActZhijiDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActZhijiDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent and attach false, the caller must add the returned root to a view tree
        // itself.
        return bind(inflater.inflate(R.layout.act_zhiji_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActZhijiDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActZhijiDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActZhijiDetailBinding) DataBindingUtil.<ActZhijiDetailBinding>inflate(inflater, R.layout.act_zhiji_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActZhijiDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActZhijiDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing tag fails here too, since equals on the literal returns false for null.
        if (!"layout/act_zhiji_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActZhijiDetailBinding(bindingComponent, view);
    }
}
