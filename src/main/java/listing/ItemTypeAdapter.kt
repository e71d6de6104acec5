package listing

import multitype.MultiTypeAdapter

/**
 * The multi-type adapter under the name that the card views use.
 */
typealias ItemTypeAdapter = MultiTypeAdapter
