/*
 * One shared MessageItem instance with no fields of its own.
 */
package app.message

object EmptyMessageItem : MessageItem(){

}
