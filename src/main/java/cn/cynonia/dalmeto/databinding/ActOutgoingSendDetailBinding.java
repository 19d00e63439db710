/*
 * Binds the act_outgoing_send_detail layout, a read-only screen of two frames with text views, a
 * RecyclerView and a print text, by storing direct view references. inflate produces the root
 * view, bind checks its tag, and the constructor maps 6 ids plus the root into a 7-slot array and
 * casts each slot to its field. The dirty flag only records whether a rebind is pending, since the
 * binding holds no expressions.
 */
package cn.cynonia.dalmeto.databinding;

import android.view.View;

import cn.cynonia.dalmeto.R;

public class ActOutgoingSendDetailBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 6 come from these ids and slot 0 is the root, giving the array size 7 used in the
     * constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fly_send_fengpan_zhiji, 1);
        sViewsWithIds.put(R.id.tv_send_fengpan_zhiji, 2);
        sViewsWithIds.put(R.id.fly_send_fengpan_date, 3);
        sViewsWithIds.put(R.id.tv_send_fengpan_date, 4);
        sViewsWithIds.put(R.id.rcv_fengpan_template, 5);
        sViewsWithIds.put(R.id.tv_print, 6);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout flySendFengpanDate;
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout flySendFengpanZhiji;
    @android.support.annotation.NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView rcvFengpanTemplate;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvPrint;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvSendFengpanDate;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvSendFengpanZhiji;
    /**
     * Begins at -1, all bits set, so the binding is pending until the first executeBindings resets
     * it to 0.
     */
    private long mDirtyFlags = -1;

    public ActOutgoingSendDetailBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Example: tv_print maps to 6, so bindings[6] becomes tvPrint, and tv_send_fengpan_date
        // maps to 4, so it becomes tvSendFengpanDate.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.flySendFengpanDate = (android.widget.FrameLayout) bindings[3];
        this.flySendFengpanZhiji = (android.widget.FrameLayout) bindings[1];
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        // Drops the layout tag after mapping. The tag is what bind checks, so this root cannot be
        // bound a second time.
        this.mboundView0.setTag(null);
        this.rcvFengpanTemplate = (android.support.v7.widget.RecyclerView) bindings[5];
        this.tvPrint = (android.widget.TextView) bindings[6];
        this.tvSendFengpanDate = (android.widget.TextView) bindings[4];
        this.tvSendFengpanZhiji = (android.widget.TextView) bindings[2];
        // Runs only after every field is set, so the binding is complete when it becomes reachable
        // from the root.
        setRootTag(root);
        // we have dirty flags, run bindings to pickup initial state
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Marks the one dirty bit under the lock before scheduling the rebind.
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
        // Copies and zeroes the flags together, so hasPendingBindings turns false once this runs.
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Reports success for any variable id, but nothing is kept.
        return true;
    }

    public static ActOutgoingSendDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActOutgoingSendDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActOutgoingSendDetailBinding)android.databinding.DataBindingUtil.<ActOutgoingSendDetailBinding>inflate(inflater, R.layout.act_outgoing_send_detail, root, attachToRoot, bindingComponent);
    }
    public static ActOutgoingSendDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActOutgoingSendDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent, so root-element layout_ attributes are ignored until the view
        // is added to a container.
        return bind(inflater.inflate(R.layout.act_outgoing_send_detail, null, false), bindingComponent);
    }
    public static ActOutgoingSendDetailBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActOutgoingSendDetailBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The expected tag ends in _0 and names this layout. A mismatch, or a null tag, throws
        // RuntimeException with the tag in the message.
        if (!"layout/act_outgoing_send_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActOutgoingSendDetailBinding(bindingComponent, view);
    }
}
