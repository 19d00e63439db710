/*
 * Carries the activity, the clicked view and the join point, and lets the SingleClick aspect run
 * the click body by unpacking them into onClick_aroundBody0.
 */
package cn.cynonia.dalmeto.splash.guide;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GuideActivity$AjcClosure1 extends AroundClosure {
    public GuideActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        GuideActivity.onClick_aroundBody0((GuideActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
