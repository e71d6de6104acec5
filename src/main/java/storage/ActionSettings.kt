/*
 * Stores feed-related progress in an MMKV repository scoped by the given namespace. It holds step
 * counters, update and top timestamps, a set of watched-ad IDs, a scroll flag and the categories
 * as a string.
 */
package storage

import com.evdetro.framework.core.repository.mmkv.MmkvRepository
import com.evdetro.framework.core.repository.mmkv.boolProperty
import com.evdetro.framework.core.repository.mmkv.intProperty
import com.evdetro.framework.core.repository.mmkv.longProperty
import com.evdetro.framework.core.repository.mmkv.stringProperty
import com.evdetro.framework.core.repository.mmkv.stringSetCodec

class ActionSettings(namespace: String) : MmkvRepository(namespace) {

    var actionForYouStep by intProperty(0)

    var actionCategoryStep by intProperty(0)

    /**
     * Unlike the other properties, this set is declared without a default value.
     */
    var featuredBookWatchAdIds by stringSetCodec()

    var latestCategoryUpdateTime by longProperty(0L)

    var knownTopBookLeftScroll by boolProperty(false)

    var latestForyouTopTimestamp by longProperty(0L)

    var latestCategoryTopTimestamp by longProperty(0L)

    var bookCategories by stringProperty("")
}
