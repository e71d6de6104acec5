/*
 * Empty ApiError subtype whose meaning lies only in its type.
 */
package com.teltavik.global.constant

import errors.ApiError

class LocationNullError : ApiError()
