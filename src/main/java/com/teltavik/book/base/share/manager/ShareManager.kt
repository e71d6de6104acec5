/*
 * Sends text, links and images to share channels and reports progress to a ShareCallback. Each
 * share entry point stamps AppOpenAdState, keeps the callback, and checks that an app for the
 * channel is installed. It then either starts an ACTION_SEND intent for result or shows Facebook's
 * ShareDialog. Images for the intent channels are downloaded with OkHttp on the background scope
 * into the cache through BitmapSaveCallback before the intent starts, while Facebook images are
 * loaded with Glide. createShortLink wraps Firebase's short-link task in a suspending call.
 * ShareManager is an int-keyed factory that returns a fresh service, executor or directory path on
 * each invoke.
 */
package com.teltavik.book.base.share.manager

import adstate.AppOpenAdState
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.share.ShareCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.ktx.Firebase
import com.teltavik.book.base.BookListFactory
import com.teltavik.book.base.ShareImageTarget
import com.teltavik.book.base.share.data.ShareChannel
import com.evdetro.framework.core.utils.AppContext
import dispatcher.AppDispatchers
import java.io.File
import java.lang.ref.WeakReference
import java.net.URLEncoder
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import result.ApiResult
import okhttp3.OkHttpClient
import okhttp3.Request
import com.alibaba.android.arouter.launcher.ARouter
import com.teltavik.book.login.export.LoginService
import com.teltavik.book.user.repository.UserRepository
import app.concurrent.NamedThreadFactory
import fileutils.FileUtils
import storage.PathUtils
import storage.AppSettings
import java.util.concurrent.Executors

class ShareManagerImpl : ShareTarget, CoroutineScope {

    /**
     * The SupervisorJob keeps one failed download coroutine from cancelling the others. All
     * launches here run on the background dispatcher.
     */
    private val scope = CoroutineScope(AppDispatchers.background + SupervisorJob())

    internal val callbackManager by lazy {
        CallbackManager.Factory.create()
    }
    /**
     * The reference is weak so that a pending share does not keep the caller alive. Only
     * facebookCallback resets it to null; the intent channels leave it set until the next share
     * replaces it.
     */
    internal var shareCallbackRef: WeakReference<ShareCallback>? = null

    /**
     * Each outcome notifies the caller if it is still reachable, drops the reference so that a
     * later dialog result cannot reach an old caller, and restamps AppOpenAdState. Errors are
     * reported with code 0.
     */
    internal val facebookCallback = object : FacebookCallback<Sharer.Result> {
        override fun onCancel() {
            shareCallbackRef?.get()?.onShareCancel()
            shareCallbackRef = null
            AppOpenAdState().setTimestamp(System.currentTimeMillis())
        }

        override fun onError(error: FacebookException) {
            shareCallbackRef?.get()?.onShareFailed(ShareChannel.FB, 0)
            shareCallbackRef = null
            AppOpenAdState().setTimestamp(System.currentTimeMillis())
        }

        override fun onSuccess(result: Sharer.Result) {
            shareCallbackRef?.get()?.onShareSuccess(ShareChannel.FB)
            shareCallbackRef = null
            AppOpenAdState().setTimestamp(System.currentTimeMillis())
        }
    }

    /**
     * The "share_image" directory under the app root, worked out once by BookListFactory(7).
     */
    internal val shareImageDir: String by lazy { BookListFactory(7).invoke() as String? ?: "" }

    /**
     * Delegating to scope makes the bare launch calls below use the background dispatcher and the
     * SupervisorJob.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Sends only the text as text/plain through an ACTION_SEND intent; no image is involved.
     */
    override fun shareImage(
        activity: FragmentActivity,
        channel: ShareChannel,
        text: String,
        shareCallback: ShareCallback
    ) {
        // The timestamp and the callback are set before the availability check, so a failed
        // attempt still updates both.
        AppOpenAdState().setTimestamp(System.currentTimeMillis())
        shareCallbackRef = WeakReference(shareCallback)

        // Code 1 means the target app is not installed; for this method, onShareStart is never called.
        if (!isChannelAvailable(channel, "text/plain")) {
            shareCallback.onShareFailed(channel, 1)
            return
        }
        // FB and other channels fall through silently here, so the callback gets neither onShareStart
        // nor an error.
        when (channel) {
            ShareChannel.WHATSAPP, ShareChannel.SYSTEM, ShareChannel.MESSENGER -> {
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                // An empty packageName leaves the intent unrestricted, so the platform chooses
                // among all matching apps.
                if (channel.packageName.isNotEmpty()) {
                    intent.`package` = channel.packageName
                }
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, text)
                shareCallback.onShareStart(channel)
                // The outcome returns to the activity's onActivityResult under
                // channel.requestCode; this class never receives it.
                activity.startActivityForResult(intent, channel.requestCode)
            }
            else -> {
            }
        }
    }

    /**
     * For the intent channels only the link goes into EXTRA_TEXT and text is unused. For FB the
     * link becomes the content URL and text becomes the quote.
     */
    override fun shareLink(
        activity: Activity,
        channel: ShareChannel,
        text: String,
        link: String,
        shareCallback: ShareCallback
    ) {
        AppOpenAdState().setTimestamp(System.currentTimeMillis())
        shareCallbackRef = WeakReference(shareCallback)
        if (!isChannelAvailable(channel, "text/plain")) {
            shareCallback.onShareFailed(channel, 1)
            return
        }

        when (channel) {
            ShareChannel.WHATSAPP, ShareChannel.SYSTEM, ShareChannel.MESSENGER -> {
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                if (channel.packageName.isNotEmpty()) {
                    intent.`package` = channel.packageName
                }
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, link)
                shareCallback.onShareStart(channel)
                activity.startActivityForResult(intent, channel.requestCode)
            }
            ShareChannel.FB -> {
                val content = ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(link)) // la url
                    .setQuote(text)
                    .build()
                val shareDialog = ShareDialog(activity)
                // Dialog outcomes reach facebookCallback through the shared, lazily created
                // callbackManager.
                shareDialog.registerCallback(callbackManager, facebookCallback)
                shareCallback.onShareStart(channel)
                shareDialog.show(content)
            }
            else -> {
            }
        }
    }

    /**
     * Puts the UTF-8 URL-encoded link into the base URI's link query parameter and passes it, with
     * title, description and source, to ShortLinkBuilder. The call suspends until the task's
     * success or failure handler, each holding the continuation, resumes it.
     */
    override suspend fun createShortLink(
        source: String,
        link: String,
        title: String,
        description: String
    ): ApiResult<String> = suspendCancellableCoroutine { continuation ->
        val uri = Uri.parse("https://www.reader-site.example").buildUpon()
            .appendQueryParameter("link", URLEncoder.encode(link, "UTF-8")).build()
        val task = Firebase.dynamicLinks.shortLinkAsync(
            ShortLinkBuilder(uri, title, description, source)
        )
        task.addOnSuccessListener(ShareManagerHolder.ShortLinkCallbackWrapper(ShortLinkSuccessHandler(continuation)))
        task.addOnFailureListener(ShortLinkFailureHandler(continuation))
    }

    override fun shareImageAndLink(
        activity: FragmentActivity,
        channel: ShareChannel,
        imageUrl: String,
        text: String,
        link: String,
        shareCallback: ShareCallback
    ) {
        if (!imageUrl.startsWith("http") && !imageUrl.startsWith("https")) return
        AppOpenAdState().setTimestamp(System.currentTimeMillis())
        shareCallbackRef = WeakReference(shareCallback)

        if (!isChannelAvailable(channel, "image/*")) {
            shareCallback.onShareFailed(channel, 1)
            return
        }
        when (channel) {
            // The image is fetched into the fixed cache file share_image.jpg first. onShareStart
            // fires only after a successful download, and a failed download reports code 0. These
            // channels receive the text without the link.
            ShareChannel.WHATSAPP, ShareChannel.MESSENGER -> {
                launch {
                    val filePath = File(activity.cacheDir, "share_image.jpg").absolutePath
                    val result = downloadImage(imageUrl, filePath)
                    if (result is ApiResult.Success) {
                        shareCallback.onShareStart(channel)
                        this@ShareManagerImpl.startImageShareIntent(activity, channel, text, result.value)
                    } else {
                        shareCallback.onShareFailed(channel, 0)
                    }
                }
            }
            // Works like the branch above, but the message is the text and the link on two lines:
            // text "Read" and link L give "Read\nL".
            ShareChannel.SYSTEM -> {
                launch {
                    val filePath = File(activity.cacheDir, "share_image.jpg").absolutePath
                    val result = downloadImage(imageUrl, filePath)
                    if (result is ApiResult.Success) {
                        shareCallback.onShareStart(channel)
                        this@ShareManagerImpl.startImageShareIntent(
                            activity,
                            channel,
                            "$text\n$link",
                            result.value
                        )
                    } else {
                        shareCallback.onShareFailed(channel, 0)
                    }
                }
            }
            // Glide decodes the image at 200x200 in RGB_565 and delivers it to ShareImageTarget.
            // The ShareRequest it receives carries the text, activity, this manager, the callback
            // and the channel.
            ShareChannel.FB -> {
                val context = AppContext.getContext()
                val callback = ShareRequest(text, activity, this, shareCallback, channel)
                Glide.with(context)
                    .asBitmap()
                    .apply(
                        RequestOptions()
                            .format(DecodeFormat.PREFER_RGB_565)
                            .override(200, 200)
                    )
                    .load(imageUrl)
                    .into(ShareImageTarget(callback))
            }
            else -> {
            }
        }
    }

    /**
     * Builds a new OkHttpClient on each call and enqueues the GET. BitmapSaveCallback writes the
     * JPEG to filePath and resumes with its Uri or with a failure.
     */
    internal suspend fun downloadImage(
        url: String,
        filePath: String,
    ) = suspendCancellableCoroutine<ApiResult<Uri>> { continuation ->
        val client = OkHttpClient()
        Request.Builder()
            .get()
            .url(url)
            .build().apply {
                client.newCall(this)
                    .enqueue(BitmapSaveCallback(continuation, filePath))
            }
    }

    /**
     * Sends the downloaded image as EXTRA_STREAM and the text as EXTRA_TEXT, limited to the
     * channel's package when it has one.
     */
    internal fun startImageShareIntent(
        activity: Activity,
        channel: ShareChannel,
        text: String,
        uri: Uri
    ) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        if (channel.packageName.isNotEmpty()) {
            shareIntent.`package` = channel.packageName
        }
        shareIntent.type = "image/*"
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        shareIntent.putExtra(Intent.EXTRA_TEXT, text)
        // Launch failures are swallowed, so onShareStart has already been sent with no matching result.
        try {
            activity.startActivityForResult(shareIntent, channel.requestCode)
        } catch (e: Exception) {
        }
    }

    @SuppressLint("QueryPermissionsNeeded")
    private fun isChannelAvailable(channel: ShareChannel, mimeType: String): Boolean {
        // A channel without a package name can be handled by any app
        if (channel.packageName.isEmpty()) {
            return true
        }
        // Lists every activity that accepts ACTION_SEND for mimeType; if there are none, the
        // channel is unavailable.
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = mimeType
        val resMgr = AppContext.getContext().packageManager
        val lstResolved = resMgr.queryIntentActivities(shareIntent, 0)
        if (lstResolved.isEmpty()) {
            return false
        }
        // A match is a resolved package name that, once lowercased, contains channel.packageName.
        // For example, "com.example.chat" also matches "com.example.chat.beta".
        // channel.packageName itself is not lowercased, so it must already be lowercase to match.
        for (resInfoItem in lstResolved) {
            if (resInfoItem.activityInfo.packageName.lowercase(Locale.ENGLISH)
                    .contains(channel.packageName)
            ) {
                return true
            }
        }
        return false
    }
}

/**
 * Returns a new object on every call, chosen by type. 0 gives a ShareManagerImpl, 1 the routed
 * LoginService, 2 AppSettings, 3 UserRepository and 4 a new single-thread executor. 5 and every
 * other value give directory paths.
 */
class ShareManager(private val type: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (type) {
            0 -> ShareManagerImpl()
            1 -> ARouter.getInstance().navigation(LoginService::class.java) as LoginService
            2 -> AppSettings()
            3 -> UserRepository()
            4 -> Executors.newSingleThreadExecutor(NamedThreadFactory("global-background-single-thread"))
            5 -> {
                // Builds <root>/file/ and returns it only if the directory exists or can be
                // created, otherwise null. Root "/data/app" gives "/data/app/file/", and an empty
                // root gives the relative path "file/".
                val root = PathUtils.getRootPath()
                val builder = StringBuilder()
                if (!root.isNullOrEmpty()) {
                    builder.append(root)
                    builder.append(File.separator)
                }
                val path = builder.append("file").append(File.separator).toString()
                if (FileUtils.createOrExistsDir(FileUtils.getFileByPath(path))) path else null
            }
            else -> {
                // Any type outside 0 to 5 uses the same steps with image_progress, for example
                // "/data/app/image_progress/".
                val root = PathUtils.getRootPath()
                val builder = StringBuilder()
                if (!root.isNullOrEmpty()) {
                    builder.append(root)
                    builder.append(File.separator)
                }
                val path = builder.append("image_progress").append(File.separator).toString()
                if (FileUtils.createOrExistsDir(FileUtils.getFileByPath(path))) path else null
            }
        }
    }
}
