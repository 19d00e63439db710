/*
 * Gives typed access to the views of the act_settings layout: nine FrameLayouts and two TextViews
 * under a root ScrollView. The static id table sends each view id to a slot of a 12-entry array.
 * The constructor has mapBindings fill that array and casts each slot into its field. Instances
 * come from the inflate overloads, which load act_settings, or from bind on a view carrying the
 * matching layout tag. No data is written to any view; the flag methods only track whether a
 * rebind is pending.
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
import android.widget.ScrollView;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;

public class ActSettingsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so a rebind counts as pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot numbers 1 to 11 must match the casts in the constructor; slot 0 is the root and has
        // no entry.
        sViewsWithIds.put(R.id.fly_change_pwd, 1);
        sViewsWithIds.put(R.id.fly_del_account, 2);
        sViewsWithIds.put(R.id.fly_help, 3);
        sViewsWithIds.put(R.id.fly_question, 4);
        sViewsWithIds.put(R.id.fly_unit_info, 5);
        sViewsWithIds.put(R.id.fly_print_setting, 6);
        sViewsWithIds.put(R.id.fly_connect_printer, 7);
        sViewsWithIds.put(R.id.fly_buy_printer, 8);
        sViewsWithIds.put(R.id.fly_about, 9);
        sViewsWithIds.put(R.id.tv_switch_account, 10);
        sViewsWithIds.put(R.id.tv_logout, 11);
    }

    // views
    @NonNull
    public final FrameLayout flyAbout;
    @NonNull
    public final FrameLayout flyBuyPrinter;
    @NonNull
    public final FrameLayout flyChangePwd;
    @NonNull
    public final FrameLayout flyConnectPrinter;
    @NonNull
    public final FrameLayout flyDelAccount;
    @NonNull
    public final FrameLayout flyHelp;
    @NonNull
    public final FrameLayout flyPrintSetting;
    @NonNull
    public final FrameLayout flyQuestion;
    @NonNull
    public final FrameLayout flyUnitInfo;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final TextView tvLogout;
    @NonNull
    public final TextView tvSwitchAccount;

    public ActSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Array size 12 covers slots 0 to 11, one per view id in the table plus the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.flyAbout = (FrameLayout) bindings[9];
        this.flyBuyPrinter = (FrameLayout) bindings[8];
        this.flyChangePwd = (FrameLayout) bindings[1];
        this.flyConnectPrinter = (FrameLayout) bindings[7];
        this.flyDelAccount = (FrameLayout) bindings[2];
        this.flyHelp = (FrameLayout) bindings[3];
        this.flyPrintSetting = (FrameLayout) bindings[6];
        this.flyQuestion = (FrameLayout) bindings[4];
        this.flyUnitInfo = (FrameLayout) bindings[5];
        this.mboundView0 = (ScrollView) bindings[0];
        // Once the root's tag is cleared, bind on this same view fails its tag check.
        this.mboundView0.setTag(null);
        this.tvLogout = (TextView) bindings[11];
        this.tvSwitchAccount = (TextView) bindings[10];
        // Lets DataBindingUtil.getBinding(root) find this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @NonNull
    public static ActSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActSettingsBinding)DataBindingUtil.<ActSettingsBinding>inflate(inflater, cn.cynonia.dalmeto.R.layout.act_settings, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.cynonia.dalmeto.R.layout.act_settings, null, false), bindingComponent);
    }
    @NonNull
    public static ActSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActSettingsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/act_settings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActSettingsBinding(bindingComponent, view);
    }
}
