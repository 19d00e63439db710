package cn.cynonia.dalmeto.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import cn.cynonia.dalmeto.R;

/**
 * Binding for act_fuliao_detail: a NestedScrollView root holding the 18 views with ids listed
 * below. Nothing is bound by expression.
 */
public class ActFuliaoDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root sits at slot 0; the views with ids take slots 1 to 18 in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_xiuhua, 1);
        sViewsWithIds.put(R.id.bpl_xiuhua, 2);
        sViewsWithIds.put(R.id.tv_shuma, 3);
        sViewsWithIds.put(R.id.bpl_shumahua, 4);
        sViewsWithIds.put(R.id.tv_jiyan, 5);
        sViewsWithIds.put(R.id.bpl_jiyan, 6);
        sViewsWithIds.put(R.id.tv_suozhi, 7);
        sViewsWithIds.put(R.id.bpl_suozhi, 8);
        sViewsWithIds.put(R.id.tv_dingzhu, 9);
        sViewsWithIds.put(R.id.bpl_dingzhu, 10);
        sViewsWithIds.put(R.id.tv_lalian, 11);
        sViewsWithIds.put(R.id.bpl_lalian, 12);
        sViewsWithIds.put(R.id.tv_zhangzai, 13);
        sViewsWithIds.put(R.id.bpl_chezhangzai, 14);
        sViewsWithIds.put(R.id.tv_shougong, 15);
        sViewsWithIds.put(R.id.bpl_shougong, 16);
        sViewsWithIds.put(R.id.tv_other, 17);
        sViewsWithIds.put(R.id.bpl_other, 18);
    }
    // views
    @NonNull
    public final BGASortableNinePhotoLayout bplChezhangzai;
    @NonNull
    public final BGASortableNinePhotoLayout bplDingzhu;
    @NonNull
    public final BGASortableNinePhotoLayout bplJiyan;
    @NonNull
    public final BGASortableNinePhotoLayout bplLalian;
    @NonNull
    public final BGASortableNinePhotoLayout bplOther;
    @NonNull
    public final BGASortableNinePhotoLayout bplShougong;
    @NonNull
    public final BGASortableNinePhotoLayout bplShumahua;
    @NonNull
    public final BGASortableNinePhotoLayout bplSuozhi;
    @NonNull
    public final BGASortableNinePhotoLayout bplXiuhua;
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    public final TextView tvDingzhu;
    @NonNull
    public final TextView tvJiyan;
    @NonNull
    public final TextView tvLalian;
    @NonNull
    public final TextView tvOther;
    @NonNull
    public final TextView tvShougong;
    @NonNull
    public final TextView tvShuma;
    @NonNull
    public final TextView tvSuozhi;
    @NonNull
    public final TextView tvXiuhua;
    @NonNull
    public final TextView tvZhangzai;

    // pending binding changes; all bits set until the first bind
    private long mDirtyFlags = -1L;

    public ActFuliaoDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 19 covers slots 0 to 18. Add one for every view added to the map.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.bplChezhangzai = (BGASortableNinePhotoLayout) bindings[14];
        this.bplDingzhu = (BGASortableNinePhotoLayout) bindings[10];
        this.bplJiyan = (BGASortableNinePhotoLayout) bindings[6];
        this.bplLalian = (BGASortableNinePhotoLayout) bindings[12];
        this.bplOther = (BGASortableNinePhotoLayout) bindings[18];
        this.bplShougong = (BGASortableNinePhotoLayout) bindings[16];
        this.bplShumahua = (BGASortableNinePhotoLayout) bindings[4];
        this.bplSuozhi = (BGASortableNinePhotoLayout) bindings[8];
        this.bplXiuhua = (BGASortableNinePhotoLayout) bindings[2];
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Removes the layout marker from the root, so a later bind on this same view throws.
        this.mboundView0.setTag(null);
        this.tvDingzhu = (TextView) bindings[9];
        this.tvJiyan = (TextView) bindings[5];
        this.tvLalian = (TextView) bindings[11];
        this.tvOther = (TextView) bindings[17];
        this.tvShougong = (TextView) bindings[15];
        this.tvShuma = (TextView) bindings[3];
        this.tvSuozhi = (TextView) bindings[7];
        this.tvXiuhua = (TextView) bindings[1];
        this.tvZhangzai = (TextView) bindings[13];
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
    public static ActFuliaoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActFuliaoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent and attach false, the caller must add the returned root to a view tree
        // itself.
        return bind(inflater.inflate(R.layout.act_fuliao_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActFuliaoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActFuliaoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActFuliaoDetailBinding) DataBindingUtil.<ActFuliaoDetailBinding>inflate(inflater, R.layout.act_fuliao_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActFuliaoDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActFuliaoDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing tag fails here too, since equals on the literal returns false for null.
        if (!"layout/act_fuliao_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActFuliaoDetailBinding(bindingComponent, view);
    }
}
