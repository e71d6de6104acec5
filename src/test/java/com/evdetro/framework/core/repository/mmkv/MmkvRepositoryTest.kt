/*
 * Checks that MmkvRepository-backed properties keep their values across instances within one
 * namespace and fall back to their defaults until written. Each test first initialises MMKV under
 * the Robolectric app's files directory, then creates Prefs objects that delegate to
 * MmkvRepository.
 */
package com.evdetro.framework.core.repository.mmkv

import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// A plain Application hosts: the test needs none of the app's startups.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MmkvRepositoryTest {

    /**
     * Prefs hands its MmkvOwner members to a repository for the given namespace, and the
     * properties below read and write through it.
     */
    class Prefs(namespace: String) : MmkvOwner by MmkvRepository(namespace) {
        var userId: Long by longProperty(26L)
        var token by stringCodec()
    }

    @Before
    fun initStorage() {
        val app = RuntimeEnvironment.getApplication()
        // As the storage startup does at app start.
        MMKV.initialize(app, "${app.filesDir.absolutePath}/mmkv", app.cacheDir.absolutePath, MMKVLogLevel.LevelInfo)
    }

    @Test
    fun settingsPersistPerNamespaceWithDefaultsUntilWritten() {
        val first = Prefs("account")
        assertEquals(26L, first.userId)
        assertNull(first.token)

        first.userId = 40L
        first.token = "t-1"

        // New instances for "account" read what the first instance wrote, while the "other"
        // namespace still gives the default of 26.
        assertEquals(40L, Prefs("account").userId)
        assertEquals("t-1", Prefs("account").token)
        assertEquals(26L, Prefs("other").userId)
    }
}
