/*
 * Binds the act_contract_us layout, exposing a FrameLayout, an ImageView and a TextView under a
 * FrameLayout root. Construction calls mapBindings once to get a four-slot array and fills each
 * final field from its slot. It then clears the root's layout tag, registers the binding on the
 * root, and marks everything dirty. The static inflate and bind methods create instances, and bind
 * refuses views that lack this layout's tag. executeBindings only clears the pending state and
 * sets no view property.
 */
package cn.cynonia.dalmeto.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;

public class ActContractUsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout flyWechatName;
    @NonNull
    public final ImageView imgCopy;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        SparseIntArray viewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 3 in listed order; for example, tv_phone gets 3, so tvPhone is
        // read from bindings[3].
        viewsWithIds.put(R.id.fly_wechat_name, 1);
        viewsWithIds.put(R.id.img_copy, 2);
        viewsWithIds.put(R.id.tv_phone, 3);
        sViewsWithIds = viewsWithIds;
    }

    public ActContractUsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The length 4 covers the three id-mapped views plus the root at index 0.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.flyWechatName = (FrameLayout) bindings[1];
        this.imgCopy = (ImageView) bindings[2];
        // The root is a FrameLayout held privately, because callers reach it through the binding's
        // root view.
        this.mboundView0 = (FrameLayout) bindings[0];
        // Once the tag is cleared, bind on this same view no longer matches the layout tag and
        // throws.
        this.mboundView0.setTag((Object) null);
        this.tvPhone = (TextView) bindings[3];
        this.setRootTag(root);
        // Invalidating here sets the flags to 1 and requests the first rebind, so
        // hasPendingBindings is true right after construction.
        this.invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings runs and zeroes the flags.
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is watched by this binding.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is accepted and discarded, and the method returns true.
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Only the reset of the flags has an effect; dirtyFlags is not used afterwards.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActContractUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActContractUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root and builds the binding, attaching only if
        // attachToRoot is true.
        return (ActContractUsBinding) DataBindingUtil.inflate(inflater, R.layout.act_contract_us, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActContractUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActContractUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the view is not added anywhere before
        // bind checks its tag.
        return bind(inflater.inflate(R.layout.act_contract_us, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActContractUsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActContractUsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag value, including null, leads to the RuntimeException, whose message shows
        // what the tag was.
        if (!"layout/act_contract_us_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActContractUsBinding(bindingComponent, view);
        }
    }
}
