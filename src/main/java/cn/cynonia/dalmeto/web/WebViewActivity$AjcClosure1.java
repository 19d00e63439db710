/*
 * Wraps the arguments of a WebViewActivity click so that SingleClickAspect can run the click body
 * later, if it decides to proceed.
 */
package cn.cynonia.dalmeto.web;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WebViewActivity$AjcClosure1 extends AroundClosure {
     public WebViewActivity$AjcClosure1(Object[] args) {
         super(args);
     }
     @Override
     public Object run(Object[] args) {
         Object[] state = this.state;
         // state holds the activity, the view and the join point in the order onClick packs them.
         // The casts depend on that order.
         WebViewActivity.onClick_aroundBody0((WebViewActivity) state[0], (View) state[1], (JoinPoint) state[2]);
         return null;
     }
 }
