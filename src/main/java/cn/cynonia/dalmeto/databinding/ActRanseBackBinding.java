/*
 * Gives typed access to the views of the act_ranse_back layout, with a NestedScrollView as its
 * root. A static table gives twelve view ids fixed slots, and the constructor casts each slot into
 * a field after a single walk of the tree. Callers obtain an instance through inflate or bind,
 * which both end in the constructor. The one dirty flag is set when the binding is created and
 * cleared when bindings execute, because no variables or observable fields are bound.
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

public class ActRanseBackBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The values 1 to 12 are indexes into the array returned by mapBindings; index 0 always holds
    // the root, so the array needs 13 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fly_send_ranse_unit, 1);
    sViewsWithIds.put(R.id.et_send_unit, 2);
    sViewsWithIds.put(R.id.fly_send_ranse_date, 3);
    sViewsWithIds.put(R.id.et_send_ranse_date, 4);
    sViewsWithIds.put(R.id.fly_add_template, 5);
    sViewsWithIds.put(R.id.tv_add_template, 6);
    sViewsWithIds.put(R.id.rcv_ranse_template, 7);
    sViewsWithIds.put(R.id.fly_remark_title, 8);
    sViewsWithIds.put(R.id.tv_back_remark, 9);
    sViewsWithIds.put(R.id.fly_back_remark, 10);
    sViewsWithIds.put(R.id.et_client_back_remark, 11);
    sViewsWithIds.put(R.id.tv_template_remark_count, 12);
  }
  // views
  @NonNull
  public final EditText etClientBackRemark;
  @NonNull
  public final TextInputEditText etSendRanseDate;
  @NonNull
  public final TextInputEditText etSendUnit;
  @NonNull
  public final FrameLayout flyAddTemplate;
  @NonNull
  public final FrameLayout flyBackRemark;
  @NonNull
  public final FrameLayout flyRemarkTitle;
  @NonNull
  public final FrameLayout flySendRanseDate;
  @NonNull
  public final FrameLayout flySendRanseUnit;
  @NonNull
  private final NestedScrollView mboundView0;
  @NonNull
  public final RecyclerView rcvRanseTemplate;
  @NonNull
  public final TextView tvAddTemplate;
  @NonNull
  public final TextView tvBackRemark;
  @NonNull
  public final TextView tvTemplateRemarkCount;

  public ActRanseBackBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The last argument, 0, is the count of observable fields, matching an onFieldChange that
    // always returns false.
    super(bindingComponent, root, 0);
    // For example R.id.rcv_ranse_template is mapped to 7 above, so the RecyclerView lands in
    // bindings[7] and is cast into rcvRanseTemplate below.
    final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
    // The remark field at slot 11 is a plain EditText, unlike the two TextInputEditText fields, so
    // the cast type must follow the view class in the layout.
    this.etClientBackRemark = (EditText) bindings[11];
    this.etSendRanseDate = (TextInputEditText) bindings[4];
    this.etSendUnit = (TextInputEditText) bindings[2];
    this.flyAddTemplate = (FrameLayout) bindings[5];
    this.flyBackRemark = (FrameLayout) bindings[10];
    this.flyRemarkTitle = (FrameLayout) bindings[8];
    this.flySendRanseDate = (FrameLayout) bindings[3];
    this.flySendRanseUnit = (FrameLayout) bindings[1];
    this.mboundView0 = (NestedScrollView) bindings[0];
    // Removing the layout tag means a second bind on this root throws instead of creating a second
    // binding.
    this.mboundView0.setTag(null);
    this.rcvRanseTemplate = (RecyclerView) bindings[7];
    this.tvAddTemplate = (TextView) bindings[6];
    this.tvBackRemark = (TextView) bindings[9];
    this.tvTemplateRemarkCount = (TextView) bindings[12];
    // Attaches this binding to the root view so the library can find it from that view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites any earlier flags with the single flag 0x1, and requestRebind then schedules
      // executeBindings to run.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts as pending, including the all-ones starting value, although the
      // constructor replaces that value with 0x1 before returning.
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
      // After this reset, hasPendingBindings returns false until invalidateAll runs again.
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
  public static ActRanseBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActRanseBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The library resolves layout params against root and adds the inflated view to it only when
    // attachToRoot is true.
    return DataBindingUtil.<ActRanseBackBinding>inflate(inflater, R.layout.act_ranse_back, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActRanseBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActRanseBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached and without a parent, then routes through bind, so the tag check also
    // covers this path.
    return bind(inflater.inflate(R.layout.act_ranse_back, null, false), bindingComponent);
  }
  @NonNull
  public static ActRanseBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActRanseBackBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A null tag, such as on a root that is already bound, also fails here, with "view tag isn't
    // correct on view:null" as the message.
    if (!"layout/act_ranse_back_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActRanseBackBinding(bindingComponent, view);
  }
}
