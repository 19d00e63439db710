/*
 * Around-advice closure for SendActivity clicks: run takes the activity and the clicked View from
 * slots 0 and 1 of its state array, calls the activity's onClick and returns null.
 */
package cn.cynonia.dalmeto.dispatch.zhipian.send;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class SendActivity$AjcClosure1  extends AroundClosure {

    public SendActivity$AjcClosure1(Object[] args) { super(args); }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        SendActivity activity = ((SendActivity) state[0]);
        View v = ((View) state[1]);
        activity.onClick(v);
        return null;
    }

}
