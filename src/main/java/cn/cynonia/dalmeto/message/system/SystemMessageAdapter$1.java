/*
 * Click listener that the adapter sets on each message row. Its onClick builds a join point for
 * the click and hands it to SingleClickAspect, which may then run onClick_aroundBody0 through the
 * closure class.
 */
package cn.cynonia.dalmeto.message.system;

import android.view.View;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SystemMessageAdapter$1 implements View.OnClickListener {
    // onClick 的 AspectJ 连接点
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    /**
     * Runs once when the class loads, from the static block above, so every click's join point
     * shares this static part naming onClick and its View parameter.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("SystemMessageAdapter.java", SystemMessageAdapter$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.message.system.SystemMessageAdapter$1",
                        "android.view.View", "view", "", "void"), 87);
    }

    SystemMessageAdapter$1(SystemMessageAdapter adapter) {
        this.adapter = adapter;
    }

    final SystemMessageAdapter adapter;

    @SingleClick
    @Override
    public void onClick(View view) {
        try {
            // The listener is both the executing object and the target; the state array holds the
            // listener, the view and the join point in the order the closure casts them.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new SystemMessageAdapter$1$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow$ uses an unchecked generic cast so any Throwable from the aspect leaves
            // onClick without being declared.
            throw rethrow$(thrown);
        }
    }

    // 点击处理实体，由 SingleClickAspect 包裹执行
    static final void onClick_aroundBody0(SystemMessageAdapter$1 listener, View view, JoinPoint point) {

    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
