/*
 * Binds the seven id-bearing views of the act_ranse_send layout to typed public fields, among them
 * two text-input fields and a template list. A static table assigns each id a slot. The
 * constructor collects the views into a slot array in one tree walk and casts each into place.
 * With no variables in the layout, the dirty flag only marks a pending rebind, and executeBindings
 * just clears it. Instances are created through the inflate and bind factories, and bind checks
 * the root's tag.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;

public class ActRanseSendBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 7 cover the id-bearing views. Slot 0 is reserved for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fly_send_ranse_unit, 1);
        sViewsWithIds.put(R.id.et_send_unit, 2);
        sViewsWithIds.put(R.id.fly_send_ranse_date, 3);
        sViewsWithIds.put(R.id.et_send_ranse_date, 4);
        sViewsWithIds.put(R.id.fly_add_template, 5);
        sViewsWithIds.put(R.id.tv_add_template, 6);
        sViewsWithIds.put(R.id.rcv_ranse_template, 7);
    }

    // views
    @NonNull
    public final TextInputEditText etSendRanseDate;
    @NonNull
    public final TextInputEditText etSendUnit;
    @NonNull
    public final FrameLayout flyAddTemplate;
    @NonNull
    public final FrameLayout flySendRanseDate;
    @NonNull
    public final FrameLayout flySendRanseUnit;
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    public final RecyclerView rcvRanseTemplate;
    @NonNull
    public final TextView tvAddTemplate;

    // dirty flag
    private long mDirtyFlags = -1L;

    public ActRanseSendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 8 is the highest slot (7) plus one. Adding a view to sViewsWithIds requires
        // raising it to match.
        final Object[] objs = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.etSendRanseDate = (TextInputEditText) objs[4];
        this.etSendUnit = (TextInputEditText) objs[2];
        this.flyAddTemplate = (FrameLayout) objs[5];
        this.flySendRanseDate = (FrameLayout) objs[3];
        this.flySendRanseUnit = (FrameLayout) objs[1];
        // Slot 0 holds the root. Its layout tag was only for bind's check and is cleared here.
        this.mboundView0 = (NestedScrollView) objs[0];
        this.mboundView0.setTag(null);
        this.rcvRanseTemplate = (RecyclerView) objs[7];
        this.tvAddTemplate = (TextView) objs[6];
        setRootTag(root);
        // The flag starts at -1. This resets it to one bit and schedules a rebind, so a binding is
        // pending until executeBindings runs.
        invalidateAll();
    }

    /**
     * Sets the dirty bit under the instance lock, then asks for executeBindings to be scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while the flag is nonzero, which lasts from construction or invalidateAll until
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist here. Every id returns true and nothing is stored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Nothing observable is registered, so this never requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Zeroes the flag under the lock. There are no expressions, so views stay unchanged.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActRanseSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates under the optional parent, attaching only when attachToRoot is
     * true, and casts to this binding.
     */
    @NonNull
    public static ActRanseSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActRanseSendBinding)DataBindingUtil.<ActRanseSendBinding>inflate(inflater, cn.cynonia.dalmeto.R.layout.act_ranse_send, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActRanseSendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached, then checks and binds the root through bind.
     */
    @NonNull
    public static ActRanseSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.cynonia.dalmeto.R.layout.act_ranse_send, null, false), bindingComponent);
    }
    @NonNull
    public static ActRanseSendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @SuppressWarnings("unchecked")
    public static ActRanseSendBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag, or one from another layout, throws with the tag that was found, before any
        // view is cast.
        if (!"layout/act_ranse_send_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActRanseSendBinding(bindingComponent, view);
    }
}
