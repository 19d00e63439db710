/*
 * Gives typed access to the nine RecyclerViews and the NestedScrollView root of the
 * act_template_fuliao layout. The id table places the lists in slots 1 to 9. The constructor has
 * mapBindings fill a 10-slot array in one pass and casts each slot into its field. The inflate
 * overloads go through DataBindingUtil or through bind, which checks the root tag. Nothing is
 * bound to data, so the dirty-flag cycle only sets and clears flags.
 */
package cn.cynonia.dalmeto.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.cynonia.dalmeto.R;

public class ActTemplateFuliaoBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for the nine list ids. Slot 0 is the root, so the array size passed to
     * mapBindings is 10 and must grow along with this table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rcv_xiuhua, 1);
        sViewsWithIds.put(R.id.rcv_shumahua, 2);
        sViewsWithIds.put(R.id.rcv_jiyan, 3);
        sViewsWithIds.put(R.id.rcv_suozhi, 4);
        sViewsWithIds.put(R.id.rcv_dingzhu, 5);
        sViewsWithIds.put(R.id.rcv_lalian, 6);
        sViewsWithIds.put(R.id.rcv_chezhangzai, 7);
        sViewsWithIds.put(R.id.rcv_shuogong, 8);
        sViewsWithIds.put(R.id.rcv_other, 9);
    }

    /**
     * Root from slot 0. Its marker tag is cleared in the constructor.
     */
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    public final RecyclerView rcvChezhangzai;
    @NonNull
    public final RecyclerView rcvDingzhu;
    @NonNull
    public final RecyclerView rcvJiyan;
    @NonNull
    public final RecyclerView rcvLalian;
    @NonNull
    public final RecyclerView rcvOther;
    @NonNull
    public final RecyclerView rcvShumahua;
    @NonNull
    public final RecyclerView rcvShuogong;
    @NonNull
    public final RecyclerView rcvSuozhi;
    @NonNull
    public final RecyclerView rcvXiuhua;

    /**
     * Starts at -1 so the binding counts as pending from creation. invalidateAll narrows it to 1
     * and executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ActTemplateFuliaoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable fields are watched, which matches onFieldChange never
        // reporting a change.
        super(bindingComponent, root, 0);
        // One tree walk fills the 10 slots. Each cast throws ClassCastException if the view at
        // that id is not of the declared type.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Drops the layout marker tag once mapping is done, so a later bind on this root fails the
        // tag check.
        this.mboundView0.setTag(null);
        this.rcvChezhangzai = (RecyclerView) bindings[7];
        this.rcvDingzhu = (RecyclerView) bindings[5];
        this.rcvJiyan = (RecyclerView) bindings[3];
        this.rcvLalian = (RecyclerView) bindings[6];
        this.rcvOther = (RecyclerView) bindings[9];
        this.rcvShumahua = (RecyclerView) bindings[2];
        this.rcvShuogong = (RecyclerView) bindings[8];
        this.rcvSuozhi = (RecyclerView) bindings[4];
        this.rcvXiuhua = (RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The flag is set under the lock and the rebind is requested after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from creation until executeBindings runs after the latest invalidation.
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
     * Accepts any id and value without storing either. Nothing here reads a variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags under the lock is the entire rebind, since no view values are set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Delegates with the default DataBindingComponent, which may be null.
     */
    @NonNull
    public static ActTemplateFuliaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates into root, attaching only if attachToRoot is true, and the result
     * is cast to this type.
     */
    @NonNull
    public static ActTemplateFuliaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActTemplateFuliaoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, cn.cynonia.dalmeto.R.layout.act_template_fuliao, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActTemplateFuliaoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root's layout params are not resolved, then validates the
     * tag through bind.
     */
    @NonNull
    public static ActTemplateFuliaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.cynonia.dalmeto.R.layout.act_template_fuliao, null, false), bindingComponent);
    }

    @NonNull
    public static ActTemplateFuliaoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null or mismatching tag, as on a root that has already been bound, makes this throw
     * RuntimeException.
     */
    @NonNull
    public static ActTemplateFuliaoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/act_template_fuliao_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActTemplateFuliaoBinding(bindingComponent, view);
    }
}
