package cc.dradebex.foundation.clickevent;

import android.os.SystemClock;
import android.view.View;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Around advice for methods marked with SingleClick: a click on a view is let through only if the
 * same view was not let through within the interval before.
 * The woven classes call aspectOf() and aroundJoinPoint themselves. ajc normally generates
 * aspectOf() and hasAspect() for an aspect; this class is compiled by javac, so they are written
 * here.
 */
@Aspect
public class SingleClickAspect {

    static final long DEFAULT_INTERVAL = 500L;

    private static final SingleClickAspect INSTANCE = new SingleClickAspect();

    /**
     * Time (SystemClock.elapsedRealtime) of the last click let through, per view. Weak keys, so
     * views of closed screens are not kept.
     */
    private final Map<View, Long> lastClickTimes = new WeakHashMap<>();

    public static SingleClickAspect aspectOf() {
        return INSTANCE;
    }

    public static boolean hasAspect() {
        return true;
    }

    @Pointcut("execution(@cc.dradebex.foundation.clickevent.SingleClick * *(..))")
    public void methodAnnotated() {
    }

    @Around("methodAnnotated()")
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        View view = null;
        Object[] args = joinPoint.getArgs();
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof View) {
                    view = (View) arg;
                    break;
                }
            }
        }
        if (view == null) {
            joinPoint.proceed();
            return;
        }
        long interval = intervalOf(joinPoint);
        long now = SystemClock.elapsedRealtime();
        synchronized (lastClickTimes) {
            Long last = lastClickTimes.get(view);
            if (last != null && now - last < interval) {
                return;
            }
            lastClickTimes.put(view, now);
        }
        joinPoint.proceed();
    }

    /**
     * The annotation's value, or the default when the method can't be found or isn't annotated.
     */
    private static long intervalOf(ProceedingJoinPoint joinPoint) {
        if (joinPoint.getSignature() instanceof MethodSignature) {
            Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
            if (method != null) {
                SingleClick singleClick = method.getAnnotation(SingleClick.class);
                if (singleClick != null) {
                    return singleClick.value();
                }
            }
        }
        return DEFAULT_INTERVAL;
    }
}
