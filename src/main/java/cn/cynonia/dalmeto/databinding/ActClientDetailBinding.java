/*
 * Exposes the views of the act_client_detail layout as typed fields: four TextInputEditText
 * inputs, three FrameLayout wrappers, a LinearLayout, two TextViews and the ScrollView root. The
 * static inflate and bind factories build the instance. The constructor fills every field from one
 * array that mapBindings returns, using the slot numbers fixed in the static block. The binding
 * has no variables or observed fields. invalidateAll, hasPendingBindings and executeBindings
 * therefore only move a dirty flag between pending and clear.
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

public class ActClientDetailBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers run 1 to 10 in the order given here. For example, et_client_detail_address is
    // 7, so the constructor reads bindings[7] into etClientDetailAddress.
    sViewsWithIds.put(R.id.et_client_detail_name, 1);
    sViewsWithIds.put(R.id.fly_client_detail_phone, 2);
    sViewsWithIds.put(R.id.et_client_detail_phone, 3);
    sViewsWithIds.put(R.id.tv_client_detail_add_phone, 4);
    sViewsWithIds.put(R.id.lly_client_container, 5);
    sViewsWithIds.put(R.id.fly_client_detail_address, 6);
    sViewsWithIds.put(R.id.et_client_detail_address, 7);
    sViewsWithIds.put(R.id.fly_client_detail_limit, 8);
    sViewsWithIds.put(R.id.et_client_detail_limit, 9);
    sViewsWithIds.put(R.id.tv_client_detail_complete, 10);
  }
  // views
  @NonNull
  public final TextInputEditText etClientDetailAddress;
  @NonNull
  public final TextInputEditText etClientDetailLimit;
  @NonNull
  public final TextInputEditText etClientDetailName;
  @NonNull
  public final TextInputEditText etClientDetailPhone;
  @NonNull
  public final FrameLayout flyClientDetailAddress;
  @NonNull
  public final FrameLayout flyClientDetailLimit;
  @NonNull
  public final FrameLayout flyClientDetailPhone;
  @NonNull
  public final LinearLayout llyClientContainer;
  @NonNull
  public final TextView tvClientDetailAddPhone;
  @NonNull
  public final TextView tvClientDetailComplete;
  @NonNull
  private final ScrollView mboundView0;

  /**
   * Set to all ones so the binding counts as pending even before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;
  public ActClientDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The count 11 must cover the root slot plus the highest id slot, 10. A smaller count would
    // leave the higher slots out of the array.
    final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
    // Fields are assigned by slot, not in layout order. Each cast must match the view type in the
    // layout, or construction throws ClassCastException.
    this.etClientDetailAddress = (android.support.design.widget.TextInputEditText) bindings[7];
    this.etClientDetailLimit = (android.support.design.widget.TextInputEditText) bindings[9];
    this.etClientDetailName = (android.support.design.widget.TextInputEditText) bindings[1];
    this.etClientDetailPhone = (android.support.design.widget.TextInputEditText) bindings[3];
    this.flyClientDetailAddress = (FrameLayout) bindings[6];
    this.flyClientDetailLimit = (FrameLayout) bindings[8];
    this.flyClientDetailPhone = (FrameLayout) bindings[2];
    this.llyClientContainer = (LinearLayout) bindings[5];
    // The root at slot 0 must be a ScrollView. Its layout tag is cleared on the next line so
    // setRootTag can mark it for this binding.
    this.mboundView0 = (ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.tvClientDetailAddPhone = (TextView) bindings[4];
    this.tvClientDetailComplete = (TextView) bindings[10];
    setRootTag(root);
    // Marks the binding dirty and requests a rebind right away. hasPendingBindings is true until
    // that rebind runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Shared with hasPendingBindings and executeBindings. All three touch it only while
        // holding this lock.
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
    // Accepts any variableId and value, null included, and returns true without keeping them.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Reads the flags and zeroes them inside one lock. The local copy is not used further,
        // since no expressions depend on it.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no fields are observed, so field changes never mark the binding dirty.
    return false;
  }

  @NonNull
  public static ActClientDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActClientDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
      return (ActClientDetailBinding) DataBindingUtil.<ActClientDetailBinding>inflate(inflater, R.layout.act_client_detail, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActClientDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActClientDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, then runs bind. A view whose tag is not
    // layout/act_client_detail_0 is rejected there.
    return bind(inflater.inflate(R.layout.act_client_detail, null, false), bindingComponent);
  }
  @NonNull
  public static ActClientDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActClientDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The literal goes first, so a null tag fails the test instead of throwing a
    // NullPointerException. The RuntimeException below then reports the tag, which may be null.
    if (!"layout/act_client_detail_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActClientDetailBinding(bindingComponent, view);
  }
}
