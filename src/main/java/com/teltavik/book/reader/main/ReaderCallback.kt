/*
 * Provides closures for the reader screen. They are a reducer for freshly loaded chapters, a
 * dispatcher that forwards activity creation to an ActivityCallbacks, a launcher that starts a
 * Google One Tap sign-in intent, and a click handler for report-content items. Each binds its
 * inputs up front and acts only when called.
 */
package com.teltavik.book.reader.main

import android.app.Activity
import android.content.IntentSender
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.app.ActivityCompat
import com.google.android.gms.auth.api.identity.BeginSignInResult
import com.teltavik.book.story.export.data.Chapter
import com.teltavik.book.story.export.data.ChapterText
import com.evdetro.framework.core.utils.ActivityCallbacks
import com.teltavik.book.reader.dialog.ReportContentAdapter
import com.teltavik.book.reader.dialog.ReportContentData

/**
 * Sets one list as both the reader and the catalog chapters. chapterDownloaded is true only when
 * the text object and its chapterText are both non-null.
 */
internal fun chaptersLoadedReducer(
    chapters: ArrayList<Chapter>,
    chapterText: ChapterText?
): BookReaderState.() -> BookReaderState = {
    copy(
        bookReaderChapters = chapters,
        bookCatalogChapters = chapters,
        chapterDownloaded = chapterText?.chapterText != null
    )
}

internal fun activityCreatedDispatcher(
    activity: Activity,
    savedInstanceState: Bundle?
): (ActivityCallbacks) -> Unit = {
    it.onActivityCreated(activity, savedInstanceState)
}

/**
 * Starts the sign-in result's pending intent for an activity result with request code 1001.
 * onFailure runs only if sending throws SendIntentException.
 */
internal fun oneTapSignInLauncher(
    activity: Activity,
    onFailure: () -> Unit
): (BeginSignInResult) -> Unit = { result ->
    try {
        // The null fill-in intent and zero flag values send the intent unchanged.
        ActivityCompat.startIntentSenderForResult(
            activity,
            result.pendingIntent.intentSender,
            1001,
            null,
            0,
            0,
            0,
            null
        )
    } catch (e: IntentSender.SendIntentException) {
        Log.e("tag_google_auth", "oneTapSignUp, SendIntentException, e:" + e.localizedMessage)
        onFailure()
    }
}

/**
 * Forwards the captured item, not the clicked view, to the adapter's item click listener.
 */
internal fun itemClickListener(itemBinder: ReportContentAdapter, item: ReportContentData): (View) -> Unit = {
    itemBinder.onItemClick.onItemClick(item)
}
