/*
 * Empty singleton object used as the receiver for the getProvider extension.
 */
package core

object SharedHolder
