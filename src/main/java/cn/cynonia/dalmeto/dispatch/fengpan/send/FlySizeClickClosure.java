/*
 * Carries one click's listener, view and join point through SingleClickAspect's around advice;
 * when the advice proceeds, run unpacks them and calls FlySizeClickListener.onClickAroundBody,
 * returning null.
 */
package cn.cynonia.dalmeto.dispatch.fengpan.send;

public class FlySizeClickClosure extends org.aspectj.runtime.internal.AroundClosure {
    public FlySizeClickClosure(java.lang.Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] args) {
        java.lang.Object[] state = this.state;
        FlySizeClickListener.onClickAroundBody(((FlySizeClickListener) state[0]), ((android.view.View) state[1]), (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
