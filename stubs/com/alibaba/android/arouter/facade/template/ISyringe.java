// Stand-in for ARouter's ISyringe (see annotation/Route.java for why): implemented by the
// *$$ARouter$$Autowired classes that fill a page's @Autowired fields.
package com.alibaba.android.arouter.facade.template;

public interface ISyringe {
    void inject(Object target);
}
