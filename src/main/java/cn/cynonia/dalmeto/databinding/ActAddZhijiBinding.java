/*
 * Gives typed access to the act_add_zhiji layout: twelve tagged views (text inputs, frames, a
 * LinearLayout container and text views) plus the root ScrollView, with no variable or expression
 * bound to them. The static map gives each id a slot from 1 to 12. The constructor gets a 13-slot
 * array from mapBindings, with slot 0 holding the root, and casts each slot into its field. Every
 * inflate overload and bind end in the constructor, and bind first requires the layout tag on the
 * root. The dirty flag only records whether a rebind is pending, since executeBindings has nothing
 * to evaluate.
 */
package cn.cynonia.dalmeto.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.cynonia.dalmeto.R;

public class ActAddZhijiBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // 12 is the highest slot, which is why the constructor asks mapBindings for 13 slots; slot
        // 0 stays reserved for the root and is not listed.
        sViewsWithIds.put(R.id.et_add_zhiji_name, 1);
        sViewsWithIds.put(R.id.fly_add_zhiji_phone, 2);
        sViewsWithIds.put(R.id.et_add_zhiji_phone, 3);
        sViewsWithIds.put(R.id.tv_add_zhiji_add_phone, 4);
        sViewsWithIds.put(R.id.lly_zhiji_container, 5);
        sViewsWithIds.put(R.id.fly_add_zhiji_address, 6);
        sViewsWithIds.put(R.id.et_add_zhiji_address, 7);
        sViewsWithIds.put(R.id.fly_add_zhiji_zhenzhong, 8);
        sViewsWithIds.put(R.id.tv_add_zhiji_zhenzhong, 9);
        sViewsWithIds.put(R.id.fly_add_zhiji_yanzhi, 10);
        sViewsWithIds.put(R.id.et_add_zhiji_yanzhi, 11);
        sViewsWithIds.put(R.id.tv_add_zhiji_complete, 12);
    }

    /**
     * Each field is final and set once in the constructor from its slot; for example
     * etAddZhijiAddress comes from slot 7, the value et_add_zhiji_address maps to above.
     */
    @NonNull
    public final android.support.design.widget.TextInputEditText etAddZhijiAddress;

    @NonNull
    public final android.support.design.widget.TextInputEditText etAddZhijiName;

    @NonNull
    public final android.support.design.widget.TextInputEditText etAddZhijiPhone;

    @NonNull
    public final android.support.design.widget.TextInputEditText etAddZhijiYanzhi;

    @NonNull
    public final android.widget.FrameLayout flyAddZhijiAddress;

    @NonNull
    public final android.widget.FrameLayout flyAddZhijiPhone;

    @NonNull
    public final android.widget.FrameLayout flyAddZhijiYanzhi;

    @NonNull
    public final android.widget.FrameLayout flyAddZhijiZhenzhong;

    @NonNull
    public final android.widget.LinearLayout llyZhijiContainer;
    /**
     * -1, all bits set, makes hasPendingBindings true straight after construction. Later writes
     * are only 0x1 from invalidateAll and 0 from executeBindings, all under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.ScrollView mboundView0;

    @NonNull
    public final android.widget.TextView tvAddZhijiAddPhone;

    @NonNull
    public final android.widget.TextView tvAddZhijiComplete;

    @NonNull
    public final android.widget.TextView tvAddZhijiZhenzhong;

    public ActAddZhijiBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root and slots 1 to 12 follow sViewsWithIds; for example llyZhijiContainer
        // is read from slot 5 and tvAddZhijiComplete from slot 12.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.etAddZhijiAddress = (android.support.design.widget.TextInputEditText) bindings[7];
        this.etAddZhijiName = (android.support.design.widget.TextInputEditText) bindings[1];
        this.etAddZhijiPhone = (android.support.design.widget.TextInputEditText) bindings[3];
        this.etAddZhijiYanzhi = (android.support.design.widget.TextInputEditText) bindings[11];
        this.flyAddZhijiAddress = (android.widget.FrameLayout) bindings[6];
        this.flyAddZhijiPhone = (android.widget.FrameLayout) bindings[2];
        this.flyAddZhijiYanzhi = (android.widget.FrameLayout) bindings[10];
        this.flyAddZhijiZhenzhong = (android.widget.FrameLayout) bindings[8];
        this.llyZhijiContainer = (android.widget.LinearLayout) bindings[5];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The root's layout tag is cleared here, so bind on this same view a second time fails the
        // tag check and throws.
        this.mboundView0.setTag(null);
        this.tvAddZhijiAddPhone = (android.widget.TextView) bindings[4];
        this.tvAddZhijiComplete = (android.widget.TextView) bindings[12];
        this.tvAddZhijiZhenzhong = (android.widget.TextView) bindings[9];
        setRootTag(root);
        // Called after every field is assigned, so the rebind it requests sees a complete binding.
        invalidateAll();
    }

    /**
     * Sets the dirty bit under the lock, then calls requestRebind outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until executeBindings sets the flags back to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts every variableId by returning true, but stores nothing, so no value reaches the
     * views.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Always false: super was given 0 tracked fields, so there is no field whose change could need
     * a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags inside the lock; nothing else happens, because no expression
     * targets these views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActAddZhijiBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates act_add_zhiji into the optional parent and returns the binding for
     * that layout, which the cast treats as this class.
     */
    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActAddZhijiBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (cn.cynonia.dalmeto.databinding.ActAddZhijiBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, cn.cynonia.dalmeto.R.layout.act_add_zhiji, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActAddZhijiBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and attachToRoot false, then passes the view through bind for
     * the tag check.
     */
    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActAddZhijiBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.cynonia.dalmeto.R.layout.act_add_zhiji, null, false), bindingComponent);
    }
    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActAddZhijiBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Only a root tagged exactly layout/act_add_zhiji_0 is accepted; any other tag, including
     * null, throws a RuntimeException that names the tag.
     */
    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActAddZhijiBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/act_add_zhiji_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new cn.cynonia.dalmeto.databinding.ActAddZhijiBinding(bindingComponent, view);
    }
}
