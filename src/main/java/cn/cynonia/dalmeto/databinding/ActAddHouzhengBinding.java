/*
 * Holds typed references to the views of the act_add_houzheng layout, whose root is a ScrollView.
 * sViewsWithIds assigns each view id a slot in the array that mapBindings fills from the inflated
 * tree, and the constructor casts each slot into a final field. All inflate and bind variants
 * reach the constructor, with bind first checking the root's layout tag. After mapping, the
 * constructor calls invalidateAll, which sets mDirtyFlags under the instance lock and requests a
 * rebind; executeBindings later clears the flags, and hasPendingBindings reports whether any are
 * set.
 */
package cn.cynonia.dalmeto.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;

public class ActAddHouzhengBinding extends ViewDataBinding {
    /**
     * No included layouts, so null is passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is kept for the root, so these 8 ids take slots 1 to 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_add_houzheng_name, 1);
        sViewsWithIds.put(R.id.fly_add_houzheng_phone, 2);
        sViewsWithIds.put(R.id.et_add_houzheng_phone, 3);
        sViewsWithIds.put(R.id.tv_add_houzheng_add_phone, 4);
        sViewsWithIds.put(R.id.lly_houzheng_container, 5);
        sViewsWithIds.put(R.id.fly_add_houzheng_address, 6);
        sViewsWithIds.put(R.id.et_add_houzheng_address, 7);
        sViewsWithIds.put(R.id.tv_add_houzheng_complete, 8);
    }
    // views
    @NonNull
    public final TextInputEditText etAddHouzhengAddress;
    @NonNull
    public final TextInputEditText etAddHouzhengName;
    @NonNull
    public final TextInputEditText etAddHouzhengPhone;
    @NonNull
    public final FrameLayout flyAddHouzhengAddress;
    @NonNull
    public final FrameLayout flyAddHouzhengPhone;
    @NonNull
    public final LinearLayout llyHouzhengContainer;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final TextView tvAddHouzhengAddPhone;
    @NonNull
    public final TextView tvAddHouzhengComplete;
    /**
     * Starts with every bit set, so work is pending even before the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActAddHouzhengBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing 0 means no observable fields are tracked, which matches onFieldChange returning
        // false.
        super(bindingComponent, root, 0);
        // Size 9 is the 8 mapped ids plus the root in slot 0; an index read below at or past 9
        // would fail.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.etAddHouzhengAddress = (TextInputEditText) bindings[7];
        this.etAddHouzhengName = (TextInputEditText) bindings[1];
        this.etAddHouzhengPhone = (TextInputEditText) bindings[3];
        this.flyAddHouzhengAddress = (FrameLayout) bindings[6];
        this.flyAddHouzhengPhone = (FrameLayout) bindings[2];
        this.llyHouzhengContainer = (LinearLayout) bindings[5];
        this.mboundView0 = (ScrollView) bindings[0];
        // Removing the layout tag here means this root cannot be bound a second time through
        // bind().
        this.mboundView0.setTag(null);
        this.tvAddHouzhengAddPhone = (TextView) bindings[4];
        this.tvAddHouzhengComplete = (TextView) bindings[8];
        // Stores this binding on the root so it can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only this bit is set, but any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so the rebind request does not hold it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True for the initial -1 and for the 0x1 set by invalidateAll; false only after
                // executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed together under the lock, so hasPendingBindings returns
        // false until the next invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActAddHouzhengBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActAddHouzhengBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaching only when attachToRoot is true, and binds
        // the result.
        return DataBindingUtil.<ActAddHouzhengBinding>inflate(inflater, cn.cynonia.dalmeto.R.layout.act_add_houzheng, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActAddHouzhengBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActAddHouzhengBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, layout_ attributes on the root are not applied until the view is
        // added to a parent.
        return bind(inflater.inflate(cn.cynonia.dalmeto.R.layout.act_add_houzheng, null, false), bindingComponent);
    }
    @NonNull
    public static ActAddHouzhengBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActAddHouzhengBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a view from another layout, one already bound, or one with no tag, which
        // shows as null in the message.
        if (!"layout/act_add_houzheng_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActAddHouzhengBinding(bindingComponent, view);
    }
}
