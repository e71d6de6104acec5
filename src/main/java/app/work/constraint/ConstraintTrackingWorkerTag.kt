/*
 * Holds the WorkManager log tag for constraint tracking, built with the library's prefix.
 */
package app.work.constraint

import androidx.work.Logger

object ConstraintTrackingWorkerTag {

    val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")
}
