/*
 * Holds app-wide persisted flags, counters, timestamps, reading-task strings and the last read
 * book under the fixed MMKV id "evdetro.app".
 */
package storage

import com.teltavik.book.story.export.data.TelraLio
import com.evdetro.framework.core.repository.mmkv.MmkvOwner
import com.evdetro.framework.core.repository.mmkv.ObjectProperty
import com.evdetro.framework.core.repository.mmkv.boolProperty
import com.evdetro.framework.core.repository.mmkv.intProperty
import com.evdetro.framework.core.repository.mmkv.longProperty
import com.evdetro.framework.core.repository.mmkv.stringCodec

class AppSettings : MmkvOwner {

    /**
     * Being final, subclasses cannot move these values to a different store ID.
     */
    final override val id: String = "evdetro.app"

    var isFistShowBookListEvent by boolProperty(false)

    var viewCount by intProperty(0)

    var isStartupForYouBookLoaded by boolProperty(false)

    var isStartupTopBookLoaded by boolProperty(false)

    var lastBookbarSyncTimestamp by longProperty(0L)

    var cacheLiveTime by longProperty(0L)

    /**
     * The two reading-tip and reading-task entries use a string codec with no declared default,
     * unlike the typed properties above.
     */
    var lastReadingTask by stringCodec()

    var lastShowReadingRewardTip by stringCodec()

    /**
     * Reads fall back to a TelraLio built from two empty strings.
     */
    var lastReadBook by ObjectProperty(TelraLio::class.java, TelraLio("", ""))
}
