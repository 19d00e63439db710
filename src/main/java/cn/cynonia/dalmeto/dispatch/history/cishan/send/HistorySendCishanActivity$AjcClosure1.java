/*
 * AspectJ around-closure for HistorySendCishanActivity.onClick: run casts the state slots back to
 * activity, view and join point, in the order onClick stored them, then calls onClick_aroundBody0
 * and returns null.
 */
package cn.cynonia.dalmeto.dispatch.history.cishan.send;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HistorySendCishanActivity$AjcClosure1 extends AroundClosure { public HistorySendCishanActivity$AjcClosure1(Object[] args) { super(args); }
    public java.lang.Object run(Object[] args) {
                        Object[] state = this.state;
        HistorySendCishanActivity.onClick_aroundBody0((HistorySendCishanActivity)state[0],(View)state[1],(JoinPoint)state[2]);
                        return null;
                }
 }
