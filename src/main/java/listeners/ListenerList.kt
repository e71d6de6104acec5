/*
 * Keeps a duplicate-free list of listeners and calls each of them in turn.
 */
package listeners

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Listeners in registration order; dispatch may run while another thread registers.
 */
class ListenerList<T> {

    private val listeners = CopyOnWriteArrayList<T>()

    /** A listener already registered is not added twice. */
    fun registerActivityCallbacks(listener: T) {
        listeners.addIfAbsent(listener)
    }

    /** Applies the action to each listener; its result is ignored. */
    fun dispatch(action: (T) -> Any?) {
        // Iterates a snapshot, so a listener registered during a dispatch is first called on the
        // next one.
        for (listener in listeners) {
            action(listener)
        }
    }
}
