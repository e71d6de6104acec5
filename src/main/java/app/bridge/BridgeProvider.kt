/*
 * Declares a provider interface whose getHandler returns a StartupConfig.
 */
package app.bridge

import startup.model.StartupConfig

interface BridgeProvider {

  fun getHandler(): StartupConfig
}
