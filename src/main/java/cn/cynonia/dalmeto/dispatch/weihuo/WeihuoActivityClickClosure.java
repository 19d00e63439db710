/*
 * Around-advice closure for the activity's clicks; proceeding replays
 * WeihuoActivity.onClickAroundBody.
 */
package cn.cynonia.dalmeto.dispatch.weihuo;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WeihuoActivityClickClosure extends AroundClosure {
    public WeihuoActivityClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Only the state captured at construction is used, and the args array is ignored.
        WeihuoActivity.onClickAroundBody((WeihuoActivity)state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
