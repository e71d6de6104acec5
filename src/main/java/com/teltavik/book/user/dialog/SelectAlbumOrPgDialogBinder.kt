/*
 * Builds a DialogSelectAlbumPgBinding from an already inflated root view. invoke looks up
 * R.id.album and then R.id.pg. It stops at the first one missing by throwing through the private
 * overload, whose message names that view's resource.
 */
package com.teltavik.book.user.dialog

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.teltavik.book.user.R
import databinding.DialogSelectAlbumPgBinding

object SelectAlbumOrPgDialogBinder : (View) -> DialogSelectAlbumPgBinding {
    override fun invoke(p1: View): DialogSelectAlbumPgBinding {
        val idAlbum = R.id.album
        val album = p1.findViewById<AppCompatTextView>(idAlbum) ?: return invoke(idAlbum, p1)

        val idPg = R.id.pg
        val pg = p1.findViewById<AppCompatTextView>(idPg) ?: return invoke(idPg, p1)

        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return DialogSelectAlbumPgBinding(p1 as LinearLayout)
    }

    // Reports the first required view that is missing from the layout
    private fun invoke(id: Int, p1: View): DialogSelectAlbumPgBinding {
        val resourceName = p1.resources.getResourceName(id)
        throw  NullPointerException("Missing required view with ID: $resourceName")
    }
}
