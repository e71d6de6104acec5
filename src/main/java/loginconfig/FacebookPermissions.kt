/*
 * Lists the profile and email read permissions requested at Facebook login.
 */
package loginconfig

/**
 * Read permissions asked for at Facebook login.
 */
object FacebookPermissions {
    val readPermissions: List<String> = listOf("public_profile", "email")
}
