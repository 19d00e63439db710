/*
 * Binds the views of the act_ranse_reverse layout to typed public fields. These include two
 * text-input fields, a radio group with two buttons, a template list and a remark field. A static
 * id-to-slot table drives one pass over the inflated tree in the constructor, and each slot is
 * cast into its field. With no layout variables, the dirty-flag methods only track whether a
 * rebind is pending, and executeBindings clears that state without updating views. The inflate and
 * bind factories are the entry points, and bind throws when the root's tag is not this layout's
 * tag.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;

public class ActRanseReverseBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 15 are listed here. Slot 0 is the root, which mapBindings fills without an id
        // entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fly_send_ranse_unit, 1);
        sViewsWithIds.put(R.id.et_send_unit, 2);
        sViewsWithIds.put(R.id.fly_send_ranse_date, 3);
        sViewsWithIds.put(R.id.et_send_ranse_date, 4);
        // The radio group gets slot 5 and its two buttons get 6 and 7. Each is still captured as
        // its own field, so callers can read the checked button directly.
        sViewsWithIds.put(R.id.rg_produce_self, 5);
        sViewsWithIds.put(R.id.rb_produce_self_receive, 6);
        sViewsWithIds.put(R.id.rb_produce_self_send, 7);
        sViewsWithIds.put(R.id.fly_add_template, 8);
        sViewsWithIds.put(R.id.tv_add_template, 9);
        sViewsWithIds.put(R.id.rcv_ranse_template, 10);
        sViewsWithIds.put(R.id.fly_remark_title, 11);
        sViewsWithIds.put(R.id.tv_back_remark, 12);
        sViewsWithIds.put(R.id.fly_back_remark, 13);
        sViewsWithIds.put(R.id.et_back_remark, 14);
        sViewsWithIds.put(R.id.tv_template_remark_count, 15);
    }

    // views
    @NonNull
    public final EditText etBackRemark;
    @NonNull
    public final TextInputEditText etSendRanseDate;
    @NonNull
    public final TextInputEditText etSendUnit;
    @NonNull
    public final FrameLayout flyAddTemplate;
    @NonNull
    public final FrameLayout flyBackRemark;
    @NonNull
    public final FrameLayout flyRemarkTitle;
    @NonNull
    public final FrameLayout flySendRanseDate;
    @NonNull
    public final FrameLayout flySendRanseUnit;
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    public final RadioButton rbProduceSelfReceive;
    @NonNull
    public final RadioButton rbProduceSelfSend;
    @NonNull
    public final RecyclerView rcvRanseTemplate;
    @NonNull
    public final RadioGroup rgProduceSelf;
    @NonNull
    public final TextView tvAddTemplate;
    @NonNull
    public final TextView tvBackRemark;
    @NonNull
    public final TextView tvTemplateRemarkCount;

    // dirty flag
    private long mDirtyFlags = -1L;

    public ActRanseReverseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 16 is the highest slot (15) plus one. A new entry in sViewsWithIds needs this
        // raised, or its index would lie past the end of the array.
        final Object[] objs = ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.etBackRemark = (EditText) objs[14];
        // Both input fields are cast to TextInputEditText, and etBackRemark below is a plain
        // EditText. A layout change that swaps these types would fail at these casts with a
        // ClassCastException.
        this.etSendRanseDate = (TextInputEditText) objs[4];
        this.etSendUnit = (TextInputEditText) objs[2];
        this.flyAddTemplate = (FrameLayout) objs[8];
        this.flyBackRemark = (FrameLayout) objs[13];
        this.flyRemarkTitle = (FrameLayout) objs[11];
        this.flySendRanseDate = (FrameLayout) objs[3];
        this.flySendRanseUnit = (FrameLayout) objs[1];
        // The root NestedScrollView sits in slot 0. Its layout tag was used only by bind, so it is
        // cleared here.
        this.mboundView0 = (NestedScrollView) objs[0];
        this.mboundView0.setTag(null);
        this.rbProduceSelfReceive = (RadioButton) objs[6];
        this.rbProduceSelfSend = (RadioButton) objs[7];
        this.rcvRanseTemplate = (RecyclerView) objs[10];
        this.rgProduceSelf = (RadioGroup) objs[5];
        this.tvAddTemplate = (TextView) objs[9];
        this.tvBackRemark = (TextView) objs[12];
        this.tvTemplateRemarkCount = (TextView) objs[15];
        setRootTag(root);
        // The dirty flag begins at -1. This reduces it to one bit and requests a rebind, so a
        // pending binding is reported until executeBindings runs.
        invalidateAll();
    }

    /**
     * Writes the dirty bit under the instance lock, then asks the base class to schedule
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true while the flag is nonzero: from construction and after any invalidateAll, until
     * executeBindings zeroes it.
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
     * No variables exist in this layout. Any id is accepted, nothing is kept, and true is
     * returned.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Nothing observable is registered, so this never marks the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the flag under the lock. With no expressions to evaluate, the copy drives
     * no view updates.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Delegates to the four-argument form, using the default component from DataBindingUtil.
     */
    @NonNull
    public static ActRanseReverseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout into the optional parent, attaching it only if
     * attachToRoot is true, and casts the result to this binding.
     */
    @NonNull
    public static ActRanseReverseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActRanseReverseBinding)DataBindingUtil.<ActRanseReverseBinding>inflate(inflater, cn.cynonia.dalmeto.R.layout.act_ranse_reverse, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActRanseReverseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached, with a null parent, and then validates and binds the root through bind.
     */
    @NonNull
    public static ActRanseReverseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.cynonia.dalmeto.R.layout.act_ranse_reverse, null, false), bindingComponent);
    }
    @NonNull
    public static ActRanseReverseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @SuppressWarnings("unchecked")
    public static ActRanseReverseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag, or a tag from another layout, fails here. The exception message carries the
        // tag that was found, so a wrong view is reported before any cast.
        if (!"layout/act_ranse_reverse_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActRanseReverseBinding(bindingComponent, view);
    }
}
