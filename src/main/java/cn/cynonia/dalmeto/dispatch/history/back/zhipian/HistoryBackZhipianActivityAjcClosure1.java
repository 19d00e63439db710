/*
 * Carries the click arguments into SingleClickAspect and, when run, calls
 * HistoryBackZhipianActivity.onClick_aroundBody0 with them.
 */
package cn.cynonia.dalmeto.dispatch.history.back.zhipian;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HistoryBackZhipianActivityAjcClosure1 extends AroundClosure {
    public HistoryBackZhipianActivityAjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Uses the array stored at construction, in the order activity, view, join point. The args
        // parameter is ignored.
        HistoryBackZhipianActivity.onClick_aroundBody0((HistoryBackZhipianActivity)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
