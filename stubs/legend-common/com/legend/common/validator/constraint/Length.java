// Stands in for the legend common library, which no registry serves.
package com.legend.common.validator.constraint;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface Length {

    int max() default Integer.MAX_VALUE;

    String message() default "";

    boolean require() default true;
}
