/*
 * Pairwise comparison contract: same item, same contents, and an optional change payload.
 */
package app.model.request

interface DiffItem {
    fun areItemsTheSame(other: DiffItem): Boolean
    fun areContentsTheSame(other: DiffItem): Boolean
    fun getChangePayload(other: DiffItem): Any?
}
