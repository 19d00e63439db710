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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.dradebex.foundation.view.CircleImageView;
import cn.cynonia.dalmeto.R;

/**
 * Binding for act_qr_code: a LinearLayout root holding civCompanyLogo, tvQrCodeName and imgQrCode.
 * Nothing is bound by expression.
 */
public class ActQrCodeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root sits at slot 0; the views with ids take slots 1 to 3 in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.civ_company_logo, 1);
        sViewsWithIds.put(R.id.tv_qr_code_name, 2);
        sViewsWithIds.put(R.id.img_qr_code, 3);
    }
    // views
    @NonNull
    public final CircleImageView civCompanyLogo;
    @NonNull
    public final ImageView imgQrCode;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvQrCodeName;

    // pending binding changes; all bits set until the first bind
    private long mDirtyFlags = -1L;

    public ActQrCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 covers slots 0 to 3. Add one for every view added to the map.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.civCompanyLogo = (CircleImageView) bindings[1];
        this.imgQrCode = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout marker from the root, so a later bind on this same view throws.
        this.mboundView0.setTag(null);
        this.tvQrCodeName = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that invalidateAll and executeBindings write under.
        synchronized (this) {
            if (mDirtyFlags != 0) {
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

    /**
     * No field is observed, so no change ever requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent and attach false, the caller must add the returned root to a view tree
        // itself.
        return bind(inflater.inflate(R.layout.act_qr_code, null, false), bindingComponent);
    }

    @NonNull
    public static ActQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActQrCodeBinding) DataBindingUtil.<ActQrCodeBinding>inflate(inflater, R.layout.act_qr_code, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActQrCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActQrCodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing tag fails here too, since equals on the literal returns false for null.
        if (!"layout/act_qr_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActQrCodeBinding(bindingComponent, view);
    }
}
