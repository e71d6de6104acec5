package startup.model

/**
 * endTime stays 0 until the task finishes, so the cost can only be computed after that.
 */
data class CostTimesModel(
    val name: String,
    /**
     * represent dispatch thread of task
     *
     */
    val callOnMainThread: Boolean,
    /**
     * represent dispatch thread of its dependents task
     */
    val waitOnMainThread: Boolean,
    val startTime: Long,
    var endTime: Long = 0L
)
