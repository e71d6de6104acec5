/*
 * Lists the offered login methods; it holds only email.
 */
package app.login3

object LoginMethods {

    val loginMethods = listOf("email")

}
