/*
 * Wraps one QrCodeActivity click so SingleClickAspect can run or skip it: run reads the activity,
 * the clicked View and the JoinPoint from the saved state array and passes them to
 * onClick_aroundBody0.
 */
package cn.cynonia.dalmeto.mine.profile.main.qrcode;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class QrCodeActivity$AjcClosure1 extends AroundClosure {
    public QrCodeActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        QrCodeActivity.onClick_aroundBody0((QrCodeActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
