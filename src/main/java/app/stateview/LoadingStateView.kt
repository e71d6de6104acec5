package app.stateview

/**
 * Default loading state of a page.
 */
class LoadingStateView : StateView
