package helper

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Base for helpers that belong to one screen; the owner registers the helper as an observer of its
 * lifecycle.
 */
abstract class LifecycleHelper(val lifecycleOwner: LifecycleOwner) : LifecycleObserver
