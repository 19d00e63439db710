/*
 * Carries the click listener, its view and the join point in the closure's state array, and when
 * the around advice proceeds, run passes them on to the listener's static click body.
 */
package cn.cynonia.dalmeto.dispatch.history.product.inlib.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InlibDetailTemplateAdapter$SubViewHolder$1$AjcClosure1 extends AroundClosure {
    public InlibDetailTemplateAdapter$SubViewHolder$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] state) {
        //点击事件调用，调用目标方法
        InlibDetailTemplateAdapter$SubViewHolder$1.onClickBody(
                (InlibDetailTemplateAdapter$SubViewHolder$1)this.state[0],
                (View)this.state[1],
                (JoinPoint)this.state[2]
        );
        return null;
    }
}
