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

import cn.cynonia.dalmeto.R;

/**
 * Binding for act_zhipian_back_detail: a NestedScrollView root holding the 4 views with ids listed
 * below. Nothing is bound by expression.
 */
public class ActZhipianBackDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root sits at slot 0; the views with ids take slots 1 to 4 in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_send_zhipian_zhiji, 1);
        sViewsWithIds.put(R.id.tv_send_zhipian_date, 2);
        sViewsWithIds.put(R.id.rcv_zhipian_template, 3);
        sViewsWithIds.put(R.id.tv_print, 4);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    public final RecyclerView rcvZhipianTemplate;
    @NonNull
    public final TextView tvPrint;
    @NonNull
    public final TextView tvSendZhipianDate;
    @NonNull
    public final TextView tvSendZhipianZhiji;

    // pending binding changes; all bits set until the first bind
    private long mDirtyFlags = -1L;

    public ActZhipianBackDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 covers slots 0 to 4. Add one for every view added to the map.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Removes the layout marker from the root, so a later bind on this same view throws.
        this.mboundView0.setTag(null);
        this.rcvZhipianTemplate = (RecyclerView) bindings[3];
        this.tvPrint = (TextView) bindings[4];
        this.tvSendZhipianDate = (TextView) bindings[2];
        this.tvSendZhipianZhiji = (TextView) bindings[1];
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
    public static ActZhipianBackDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActZhipianBackDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent and attach false, the caller must add the returned root to a view tree
        // itself.
        return bind(inflater.inflate(R.layout.act_zhipian_back_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActZhipianBackDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActZhipianBackDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActZhipianBackDetailBinding) DataBindingUtil.<ActZhipianBackDetailBinding>inflate(inflater, R.layout.act_zhipian_back_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActZhipianBackDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActZhipianBackDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing tag fails here too, since equals on the literal returns false for null.
        if (!"layout/act_zhipian_back_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActZhipianBackDetailBinding(bindingComponent, view);
    }
}
