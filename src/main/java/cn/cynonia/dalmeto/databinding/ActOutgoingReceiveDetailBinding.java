/*
 * Holds direct references to the views of the act_outgoing_receive_detail layout, looked up once
 * by resource id when the binding is built. The static inflate and bind factories either inflate
 * that layout or take a root that is already inflated. They check the root's layout tag and pass
 * it to the constructor. The constructor walks the view tree through mapBindings, using the
 * id-to-slot table, and casts each slot into its field. No expressions or variables are bound, so
 * the dirty-flag methods only record and clear a pending rebind and change nothing on screen.
 */
package cn.cynonia.dalmeto.databinding;

import android.view.View;

import cn.cynonia.dalmeto.R;

public class ActOutgoingReceiveDetailBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for the
     * root, so 11 ids plus the root give the size 12 passed in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fly_receive_fengpan_zhiji, 1);
        sViewsWithIds.put(R.id.tv_receive_fengpan_zhiji, 2);
        sViewsWithIds.put(R.id.fly_receive_fengpan_date, 3);
        sViewsWithIds.put(R.id.tv_receive_fengpan_date, 4);
        sViewsWithIds.put(R.id.rcv_fengpan_template, 5);
        sViewsWithIds.put(R.id.tv_receive_fengpan_total_price, 6);
        sViewsWithIds.put(R.id.fly_remark_title, 7);
        sViewsWithIds.put(R.id.tv_fengpan_remark_title, 8);
        sViewsWithIds.put(R.id.fly_fengpan_remark, 9);
        sViewsWithIds.put(R.id.tv_fengpan_remark, 10);
        sViewsWithIds.put(R.id.tv_print, 11);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout flyFengpanRemark;
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout flyReceiveFengpanDate;
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout flyReceiveFengpanZhiji;
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout flyRemarkTitle;
    @android.support.annotation.NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView rcvFengpanTemplate;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvFengpanRemark;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvFengpanRemarkTitle;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvPrint;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvReceiveFengpanDate;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvReceiveFengpanTotalPrice;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvReceiveFengpanZhiji;
    /**
     * Starts with every bit set, so the binding counts as pending from construction. invalidateAll
     * narrows it to one bit and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1;

    public ActOutgoingReceiveDetailBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 0 tells the base class that this binding watches no observable fields, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Each slot holds the view whose id maps to that index. For example,
        // tv_receive_fengpan_zhiji maps to 2, so bindings[2] becomes tvReceiveFengpanZhiji. If the
        // layout puts a view of another type at a slot, the cast below fails with
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.flyFengpanRemark = (android.widget.FrameLayout) bindings[9];
        this.flyReceiveFengpanDate = (android.widget.FrameLayout) bindings[3];
        this.flyReceiveFengpanZhiji = (android.widget.FrameLayout) bindings[1];
        this.flyRemarkTitle = (android.widget.FrameLayout) bindings[7];
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        // Clears the layout tag that bind checked, now that the views are mapped. setRootTag then
        // stores this binding on the root view.
        this.mboundView0.setTag(null);
        this.rcvFengpanTemplate = (android.support.v7.widget.RecyclerView) bindings[5];
        this.tvFengpanRemark = (android.widget.TextView) bindings[10];
        this.tvFengpanRemarkTitle = (android.widget.TextView) bindings[8];
        this.tvPrint = (android.widget.TextView) bindings[11];
        this.tvReceiveFengpanDate = (android.widget.TextView) bindings[4];
        this.tvReceiveFengpanTotalPrice = (android.widget.TextView) bindings[6];
        this.tvReceiveFengpanZhiji = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // we have dirty flags, run bindings to pickup initial state
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single dirty bit is enough because there are no expressions to track. The lock
            // keeps this write from interleaving with the read-and-clear in executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the flags and resets them under the lock, so hasPendingBindings reports false
        // afterwards. With nothing to evaluate, this read-and-clear is the whole rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Returns true for every id and value and stores nothing, so no value set here reaches any
        // view.
        return true;
    }

    public static ActOutgoingReceiveDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component. DataBindingUtil inflates the layout into root and
        // builds this binding from it.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActOutgoingReceiveDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActOutgoingReceiveDetailBinding)android.databinding.DataBindingUtil.<ActOutgoingReceiveDetailBinding>inflate(inflater, R.layout.act_outgoing_receive_detail, root, attachToRoot, bindingComponent);
    }
    public static ActOutgoingReceiveDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActOutgoingReceiveDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so layout_ attributes on the root element
        // are not applied here. The result then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.act_outgoing_receive_detail, null, false), bindingComponent);
    }
    public static ActOutgoingReceiveDetailBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActOutgoingReceiveDetailBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Calling equals on the constant keeps a null tag from throwing NullPointerException. Any
        // view not inflated from this layout, including one with no tag, gets the RuntimeException
        // instead.
        if (!"layout/act_outgoing_receive_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActOutgoingReceiveDetailBinding(bindingComponent, view);
    }
}
