/*
 * Open base MultiTypeAdapter subclass that passes the given items list straight to its parent.
 */
package app.home.list

import multitype.MultiTypeAdapter

open class BaseMultiTypeAdapter(items: MutableList<Any>?) : MultiTypeAdapter(items) {

}
