/*
 * Looks up the user and story service implementations through the router once, when the object is
 * first used. If navigation returns null or another type, the cast throws and initialization
 * fails.
 */
package app.tab

import com.teltavik.book.story.export.StoryService
import com.teltavik.book.user.export.UserService
import router.ArouterNavigator

object ServiceLocator {
    val userService: UserService

    val storyService: StoryService

    init {
        ArouterNavigator.getInstance()
        userService = ArouterNavigator.navigation(UserService::class.java) as UserService
        ArouterNavigator.getInstance()
        storyService = ArouterNavigator.navigation(StoryService::class.java) as StoryService
    }
}
