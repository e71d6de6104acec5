/*
 * Singleton title entry with no data. Its diff checks match any DiffItem as the same unchanged
 * item, and it returns no change payload.
 */
package subscribe

import app.model.request.DiffItem

object TitleItem : DiffItem {

    override fun areContentsTheSame(newItem: DiffItem): Boolean {
        return true
    }

    override fun areItemsTheSame(newItem: DiffItem): Boolean {
        return true
    }

    override fun getChangePayload(newItem: DiffItem): Any? {
        return null
    }
}
