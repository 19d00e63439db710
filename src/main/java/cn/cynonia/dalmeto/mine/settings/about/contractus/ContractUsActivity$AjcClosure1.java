/*
 * Holds the activity, clicked view and join point for ContractUsActivity's click aspect; run
 * unpacks them in that order, calls the real click body and returns null.
 */
package cn.cynonia.dalmeto.mine.settings.about.contractus;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ContractUsActivity$AjcClosure1 extends AroundClosure {
    public ContractUsActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ContractUsActivity.onClick_aroundBody0((ContractUsActivity)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
