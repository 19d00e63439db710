/*
 * Maps the act_client_settlement layout to typed fields: three text inputs, two FrameLayouts, a
 * RecyclerView, three TextViews and the ScrollView root. The inflate and bind factories lead to
 * the constructor. The constructor takes one mapBindings pass and casts each slot into its field.
 * With no variables or observed fields, executeBindings has nothing to apply beyond clearing the
 * dirty flag set by invalidateAll.
 */
package cn.cynonia.dalmeto.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;

public class ActClientSettlementBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 9 follow the order of these put calls. For example, rcv_choice_invoices is 7, and
    // the constructor casts bindings[7] to RecyclerView.
    sViewsWithIds.put(R.id.et_input_client, 1);
    sViewsWithIds.put(R.id.fly_input_client_address, 2);
    sViewsWithIds.put(R.id.et_input_client_start_date, 3);
    sViewsWithIds.put(R.id.et_input_client_end_date, 4);
    sViewsWithIds.put(R.id.lly_list_invoices, 5);
    sViewsWithIds.put(R.id.tv_invoices_select_all, 6);
    sViewsWithIds.put(R.id.rcv_choice_invoices, 7);
    sViewsWithIds.put(R.id.tv_invoices_total_price, 8);
    sViewsWithIds.put(R.id.tv_input_client_complete, 9);
  }
  // views
  @NonNull
  public final TextInputEditText etInputClient;
  @NonNull
  public final TextInputEditText etInputClientEndDate;
  @NonNull
  public final TextInputEditText etInputClientStartDate;
  @NonNull
  public final FrameLayout flyInputClientAddress;
  /**
   * Typed as a FrameLayout, and the constructor casts slot 5 to that type.
   */
  @NonNull
  public final FrameLayout llyListInvoices;
  @NonNull
  public final RecyclerView rcvChoiceInvoices;
  @NonNull
  public final TextView tvInputClientComplete;
  @NonNull
  public final TextView tvInvoicesSelectAll;
  @NonNull
  public final TextView tvInvoicesTotalPrice;
  @NonNull
  private final ScrollView mboundView0;

  /**
   * Starts at all ones. The constructor's call to invalidateAll sets it to 0x1L.
   */
  private long mDirtyFlags = -1L;
  public ActClientSettlementBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // 10 slots are the root plus the nine ids above. Each id's slot must stay below this count.
    final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
    this.etInputClient = (android.support.design.widget.TextInputEditText) bindings[1];
    this.etInputClientEndDate = (android.support.design.widget.TextInputEditText) bindings[4];
    this.etInputClientStartDate = (android.support.design.widget.TextInputEditText) bindings[3];
    this.flyInputClientAddress = (FrameLayout) bindings[2];
    // A view at slot 5 that is not a FrameLayout makes this cast throw while the binding is being
    // built.
    this.llyListInvoices = (FrameLayout) bindings[5];
    // Slot 0 is the ScrollView root. Its tag is cleared so that setRootTag can tie it to this
    // binding.
    this.mboundView0 = (ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.rcvChoiceInvoices = (RecyclerView) bindings[7];
    this.tvInputClientComplete = (TextView) bindings[9];
    this.tvInvoicesSelectAll = (TextView) bindings[6];
    this.tvInvoicesTotalPrice = (TextView) bindings[8];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings instead of running it immediately, so
    // hasPendingBindings stays true until then.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero flag, including the starting -1, counts as pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The value is discarded, and the method reports success for every id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Zeroing under the lock keeps this step atomic with invalidateAll on another thread.
        mDirtyFlags = 0;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so this never asks for a rebind.
    return false;
  }

  @NonNull
  public static ActClientSettlementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActClientSettlementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
      // Goes through DataBindingUtil, which inflates the layout with the given parent and attach
      // choice and returns this binding type.
      return (ActClientSettlementBinding) DataBindingUtil.<ActClientSettlementBinding>inflate(inflater, R.layout.act_client_settlement, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActClientSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActClientSettlementBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.act_client_settlement, null, false), bindingComponent);
  }
  @NonNull
  public static ActClientSettlementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActClientSettlementBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a view inflated from act_client_settlement carries this tag. Anything else, null
    // included, throws a RuntimeException naming the tag it found.
    if (!"layout/act_client_settlement_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActClientSettlementBinding(bindingComponent, view);
  }
}
