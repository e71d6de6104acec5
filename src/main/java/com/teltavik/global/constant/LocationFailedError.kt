/*
 * ApiError subtype that carries a possibly null cause through its exception property.
 */
package com.teltavik.global.constant

import errors.ApiError

class LocationFailedError(override val exception: Throwable?) : ApiError() {}
