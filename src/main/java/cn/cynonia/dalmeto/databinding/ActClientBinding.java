/*
 * Holds a typed reference to the SwipeRecyclerView in the act_client layout, alongside its
 * LinearLayout root. Instances come from the inflate and bind factories. The constructor resolves
 * both views in one mapBindings pass over the tree. With no variables or observed fields, binding
 * work reduces to setting and clearing a dirty flag.
 */
package cn.cynonia.dalmeto.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.cynonia.dalmeto.R;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ActClientBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Gives rcv_client slot 1; slot 0 always belongs to the root.
    sViewsWithIds.put(R.id.rcv_client, 1);
  }
  // views
  @NonNull
  public final SwipeRecyclerView rcvClient;
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits are set at construction. invalidateAll then replaces this with 0x1L.
   */
  private long mDirtyFlags = -1L;
  public ActClientBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 passed here means this binding tracks no observable fields, which matches
    // onFieldChange always returning false.
    super(bindingComponent, root, 0);
    // Requests two slots: the root at 0 and rcv_client at 1.
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The view must really be a SwipeRecyclerView from the yanzhenjie library, or this cast
    // throws.
    this.rcvClient = (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[1];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings, which is what clears the flag just set.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until executeBindings has run once after the latest
        // invalidateAll.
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
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The flags are copied and zeroed inside one lock, so a concurrent invalidateAll is not
        // lost between the two steps.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so no change ever triggers a rebind.
    return false;
  }

  @NonNull
  public static ActClientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActClientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
      // DataBindingUtil inflates the layout under the given parent and returns the binding it made
      // for it.
      return (ActClientBinding) DataBindingUtil.<ActClientBinding>inflate(inflater, R.layout.act_client, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActClientBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.act_client, null, false), bindingComponent);
  }
  @NonNull
  public static ActClientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActClientBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Rejects any view not inflated from act_client, including one with a null tag, by throwing a
    // RuntimeException.
    if (!"layout/act_client_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActClientBinding(bindingComponent, view);
  }
}
