/*
 * Gives typed access to the views of the act_ranse_receive layout, the largest of these tables
 * with thirteen mapped ids. The constructor has mapBindings walk the view tree once and casts each
 * slot into a final field. Every static inflate and bind overload reaches that constructor only
 * after the root's layout tag is confirmed. No variables are bound, so the dirty flag is set at
 * creation and cleared when bindings execute.
 */
package cn.cynonia.dalmeto.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;

public class ActRanseReceiveBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Index 0 is the root, so ids use indexes 1 to 13 and the array passed around the constructor
    // has 14 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fly_receive_ranse_unit, 1);
    sViewsWithIds.put(R.id.et_receive_unit, 2);
    sViewsWithIds.put(R.id.fly_receive_ranse_date, 3);
    sViewsWithIds.put(R.id.et_receive_date, 4);
    sViewsWithIds.put(R.id.fly_add_template, 5);
    sViewsWithIds.put(R.id.tv_add_template, 6);
    sViewsWithIds.put(R.id.rcv_ranse_template, 7);
    sViewsWithIds.put(R.id.tv_ranse_template_total_price, 8);
    sViewsWithIds.put(R.id.fly_remark_title, 9);
    sViewsWithIds.put(R.id.tv_ranse_remark, 10);
    sViewsWithIds.put(R.id.fly_ranse_remark, 11);
    sViewsWithIds.put(R.id.et_ranse_remark, 12);
    sViewsWithIds.put(R.id.tv_template_remark_count, 13);
  }
  // views
  @NonNull
  public final EditText etRanseRemark;
  @NonNull
  public final TextInputEditText etReceiveDate;
  @NonNull
  public final TextInputEditText etReceiveUnit;
  @NonNull
  public final FrameLayout flyAddTemplate;
  @NonNull
  public final FrameLayout flyRanseRemark;
  @NonNull
  public final FrameLayout flyReceiveRanseDate;
  @NonNull
  public final FrameLayout flyReceiveRanseUnit;
  @NonNull
  public final FrameLayout flyRemarkTitle;
  @NonNull
  private final NestedScrollView mboundView0;
  @NonNull
  public final RecyclerView rcvRanseTemplate;
  @NonNull
  public final TextView tvAddTemplate;
  @NonNull
  public final TextView tvRanseRemark;
  @NonNull
  public final TextView tvRanseTemplateTotalPrice;
  @NonNull
  public final TextView tvTemplateRemarkCount;

  public ActRanseReceiveBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 observable fields here are why onFieldChange can always answer false.
    super(bindingComponent, root, 0);
    // For example R.id.tv_ranse_template_total_price maps to 8 above, so bindings[8] is the
    // TextView stored as tvRanseTemplateTotalPrice.
    final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
    // Slot 12 is a plain EditText while slots 2 and 4 are TextInputEditText; each cast has to
    // match the view class in the layout, or a ClassCastException is thrown here.
    this.etRanseRemark = (EditText) bindings[12];
    this.etReceiveDate = (TextInputEditText) bindings[4];
    this.etReceiveUnit = (TextInputEditText) bindings[2];
    this.flyAddTemplate = (FrameLayout) bindings[5];
    this.flyRanseRemark = (FrameLayout) bindings[11];
    this.flyReceiveRanseDate = (FrameLayout) bindings[3];
    this.flyReceiveRanseUnit = (FrameLayout) bindings[1];
    this.flyRemarkTitle = (FrameLayout) bindings[9];
    this.mboundView0 = (NestedScrollView) bindings[0];
    // With its tag cleared, this root cannot pass the "layout/act_ranse_receive_0" check in bind
    // again.
    this.mboundView0.setTag(null);
    this.rcvRanseTemplate = (RecyclerView) bindings[7];
    this.tvAddTemplate = (TextView) bindings[6];
    this.tvRanseRemark = (TextView) bindings[10];
    this.tvRanseTemplateTotalPrice = (TextView) bindings[8];
    this.tvTemplateRemarkCount = (TextView) bindings[13];
    // Stores this binding on the root view so the library can reach it from the view afterwards.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Resets the flags to the single flag 0x1, and requestRebind then schedules a pass of
      // executeBindings.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The all-ones starting value of mDirtyFlags would also count as pending, but the
      // constructor replaces it with 0x1.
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
      // Zeroing the flags here is what makes hasPendingBindings return false until invalidateAll
      // is called again.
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
  public static ActRanseReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActRanseReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The library applies root's layout params and attaches the inflated view to root only if
    // attachToRoot is true.
    return DataBindingUtil.<ActRanseReceiveBinding>inflate(inflater, R.layout.act_ranse_receive, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActRanseReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActRanseReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached and with no parent, so the root takes no container layout params, and then
    // goes through bind.
    return bind(inflater.inflate(R.layout.act_ranse_receive, null, false), bindingComponent);
  }
  @NonNull
  public static ActRanseReceiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActRanseReceiveBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A wrong tag or a null one, such as on a root that is already bound, throws with the actual
    // tag in the message.
    if (!"layout/act_ranse_receive_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActRanseReceiveBinding(bindingComponent, view);
  }
}
