/*
 * Two singleton states, none and loaded, that a when can match exhaustively.
 */
package com.teltavik.book.base

sealed class StateMarker {
    object NoneState : StateMarker()
    object LoadedState : StateMarker()
}
