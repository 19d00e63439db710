package cc.dradebex.foundation;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cc.dradebex.foundation.clickevent.SingleClickAspect;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.util.SpUtils;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.UserProfileBean;

import static org.junit.Assert.assertEquals;

/** The rules the jobs rest on: single clicks, stored settings and the response envelope. */
@RunWith(RobolectricTestRunner.class)
public class FoundationRulesTest {

    private int clicks;

    /** Woven exactly as the app's onClick methods are: a join point and a closure around the body. */
    private void wovenClick(View view) throws Throwable {
        Factory factory = new Factory("FoundationRulesTest.java", FoundationRulesTest.class);
        JoinPoint.StaticPart part = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "cc.dradebex.foundation.FoundationRulesTest", "android.view.View", "v", "", "void"), 1);
        JoinPoint point = Factory.makeJP(part, this, this, view);
        SingleClickAspect.aspectOf().aroundJoinPoint(new AroundClosure(new Object[]{this, view, point}) {
            @Override
            public Object run(Object[] state) {
                clicks++;
                return null;
            }
        }.linkClosureAndJoinPoint(69648));
    }

    @Test
    public void quickSecondClickOnTheSameViewIsDropped() throws Throwable {
        View view = new View(RuntimeEnvironment.getApplication());
        wovenClick(view);
        wovenClick(view);
        assertEquals(1, clicks);
        wovenClick(new View(RuntimeEnvironment.getApplication()));
        assertEquals(2, clicks);
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        wovenClick(view);
        assertEquals(3, clicks);
    }

    @Test
    public void storedValueOfAnotherTypeGivesTheDefault() {
        SpUtils.setDefaultSpValue("account_type", "main");
        assertEquals(Integer.valueOf(2), SpUtils.getDefaultSpValue("account_type", 2));
        SpUtils.setDefaultSpValue("account_type", 1);
        assertEquals(Integer.valueOf(1), SpUtils.getDefaultSpValue("account_type", 2));
    }

    @Test
    public void envelopeHandsOnDataErrorsAndNullData() throws Exception {
        List<Object> got = new ArrayList<>();
        CallBackProxy<CustomBaseResult<UserProfileBean>, UserProfileBean> proxy =
                new CallBackProxy<CustomBaseResult<UserProfileBean>, UserProfileBean>(new NormalCallBack<UserProfileBean>() {
                    @Override
                    public void onSuccess(UserProfileBean bean) {
                        got.add(bean == null ? "null" : bean.name);
                    }

                    @Override
                    public void onError(ApiException e) {
                        got.add(e.getCode() + ":" + e.getMsg());
                    }
                }) {
                };
        proxy.deliver(proxy.parse("{\"code\":0,\"message\":\"ok\",\"data\":{\"name\":\"织造厂\"}}"));
        proxy.deliver(proxy.parse("{\"code\":14001,\"message\":\"密码错误\",\"data\":null}"));
        proxy.deliver(proxy.parse("{\"code\":0,\"message\":\"ok\",\"data\":null}"));
        assertEquals("织造厂", got.get(0));
        assertEquals("14001:密码错误", got.get(1));
        assertEquals("null", got.get(2));
    }
}
