package app.kvcache

import app.zendevo.LongTermCache
import com.teltavik.book.base.network.cache.CacheZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The manifest's App hosts, so the stores are the ones its startups set up.
@RunWith(RobolectricTestRunner::class)
class CacheStoreTest {

    @Test
    fun entriesAreKeptPerZoneUntilTheyExpire() {
        // Book lists go to the long-term store; other zones read from the short-term one.
        CacheStore.write(CacheZone.BOOK.zone, "shelf", """[{"id":"b1"}]""")
        assertEquals("""[{"id":"b1"}]""", CacheStore.read(CacheZone.BOOK.zone, "shelf"))
        assertEquals("", CacheStore.read(CacheZone.DEFAULT.zone, "shelf"))

        // An entry past its lifetime reads as missing.
        LongTermCache.store.value.put(1, "brief", "x")
        Thread.sleep(1100)
        assertNull(LongTermCache.store.value.get("brief"))
    }
}
