package com.teltavik.global.constant

import apierror.ApiError

/**
 * Cancellation result; unlike LocationFailedError it carries no exception.
 */
class LocationCancelError : ApiError() {}
