/*
 * Carries the state array {activity, view, join point} built in DetailActivity.onClick. When
 * SingleClickAspect proceeds, run unpacks it in that order and calls onClickAroundBody.
 */
package cn.cynonia.dalmeto.textile.produce.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DetailActivityOnClickClosure extends AroundClosure {
  public DetailActivityOnClickClosure(Object[] args) {
    super(args);
  }
  
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DetailActivity.onClickAroundBody((DetailActivity)state[0],(View)state[1], (JoinPoint) state[2]);
    return null;
  }
}
