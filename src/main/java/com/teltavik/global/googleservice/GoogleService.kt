/*
 * Declares a startable service whose only entry point is a no-argument init.
 */
package com.teltavik.global.googleservice

interface GoogleService {
    fun init()
}
