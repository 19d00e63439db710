/*
 * Binds the act_produce_detail layout, whose root is a NestedScrollView, to typed fields for 41
 * id-tagged views. A static table numbers each id. The constructor has the data binding library
 * collect the inflated views into an array by those numbers and casts each one into a field. Every
 * inflate and bind overload reaches the constructor only after bind accepts the root's layout tag.
 * Most slots belong to seven blocks of four views, each a frame, an unread-count text, a count
 * text and a progress bar. With no variables or expressions, the dirty-flag methods only track
 * whether a rebind is pending.
 */
package cn.cynonia.dalmeto.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.cynonia.dalmeto.R;

public class ActProduceDetailBinding extends ViewDataBinding {
    /**
     * The layout includes no other layouts, so mapBindings gets null and collects only the root
     * and the ids below.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 8 hold the header views. Slots 9 to 36 hold seven blocks of four, always in
        // the order frame, unread count, count, progress, so block k (counting from 0) starts at
        // slot 9 + 4k. For example, fengpan is block 3: frame 21, unread 22, count 23, progress
        // 24, and the constructor reads those same slots back. Slots 37 to 41 hold the tip, the
        // status list and the three totals. Moving or inserting an id means updating the array
        // size and the casts to match.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_template, 1);
        sViewsWithIds.put(R.id.tv_template_styleno, 2);
        sViewsWithIds.put(R.id.tv_textile_produce, 3);
        sViewsWithIds.put(R.id.div_textile_produce, 4);
        sViewsWithIds.put(R.id.tv_textile_sell, 5);
        sViewsWithIds.put(R.id.div_textile_sell, 6);
        sViewsWithIds.put(R.id.tv_textile_stock, 7);
        sViewsWithIds.put(R.id.div_line, 8);
        sViewsWithIds.put(R.id.fly_produce_houzheng, 9);
        sViewsWithIds.put(R.id.tv_houzheng_unread_count, 10);
        sViewsWithIds.put(R.id.tv_produce_houzheng_count, 11);
        sViewsWithIds.put(R.id.progress_houzheng, 12);
        sViewsWithIds.put(R.id.fly_produce_ranse, 13);
        sViewsWithIds.put(R.id.tv_ranse_unread_count, 14);
        sViewsWithIds.put(R.id.tv_produce_ranse_count, 15);
        sViewsWithIds.put(R.id.progress_ranse, 16);
        sViewsWithIds.put(R.id.fly_produce_ranseing, 17);
        sViewsWithIds.put(R.id.tv_ranseing_unread_count, 18);
        sViewsWithIds.put(R.id.tv_produce_ranseing_count, 19);
        sViewsWithIds.put(R.id.progress_ranseing, 20);
        sViewsWithIds.put(R.id.fly_produce_fengpan, 21);
        sViewsWithIds.put(R.id.tv_fengpan_unread_count, 22);
        sViewsWithIds.put(R.id.tv_produce_fengpan_count, 23);
        sViewsWithIds.put(R.id.progress_fengpan, 24);
        sViewsWithIds.put(R.id.fly_produce_fengpaning, 25);
        sViewsWithIds.put(R.id.tv_fengpaning_unread_count, 26);
        sViewsWithIds.put(R.id.tv_produce_fengpaning_count, 27);
        sViewsWithIds.put(R.id.progress_fengpaning, 28);
        sViewsWithIds.put(R.id.fly_produce_zhiji, 29);
        sViewsWithIds.put(R.id.tv_zhiji_unread_count, 30);
        sViewsWithIds.put(R.id.tv_produce_zhiji_count, 31);
        sViewsWithIds.put(R.id.progress_zhiji, 32);
        sViewsWithIds.put(R.id.fly_produce_zhijiing, 33);
        sViewsWithIds.put(R.id.tv_zhijiing_unread_count, 34);
        sViewsWithIds.put(R.id.tv_produce_zhijiing_count, 35);
        sViewsWithIds.put(R.id.progress_zhijiing, 36);
        sViewsWithIds.put(R.id.tv_produce_tip, 37);
        sViewsWithIds.put(R.id.rcv_produce_status, 38);
        sViewsWithIds.put(R.id.tv_producing_total, 39);
        sViewsWithIds.put(R.id.tv_stock_total, 40);
        sViewsWithIds.put(R.id.tv_all_total, 41);
    }

    /**
     * Starts as -1 so the binding counts as pending before the constructor's invalidateAll sets it
     * to 1. It is read and written only under this object's lock.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final android.view.View divLine;
    @NonNull
    public final android.view.View divTextileProduce;
    @NonNull
    public final android.view.View divTextileSell;
    @NonNull
    public final android.widget.FrameLayout flyProduceFengpan;
    @NonNull
    public final android.widget.FrameLayout flyProduceFengpaning;
    @NonNull
    public final android.widget.FrameLayout flyProduceHouzheng;
    @NonNull
    public final android.widget.FrameLayout flyProduceRanse;
    @NonNull
    public final android.widget.FrameLayout flyProduceRanseing;
    @NonNull
    public final android.widget.FrameLayout flyProduceZhiji;
    @NonNull
    public final android.widget.FrameLayout flyProduceZhijiing;
    @NonNull
    public final cc.dradebex.foundation.view.RoundedImageView imgTemplate;
    /**
     * This is the root, taken from slot 0. It is private, so outside code can reach it only
     * through getRoot().
     */
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;
    @NonNull
    public final android.widget.ProgressBar progressFengpan;
    @NonNull
    public final android.widget.ProgressBar progressFengpaning;
    @NonNull
    public final android.widget.ProgressBar progressHouzheng;
    @NonNull
    public final android.widget.ProgressBar progressRanse;
    @NonNull
    public final android.widget.ProgressBar progressRanseing;
    @NonNull
    public final android.widget.ProgressBar progressZhiji;
    @NonNull
    public final android.widget.ProgressBar progressZhijiing;
    @NonNull
    public final android.support.v7.widget.RecyclerView rcvProduceStatus;
    @NonNull
    public final android.widget.TextView tvAllTotal;
    @NonNull
    public final android.widget.TextView tvFengpanUnreadCount;
    @NonNull
    public final android.widget.TextView tvFengpaningUnreadCount;
    @NonNull
    public final android.widget.TextView tvHouzhengUnreadCount;
    @NonNull
    public final android.widget.TextView tvProduceFengpanCount;
    @NonNull
    public final android.widget.TextView tvProduceFengpaningCount;
    @NonNull
    public final android.widget.TextView tvProduceHouzhengCount;
    @NonNull
    public final android.widget.TextView tvProduceRanseCount;
    @NonNull
    public final android.widget.TextView tvProduceRanseingCount;
    @NonNull
    public final android.widget.TextView tvProduceTip;
    @NonNull
    public final android.widget.TextView tvProduceZhijiCount;
    @NonNull
    public final android.widget.TextView tvProduceZhijiingCount;
    @NonNull
    public final android.widget.TextView tvProducingTotal;
    @NonNull
    public final android.widget.TextView tvRanseUnreadCount;
    @NonNull
    public final android.widget.TextView tvRanseingUnreadCount;
    @NonNull
    public final android.widget.TextView tvStockTotal;
    @NonNull
    public final android.widget.TextView tvTemplateStyleno;
    @NonNull
    public final android.widget.TextView tvTextileProduce;
    @NonNull
    public final android.widget.TextView tvTextileSell;
    @NonNull
    public final android.widget.TextView tvTextileStock;
    @NonNull
    public final android.widget.TextView tvZhijiUnreadCount;
    @NonNull
    public final android.widget.TextView tvZhijiingUnreadCount;

    public ActProduceDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Forty-two slots: slot 0 for the root plus ids 1 to 41. If a view in the layout under one
        // of these ids has another type, the matching cast below throws ClassCastException during
        // construction.
        final Object[] bindings = mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds);
        this.divLine = (android.view.View) bindings[8];
        this.divTextileProduce = (android.view.View) bindings[4];
        this.divTextileSell = (android.view.View) bindings[6];
        // The frame fields are read from slots 21, 25, 9, 13, 17, 29 and 33, the first slot of
        // each block of four. They are assigned in field order, not slot order.
        this.flyProduceFengpan = (android.widget.FrameLayout) bindings[21];
        this.flyProduceFengpaning = (android.widget.FrameLayout) bindings[25];
        this.flyProduceHouzheng = (android.widget.FrameLayout) bindings[9];
        this.flyProduceRanse = (android.widget.FrameLayout) bindings[13];
        this.flyProduceRanseing = (android.widget.FrameLayout) bindings[17];
        this.flyProduceZhiji = (android.widget.FrameLayout) bindings[29];
        this.flyProduceZhijiing = (android.widget.FrameLayout) bindings[33];
        this.imgTemplate = (cc.dradebex.foundation.view.RoundedImageView) bindings[1];
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        // Removes the marker string from the root's plain tag. A second bind on this same root
        // therefore sees null and throws.
        this.mboundView0.setTag(null);
        // The progress bars sit at the last slot of each block: 12, 16, 20, 24, 28, 32 and 36,
        // four apart.
        this.progressFengpan = (android.widget.ProgressBar) bindings[24];
        this.progressFengpaning = (android.widget.ProgressBar) bindings[28];
        this.progressHouzheng = (android.widget.ProgressBar) bindings[12];
        this.progressRanse = (android.widget.ProgressBar) bindings[16];
        this.progressRanseing = (android.widget.ProgressBar) bindings[20];
        this.progressZhiji = (android.widget.ProgressBar) bindings[32];
        this.progressZhijiing = (android.widget.ProgressBar) bindings[36];
        // Slot 38 holds a plain RecyclerView. Nothing in this class sets an adapter or layout
        // manager on it.
        this.rcvProduceStatus = (android.support.v7.widget.RecyclerView) bindings[38];
        this.tvAllTotal = (android.widget.TextView) bindings[41];
        this.tvFengpanUnreadCount = (android.widget.TextView) bindings[22];
        this.tvFengpaningUnreadCount = (android.widget.TextView) bindings[26];
        this.tvHouzhengUnreadCount = (android.widget.TextView) bindings[10];
        this.tvProduceFengpanCount = (android.widget.TextView) bindings[23];
        this.tvProduceFengpaningCount = (android.widget.TextView) bindings[27];
        this.tvProduceHouzhengCount = (android.widget.TextView) bindings[11];
        this.tvProduceRanseCount = (android.widget.TextView) bindings[15];
        this.tvProduceRanseingCount = (android.widget.TextView) bindings[19];
        this.tvProduceTip = (android.widget.TextView) bindings[37];
        this.tvProduceZhijiCount = (android.widget.TextView) bindings[31];
        this.tvProduceZhijiingCount = (android.widget.TextView) bindings[35];
        this.tvProducingTotal = (android.widget.TextView) bindings[39];
        this.tvRanseUnreadCount = (android.widget.TextView) bindings[14];
        this.tvRanseingUnreadCount = (android.widget.TextView) bindings[18];
        this.tvStockTotal = (android.widget.TextView) bindings[40];
        this.tvTemplateStyleno = (android.widget.TextView) bindings[2];
        this.tvTextileProduce = (android.widget.TextView) bindings[3];
        this.tvTextileSell = (android.widget.TextView) bindings[5];
        this.tvTextileStock = (android.widget.TextView) bindings[7];
        this.tvZhijiUnreadCount = (android.widget.TextView) bindings[30];
        this.tvZhijiingUnreadCount = (android.widget.TextView) bindings[34];
        setRootTag(root);
        // Sets the dirty flag to 1 and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock matches the one used by hasPendingBindings and executeBindings, so the flag
            // is never read half-updated.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flag counts as pending, including the starting -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (the super call passed 0), so changes are never
        // handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and keeps nothing, because the class has no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Swaps the flags out under the lock and applies nothing, since no view values are bound.
        // Afterwards hasPendingBindings returns false until the next invalidateAll.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActProduceDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActProduceDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, or only uses root for layout parameters
        // when attachToRoot is false, and returns the binding for the new tree.
        return (cn.cynonia.dalmeto.databinding.ActProduceDetailBinding) android.databinding.DataBindingUtil
                .<ActProduceDetailBinding>inflate(inflater, R.layout.act_produce_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActProduceDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActProduceDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then runs the tag check in bind, so an inflated root without
        // the expected tag throws here.
        return bind(inflater.inflate(R.layout.act_produce_detail, null, false), bindingComponent);
    }

    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActProduceDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static cn.cynonia.dalmeto.databinding.ActProduceDetailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag must be exactly this string; any other value, null included, throws with the tag
        // it found.
        if (!"layout/act_produce_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new cn.cynonia.dalmeto.databinding.ActProduceDetailBinding(bindingComponent, view);
    }
}
