/*
 * Gives typed access to the act_outgoing_back_detail layout: a NestedScrollView root holding four
 * FrameLayout/TextView pairs and a RecyclerView. The static inflate and bind methods reach the
 * constructor, which maps the tree once into a ten-slot array and casts each slot into a final
 * field. The dirty-flag cycle of invalidateAll, requestRebind and executeBindings runs as
 * ViewDataBinding expects but sets no view, so any text or adapter has to be set by callers
 * through the fields.
 */
package cn.cynonia.dalmeto.databinding;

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
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;

public class ActOutgoingBackDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout flyRemark;
    @NonNull
    public final FrameLayout flyRemarkTitle;
    @NonNull
    public final FrameLayout flySendFengpanDate;
    @NonNull
    public final FrameLayout flySendFengpanZhiji;
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    public final RecyclerView rcvFengpanTemplate;
    @NonNull
    public final TextView tvRemark;
    @NonNull
    public final TextView tvRemarkTitle;
    @NonNull
    public final TextView tvSendFengpanDate;
    @NonNull
    public final TextView tvSendFengpanZhiji;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Slots 1 to 4 and 6 to 9 hold frame/text pairs, and the RecyclerView sits at slot 5
        // between them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fly_send_fengpan_zhiji, 1);
        sViewsWithIds.put(R.id.tv_send_fengpan_zhiji, 2);
        sViewsWithIds.put(R.id.fly_send_fengpan_date, 3);
        sViewsWithIds.put(R.id.tv_send_fengpan_date, 4);
        sViewsWithIds.put(R.id.rcv_fengpan_template, 5);
        sViewsWithIds.put(R.id.fly_remark_title, 6);
        sViewsWithIds.put(R.id.tv_remark_title, 7);
        sViewsWithIds.put(R.id.fly_remark, 8);
        sViewsWithIds.put(R.id.tv_remark, 9);
    }

    public ActOutgoingBackDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull
    View root) {
        // The 0 means that no observable local fields are registered with the base class.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Ten slots: the root at 0 and the ids at 1 to 9, so the highest index in sViewsWithIds
        // must stay below this count.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.flyRemark = (FrameLayout) bindings[8];
        this.flyRemarkTitle = (FrameLayout) bindings[6];
        this.flySendFengpanDate = (FrameLayout) bindings[3];
        this.flySendFengpanZhiji = (FrameLayout) bindings[1];
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Clears the root's layout tag once it has been matched and mapped.
        this.mboundView0.setTag((Object) null);
        // The RecyclerView is only stored here; it gets no adapter or layout manager from this
        // class.
        this.rcvFengpanTemplate = (RecyclerView) bindings[5];
        this.tvRemark = (TextView) bindings[9];
        this.tvRemarkTitle = (TextView) bindings[7];
        this.tvSendFengpanDate = (TextView) bindings[4];
        this.tvSendFengpanZhiji = (TextView) bindings[2];
        // Attaches this binding to the root view so that DataBindingUtil.getBinding can return it
        // for that view.
        this.setRootTag(root);
        // Swaps the -1 from above for one dirty bit and queues the first rebind.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as dirty; only bit 0x1 is ever set here.
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings next clears the flags.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without keeping the value, so no view reflects it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never signals a change, so only invalidateAll can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clears the flags under the lock and touches no view.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActOutgoingBackDetailBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return ActOutgoingBackDetailBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActOutgoingBackDetailBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // Root may be null. DataBindingUtil attaches the inflated view only when attachToRoot is
        // true and returns the binding for the layout id.
        return (ActOutgoingBackDetailBinding) DataBindingUtil.inflate(inflater, R.layout.act_outgoing_back_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActOutgoingBackDetailBinding inflate(@NonNull final LayoutInflater inflater) {
        return ActOutgoingBackDetailBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActOutgoingBackDetailBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then passes the new root through bind so its tag is checked.
        return ActOutgoingBackDetailBinding.bind(inflater.inflate(R.layout.act_outgoing_back_detail, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActOutgoingBackDetailBinding bind(@NonNull final View view) {
        return ActOutgoingBackDetailBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActOutgoingBackDetailBinding bind(@NonNull final View view, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, fails here with a RuntimeException that
        // names the tag it carries.
        if (!"layout/act_outgoing_back_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActOutgoingBackDetailBinding(bindingComponent, view);
    }
}
