/*
 * Wraps the inflated act_zhipian_receive_detail layout and exposes its eleven id-bearing child
 * views as typed final fields under a NestedScrollView root. The static id table drives
 * mapBindings in the constructor, which fills a twelve-slot array that the constructor casts field
 * by field. The layout declares no variables or expressions, so the dirty flag only records
 * whether a rebind is pending, and executeBindings just clears it. Instances come from inflate or
 * bind, and each path ends in the constructor after the layout tag is checked.
 */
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
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;

public class ActZhipianReceiveDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array returned by mapBindings. Slot 0 is reserved for
     * the root, so ids take slots 1 to 11, and the size passed in the constructor must stay one
     * above the highest slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fly_send_zhipian_zhiji, 1);
        sViewsWithIds.put(R.id.tv_send_zhipian_zhiji, 2);
        sViewsWithIds.put(R.id.fly_send_zhipian_date, 3);
        sViewsWithIds.put(R.id.tv_send_zhipian_date, 4);
        sViewsWithIds.put(R.id.rcv_zhipian_template, 5);
        sViewsWithIds.put(R.id.tv_receive_zhipian_total_price, 6);
        sViewsWithIds.put(R.id.fly_remark_title, 7);
        sViewsWithIds.put(R.id.tv_remark_title, 8);
        sViewsWithIds.put(R.id.fly_zhipian_remark, 9);
        sViewsWithIds.put(R.id.tv_zhipian_remark, 10);
        sViewsWithIds.put(R.id.tv_print, 11);
    }

    @NonNull
    public final FrameLayout flyRemarkTitle;
    @NonNull
    public final FrameLayout flySendZhipianDate;
    @NonNull
    public final FrameLayout flySendZhipianZhiji;
    @NonNull
    public final FrameLayout flyZhipianRemark;
    /**
     * Root scroll view held in slot 0; it is private, and callers reach it through getRoot.
     */
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    public final RecyclerView rcvZhipianTemplate;
    @NonNull
    public final TextView tvPrint;
    @NonNull
    public final TextView tvReceiveZhipianTotalPrice;
    @NonNull
    public final TextView tvRemarkTitle;
    @NonNull
    public final TextView tvSendZhipianDate;
    @NonNull
    public final TextView tvSendZhipianZhiji;
    @NonNull
    public final TextView tvZhipianRemark;
    /**
     * Pending-work bits guarded by this instance's lock. Starting at -1 sets every bit, so
     * hasPendingBindings reports true even before the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public ActZhipianReceiveDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The trailing 0 tells the base class there are no observable fields to track, so
        // onFieldChange never receives anything of its own.
        super(bindingComponent, root, 0);
        // Walks the tree from root and stores each view whose id appears in sViewsWithIds at its
        // mapped index; 12 is the slot count.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // Each cast must match the widget class in the layout; if the XML type changes and this
        // line does not, a ClassCastException is thrown here.
        this.flyRemarkTitle = (android.widget.FrameLayout) bindings[7];
        this.flySendZhipianDate = (android.widget.FrameLayout) bindings[3];
        this.flySendZhipianZhiji = (android.widget.FrameLayout) bindings[1];
        this.flyZhipianRemark = (android.widget.FrameLayout) bindings[9];
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        // Clears the layout marker tag that bind checks, so passing this same root to bind again
        // fails instead of building a second binding.
        this.mboundView0.setTag(null);
        this.rcvZhipianTemplate = (android.support.v7.widget.RecyclerView) bindings[5];
        this.tvPrint = (android.widget.TextView) bindings[11];
        this.tvReceiveZhipianTotalPrice = (android.widget.TextView) bindings[6];
        this.tvRemarkTitle = (android.widget.TextView) bindings[8];
        this.tvSendZhipianDate = (android.widget.TextView) bindings[4];
        this.tvSendZhipianZhiji = (android.widget.TextView) bindings[2];
        this.tvZhipianRemark = (android.widget.TextView) bindings[10];
        setRootTag(root);
        // Sets the flag and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used; requestRebind is called after the lock is released.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so every change notice is ignored.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and drops the value, because the layout declares none.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the lock, so an invalidateAll arriving afterwards sets
        // the flag again and schedules another pass; no view is written here.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActZhipianReceiveDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActZhipianReceiveDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActZhipianReceiveDetailBinding)DataBindingUtil.<ActZhipianReceiveDetailBinding>inflate(inflater, cn.cynonia.dalmeto.R.layout.act_zhipian_receive_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActZhipianReceiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActZhipianReceiveDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then routes through bind so the tag
        // check still applies.
        return bind(inflater.inflate(cn.cynonia.dalmeto.R.layout.act_zhipian_receive_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActZhipianReceiveDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActZhipianReceiveDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout and not yet bound carries this tag; any other view
        // throws, for example "view tag isn't correct on view:null" for a root already bound once.
        if (!"layout/act_zhipian_receive_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActZhipianReceiveDetailBinding(bindingComponent, view);
    }
}
