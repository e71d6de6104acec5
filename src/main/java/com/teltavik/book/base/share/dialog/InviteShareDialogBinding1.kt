/*
 * Builds the binding for the invite share dialog from an already inflated root view. Each required
 * child is looked up by id in a fixed order, and the first one that is absent aborts the bind with
 * an exception. The returned binding keeps only the root, cast to ConstraintLayout, and the line1
 * view. The other lookups only confirm that those views exist. The object itself is a (View) ->
 * binding function, so it can be passed wherever a binder function is expected.
 */
package com.teltavik.book.base.share.dialog

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.teltavik.book.base.R
import databinding.ShareDialogInviteShareBinding
import androidx.viewbinding.ViewBindings

// Binds the invite share dialog layout; fails on the first required child view that is missing.
internal object InviteShareDialogBinding1 : (View) -> ShareDialogInviteShareBinding {
	override fun invoke(view: View): ShareDialogInviteShareBinding {
		// findChildViewById is given the root view and the id and its result is nullable, so a null
		// result is handled by the check below rather than by the cast.
		val arrow1 = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.arrow_1)
		// Because missingView returns Nothing, Kotlin smart-casts each looked-up value to non-null
		// after its check, which is what lets line1 be passed on as non-null below.
		if (arrow1 == null) missingView(view, R.id.arrow_1)
		val arrow2 = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.arrow_2)
		if (arrow2 == null) missingView(view, R.id.arrow_2)
		val arrow3 = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.arrow_3)
		if (arrow3 == null) missingView(view, R.id.arrow_3)
		val btnCancel = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.btn_cancel)
		if (btnCancel == null) missingView(view, R.id.btn_cancel)
		val ivIconDownload = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_icon_download)
		if (ivIconDownload == null) missingView(view, R.id.iv_icon_download)
		val ivIconRegister = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_icon_register)
		if (ivIconRegister == null) missingView(view, R.id.iv_icon_register)
		val ivIconReward = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_icon_reward)
		if (ivIconReward == null) missingView(view, R.id.iv_icon_reward)
		val ivIconShare = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_icon_share)
		if (ivIconShare == null) missingView(view, R.id.iv_icon_share)
		val line1 = ViewBindings.findChildViewById<View>(view, R.id.line1)
		if (line1 == null) missingView(view, R.id.line1)
		val rvItems = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_items)
		if (rvItems == null) missingView(view, R.id.rv_items)
		val step1 = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.step_1)
		if (step1 == null) missingView(view, R.id.step_1)
		val step1Desc = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.step_1_desc)
		if (step1Desc == null) missingView(view, R.id.step_1_desc)
		val step2 = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.step_2)
		if (step2 == null) missingView(view, R.id.step_2)
		val step2Desc = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.step_2_desc)
		if (step2Desc == null) missingView(view, R.id.step_2_desc)
		val step3 = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.step_3)
		if (step3 == null) missingView(view, R.id.step_3)
		val step3Desc = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.step_3_desc)
		if (step3Desc == null) missingView(view, R.id.step_3_desc)
		val step4 = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.step_4)
		if (step4 == null) missingView(view, R.id.step_4)
		val step41Desc = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.step_4_1_desc)
		if (step41Desc == null) missingView(view, R.id.step_4_1_desc)
		val step42Desc = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.step_4_2_desc)
		if (step42Desc == null) missingView(view, R.id.step_4_2_desc)
		val titleShareTo = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.title_share_to)
		if (titleShareTo == null) missingView(view, R.id.title_share_to)
		// The cast throws a ClassCastException if the layout's root is not a ConstraintLayout,
		// even when every child was found.
		return ShareDialogInviteShareBinding(view as ConstraintLayout, line1)
	}

	/**
	 * The message carries the full resource name of the id, for example in the package:id/name
	 * form. getResourceName throws Resources.NotFoundException instead if the id is unknown to
	 * these resources.
	 */
	private fun missingView(view: View, id: Int): Nothing =
		throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}
