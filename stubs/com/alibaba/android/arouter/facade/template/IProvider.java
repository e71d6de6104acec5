// Stand-in for ARouter's IProvider (see annotation/Route.java for why): a service that
// ARouter creates once and hands out by path or by interface.
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

public interface IProvider {
    /** Called once, right after ARouter creates the service. */
    void init(Context context);
}
