/*
 * Binds the act_client_settlement_detail layout to typed fields: two FrameLayouts, a RecyclerView,
 * four TextViews and a NestedScrollView root. Callers get an instance from the inflate or bind
 * factories. The constructor resolves all views in one mapBindings pass over the tree and casts
 * them to their fields. The binding has no variables or observed fields, so its rebind cycle only
 * sets and clears mDirtyFlags.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;

public class ActClientSettlementDetailBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers 1 to 7 follow these calls. For example, tv_receive_zhipian_total_price is 6, so
    // bindings[6] becomes tvReceiveZhipianTotalPrice.
    sViewsWithIds.put(R.id.fly_send_zhipian_zhiji, 1);
    sViewsWithIds.put(R.id.tv_send_zhipian_zhiji, 2);
    sViewsWithIds.put(R.id.fly_send_zhipian_date, 3);
    sViewsWithIds.put(R.id.tv_send_zhipian_date, 4);
    sViewsWithIds.put(R.id.rcv_zhipian_template, 5);
    sViewsWithIds.put(R.id.tv_receive_zhipian_total_price, 6);
    sViewsWithIds.put(R.id.tv_print_jiesuan, 7);
  }
  // views
  @NonNull
  public final FrameLayout flySendZhipianDate;
  @NonNull
  public final FrameLayout flySendZhipianZhiji;
  @NonNull
  public final RecyclerView rcvZhipianTemplate;
  @NonNull
  public final TextView tvPrintJiesuan;
  @NonNull
  public final TextView tvReceiveZhipianTotalPrice;
  @NonNull
  public final TextView tvSendZhipianDate;
  @NonNull
  public final TextView tvSendZhipianZhiji;
  @NonNull
  private final NestedScrollView mboundView0;

  /**
   * Begins with every bit set, so hasPendingBindings returns true even before the first
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;
  public ActClientSettlementDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Passing 0 registers no observable fields for this binding.
    super(bindingComponent, root, 0);
    // Eight slots hold the root at 0 plus the seven ids above.
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.flySendZhipianDate = (FrameLayout) bindings[3];
    this.flySendZhipianZhiji = (FrameLayout) bindings[1];
    // The root has to be a NestedScrollView, or this cast throws. Its tag is cleared before
    // setRootTag links the view to this binding.
    this.mboundView0 = (NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.rcvZhipianTemplate = (RecyclerView) bindings[5];
    this.tvPrintJiesuan = (TextView) bindings[7];
    this.tvReceiveZhipianTotalPrice = (TextView) bindings[6];
    this.tvSendZhipianDate = (TextView) bindings[4];
    this.tvSendZhipianZhiji = (TextView) bindings[2];
    setRootTag(root);
    // The last constructor step, taken once every field is assigned. It schedules the first
    // executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Set while holding the lock that executeBindings uses to clear it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            // Returns true while any bit remains set.
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Keeps nothing and answers true for any variableId or value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Copying and zeroing under one lock is the whole of the rebind here.
        mDirtyFlags = 0;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every field id, since nothing is observed.
    return false;
  }

  @NonNull
  public static ActClientSettlementDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActClientSettlementDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
      return (ActClientSettlementDetailBinding) DataBindingUtil.<ActClientSettlementDetailBinding>inflate(inflater, R.layout.act_client_settlement_detail, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActClientSettlementDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActClientSettlementDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with a null parent and attachToRoot false, then bind checks that the root tag
    // belongs to this layout.
    return bind(inflater.inflate(R.layout.act_client_settlement_detail, null, false), bindingComponent);
  }
  @NonNull
  public static ActClientSettlementDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActClientSettlementDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A view from any other layout, or one with a null tag, fails here with a RuntimeException
    // that includes the tag value.
    if (!"layout/act_client_settlement_detail_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActClientSettlementDetailBinding(bindingComponent, view);
  }
}
