/*
 * Exposes the BookApi service used by preload requests, its getter delegated to a ServiceCreator.
 */
package com.teltavik.book.story.preload

import app.book.remote.BookApi
import network.ServiceCreator

object PreloadServices {

    private val bookHttpServiceDelegate = ServiceCreator(BookApi::class.java)
    val bookHttpService: BookApi by bookHttpServiceDelegate
}
