/*
 * Exposes the five text views of the act_outgoing_modify_detail layout as public fields. The views
 * show template, color, size, target size and count. The static inflate and bind factories all end
 * in a constructor that fills a six-slot array with mapBindings and casts each slot to a TextView
 * field. The layout binds no data, so the dirty-flag methods only mark the binding pending and
 * clear it again.
 */
package cn.cynonia.dalmeto.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;

public class ActOutgoingModifyDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers for the mapped ids run from 1 to 5, because slot 0 always holds the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final NestedScrollView mboundView0;
    /**
     * Initialised to -1 so that hasPendingBindings is true right after construction, even before
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView tvModifyDetailColor;
    @NonNull
    public final TextView tvModifyDetailCount;
    @NonNull
    public final TextView tvModifyDetailDestSize;
    @NonNull
    public final TextView tvModifyDetailSize;
    @NonNull
    public final TextView tvModifyDetailTemplate;

    static {
        // Null because the layout has no included bound layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_modify_detail_template, 1);
        sViewsWithIds.put(R.id.tv_modify_detail_color, 2);
        sViewsWithIds.put(R.id.tv_modify_detail_size, 3);
        sViewsWithIds.put(R.id.tv_modify_detail_dest_size, 4);
        sViewsWithIds.put(R.id.tv_modify_detail_count, 5);
    }

    public ActOutgoingModifyDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings;
        // A size of 6 holds the root in slot 0 and the five text views in slots 1 to 5.
        bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // tv_modify_detail_color is slot 2 in sViewsWithIds, so it is read from bindings[2]. The
        // other fields follow the same id-to-slot pairing.
        this.tvModifyDetailColor = (TextView) bindings[2];
        this.tvModifyDetailCount = (TextView) bindings[5];
        this.tvModifyDetailDestSize = (TextView) bindings[4];
        this.tvModifyDetailSize = (TextView) bindings[3];
        this.tvModifyDetailTemplate = (TextView) bindings[1];
        // Records this binding on the root so that DataBindingUtil.getBinding can find it from the
        // view.
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 under the lock marks the binding dirty. requestRebind then schedules
            // executeBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is accepted and ignored; the binding declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no tracked field ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags as one locked step. With nothing to bind, the copied value
        // is not used further.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static ActOutgoingModifyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActOutgoingModifyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout with the given parent and component, and casts
        // the binding it returns.
        return (ActOutgoingModifyDetailBinding) DataBindingUtil
                .inflate(inflater, R.layout.act_outgoing_modify_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActOutgoingModifyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActOutgoingModifyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and then checks the tag through bind.
        return bind(inflater.inflate(R.layout.act_outgoing_modify_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActOutgoingModifyDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActOutgoingModifyDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/act_outgoing_modify_detail_0" is accepted. A null or
        // different tag throws a RuntimeException whose message shows that tag.
        if (!"layout/act_outgoing_modify_detail_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        return new ActOutgoingModifyDetailBinding(bindingComponent, view);
    }
}
