package app.report

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

@OptIn(ExperimentalUuidApi::class)
class SortComparator(val kind: Int) : Comparator<Any?> {

    override fun compare(left: Any?, right: Any?): Int {
        return when (kind) {
            0 -> {
                val item = left as BookListTypeToken
                val other = right as BookListTypeToken
                // A null item timestamp always sorts first; a null other timestamp sorts item
                // after it; otherwise order is descending by timestamp.
                if (item.timestamp == null) -1 else other.timestamp?.compareTo(item.timestamp!!) ?: 1
            }
            else -> (left as Uuid).compareTo(right as Uuid)
        }
    }
}
