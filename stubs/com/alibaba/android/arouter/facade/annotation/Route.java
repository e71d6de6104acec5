// Stand-in for ARouter's @Route (com.alibaba.android.arouter; the served arouter-api finds routes by
// reading dex files, which cannot work here): marks a routed page or service. The stand-in keeps
// no generated index; the app registers its routes with ARouter.addRoutes.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface Route {
    String path();

    String name() default "";
}
