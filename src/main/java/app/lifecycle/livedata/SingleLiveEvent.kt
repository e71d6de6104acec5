package app.lifecycle.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.i0_2

/**
 * Observable whose observers are removed again as soon as they have received their first value.
 */
class SingleLiveEvent<T> : i0_2<T>() {

    override fun d(owner: LifecycleOwner, observer: Observer<in T>) {
        // A wrapper is registered, so the wrapper itself, not the caller's observer, is passed to
        // i.
        super.d(owner, object : Observer<T> {
            override fun onChanged(t: T) {
                i(this)
                observer.onChanged(t)
            }
        })
    }

}
