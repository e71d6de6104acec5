/*
 * Interface for an analytics action whose reported value is a string.
 */
package analytics

interface ActionValue {
    val value: String
}
