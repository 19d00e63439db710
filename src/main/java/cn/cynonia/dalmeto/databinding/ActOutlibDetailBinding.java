/*
 * Wraps the views of the act_outlib_detail layout, including a client number text, a RecyclerView,
 * a total price text and an ImageView. It keeps typed references so callers can fill them
 * directly. Factories inflate or accept the root, the tag check in bind guards construction, and
 * the constructor maps 11 ids plus the root into a 12-slot array. The only state is a dirty flag
 * that invalidateAll sets and executeBindings clears, with no view updated during a rebind.
 */
package cn.cynonia.dalmeto.databinding;

import android.view.View;

import cn.cynonia.dalmeto.R;

public class ActOutlibDetailBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers run from 1 to 11, and the root takes slot 0, so mapBindings is asked for 12
     * entries.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fly_receive_fengpan_zhiji, 1);
        sViewsWithIds.put(R.id.tv_receive_fengpan_zhiji, 2);
        sViewsWithIds.put(R.id.fly_receive_fengpan_date, 3);
        sViewsWithIds.put(R.id.tv_receive_fengpan_date, 4);
        sViewsWithIds.put(R.id.fly_out_lib_client_number, 5);
        sViewsWithIds.put(R.id.tv_out_lib_client_number, 6);
        sViewsWithIds.put(R.id.tv_outlib_xianjie, 7);
        sViewsWithIds.put(R.id.rcv_fengpan_template, 8);
        sViewsWithIds.put(R.id.tv_receive_fengpan_total_price, 9);
        sViewsWithIds.put(R.id.img_qr_code, 10);
        sViewsWithIds.put(R.id.tv_print, 11);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout flyOutLibClientNumber;
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout flyReceiveFengpanDate;
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout flyReceiveFengpanZhiji;
    /**
     * Holds the view at slot 10, which comes from img_qr_code. It is the only ImageView in this
     * binding.
     */
    @android.support.annotation.NonNull
    public final android.widget.ImageView imgQrCode;
    @android.support.annotation.NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView rcvFengpanTemplate;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvOutLibClientNumber;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvOutlibXianjie;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvPrint;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvReceiveFengpanDate;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvReceiveFengpanTotalPrice;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvReceiveFengpanZhiji;
    /**
     * All bits start set, which makes hasPendingBindings true straight after construction.
     */
    private long mDirtyFlags = -1;

    public ActOutlibDetailBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Zero observed fields are registered with the base class, matching onFieldChange always
        // returning false.
        super(bindingComponent, root, 0);
        // Example: img_qr_code maps to 10, so bindings[10] is cast to ImageView and stored in
        // imgQrCode. A view of another type at that id would throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.flyOutLibClientNumber = (android.widget.FrameLayout) bindings[5];
        this.flyReceiveFengpanDate = (android.widget.FrameLayout) bindings[3];
        this.flyReceiveFengpanZhiji = (android.widget.FrameLayout) bindings[1];
        this.imgQrCode = (android.widget.ImageView) bindings[10];
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        // Clears the layout tag that bind tested, so the same root fails that test if passed in
        // again.
        this.mboundView0.setTag(null);
        this.rcvFengpanTemplate = (android.support.v7.widget.RecyclerView) bindings[8];
        this.tvOutLibClientNumber = (android.widget.TextView) bindings[6];
        this.tvOutlibXianjie = (android.widget.TextView) bindings[7];
        this.tvPrint = (android.widget.TextView) bindings[11];
        this.tvReceiveFengpanDate = (android.widget.TextView) bindings[4];
        this.tvReceiveFengpanTotalPrice = (android.widget.TextView) bindings[9];
        this.tvReceiveFengpanZhiji = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Narrows the all-ones initial flags to one bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the same lock that executeBindings takes, so the set and the clear
                // do not overlap.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and zeroes the flags atomically with respect to invalidateAll. With no
            // expressions, nothing else runs.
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
        // Any id is answered with true and the value is discarded.
        return true;
    }

    public static ActOutlibDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActOutlibDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates act_outlib_detail under root and returns
        // the binding for it.
        return (ActOutlibDetailBinding)android.databinding.DataBindingUtil.<ActOutlibDetailBinding>inflate(inflater, R.layout.act_outlib_detail, root, attachToRoot, bindingComponent);
    }
    public static ActOutlibDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActOutlibDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, then passes the view through bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.act_outlib_detail, null, false), bindingComponent);
    }
    public static ActOutlibDetailBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActOutlibDetailBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root still carrying the tag for this layout passes. Anything else, including a
        // null tag, throws RuntimeException naming the tag found.
        if (!"layout/act_outlib_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActOutlibDetailBinding(bindingComponent, view);
    }
}
