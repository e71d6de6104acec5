/*
 * Builds a fresh ScreenViewEvent on each call, sets both properties, then sends it through
 * sendFirebase.
 */
package app.statistics.event

object ScreenViewTracker {

    fun trackScreenView(screenName: String, className: String) {
        ScreenViewEvent()
                .apply {
                    this.screenName.setValue(screenName)
                    this.screenClass.setValue(className)
                }
                .sendFirebase()
    }
}
