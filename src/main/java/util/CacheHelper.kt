package util

/**
 * A holder PayHelper keeps beside its billing client; it holds nothing until a caller stores in it.
 */
class CacheHelper
