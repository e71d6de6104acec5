/*
 * Pairs an advertising id with a tracking flag; either value may be null.
 */
package com.teltavik.global.googleservice

data class GpsInfo(val gaid: String?, val trackingEnabled: Boolean?)
