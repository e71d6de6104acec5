package com.teltavik.book.base.share.dialog

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.teltavik.book.base.R
import databinding.ShareDialogInviteShareBinding
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.reflect.o_2

// Binds the invite share dialog layout; fails on the first required child view that is missing.
internal object InviteShareDialogBinding1 : FunctionReferenceImpl(1, ShareDialogInviteShareBinding::class.java, "bind", "bind(Landroid/view/View;)Lcom/teltavik/book/base/databinding/ShareDialogInviteShareBinding;", 0), (View) -> ShareDialogInviteShareBinding {
	/**
	 * Each child is checked in the order listed, so when several are missing the exception names
	 * the earliest one; all must exist even though only line1 reaches the binding.
	 */
	override fun invoke(view: View): ShareDialogInviteShareBinding {
		// o_2.c is given the id and the root view and its result is cast as nullable, so a null
		// result is handled by the check below rather than by the cast.
		val arrow1 = o_2.c(R.id.arrow_1, view) as AppCompatImageView?
		if (arrow1 == null) missingView(view, R.id.arrow_1)
		val arrow2 = o_2.c(R.id.arrow_2, view) as AppCompatImageView?
		if (arrow2 == null) missingView(view, R.id.arrow_2)
		val arrow3 = o_2.c(R.id.arrow_3, view) as AppCompatImageView?
		if (arrow3 == null) missingView(view, R.id.arrow_3)
		val btnCancel = o_2.c(R.id.btn_cancel, view) as AppCompatTextView?
		if (btnCancel == null) missingView(view, R.id.btn_cancel)
		val ivIconDownload = o_2.c(R.id.iv_icon_download, view) as AppCompatImageView?
		if (ivIconDownload == null) missingView(view, R.id.iv_icon_download)
		val ivIconRegister = o_2.c(R.id.iv_icon_register, view) as AppCompatImageView?
		if (ivIconRegister == null) missingView(view, R.id.iv_icon_register)
		val ivIconReward = o_2.c(R.id.iv_icon_reward, view) as AppCompatImageView?
		if (ivIconReward == null) missingView(view, R.id.iv_icon_reward)
		val ivIconShare = o_2.c(R.id.iv_icon_share, view) as AppCompatImageView?
		if (ivIconShare == null) missingView(view, R.id.iv_icon_share)
		val line1 = o_2.c(R.id.line1, view) as View?
		if (line1 == null) missingView(view, R.id.line1)
		val rvItems = o_2.c(R.id.rv_items, view) as RecyclerView?
		if (rvItems == null) missingView(view, R.id.rv_items)
		val step1 = o_2.c(R.id.step_1, view) as ConstraintLayout?
		if (step1 == null) missingView(view, R.id.step_1)
		val step1Desc = o_2.c(R.id.step_1_desc, view) as AppCompatTextView?
		if (step1Desc == null) missingView(view, R.id.step_1_desc)
		val step2 = o_2.c(R.id.step_2, view) as ConstraintLayout?
		if (step2 == null) missingView(view, R.id.step_2)
		val step2Desc = o_2.c(R.id.step_2_desc, view) as AppCompatTextView?
		if (step2Desc == null) missingView(view, R.id.step_2_desc)
		val step3 = o_2.c(R.id.step_3, view) as ConstraintLayout?
		if (step3 == null) missingView(view, R.id.step_3)
		val step3Desc = o_2.c(R.id.step_3_desc, view) as AppCompatTextView?
		if (step3Desc == null) missingView(view, R.id.step_3_desc)
		val step4 = o_2.c(R.id.step_4, view) as ConstraintLayout?
		if (step4 == null) missingView(view, R.id.step_4)
		val step41Desc = o_2.c(R.id.step_4_1_desc, view) as AppCompatTextView?
		if (step41Desc == null) missingView(view, R.id.step_4_1_desc)
		val step42Desc = o_2.c(R.id.step_4_2_desc, view) as AppCompatTextView?
		if (step42Desc == null) missingView(view, R.id.step_4_2_desc)
		val titleShareTo = o_2.c(R.id.title_share_to, view) as AppCompatTextView?
		if (titleShareTo == null) missingView(view, R.id.title_share_to)
		// The root is cast to ConstraintLayout, so a layout whose root is any other view type
		// fails here with a cast exception rather than a missing-view error.
		return ShareDialogInviteShareBinding(view as ConstraintLayout, line1)
	}

	/**
	 * Returns Nothing, so after each check the compiler treats the value as non-null; the message
	 * uses the full resource name, not the raw integer id.
	 */
	private fun missingView(view: View, id: Int): Nothing =
		throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}
