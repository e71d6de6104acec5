package app.util.suppress

import impl.SharedImplementation

object SharedInstanceHolder {

    /**
     * A single process-wide instance, created with 0 when the holder is first accessed.
     */
    @JvmField
    val instance = SharedImplementation(0)

}
