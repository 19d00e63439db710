/*
 * Gives typed access to the views of the act_ranse_back_detail layout, whose root is a
 * NestedScrollView. Nine view ids are mapped to array slots. The constructor fills those slots
 * once through mapBindings and keeps each view in a final field, and the static inflate and bind
 * overloads all lead to that constructor. No variables are bound, so the one dirty flag only marks
 * whether a rebind is pending.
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

public class ActRanseBackDetailBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots run from 1 to 9 because slot 0 belongs to the root, so the mapBindings array has 10
    // entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fly_send_fengpan_zhiji, 1);
    sViewsWithIds.put(R.id.tv_send_fengpan_zhiji, 2);
    sViewsWithIds.put(R.id.fly_send_fengpan_date, 3);
    sViewsWithIds.put(R.id.tv_send_fengpan_date, 4);
    sViewsWithIds.put(R.id.rcv_fengpan_template, 5);
    sViewsWithIds.put(R.id.fly_remark_title, 6);
    sViewsWithIds.put(R.id.tv_remark_title, 7);
    sViewsWithIds.put(R.id.fly_remark, 8);
    sViewsWithIds.put(R.id.tv_remark, 9);
  }
  // views
  @NonNull
  public final FrameLayout flyRemark;
  @NonNull
  public final FrameLayout flyRemarkTitle;
  @NonNull
  public final FrameLayout flySendFengpanDate;
  @NonNull
  public final FrameLayout flySendFengpanZhiji;
  @NonNull
  private final NestedScrollView mboundView0;
  @NonNull
  public final RecyclerView rcvFengpanTemplate;
  @NonNull
  public final TextView tvRemark;
  @NonNull
  public final TextView tvRemarkTitle;
  @NonNull
  public final TextView tvSendFengpanDate;
  @NonNull
  public final TextView tvSendFengpanZhiji;

  public ActRanseBackDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // No observable fields are registered, which is consistent with onFieldChange returning false.
    super(bindingComponent, root, 0);
    // Each id found in sViewsWithIds is written to its slot; for example R.id.rcv_fengpan_template
    // maps to 5, so bindings[5] becomes rcvFengpanTemplate.
    final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
    this.flyRemark = (FrameLayout) bindings[8];
    this.flyRemarkTitle = (FrameLayout) bindings[6];
    this.flySendFengpanDate = (FrameLayout) bindings[3];
    this.flySendFengpanZhiji = (FrameLayout) bindings[1];
    this.mboundView0 = (NestedScrollView) bindings[0];
    // Clearing the "layout/act_ranse_back_detail_0" tag makes a later bind on this same root fail
    // its check.
    this.mboundView0.setTag(null);
    this.rcvFengpanTemplate = (RecyclerView) bindings[5];
    this.tvRemark = (TextView) bindings[9];
    this.tvRemarkTitle = (TextView) bindings[7];
    this.tvSendFengpanDate = (TextView) bindings[4];
    this.tvSendFengpanZhiji = (TextView) bindings[2];
    // Records this binding on the root view so the library can later look it up from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only flag 0x1 exists, per the mapping below; once it is set, hasPendingBindings returns
      // true.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The check runs under the lock that guards every write to mDirtyFlags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }



  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags together under the lock means an invalidate that arrives
      // during execution is seen on the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
  @NonNull
  public static ActRanseBackDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActRanseBackDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Passing root lets the inflater apply the parent's layout params, and attachToRoot controls
    // whether the root is added to it.
    return DataBindingUtil.<ActRanseBackDetailBinding>inflate(inflater, R.layout.act_ranse_back_detail, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActRanseBackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActRanseBackDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Builds the tree with no parent and not attached, then hands it to bind so the tag check
    // still applies.
    return bind(inflater.inflate(R.layout.act_ranse_back_detail, null, false), bindingComponent);
  }
  @NonNull
  public static ActRanseBackDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActRanseBackDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Fails for any view not inflated from this layout and for an already bound root whose tag is
    // now null; the current tag is appended to the message.
    if (!"layout/act_ranse_back_detail_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActRanseBackDetailBinding(bindingComponent, view);
  }
}
