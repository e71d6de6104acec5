/*
 * Lazily creates and holds one shared UpdateDependencyProvider instance.
 */
package analytics

import com.teltavik.book.base.update.UpdateDependencyProvider

internal object UpdateHolder {
    val instance by lazy {
        UpdateDependencyProvider(7)
    }
}
