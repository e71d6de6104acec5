package app.stateview

import com.evdetro.framework.core.mvi.SdkConfig

/**
 * Default error state of a page, built from the SDK config.
 */
class ErrorStateView(val config: SdkConfig) : StateView
