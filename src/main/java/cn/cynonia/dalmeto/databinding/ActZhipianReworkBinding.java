/*
 * Wraps the inflated act_zhipian_rework layout and exposes its fifteen id-bearing views as typed
 * fields: text inputs, frame containers, labels and a RecyclerView, all under a NestedScrollView
 * root. The constructor asks mapBindings to fill a sixteen-slot array from the static id table,
 * then casts each slot into its field. No layout variables or expressions exist, so the dirty flag
 * only tracks whether a rebind is pending, and executeBindings clears it without touching views.
 * Callers create instances through inflate or bind; both end in the constructor after the root tag
 * is checked.
 */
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;

public class ActZhipianReworkBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings. Slot 0 belongs to the root, so the fifteen ids occupy
     * slots 1 to 15, and adding an id requires raising the slot count in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fly_receive_zhipian_zhiji, 1);
        sViewsWithIds.put(R.id.et_receive_zhipian_zhiji, 2);
        sViewsWithIds.put(R.id.fly_receive_zhipian_date, 3);
        sViewsWithIds.put(R.id.et_receive_zhipian_date, 4);
        sViewsWithIds.put(R.id.fly_receive_zhipian_yanzhi, 5);
        sViewsWithIds.put(R.id.et_receive_zhipian_yanzhi, 6);
        sViewsWithIds.put(R.id.fly_add_template, 7);
        sViewsWithIds.put(R.id.tv_add_template, 8);
        sViewsWithIds.put(R.id.rcv_zhipian_template, 9);
        sViewsWithIds.put(R.id.tv_zhipian_template_total_price, 10);
        sViewsWithIds.put(R.id.fly_zhipian_remark_title, 11);
        sViewsWithIds.put(R.id.tv_zhipian_remark, 12);
        sViewsWithIds.put(R.id.fly_zhipian_remark, 13);
        sViewsWithIds.put(R.id.et_zhipian_remark, 14);
        sViewsWithIds.put(R.id.tv_template_remark_count, 15);
    }

    @NonNull
    public final TextInputEditText etReceiveZhipianDate;
    @NonNull
    public final TextInputEditText etReceiveZhipianYanzhi;
    @NonNull
    public final TextInputEditText etReceiveZhipianZhiji;
    /**
     * A plain EditText, unlike the three TextInputEditText fields, so the cast in the constructor
     * must use this type.
     */
    @NonNull
    public final EditText etZhipianRemark;
    @NonNull
    public final FrameLayout flyAddTemplate;
    @NonNull
    public final FrameLayout flyReceiveZhipianDate;
    @NonNull
    public final FrameLayout flyReceiveZhipianYanzhi;
    @NonNull
    public final FrameLayout flyReceiveZhipianZhiji;
    @NonNull
    public final FrameLayout flyZhipianRemark;
    @NonNull
    public final FrameLayout flyZhipianRemarkTitle;
    /**
     * Root NestedScrollView from slot 0, private and reachable through getRoot.
     */
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    public final RecyclerView rcvZhipianTemplate;
    @NonNull
    public final TextView tvAddTemplate;
    @NonNull
    public final TextView tvTemplateRemarkCount;
    @NonNull
    public final TextView tvZhipianRemark;
    @NonNull
    public final TextView tvZhipianTemplateTotalPrice;
    /**
     * Pending-work bits under this instance's lock. The initial -1 has every bit set, so
     * hasPendingBindings is already true before invalidateAll first runs.
     */
    private long mDirtyFlags = -1;

    public ActZhipianReworkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing 0 declares no observable local fields, which is why onFieldChange has nothing to
        // react to.
        super(bindingComponent, root, 0);
        // Fills slots by walking the view tree from root; 16 is one more than the highest index,
        // 15.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        // The bindings array is indexed by the values in sViewsWithIds; for example
        // et_receive_zhipian_date maps to 4, so bindings[4] is cast to TextInputEditText, and a
        // different widget class in the XML would throw ClassCastException.
        this.etReceiveZhipianDate = (android.support.design.widget.TextInputEditText) bindings[4];
        this.etReceiveZhipianYanzhi = (android.support.design.widget.TextInputEditText) bindings[6];
        this.etReceiveZhipianZhiji = (android.support.design.widget.TextInputEditText) bindings[2];
        this.etZhipianRemark = (android.widget.EditText) bindings[14];
        this.flyAddTemplate = (android.widget.FrameLayout) bindings[7];
        this.flyReceiveZhipianDate = (android.widget.FrameLayout) bindings[3];
        this.flyReceiveZhipianYanzhi = (android.widget.FrameLayout) bindings[5];
        this.flyReceiveZhipianZhiji = (android.widget.FrameLayout) bindings[1];
        this.flyZhipianRemark = (android.widget.FrameLayout) bindings[13];
        this.flyZhipianRemarkTitle = (android.widget.FrameLayout) bindings[11];
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        // Clears the marker tag that bind checks, so a second bind call on this root throws
        // instead of creating another binding.
        this.mboundView0.setTag(null);
        this.rcvZhipianTemplate = (android.support.v7.widget.RecyclerView) bindings[9];
        this.tvAddTemplate = (android.widget.TextView) bindings[8];
        this.tvTemplateRemarkCount = (android.widget.TextView) bindings[15];
        this.tvZhipianRemark = (android.widget.TextView) bindings[12];
        this.tvZhipianTemplateTotalPrice = (android.widget.TextView) bindings[10];
        // Associates this binding with the root view before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag in use; requestRebind runs after the lock is released, so the
            // scheduling call is not made while holding it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction or any invalidateAll until executeBindings resets the
            // flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change notification returns false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted and keeps no value, since the layout declares no
        // variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means an invalidateAll racing with this pass
        // re-marks the flag and triggers a fresh pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActZhipianReworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActZhipianReworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates act_zhipian_rework into root, attaching only when attachToRoot
        // is true, and returns the binding built from the result.
        return (ActZhipianReworkBinding)DataBindingUtil.<ActZhipianReworkBinding>inflate(inflater, cn.cynonia.dalmeto.R.layout.act_zhipian_rework, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActZhipianReworkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActZhipianReworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Parentless inflation with attachToRoot false; the result still passes through the tag
        // check in bind.
        return bind(inflater.inflate(cn.cynonia.dalmeto.R.layout.act_zhipian_rework, null, false), bindingComponent);
    }
    @NonNull
    public static ActZhipianReworkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActZhipianReworkBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag is present only on a fresh root from this layout. A view from another layout, or
        // a root whose tag was already cleared by an earlier binding, throws RuntimeException with
        // the tag found.
        if (!"layout/act_zhipian_rework_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActZhipianReworkBinding(bindingComponent, view);
    }
}
