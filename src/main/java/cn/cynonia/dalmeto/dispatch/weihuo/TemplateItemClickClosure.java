/*
 * Around-advice closure that replays TemplateItemClickListener's real click body when
 * SingleClickAspect proceeds.
 */
package cn.cynonia.dalmeto.dispatch.weihuo;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TemplateItemClickClosure extends AroundClosure{
    public TemplateItemClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The args array is ignored; the listener, view and join point captured at construction
        // decide what runs.
        TemplateItemClickListener.onClickAroundBody((TemplateItemClickListener)state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
