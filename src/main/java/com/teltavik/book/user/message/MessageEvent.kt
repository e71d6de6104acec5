package com.teltavik.book.user.message

/**
 * Events the message screen sends to the view model's onAction.
 */
sealed class MessageEvent {
    data object Content : MessageEvent()
    data object Empty : MessageEvent()
}
