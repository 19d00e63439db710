/*
 * Holds the click state array of activity, clicked view and join point, and when run is called it
 * unpacks the three in that order and calls AboutActivity's real click body, returning null.
 */
package cn.cynonia.dalmeto.mine.settings.about;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AboutActivity$AjcClosure1 extends AroundClosure {
    public AboutActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AboutActivity.onClick_aroundBody0((AboutActivity)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
