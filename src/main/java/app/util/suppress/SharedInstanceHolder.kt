package app.util.suppress

object SharedInstanceHolder {

    /**
     * A single process-wide suppressor, created when the holder is first accessed.
     */
    @JvmField
    val instance = ThrowableSuppressor()

}
