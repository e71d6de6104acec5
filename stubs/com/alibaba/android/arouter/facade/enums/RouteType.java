// Stand-in for ARouter's RouteType (see annotation/Route.java for why): what a route leads to.
package com.alibaba.android.arouter.facade.enums;

public enum RouteType {
    /**
     * Unlike ARouter's, there is no FRAGMENT.
     */
    ACTIVITY, PROVIDER, UNKNOWN
}
