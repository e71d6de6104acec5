/*
 * Remembers objects that have crashed and, when enabled, also reports the crash. The set holds
 * weak references, so recording an object does not keep it alive, and entries disappear once the
 * object is garbage collected. Setting enabled to true must happen before recordCrash has any
 * effect.
 */
package app.crash

import com.facebook.internal.instrument.InstrumentData
import java.util.Collections
import java.util.WeakHashMap
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.ExceptionAnalyzer

/**
 * CrashShield：记录发生Crash的对象，开启上报时记录Crash信息
 */
object CrashShield {
    val shieldedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap<Any , Boolean>())
    var enabled = false


    fun recordCrash(
        o: Any,
        ex: Throwable?
    ) {
        // While disabled, nothing is added, so isShielded keeps returning false for this object.
        if (!enabled) return
        shieldedObjects.add(o)
        // The object is shielded whatever this flag says; the flag only decides whether the
        // exception is analyzed and saved as CrashShield instrument data.
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            ExceptionAnalyzer.execute(ex);
            InstrumentData.Builder.build(
                ex ,
                InstrumentData.Type.CrashShield
            )
                .save()
        }
    }

    fun isShielded(o: Any): Boolean {
        return shieldedObjects.contains(o)
    }
}
