/*
 * Creates one AccountPrefs and looks up the UserService through the router once constructed.
 */
package user.store

import com.teltavik.book.user.export.UserService
import router.ArouterNavigator

class UserProvider {
    val store = AccountPrefs()

    val userService: UserService = ArouterNavigator.getInstance().navigation(UserService::class.java)
}
