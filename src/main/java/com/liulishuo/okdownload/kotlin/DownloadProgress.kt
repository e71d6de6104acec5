package com.liulishuo.okdownload.kotlin

import download.Task

/**
 * Snapshot of one task's progress: currentOffset out of totalOffset.
 */
data class DownloadProgress(
    val task: Task,
    val currentOffset: Long,
    val totalOffset: Long
)
