/*
 * Carries the click arguments into SingleClickAspect and, when run, calls
 * TemplateClickListener.onClickBody with them.
 */
package cn.cynonia.dalmeto.dispatch.history.back.ranse.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TemplateClickListenerAjcClosure1 extends AroundClosure {
    public TemplateClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Reads the array stored at construction in the order listener, view, join point. The args
        // parameter is not used.
        TemplateClickListener.onClickBody((TemplateClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
