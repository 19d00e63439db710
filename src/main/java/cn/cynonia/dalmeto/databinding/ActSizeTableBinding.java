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
import android.widget.ScrollView;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;

/**
 * Binding for act_size_table: a ScrollView root holding the 18 views with ids listed below. Nothing
 * is bound by expression.
 */
public class ActSizeTableBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root sits at slot 0; the views with ids take slots 1 to 18 in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_size_name, 1);
        sViewsWithIds.put(R.id.et_shenchang, 2);
        sViewsWithIds.put(R.id.et_xiongkuo, 3);
        sViewsWithIds.put(R.id.et_xiuchang, 4);
        sViewsWithIds.put(R.id.et_jiaokuo, 5);
        sViewsWithIds.put(R.id.et_lingkuo, 6);
        sViewsWithIds.put(R.id.et_linggao, 7);
        sViewsWithIds.put(R.id.et_qianlingshen, 8);
        sViewsWithIds.put(R.id.et_houlingshen, 9);
        sViewsWithIds.put(R.id.et_yaokuo, 10);
        sViewsWithIds.put(R.id.et_yaogao, 11);
        sViewsWithIds.put(R.id.et_jiaogao, 12);
        sViewsWithIds.put(R.id.et_xiupikuo, 13);
        sViewsWithIds.put(R.id.et_xiukoukuo, 14);
        sViewsWithIds.put(R.id.et_xiukougao, 15);
        sViewsWithIds.put(R.id.et_daikuo, 16);
        sViewsWithIds.put(R.id.et_daigao, 17);
        sViewsWithIds.put(R.id.tv_size_table_print, 18);
    }
    // views
    @NonNull
    public final TextInputEditText etDaigao;
    @NonNull
    public final TextInputEditText etDaikuo;
    @NonNull
    public final TextInputEditText etHoulingshen;
    @NonNull
    public final TextInputEditText etJiaogao;
    @NonNull
    public final TextInputEditText etJiaokuo;
    @NonNull
    public final TextInputEditText etLinggao;
    @NonNull
    public final TextInputEditText etLingkuo;
    @NonNull
    public final TextInputEditText etQianlingshen;
    @NonNull
    public final TextInputEditText etShenchang;
    @NonNull
    public final TextInputEditText etSizeName;
    @NonNull
    public final TextInputEditText etXiongkuo;
    @NonNull
    public final TextInputEditText etXiuchang;
    @NonNull
    public final TextInputEditText etXiukougao;
    @NonNull
    public final TextInputEditText etXiukoukuo;
    @NonNull
    public final TextInputEditText etXiupikuo;
    @NonNull
    public final TextInputEditText etYaogao;
    @NonNull
    public final TextInputEditText etYaokuo;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final TextView tvSizeTablePrint;

    // pending binding changes; all bits set until the first bind
    private long mDirtyFlags = -1L;

    public ActSizeTableBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 19 covers slots 0 to 18. Add one for every view added to the map.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.etDaigao = (TextInputEditText) bindings[17];
        this.etDaikuo = (TextInputEditText) bindings[16];
        this.etHoulingshen = (TextInputEditText) bindings[9];
        this.etJiaogao = (TextInputEditText) bindings[12];
        this.etJiaokuo = (TextInputEditText) bindings[5];
        this.etLinggao = (TextInputEditText) bindings[7];
        this.etLingkuo = (TextInputEditText) bindings[6];
        this.etQianlingshen = (TextInputEditText) bindings[8];
        this.etShenchang = (TextInputEditText) bindings[2];
        this.etSizeName = (TextInputEditText) bindings[1];
        this.etXiongkuo = (TextInputEditText) bindings[3];
        this.etXiuchang = (TextInputEditText) bindings[4];
        this.etXiukougao = (TextInputEditText) bindings[15];
        this.etXiukoukuo = (TextInputEditText) bindings[14];
        this.etXiupikuo = (TextInputEditText) bindings[13];
        this.etYaogao = (TextInputEditText) bindings[11];
        this.etYaokuo = (TextInputEditText) bindings[10];
        this.mboundView0 = (ScrollView) bindings[0];
        // Removes the layout marker from the root, so a later bind on this same view throws.
        this.mboundView0.setTag(null);
        this.tvSizeTablePrint = (TextView) bindings[18];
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
    public static ActSizeTableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActSizeTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent and attach false, the caller must add the returned root to a view tree
        // itself.
        return bind(inflater.inflate(R.layout.act_size_table, null, false), bindingComponent);
    }

    @NonNull
    public static ActSizeTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActSizeTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActSizeTableBinding) DataBindingUtil.<ActSizeTableBinding>inflate(inflater, R.layout.act_size_table, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActSizeTableBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActSizeTableBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing tag fails here too, since equals on the literal returns false for null.
        if (!"layout/act_size_table_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActSizeTableBinding(bindingComponent, view);
    }
}
