/*
 * Wraps the act_client_bill layout in typed references to its views: a RecyclerView, a TextView
 * and the LinearLayout root. The static inflate and bind factories create an instance. Its
 * constructor walks the view tree once through mapBindings and casts each slot to a field. No
 * variables or observed fields exist, so the dirty-flag methods only record and clear a pending
 * rebind.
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
import android.widget.TextView;

import cn.cynonia.dalmeto.R;

public class ActClientBillBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for the
    // root, so these two ids take 1 and 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rcv_teamwork_factory, 1);
    sViewsWithIds.put(R.id.tv_add_teamwork_factory, 2);
  }
  // views
  @NonNull
  public final RecyclerView rcvTeamworkFactory;
  @NonNull
  public final TextView tvAddTeamworkFactory;
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with every bit set, and invalidateAll narrows it to 0x1L. Any nonzero value means a
   * rebind is pending.
   */
  private long mDirtyFlags = -1L;
  public ActClientBillBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Size 3 is the root plus the two ids above. If a view in the layout has a different type than
    // its cast here, construction throws ClassCastException.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's layout tag before setRootTag links this binding to the root view.
    this.mboundView0.setTag(null);
    this.rcvTeamworkFactory = (RecyclerView) bindings[1];
    this.tvAddTeamworkFactory = (TextView) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Written under the lock because executeBindings reads and clears the same field.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Nothing is stored, and every variableId is reported as set, even with a null value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Taking and zeroing the flags together makes hasPendingBindings return false afterwards.
        // With no expressions there is nothing else to apply.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @NonNull
  public static ActClientBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActClientBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
      return (ActClientBillBinding) DataBindingUtil.<ActClientBillBinding>inflate(inflater, R.layout.act_client_bill, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActClientBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActClientBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and attachToRoot false, then passes through bind, so the tag check
    // still runs.
    return bind(inflater.inflate(R.layout.act_client_bill, null, false), bindingComponent);
  }
  @NonNull
  public static ActClientBillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActClientBillBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The tag must equal this exact string. A null or different tag throws, and the message shows
    // the actual tag.
    if (!"layout/act_client_bill_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActClientBillBinding(bindingComponent, view);
  }
}
