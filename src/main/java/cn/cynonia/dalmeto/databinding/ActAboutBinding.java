/*
 * Binds the act_about layout by mapping its root ScrollView and seven child views with ids (a
 * logo, an app-name text and five frame rows) into typed final fields. Callers get an instance
 * from an inflate overload, which inflates R.layout.act_about, or from bind on an already inflated
 * view, which first checks the root's layout tag. The constructor walks the hierarchy once through
 * mapBindings using the id-to-slot table, then marks the binding dirty. executeBindings only
 * clears that dirty state; no view values are written.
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
import android.widget.ScrollView;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;

public class ActAboutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array mapBindings returns. Slot 0 is the root, so these
     * ids use slots 1 to 7; for example, R.id.fly_backend_address lands in bindings[7] and becomes
     * flyBackendAddress.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout flyBackendAddress;
    @NonNull
    public final FrameLayout flyCompanyIntroduce;
    @NonNull
    public final FrameLayout flyContractUs;
    @NonNull
    public final FrameLayout flyPrivacy;
    @NonNull
    public final FrameLayout flyProtocol;
    @NonNull
    public final ImageView imgLogo;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final TextView tvAboutAppName;
    /**
     * Nonzero means a rebind is pending. invalidateAll sets it to 1 and executeBindings clears it
     * to 0.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_logo, 1);
        sViewsWithIds.put(R.id.tv_about_app_name, 2);
        sViewsWithIds.put(R.id.fly_company_introduce, 3);
        sViewsWithIds.put(R.id.fly_privacy, 4);
        sViewsWithIds.put(R.id.fly_protocol, 5);
        sViewsWithIds.put(R.id.fly_contract_us, 6);
        sViewsWithIds.put(R.id.fly_backend_address, 7);
    }

    @NonNull
    public static ActAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates to DataBindingUtil, which attaches the inflated view to root when attachToRoot is
     * true.
     */
    @NonNull
    public static ActAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActAboutBinding)DataBindingUtil.<ActAboutBinding>inflate(inflater, R.layout.act_about, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and then goes through bind, so the tag check applies here as well.
     */
    @NonNull
    public static ActAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.act_about, null, false), bindingComponent);
    }

    @NonNull
    public static ActAboutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root must carry the tag layout/act_about_0. A view inflated from any other layout fails
     * at once with a RuntimeException naming the tag it found.
     */
    @NonNull
    public static ActAboutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if(!"layout/act_about_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActAboutBinding(bindingComponent, view);
        }
    }

    /**
     * The array size 8 must exceed the highest slot in sViewsWithIds (7), or mapBindings would
     * have no place for that view. The root's tag is cleared once bind has checked it, and
     * setRootTag links this binding to the root view. invalidateAll runs last, so a rebind is
     * requested only after every field is assigned; it also replaces the -1 written at the start
     * with 1.
     */
    public ActAboutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.flyBackendAddress = (FrameLayout)bindings[7];
        this.flyCompanyIntroduce = (FrameLayout)bindings[3];
        this.flyContractUs = (FrameLayout)bindings[6];
        this.flyPrivacy = (FrameLayout)bindings[4];
        this.flyProtocol = (FrameLayout)bindings[5];
        this.imgLogo = (ImageView)bindings[1];
        this.mboundView0 = (ScrollView)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.tvAboutAppName = (TextView)bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Writes the flag under the instance lock, as hasPendingBindings and executeBindings do, then
     * asks the base class to schedule executeBindings.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * The id and value are ignored, and true is returned for any variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are tracked here, so a field change never causes a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flags to 0 under the lock, which ends the pending state reported by
     * hasPendingBindings. No view values are set.
     */
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
