package core

import com.evdetro.framework.core.utils.AppContext

/**
 * Returns the shared AppContext on each call rather than caching it.
 */
fun SharedHolder.getProvider(): AppContext = AppContext
