/*
 * Around closure that unpacks the listener, view and join point from its state array, in that
 * order, and runs the colour-list toggle when the aspect proceeds.
 */
package cn.cynonia.dalmeto.dispatch.history.ranse.send.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ColorListToggleClosure extends AroundClosure {
  public ColorListToggleClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    ColorListToggleClickListener.toggleVisibility((ColorListToggleClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
