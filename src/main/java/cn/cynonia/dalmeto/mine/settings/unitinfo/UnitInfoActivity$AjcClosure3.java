/*
 * Holds the activity, the clicked view and the click join point in its state array. When the
 * single-click aspect runs it, it calls onClickBody with them.
 */
package cn.cynonia.dalmeto.mine.settings.unitinfo;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UnitInfoActivity$AjcClosure3 extends AroundClosure {
  public UnitInfoActivity$AjcClosure3(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    UnitInfoActivity inst = (UnitInfoActivity) state[0];
    inst.onClickBody((View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
