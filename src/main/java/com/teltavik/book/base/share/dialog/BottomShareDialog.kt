/*
 * Bottom sheet that shows share channels in a five-column grid and shares text, an image and a
 * link to the chosen one. onCreate reads the image URL, links, text and source from the arguments,
 * and onBindView builds the channel list for ShareItemAdapter, which gets a reference to the
 * dialog. shareOrFetchLink resolves shareLink, either from commonLink or by fetching it once
 * through ShareViewModel, and caches it for later taps. shareChannel then copies the link or hands
 * it to ShareManagerHolder. Results come back through the private callback, which forwards them to
 * listener.
 */
package com.teltavik.book.base.share.dialog

import multitype.MultiTypeAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import yh.ViewBindingUtils.viewBinding
import com.teltavik.book.base.R
import databinding.ShareDialogBottomShareBinding
import com.teltavik.book.base.dialog.BaseBottomDialog
import com.teltavik.book.base.share.data.ShareChannel
import com.teltavik.book.base.share.data.ShareLinkSource
import com.teltavik.book.base.share.manager.ShareManagerHolder
import com.evdetro.framework.core.utils.InputUtil
import com.evdetro.framework.core.utils.ToastUtils
import result.ApiResult
import app.share.ShareCallback

/**
 * 分享图片和链接到各个平台
 *
 */
class BottomShareDialog: BaseBottomDialog(R.layout.share_dialog_bottom_share) {
    private val adapter by lazy { MultiTypeAdapter() }
    /**
     * Filled once in onBindView, and the order of the adds is the order of the cells in the grid.
     */
    private val channels = arrayListOf<ShareItemData>()
    /**
     * Scoped to this fragment; NewInstanceFactory builds ShareViewModel through its no-argument
     * constructor.
     */
    private val viewModel by viewModels<ShareViewModel> { ViewModelProvider.NewInstanceFactory() }

    private var imageUrl: String? = null    // 图片地址
    private var deeplink: String? = null
    private var commonLink: String? = null  // 非深度链接的地址
    private var shareText: String? = null   // 分享的文字
    private var shareSource: String? = null
    /**
     * onCreate overwrites this default with getBoolean, which yields false when the key is
     * missing. So it stays true only when there are no arguments at all.
     */
    private var isDeeplink = true
    /**
     * An empty value means the link is not resolved yet; shareChannel does nothing until it is
     * set.
     */
    private var shareLink: String = ""
    /**
     * Set by the caller; it receives every result that callback forwards.
     */
    var listener: ShareCallback? = null
    override val dialogTag: String = "BottomShareDialog"

    override fun onBindView(view: View) {
        super.onBindView(view)
        // dismissAllowingStateLoss avoids the state-loss exception if the tap lands after the
        // state has been saved.
        viewBinding(ShareDialogBottomShareBinding::bind, this).btnCancel.setOnClickListener(){
            dismissAllowingStateLoss()
        }
        // The grid is only wired when the fragment is attached to an activity.
        activity?.also {
            val layoutManager = GridLayoutManager(it, 5)
            viewBinding(ShareDialogBottomShareBinding::bind, this).rvItems.also { view ->
                view.layoutManager = layoutManager
                view.adapter = adapter
            }
        }

        channels.apply {
            // The second flag is true only for the COPY_LINK entry.
            add(ShareItemData(ShareChannel.FB, false))

            add(ShareItemData(ShareChannel.WHATSAPP, false))

            add(ShareItemData(ShareChannel.MESSENGER, false))

            add(ShareItemData(ShareChannel.COPY_LINK, true))

            add(ShareItemData(ShareChannel.SYSTEM, false))
        }

        // The binder is registered before items are assigned, so each ShareItemData row has a
        // binder when it is drawn.
        adapter.register(ShareItemData::class.java, ShareItemAdapter(this))
        adapter.items = channels
        adapter.notifyDataSetChanged()
    }

    /**
     * Start, success and failure all dismiss the dialog. Cancel only clears the loading state and
     * leaves the dialog open.
     */
    private val callback = object : ShareCallback {
        override fun onShareStart(channel: ShareChannel?) {
            listener?.onShareSuccess(channel)
            dismissDialog()
        }

        override fun onShareSuccess(channel: ShareChannel?) {
            listener?.onShareSuccess(channel)
            dismissDialog()
        }

        override fun onShareCancel() {
            hideLoading()
            listener?.onShareCancel()
        }

        override fun onShareFailed(channel: ShareChannel, errCode: Int) {
            listener?.onShareFailed(channel, errCode)
            dismissDialog()
        }
    }

    /**
     * Runs before onBindView; if there are no arguments, every field keeps its default.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            imageUrl = getString("extra_share_image_url")
            deeplink = getString("extra_share_deeplink")
            commonLink = getString("extra_share_common_link")
            isDeeplink = getBoolean("extra_share_is_deeplink")
            shareText = getString("extra_share_text")
            shareSource = getString("extra_share_source")
        }
    }

    /**
     * In deeplink mode it returns silently when deeplink or shareSource is null. The first tap
     * fetches the link and the next tap reuses the cached shareLink, so it skips the network.
     * Otherwise shareLink is reassigned from commonLink on every call.
     */
    internal fun shareOrFetchLink(
        channel: ShareChannel?,
        isCopyLink: Boolean,
    ) {
        if (isDeeplink) {
            val deeplink = deeplink ?: return
            val shareSource = shareSource ?: return
            if (shareLink.isNotEmpty()) {
                shareChannel(channel, isCopyLink)
            } else {
                showLoading()
                viewModel.getShareLink(deeplink, shareSource).observe(viewLifecycleOwner) { result ->
                    val shareLinkResult = (result as? ApiResult.Success)?.value ?: return@observe
                    shareLink = shareLinkResult
                    shareChannel(channel, isCopyLink)
                }
            }

        } else {
            shareLink = commonLink!!
            shareChannel(channel, isCopyLink)
        }
    }

    private fun shareChannel(
        channel: ShareChannel?,
        isCopyLink: Boolean,
    ) {
        // A host activity is needed both for the share calls and for the string lookup.
        val activity = activity ?: return
        if (shareLink.isEmpty()) {
            return
        }
        val newShareLink = shareLink
        val shareCallback = callback
        // Copy is handled before the null-channel check, so a copy request works without a
        // channel.
        if (isCopyLink && newShareLink.isNotEmpty()) {
            val copySuccess = InputUtil.copyToClipboard(newShareLink, newShareLink)
            // The toast and the COPY_LINK success are reported only when the copy reports success.
            // Either way the method returns here.
            if (copySuccess) {
                ToastUtils.show(getString(com.teltavik.book.strings.R.string.share_copy_success))
                shareCallback.onShareSuccess(ShareChannel.COPY_LINK)
            }
            return
        }
        if (channel == null) {
            return
        }
        when (channel) {
            ShareChannel.FB -> {
                // Facebook shares image plus link only for the three known sources; any other
                // source, including null, falls through to a link-only share.
                if (shareSource == ShareLinkSource.BookShare.source ||
                    shareSource == ShareLinkSource.VideoShare.source ||
                    shareSource == ShareLinkSource.InviteShare.source
                ) {
                    showLoading()
                    // For example, text "Hi" and link "L" give "Hi\n\nClick: L".
                    val content = "$shareText\n\nClick: $newShareLink"
                    // With no imageUrl the loading state is cleared and no callback fires.
                    if (content.isEmpty() || imageUrl.isNullOrEmpty()) {
                        hideLoading()
                        return
                    }
                    ShareManagerHolder.getInstance().shareImageAndLink(
                        activity,
                        channel,
                        imageUrl!!,
                        content,
                        newShareLink,
                        shareCallback
                    )
                    return
                }
                ShareManagerHolder.getInstance().shareLink(
                    activity,
                    channel,
                    shareText ?: "",
                    newShareLink,
                    shareCallback
                )
            }
            ShareChannel.WHATSAPP -> {
                showLoading()
                val content = "$shareText\n\nClick: $newShareLink"
                // Clears loading and returns with no callback when imageUrl is missing.
                if (content.isEmpty() || imageUrl.isNullOrEmpty()) {
                    hideLoading()
                    return
                }
                ShareManagerHolder.getInstance().shareImageAndLink(
                    activity,
                    channel,
                    imageUrl!!,
                    content,
                    newShareLink,
                    shareCallback
                )
            }
            // Messenger passes the combined text-plus-link string as the link argument of
            // shareLink.
            ShareChannel.MESSENGER -> {
                showLoading()
                val content = "$shareText\n$newShareLink"
                if (content.isEmpty()) {
                    return
                }
                ShareManagerHolder.getInstance().shareLink(
                    activity, channel, shareText ?: "", content, shareCallback,
                )
            }
            else -> {
                val content = "$shareText\n\nClick: $newShareLink"
                ShareManagerHolder.getInstance().shareImage(activity, channel, content, shareCallback)
            }
        }
    }
}
