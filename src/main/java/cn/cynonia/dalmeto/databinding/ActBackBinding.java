/*
 * Binds the act_back layout, whose root is a ScrollView, to seven public FrameLayout handles.
 * mapBindings fills an 8-slot array from the id table, and the constructor casts slots 1 to 7 into
 * the fields. invalidateAll and requestRebind then schedule an executeBindings pass that only
 * clears the dirty word. The static inflate and bind methods are the entry points; bind rejects
 * any view whose tag is not the act_back layout tag.
 */
package cn.cynonia.dalmeto.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import cn.cynonia.dalmeto.R;

public class ActBackBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots follow the order in which ids are put below: fly_client_back at 1 through
     * fly_zhipian_rework at 7, with 0 kept for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout flyClientBack;
    @NonNull
    public final FrameLayout flyFengpanBack;
    @NonNull
    public final FrameLayout flyHouzhengBack;
    @NonNull
    public final FrameLayout flyProduceBack;
    @NonNull
    public final FrameLayout flyRanseBack;
    @NonNull
    public final FrameLayout flyZhipianBack;
    @NonNull
    public final FrameLayout flyZhipianRework;
    @NonNull
    private final ScrollView mboundView0;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fly_client_back, 1);
        sViewsWithIds.put(R.id.fly_produce_back, 2);
        sViewsWithIds.put(R.id.fly_zhipian_back, 3);
        // For example, R.id.fly_fengpan_back is put at 4, so the constructor reads bindings[4]
        // into flyFengpanBack.
        sViewsWithIds.put(R.id.fly_fengpan_back, 4);
        sViewsWithIds.put(R.id.fly_ranse_back, 5);
        sViewsWithIds.put(R.id.fly_houzheng_back, 6);
        sViewsWithIds.put(R.id.fly_zhipian_rework, 7);
    }

    public ActBackBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Zero observed fields, so onFieldChange never has anything to react to.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 8 slots: the root ScrollView at 0 and the seven frames at 1 to 7. If a mapped id sits on
        // a view that is not a FrameLayout, its cast throws ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, ActBackBinding.sIncludes, ActBackBinding.sViewsWithIds);
        this.flyClientBack = (FrameLayout)bindings[1];
        this.flyFengpanBack = (FrameLayout)bindings[4];
        this.flyHouzhengBack = (FrameLayout)bindings[6];
        this.flyProduceBack = (FrameLayout)bindings[2];
        this.flyRanseBack = (FrameLayout)bindings[5];
        this.flyZhipianBack = (FrameLayout)bindings[3];
        this.flyZhipianRework = (FrameLayout)bindings[7];
        this.mboundView0 = (ScrollView)bindings[0];
        // Clears the act_back_0 layout tag on the root, so calling bind on the same view
        // afterwards fails its tag check.
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        // Leaves mDirtyFlags at 1, so hasPendingBindings stays true until the scheduled pass
        // clears it.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that executeBindings uses to clear the word.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Accepts any id and value without storing anything; there are no variables for a pass to
        // use.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The snapshot is unused; resetting to 0 is the only effect of a pass.
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActBackBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActBackBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActBackBinding>inflate(inflater, R.layout.act_back, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActBackBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActBackBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent and then runs the bind tag check on the new root.
        return bind(inflater.inflate(R.layout.act_back, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActBackBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActBackBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A missing tag is compared safely because equals is called on the literal; a mismatched
        // tag throws RuntimeException.
        if (!"layout/act_back_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActBackBinding(bindingComponent, view);
    }
}
