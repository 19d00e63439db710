/*
 * Binds the act_piece_color_detail layout, whose only named view is a `RecyclerView`, together
 * with its root. The view comes from `inflate` or `bind`. `bind` verifies the root tag, and the
 * constructor maps the tree into two slots. The dirty-flag cycle runs but has nothing to apply,
 * since no variables or observables exist.
 */
package cn.cynonia.dalmeto.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.cynonia.dalmeto.R;

public class ActPieceColorDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * One entry only: rcv_piece_color goes to slot 1, and slot 0 is left to the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView rcvPieceColor;
    /**
     * The root view, reached by callers through `getRoot()` rather than a public field.
     */
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Nonzero means a rebind is still pending. It is only accessed under this object's lock.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rcv_piece_color, 1);
    }

    public ActPieceColorDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Starts with all bits set. `invalidateAll()` replaces this with 0x1 before the
        // constructor returns.
        this.mDirtyFlags = -1;
        // Two slots: root at 0 and the `RecyclerView` at 1. Raising an id's slot number would also
        // require raising this count.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag from the root, so calling `bind()` again on it would throw.
        this.mboundView0.setTag(null);
        this.rcvPieceColor = (RecyclerView) bindings[1];
        // Stores this binding on the root so it can be retrieved from that view.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the whole binding stale under the lock. `requestRebind()` then schedules
            // `executeBindings()`.
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps no value and reports success for every variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the super call registered 0 observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Resets the flags so `hasPendingBindings()` becomes false. There are no expressions, so
        // no view changes.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActPieceColorDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActPieceColorDetailBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActPieceColorDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through `DataBindingUtil`, which inflates the layout under `root` and attaches it
        // only when `attachToRoot` is true.
        return DataBindingUtil.<ActPieceColorDetailBinding>inflate(inflater, cn.cynonia.dalmeto.R.layout.act_piece_color_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActPieceColorDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return ActPieceColorDetailBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActPieceColorDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The parentless path: inflates without attaching and passes the view to `bind()` for the
        // tag check.
        return ActPieceColorDetailBinding.bind(inflater.inflate(R.layout.act_piece_color_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActPieceColorDetailBinding bind(@NonNull View view) {
        return ActPieceColorDetailBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActPieceColorDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout must carry exactly this tag. A mismatch throws a
        // `RuntimeException` naming the tag found.
        if (!"layout/act_piece_color_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActPieceColorDetailBinding(bindingComponent, view);
    }
}
