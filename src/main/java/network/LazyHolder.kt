/*
 * Exposes NetworkManager through a lazy property, fetched on first access.
 */
package network

object LazyHolder {
    val lazyInstance by lazy { NetworkManager }
}
