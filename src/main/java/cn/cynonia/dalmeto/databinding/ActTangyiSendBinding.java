/*
 * Binds the act_tangyi_send layout, rooted in a NestedScrollView, to typed fields for its inputs
 * and containers. These cover unit and date text inputs, a radio group with two buttons, a
 * template RecyclerView with a total-price TextView, and a remark EditText with a count TextView.
 * The constructor maps the tree once into a seventeen-slot array, casts each slot to its field and
 * then queues a first rebind. The static inflate overloads either go through DataBindingUtil or
 * inflate detached and pass the view to bind, which rejects any view that lacks this layout's tag.
 * With no variables and no observed fields, the dirty flag only marks a pending rebind.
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

public class ActTangyiSendBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextInputEditText etSendDate;
    @NonNull
    public final TextInputEditText etSendUnit;
    @NonNull
    public final EditText etTangyiRemark;
    @NonNull
    public final FrameLayout flyAddTemplate;
    @NonNull
    public final FrameLayout flyRemarkTitle;
    @NonNull
    public final FrameLayout flySendTangyiDate;
    @NonNull
    public final FrameLayout flySendTangyiUnit;
    @NonNull
    public final FrameLayout flyTangyiRemark;
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    public final RadioButton rbFantangNo;
    @NonNull
    public final RadioButton rbFantangYes;
    @NonNull
    public final RecyclerView rcvTangyiTemplate;
    @NonNull
    public final RadioGroup rgFantang;
    @NonNull
    public final TextView tvAddTemplate;
    @NonNull
    public final TextView tvTangyiRemark;
    @NonNull
    public final TextView tvTangyiTemplateTotalPrice;
    @NonNull
    public final TextView tvTemplateRemarkCount;
    /**
     * Starts at -1, so every bit is set and a rebind reads as pending before the constructor's
     * invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;

    static {
        // Gives each of the sixteen child ids a distinct slot, 1 to 16, leaving slot 0 for the
        // root; two ids sharing a slot would make one field's cast fail or point at the wrong
        // view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fly_send_tangyi_unit, 1);
        sViewsWithIds.put(R.id.et_send_unit, 2);
        sViewsWithIds.put(R.id.rg_fantang, 3);
        sViewsWithIds.put(R.id.rb_fantang_yes, 4);
        sViewsWithIds.put(R.id.rb_fantang_no, 5);
        sViewsWithIds.put(R.id.fly_send_tangyi_date, 6);
        sViewsWithIds.put(R.id.et_send_date, 7);
        sViewsWithIds.put(R.id.fly_add_template, 8);
        sViewsWithIds.put(R.id.tv_add_template, 9);
        sViewsWithIds.put(R.id.rcv_tangyi_template, 10);
        sViewsWithIds.put(R.id.tv_tangyi_template_total_price, 11);
        sViewsWithIds.put(R.id.fly_remark_title, 12);
        sViewsWithIds.put(R.id.tv_tangyi_remark, 13);
        sViewsWithIds.put(R.id.fly_tangyi_remark, 14);
        sViewsWithIds.put(R.id.et_tangyi_remark, 15);
        sViewsWithIds.put(R.id.tv_template_remark_count, 16);
    }

    public ActTangyiSendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seventeen slots hold the root plus sixteen ids; R.id.et_tangyi_remark maps to 15, so
        // bindings[15] is cast to EditText as etTangyiRemark.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.etSendDate = (TextInputEditText) bindings[7];
        this.etSendUnit = (TextInputEditText) bindings[2];
        this.etTangyiRemark = (EditText) bindings[15];
        this.flyAddTemplate = (FrameLayout) bindings[8];
        this.flyRemarkTitle = (FrameLayout) bindings[12];
        this.flySendTangyiDate = (FrameLayout) bindings[6];
        this.flySendTangyiUnit = (FrameLayout) bindings[1];
        this.flyTangyiRemark = (FrameLayout) bindings[14];
        // The root sits in slot 0 and has to be a NestedScrollView, or this cast throws.
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Clears the layout tag on the root after mapping has finished with it.
        this.mboundView0.setTag(null);
        this.rbFantangNo = (RadioButton) bindings[5];
        this.rbFantangYes = (RadioButton) bindings[4];
        this.rcvTangyiTemplate = (RecyclerView) bindings[10];
        this.rgFantang = (RadioGroup) bindings[3];
        this.tvAddTemplate = (TextView) bindings[9];
        this.tvTangyiRemark = (TextView) bindings[13];
        this.tvTangyiTemplateTotalPrice = (TextView) bindings[11];
        this.tvTemplateRemarkCount = (TextView) bindings[16];
        // Attaches this binding to the root view before the first rebind is requested.
        setRootTag(root);
        // Queues the initial rebind only after all seventeen references are set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Called after the synchronized block exits, so the lock guards only mDirtyFlags.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings zeroes the flag, and true again after any later
            // invalidateAll.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, because the super call passed 0, so false is returned for every
        // change.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and value without storing them; the class defines no variable fields.
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Snapshotting and zeroing happen together under the lock; with no expressions to
            // apply, clearing the flag is all this pass does.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActTangyiSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActTangyiSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.act_tangyi_send into the given parent, honouring
        // attachToRoot, and returns its binding, which is cast here.
        return (ActTangyiSendBinding) DataBindingUtil.inflate(inflater, R.layout.act_tangyi_send, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActTangyiSendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActTangyiSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent and attachToRoot false leaves the root detached with
        // unresolved layout parameters before bind checks its tag.
        return bind(inflater.inflate(R.layout.act_tangyi_send, null, false), bindingComponent);
    }

    @NonNull
    public static ActTangyiSendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActTangyiSendBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal this layout's tag string exactly; a view whose tag names any other
        // layout is refused.
        if ("layout/act_tangyi_send_0".equals(view.getTag())) {
            return new ActTangyiSendBinding(bindingComponent, view);
        }
        // Reports the tag that was found, for example "view:null" for a view with no tag.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
