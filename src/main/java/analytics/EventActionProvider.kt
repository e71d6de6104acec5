/*
 * Interface for events that expose the ActionValue they report.
 */
package analytics

interface EventActionProvider {
    val action: ActionValue
}
