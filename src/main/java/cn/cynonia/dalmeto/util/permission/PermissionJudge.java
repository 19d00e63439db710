/*
 * Marks methods that PermissionAspect guards; value names the permission required, and runtime
 * retention lets the aspect read it reflectively.
 */
package cn.cynonia.dalmeto.util.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 自定义一个标注，有2个作用，
 * 一个是写到方法上，标示这个方法需要检查权限，
 * 二是通过这个注解传递方法所需的权限
 */

@Target({ElementType.METHOD})//标明这个注解的用处在方法上
@Retention(RetentionPolicy.RUNTIME)
public @interface PermissionJudge {
    String value() default "";
}
