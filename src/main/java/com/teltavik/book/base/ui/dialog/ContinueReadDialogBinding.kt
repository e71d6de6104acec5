/*
 * Builds a DialogContinueReadBinding from an inflated root view after checking that five required
 * child views exist. The object is itself a (View) -> DialogContinueReadBinding function, so it
 * can be passed wherever a bind function of that shape is expected.
 */
package com.teltavik.book.base.ui.dialog

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.teltavik.book.base.R
import databinding.DialogContinueReadBinding
import androidx.viewbinding.ViewBindings

object ContinueReadDialogBinding : (View) -> DialogContinueReadBinding {
    
    override fun invoke(v: View): DialogContinueReadBinding {
        // Ids are tried in a fixed order, and id always holds the last one tried, so on failure
        // the error names the first missing child.
        var id = R.id.book_title_tv
        val bookTitleTv = ViewBindings.findChildViewById<AppCompatTextView>(v, id)
        if (bookTitleTv != null) {
            id = R.id.close_iv
            val closeIv = ViewBindings.findChildViewById<AppCompatImageView>(v, id)
            if (closeIv != null) {
                id = R.id.continue_tv
                val continueTv = ViewBindings.findChildViewById<AppCompatTextView>(v, id)
                if (continueTv != null) {
                    id = R.id.cover_iv
                    val coverIv = ViewBindings.findChildViewById<AppCompatImageView>(v, id)
                    if (coverIv != null) {
                        id = R.id.last_read_info_tv
                        val lastReadInfoTv = ViewBindings.findChildViewById<AppCompatTextView>(v, id)
                        if (lastReadInfoTv != null) {
                            // The child lookups serve only as presence checks; the binding is
                            // built from the root alone. The root must be a ConstraintLayout, or
                            // the cast throws.
                            return DialogContinueReadBinding((v as ConstraintLayout))
                        }
                    }
                }
            }
        }
        // getResourceName turns the missing id into its full resource name for the exception
        // message.
        val missingId = v.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
}
