package com.teltavik.global.constant

import apierror.ApiError

/**
 * Carries no exception, unlike LocationFailedError.
 */
class LocationNullError : ApiError()
