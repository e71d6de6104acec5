/*
 * Empty ApiError subtype, so callers can tell this outcome apart by its type alone.
 */
package com.teltavik.global.constant

import errors.ApiError

class LocationCancelError : ApiError() {}
