/*
 * Base class for events whose reported name is fixed to their id.
 */
package analytics

abstract class NamedEvent(
    private val eventId: String
) : AnalyticsEvent(eventId) {

    final override val eventName: String
        get() = eventId
}
