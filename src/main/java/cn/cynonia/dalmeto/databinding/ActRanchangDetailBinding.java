/*
 * Gives typed access to the views of the act_ranchang_detail layout. sViewsWithIds assigns array
 * slots to eight view ids. The constructor has mapBindings fill those slots in one walk of the
 * view tree and casts each slot into a final field. No variables or observable fields are bound,
 * so the single dirty flag only marks that a rebind is pending.
 */
package cn.cynonia.dalmeto.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;

public class ActRanchangDetailBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is kept for the root view, so ids take slots 1 to 8, and the highest slot plus one
    // gives the array size of 9 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.et_ranchang_name, 1);
    sViewsWithIds.put(R.id.fly_ranchang_phone, 2);
    sViewsWithIds.put(R.id.et_ranchang_phone, 3);
    sViewsWithIds.put(R.id.tv_ranchang_phone, 4);
    sViewsWithIds.put(R.id.lly_ranchang_container, 5);
    sViewsWithIds.put(R.id.fly_ranchang_address, 6);
    sViewsWithIds.put(R.id.et_ranchang_address, 7);
    sViewsWithIds.put(R.id.tv_ranchang_complete, 8);
  }
  // views
  @NonNull
  public final TextInputEditText etRanchangAddress;
  @NonNull
  public final TextInputEditText etRanchangName;
  @NonNull
  public final TextInputEditText etRanchangPhone;
  @NonNull
  public final FrameLayout flyRanchangAddress;
  @NonNull
  public final FrameLayout flyRanchangPhone;
  @NonNull
  public final LinearLayout llyRanchangContainer;
  @NonNull
  private final ScrollView mboundView0;
  @NonNull
  public final TextView tvRanchangComplete;
  @NonNull
  public final TextView tvRanchangPhone;

  public ActRanchangDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 is the number of observable fields this binding tracks, which is why onFieldChange
    // never reports a change.
    super(bindingComponent, root, 0);
    // Places the root at slot 0 and each view whose id appears in sViewsWithIds at its mapped
    // slot; for example R.id.et_ranchang_address maps to 7, so bindings[7] becomes
    // etRanchangAddress.
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.etRanchangAddress = (TextInputEditText) bindings[7];
    this.etRanchangName = (TextInputEditText) bindings[1];
    this.etRanchangPhone = (TextInputEditText) bindings[3];
    this.flyRanchangAddress = (FrameLayout) bindings[6];
    this.flyRanchangPhone = (FrameLayout) bindings[2];
    this.llyRanchangContainer = (LinearLayout) bindings[5];
    this.mboundView0 = (ScrollView) bindings[0];
    // Clears the "layout/act_ranchang_detail_0" tag that bind checks, so this root cannot pass
    // that check a second time.
    this.mboundView0.setTag(null);
    this.tvRanchangComplete = (TextView) bindings[8];
    this.tvRanchangPhone = (TextView) bindings[4];
    // Stores this binding on the root view so the library can look it up later from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag in the mapping below; hasPendingBindings returns true from here until
      // executeBindings resets the flags.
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
      // The read and the reset happen under the same lock that invalidateAll and
      // hasPendingBindings use, so a concurrent invalidate is not lost between them.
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
  public static ActRanchangDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActRanchangDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The parent lets the root's layout params be resolved, and attachToRoot decides whether the
    // root is added to that parent.
    return DataBindingUtil.<ActRanchangDetailBinding>inflate(inflater, R.layout.act_ranchang_detail, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActRanchangDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActRanchangDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // With no parent and attach set to false, the root gets no layout params from a container, and
    // the result still goes through bind's tag check.
    return bind(inflater.inflate(R.layout.act_ranchang_detail, null, false), bindingComponent);
  }
  @NonNull
  public static ActRanchangDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActRanchangDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Fails for a view that was not inflated from this layout, and also for a root that is already
    // bound, because its tag was set to null; the message would then end in "on view:null".
    if (!"layout/act_ranchang_detail_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActRanchangDetailBinding(bindingComponent, view);
  }
}
