/*
 * Holds typed references to the fifteen views of the act_back_produce layout: a ScrollView root,
 * text inputs, frames, a RecyclerView and text labels. A static inflate or bind call reaches the
 * constructor. The constructor finds each view once through ViewDataBinding.mapBindings, stores it
 * in a final field, tags the root and marks the binding dirty. No variables or observed fields
 * exist, so the rebind pass that follows only clears the dirty flags. Those flags are read and
 * written only under the instance lock.
 */
package cn.cynonia.dalmeto.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;

public class ActBackProduceBinding extends ViewDataBinding {

    /**
     * The included layouts
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * The view widgets
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. The slots run from
        // 1 to 14 because slot 0 holds the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fly_back_client_client, 1);
        sViewsWithIds.put(R.id.et_back_client_client, 2);
        sViewsWithIds.put(R.id.fly_back_client_date, 3);
        sViewsWithIds.put(R.id.et_back_client_date, 4);
        sViewsWithIds.put(R.id.fly_add_template, 5);
        sViewsWithIds.put(R.id.tv_add_template, 6);
        sViewsWithIds.put(R.id.rcv_back_client_template, 7);
        sViewsWithIds.put(R.id.tv_back_client_total_price, 8);
        sViewsWithIds.put(R.id.tv_back_client_template_total_price, 9);
        sViewsWithIds.put(R.id.fly_remark_title, 10);
        sViewsWithIds.put(R.id.tv_back_client_remark, 11);
        sViewsWithIds.put(R.id.fly_client_back_remark, 12);
        sViewsWithIds.put(R.id.et_client_back_remark, 13);
        sViewsWithIds.put(R.id.tv_template_remark_count, 14);
    }

    // views
    @NonNull
    public final TextInputEditText etBackClientClient;
    @NonNull
    public final TextInputEditText etBackClientDate;
    @NonNull
    public final EditText etClientBackRemark;
    @NonNull
    public final FrameLayout flyAddTemplate;
    @NonNull
    public final FrameLayout flyBackClientClient;
    @NonNull
    public final FrameLayout flyBackClientDate;
    @NonNull
    public final FrameLayout flyClientBackRemark;
    @NonNull
    public final FrameLayout flyRemarkTitle;
    /**
     * Root ScrollView in slot 0. It is private and is used only to clear its tag.
     */
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final RecyclerView rcvBackClientTemplate;
    @NonNull
    public final TextView tvAddTemplate;
    @NonNull
    public final TextView tvBackClientRemark;
    @NonNull
    public final TextView tvBackClientTemplateTotalPrice;
    @NonNull
    public final TextView tvBackClientTotalPrice;
    @NonNull
    public final TextView tvTemplateRemarkCount;

    /**
     * A nonzero value means a rebind is pending. The value -1L sets every bit, and invalidateAll
     * in the constructor narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    public ActBackProduceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class there are no observable fields to watch. This matches
        // onFieldChange, which never asks for a rebind.
        super(bindingComponent, root, 0);
        // The size 15 is the 14 ids in sViewsWithIds plus slot 0 for the root. Each field below
        // casts its own slot, so if the layout gives a view another type, that cast throws
        // ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.etBackClientClient = (TextInputEditText) bindings[2];
        this.etBackClientDate = (TextInputEditText) bindings[4];
        this.etClientBackRemark = (EditText) bindings[13];
        this.flyAddTemplate = (FrameLayout) bindings[5];
        this.flyBackClientClient = (FrameLayout) bindings[1];
        this.flyBackClientDate = (FrameLayout) bindings[3];
        this.flyClientBackRemark = (FrameLayout) bindings[12];
        this.flyRemarkTitle = (FrameLayout) bindings[10];
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the layout tag that bind checks, so passing this same root to bind again fails
        // its tag check.
        this.mboundView0.setTag(null);
        this.rcvBackClientTemplate = (RecyclerView) bindings[7];
        this.tvAddTemplate = (TextView) bindings[6];
        this.tvBackClientRemark = (TextView) bindings[11];
        this.tvBackClientTemplateTotalPrice = (TextView) bindings[9];
        this.tvBackClientTotalPrice = (TextView) bindings[8];
        this.tvTemplateRemarkCount = (TextView) bindings[14];
        setRootTag(root);
        // Queues the first rebind. Nothing is bound, so that pass only resets mDirtyFlags to zero.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings, which clears the bit set just above.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Nothing is stored. For any id the value is dropped and true is returned, so setting
            // a variable never changes the views.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so an invalidateAll cannot land between
        // the read and the reset. With no bound expressions, this reset is the whole pass, and
        // hasPendingBindings returns false afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static ActBackProduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActBackProduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActBackProduceBinding)DataBindingUtil.<ActBackProduceBinding>inflate(inflater, R.layout.act_back_produce, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActBackProduceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActBackProduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then runs the result through bind so the
        // layout tag is still checked.
        return bind(inflater.inflate(R.layout.act_back_produce, null, false), bindingComponent);
    }
    @NonNull
    public static ActBackProduceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActBackProduceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/act_back_produce_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActBackProduceBinding(bindingComponent, view);
    }
}
