/*
 * Holds the app's Room databases: a shared public database built once through SingletonFactory(0),
 * whose DAOs the accessors hand out, and a per-user private database named after the signed-in
 * user's id. Loading the object resolves UserService through ArouterNavigator, so that lookup must
 * succeed before any accessor can be used. The private database is created on demand by privateDao
 * or by a direct call to initPrivateDatabase.
 */
package app.dratetix

import android.util.Log
import androidx.room.Room
import app.dao.TelraLioCollectDao
import app.dao.TelraLioDao
import app.dao.TelraLioHistoryDao
import app.dao.ChapterDao
import app.dao.ChapterTextDao
import app.dao.CountryLangDao
import app.dao.DownloadBookDao
import app.dao.MessageDao
import app.dao.SearchDao
import com.teltavik.book.base.database.DrateTixPrivateDatabase
import com.teltavik.book.base.database.DrateTixPublicDatabase
import com.teltavik.book.user.export.UserService
import com.evdetro.framework.core.utils.AppContext
import router.ArouterNavigator

object AppStorageHolder {

    @JvmField
    var database: DrateTixPrivateDatabase? = null

    @JvmField
    val userService: UserService

    @JvmField
    val publicDatabaseLazy: Lazy<Any?>

    init {
        ArouterNavigator.getInstance()
        val provider = ArouterNavigator.navigation(UserService::class.java)
        // The cast throws if the navigator returns anything other than a UserService, which fails
        // the object's initialisation.
        userService = provider as UserService
        // Kotlin's default lazy is synchronized, so the first getPublicDatabase call alone builds
        // the public database, and later calls reuse it.
        publicDatabaseLazy = lazy(SingletonFactory(0))
    }

    @JvmStatic
    fun collectDao(): TelraLioCollectDao {
        return getPublicDatabase().telraLioCollectDao()
    }

    @JvmStatic
    fun bookDao(): TelraLioDao {
        return getPublicDatabase().telraLioDao()
    }

    @JvmStatic
    fun chapterDao(): ChapterDao {
        return getPublicDatabase().chapterDao()
    }

    @JvmStatic
    fun chapterTextDao(): ChapterTextDao {
        return getPublicDatabase().chapterTextDao()
    }

    @JvmStatic
    fun getPublicDatabase(): DrateTixPublicDatabase {
        // Every DAO accessor goes through here, so the first DAO request of any kind builds the
        // public database.
        return publicDatabaseLazy.value as DrateTixPublicDatabase
    }

    @JvmStatic
    fun getNoteDao(): CountryLangDao {
        return getPublicDatabase().countryLangDao()
    }

    @JvmStatic
    val downloadBookDao: DownloadBookDao
        get() = getPublicDatabase().downloadBookDao()

    @JvmStatic
    fun getSearchDao(): SearchDao {
        return getPublicDatabase().searchDao()
    }

    @JvmStatic
    fun historyDao(): TelraLioHistoryDao {
        return getPublicDatabase().telraLioHistoryDao()
    }

    val privateDao: MessageDao?
        get() {
            // Only an unset database triggers initialisation. Once it is set, later calls reuse it
            // even if the user id has changed.
            if (database == null) {
                initPrivateDatabase()
            }
            // Null when no user id was available or the build failed, since database then stays
            // unset.
            return database?.messageDao
        }

    @Synchronized
    fun initPrivateDatabase() {
        try {
            // A null uid returns early and leaves database as it was.
            val uid = userService.userId
            Log.e("initDB", "uid = $uid")
            if (uid == null) {
                return
            }
            // One database per user: uid 42 gives "dratetix_user_v2_42".
            val name = "dratetix_user_v2_$uid"
            database = Room.databaseBuilder(
                AppContext.getAppContext(),
                DrateTixPrivateDatabase::class.java,
                name
            ).build()
        } catch (th: Throwable) {
            // the private database stays unset when it cannot be opened
        }
    }
}
