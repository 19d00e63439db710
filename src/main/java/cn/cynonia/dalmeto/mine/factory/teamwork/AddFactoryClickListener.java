/*
 * Opens the factory-add route when the activity's add control is tapped, routing the tap through
 * SingleClickAspect. onClick builds a join point from the static clickJoinPoint, packs it with
 * itself and the view into an AddFactoryClickClosure and hands that to aroundJoinPoint; the
 * closure's run then calls handleClick. The static initializer sets clickJoinPoint before the
 * first click.
 */
package cn.cynonia.dalmeto.mine.factory.teamwork;

import android.view.View;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import com.alibaba.android.arouter.launcher.ARouter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AddFactoryClickListener implements View.OnClickListener {
    final TeamworkFactoryActivity activity;
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("TeamworkFactoryActivity.java", AddFactoryClickListener.class);
        // Describes an execution of onClick taking a View and returning void; each click reuses
        // it.
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.mine.factory.teamwork.TeamworkFactoryActivity$1", "android.view.View", "view", "", "void"), 54);
    }

    AddFactoryClickListener(TeamworkFactoryActivity activity) {
        this.activity = activity;
    }

    static final void handleClick(AddFactoryClickListener inst, View view, JoinPoint joinPoint){
        // Carries no extras; the activity, view and join point are not read here.
        ARouter.getInstance().build("/shell/factory-add").navigation();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = new Object[]{this, view, joinPoint};
            aspect.aroundJoinPoint(new AddFactoryClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Rethrows the Throwable unchanged; T is inferred as unchecked at the call, so checked
     * exceptions need no declaration and control never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
