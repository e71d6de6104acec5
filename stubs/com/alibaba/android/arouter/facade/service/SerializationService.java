// Stand-in for ARouter's SerializationService (see annotation/Route.java for why): the service
// the *$$ARouter$$Autowired classes look up; the app registers none, so lookups give null.
package com.alibaba.android.arouter.facade.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Declares none of ARouter's conversion methods.
 */
public interface SerializationService extends IProvider {
}
