// Stand-in for ARouter's @Autowired (see Route.java for why): marks a field that the page's
// *$$ARouter$$Autowired class, or ARouter.inject itself (so it is kept at run time), fills.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Autowired {
    String name() default "";

    boolean required() default false;
}
