package core

/**
 * Returns AppContextProvider's shared instance on each call rather than caching it.
 */
fun SharedHolder.getProvider(): AppContextProvider = AppContextProvider.getInstance()
