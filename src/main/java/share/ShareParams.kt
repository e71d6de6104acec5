package share

/**
 * Parameters of a share, typed by what is shared; an empty one carries nothing.
 */
class ShareParams<T>
