/*
 * Guards every method annotated PermissionJudge: a main account runs it directly, any other
 * account runs it only when the annotation's permission is in the table PermissionUtil checks, and
 * otherwise sees a warning toast instead. aspectOf hands out one shared instance. judge lets a
 * screen push a no-argument annotated method through the same advice by building the join point by
 * hand and invoking the method reflectively.
 */
package cn.cynonia.dalmeto.util.permission;

import cc.dradebex.foundation.util.SpUtils;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.global.Constants;

import java.lang.reflect.Method;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

@Aspect
public class PermissionAspect {

    // ajc never compiles this aspect, so the singleton that woven callers reach is written here.
    private static final PermissionAspect ajc$perSingletonInstance = new PermissionAspect();

    public static PermissionAspect aspectOf() {
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return true;
    }

    @Pointcut("execution(@cn.cynonia.dalmeto.util.permission.PermissionJudge * *(..))")//方法切入点
    public void methodAnnotated() {
    }

    @Around("methodAnnotated()")//在连接点进行方法替换
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {

        // account_type falls back to ACCOUNT_SUB when unset; only a value equal to ACCOUNT_MAIN
        // skips the permission check.
        if(SpUtils.getDefaultSpValue("account_type",Constants.ACCOUNT_SUB) == Constants.ACCOUNT_MAIN) {
            joinPoint.proceed();
        }else {
            //获取连接点的方法签名对象
            MethodSignature signature = (MethodSignature) joinPoint.getSignature();
            //Method对象
            Method method = signature.getMethod();
            // A method without the annotation, as judge may be given, is silently not run.
            if (!method.isAnnotationPresent(PermissionJudge.class)) {
                return;
            }
            PermissionJudge permissionJudge = method.getAnnotation(PermissionJudge.class);
            String permission = permissionJudge.value();

            if (PermissionUtil.hasPermission(permission)) {
                //有权限，执行原有方法
                joinPoint.proceed();
            } else {
                //用一个Toast提示用户
                CustomToast.showTopWarning("对不起，你没有相应权限");
            }
        }
    }

    /**
     * Runs target's @PermissionJudge method (no arguments) through this aspect, as ajc's weaving
     * would: for the screens whose annotated methods ajc never wove.
     */
    public static void judge(final Object target, String methodName) {
        try {
            // getDeclaredMethod finds only a no-argument method declared on the target's own
            // class, not an inherited one; otherwise the exception ends up wrapped in
            // IllegalStateException.
            final Method method = target.getClass().getDeclaredMethod(methodName);
            Factory factory = new Factory(target.getClass().getSimpleName() + ".java", target.getClass());
            Object[] state = {target, Factory.makeJP(factory.makeSJP("method-execution", factory.makeMethodSig("2",
                    methodName, target.getClass().getName(), "", "", "", "void"), 0), target, target)};
            // Linking the closure to the join point makes proceed() in the advice call run, which
            // invokes the method; setAccessible lets private methods be called.
            aspectOf().aroundJoinPoint(new AroundClosure(state) {
                @Override
                public Object run(Object[] state) throws Throwable {
                    method.setAccessible(true);
                    return method.invoke(target);
                }
            }.linkClosureAndJoinPoint(4096));
        } catch (Throwable throwable) {
            // Any failure, including an exception thrown by the invoked method itself, is rethrown
            // unchecked.
            throw new IllegalStateException(throwable);
        }
    }
}
