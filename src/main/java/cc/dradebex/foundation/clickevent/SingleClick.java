package cc.dradebex.foundation.clickevent;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a click handler whose second click on the same view within value() milliseconds is
 * dropped. SingleClickAspect reads it at run time.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface SingleClick {
    /**
     * Interval in milliseconds.
     */
    long value() default SingleClickAspect.DEFAULT_INTERVAL;
}
