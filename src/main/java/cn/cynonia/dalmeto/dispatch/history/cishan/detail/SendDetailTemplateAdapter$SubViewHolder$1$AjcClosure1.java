/*
 * AspectJ around-closure for the template row's count click: run reads the saved state slots in
 * the order listener, clicked view, join point, casts them back and calls
 * SendDetailTemplateAdapter$SubViewHolder$1.onClick_aroundBody0, returning null because that body
 * is void.
 */
package cn.cynonia.dalmeto.dispatch.history.cishan.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SendDetailTemplateAdapter$SubViewHolder$1$AjcClosure1 extends AroundClosure { public SendDetailTemplateAdapter$SubViewHolder$1$AjcClosure1(Object[] args) { super(args); }
    public java.lang.Object run(Object[] args) {
                        Object[] state = this.state;
        SendDetailTemplateAdapter$SubViewHolder$1.onClick_aroundBody0((SendDetailTemplateAdapter$SubViewHolder$1) state[0],(View)state[1],(JoinPoint)state[2]);
                        return null;
                }
 }
