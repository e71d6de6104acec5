package app.stateview

/**
 * One of the default state views a page shows in place of its content.
 */
interface StateView
