package app.lifecycle.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData

/**
 * Observable whose observers are removed again as soon as they have received their first value.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // A wrapper is registered, so the wrapper itself, not the caller's observer, is passed to
        // removeObserver.
        super.observe(owner, object : Observer<T> {
            override fun onChanged(t: T) {
                removeObserver(this)
                observer.onChanged(t)
            }
        })
    }

}
