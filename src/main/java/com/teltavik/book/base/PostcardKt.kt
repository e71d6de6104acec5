/*
 * Resolves an ARouter postcard and, for activity routes, builds the Intent itself so it is started
 * through an ActivityResultLauncher instead of startActivity.
 */
package com.teltavik.book.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.core.LogisticsCenter

inline fun Postcard.navigation(context: Context, requestResultLauncher: ActivityResultLauncher<Intent>) {
    launchInProcess {
        // completion fills in destination, type and extras from the route table, so it must run
        // before those fields are read.
        LogisticsCenter.completion(this@navigation)
        if (type == RouteType.ACTIVITY) {
            val intent = Intent(context, destination)
            intent.putExtras(extras)
            // Set flags.
            val flags = flags
            if (0 != flags) {
                intent.flags = flags
            }

            // Non activity, need FLAG_ACTIVITY_NEW_TASK
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            // Set Actions
            val action = action?.trim() ?: ""
            // A null or whitespace-only action leaves the Intent without one.
            if (action.isNotBlank()) {
                intent.action = action
            }
            requestResultLauncher.launch(intent)
        }
    }
}
