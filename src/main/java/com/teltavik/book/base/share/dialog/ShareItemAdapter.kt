/*
 * Renders each share option in a multitype list as an icon above a title, and every item is one
 * fifth of the screen wide. createHolder inflates the item layout and checks that its two child
 * views are present. bind then fills them according to ShareItemData. A copy-link entry and a
 * channel entry both get a ShareChannelClickListener built from this adapter and the item.
 */
package com.teltavik.book.base.share.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import multitype.ItemViewDelegate
import com.teltavik.book.base.R
import com.teltavik.book.base.share.data.ShareChannel
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.DisplayUtils
import databinding.ShareItemShareBinding
import app.home.list.BindingViewHolder
import androidx.viewbinding.ViewBindings

class ShareItemAdapter(@JvmField val shareItemClick: BottomShareDialog) : ItemViewDelegate<ShareItemData, BindingViewHolder<ShareItemShareBinding>>() {

	/**
	 * ItemWidth is computed once, when the companion is first initialised, using integer division.
	 * For example, a 1080-pixel-wide screen gives 216 pixels per item. Later changes in screen
	 * width are not picked up.
	 */
	companion object {
		// Five share items fit across the screen.
		@JvmField
		val ItemWidth: Int = DisplayUtils.getScreenWidth() / 5
	}

	override fun createHolder(inflater: LayoutInflater, parent: ViewGroup): BindingViewHolder<ShareItemShareBinding> {
		// Passing false for attachToRoot leaves attaching the view to the RecyclerView, while
		// still using the parent for its layout params.
		val view = inflater.inflate(R.layout.share_item_share, parent, false)
		val ivShare = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_share)
		if (ivShare == null) missingView(view, R.id.iv_share)
		val tvShareTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_share_title)
		if (tvShareTitle == null) missingView(view, R.id.tv_share_title)
		return BindingViewHolder(ShareItemShareBinding(view as ConstraintLayout, ivShare, tvShareTitle))
	}

	override fun bind(holder: BindingViewHolder<ShareItemShareBinding>, item: ShareItemData) {
		// The width is written back through layoutParams on every bind, so every item gets the
		// same fixed width whatever the layout file says.
		val params = holder.binding.root.layoutParams
		params.width = ItemWidth
		holder.binding.root.layoutParams = params
		val shareChannel = item.shareChannel
		val isCopyLink = item.isCopyLink
		// isCopyLink is checked first, so it wins even when a channel is also set. An item with
		// neither leaves the recycled holder's icon, text and listener as they were last bound.
		if (isCopyLink) {
			holder.binding.ivShare.setImageResource(R.mipmap.share_copy_link_ic)
			holder.binding.tvShareTitle.setText(AppContext.getContext().getString(com.teltavik.book.strings.R.string.share_copy_link))
			holder.binding.root.setOnClickListener(ShareChannelClickListener(this, item))
		}
		else if (shareChannel != null) {
			// FB, WHATSAPP and MESSENGER have their own icons. Every other channel shares the
			// system share icon.
			holder.binding.ivShare.setImageResource(when (shareChannel) {
				ShareChannel.FB -> R.mipmap.share_fb_ic
				ShareChannel.WHATSAPP -> R.mipmap.share_whatsapp_ic
				ShareChannel.MESSENGER -> R.mipmap.share_messenger_ic
				else -> R.mipmap.share_system_ic
			})
			holder.binding.tvShareTitle.setText(ShareChannelText.title(shareChannel))
			holder.binding.root.setOnClickListener(ShareChannelClickListener(this, item))
		}
	}

	private fun missingView(view: View, id: Int): Nothing =
		throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}
