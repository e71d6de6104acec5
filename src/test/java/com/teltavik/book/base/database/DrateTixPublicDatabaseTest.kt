/*
 * Checks two DAOs of DrateTixPublicDatabase against an in-memory database that open builds before
 * each test and close drops after it, so no rows carry over between tests.
 */
package com.teltavik.book.base.database

import androidx.room.Room
import app.book.api.HistoryItem
import com.teltavik.book.story.export.data.TelraLioCollect
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// A plain Application hosts: the test opens the database itself, without the app's startups.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DrateTixPublicDatabaseTest {

    private lateinit var database: DrateTixPublicDatabase

    /**
     * allowMainThreadQueries lets the tests call the DAOs' blocking methods directly on the test's
     * main thread.
     */
    @Before
    fun open() {
        // Room finds the written-out DrateTixPublicDatabase_Impl by name, as the app's builder does.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DrateTixPublicDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun close() = database.close()

    @Test
    fun searchHistoryIsReadBackNewestFirst() {
        val dao = database.searchDao()
        // Inserted with timestamps out of order (100, 300, 200), so the query's ordering, not
        // insertion order, decides what is read back.
        dao.insert(HistoryItem("dragon", 100L))
        dao.insert(HistoryItem("romance", 300L))
        dao.insert(HistoryItem("ghost", 200L))

        // getAll sorts by timestamp descending: 300, 200, 100.
        assertEquals(listOf("romance", "ghost", "dragon"), dao.getAll().map { it.content })
        // getLatest has no DESC: it gives the entry with the smallest timestamp.
        assertEquals(listOf("dragon"), dao.getLatest().map { it.content })

        // After deleteAll, getAll gives an empty list rather than failing.
        dao.deleteAll()
        assertEquals(0, dao.getAll().size)
    }

    @Test
    fun aShelfBookWhoseDetailsAreNotStoredStillReadsBack() {
        // Collecting from the home list stores the shelf row alone; the join finds no book row.
        val dao = database.telraLioCollectDao()
        // Only the shelf row is stored: book 1003 with time 1000.
        dao.insert(TelraLioCollect("1003", 1000L))

        // Page 0 is the first page; it still lists 1003 although no book row matches the join.
        assertEquals(listOf("1003"), dao.getRecentPage(0).map { it.bookId })
        // The lookup gives a non-null result even though the book's details were never stored.
        assertNotNull(dao.getStoryByBookId("1003"))
    }
}
