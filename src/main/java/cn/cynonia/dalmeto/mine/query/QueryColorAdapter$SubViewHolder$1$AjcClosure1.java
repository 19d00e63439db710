/*
 * Wraps the size-list toggle of a color row as an AroundClosure. The state array holds the click
 * listener, the clicked view and the join point, and run passes them to onClick_aroundBody0,
 * returning null because the click returns nothing.
 */
package cn.cynonia.dalmeto.mine.query;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class QueryColorAdapter$SubViewHolder$1$AjcClosure1 extends AroundClosure {
    public QueryColorAdapter$SubViewHolder$1$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] temp) {
        QueryColorAdapter$SubViewHolder$1 listener = (QueryColorAdapter$SubViewHolder$1) state[0];
        View view = (View) state[1];
        QueryColorAdapter$SubViewHolder$1.onClick_aroundBody0(listener, view, (JoinPoint) state[2]);
        return null;
    }
}
