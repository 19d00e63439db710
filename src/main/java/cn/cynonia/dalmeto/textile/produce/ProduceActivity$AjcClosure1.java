/*
 * Holds the activity, the clicked view and the join point in its state array, so that when the
 * click aspect proceeds, run calls the activity's real click body and returns null.
 */
package cn.cynonia.dalmeto.textile.produce;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProduceActivity$AjcClosure1 extends AroundClosure {
    public ProduceActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ProduceActivity.onClick_aroundBody0((ProduceActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
