/*
 * Around closure for HistoryBackClientActivity.onClick: the constructor's array becomes its state,
 * holding the activity, the clicked View and the JoinPoint, and run casts them into
 * onClick_aroundBody0, returning null for the void method.
 */
package cn.cynonia.dalmeto.dispatch.history.back.client;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HistoryBackClientActivity$AjcClosure1 extends AroundClosure
{

    public HistoryBackClientActivity$AjcClosure1(Object[] args)
    {
        super(args);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] closureState = state;
        HistoryBackClientActivity.onClick_aroundBody0((HistoryBackClientActivity)closureState[0], (View)closureState[1], (JoinPoint)closureState[2]);
        return null;
    }
}
