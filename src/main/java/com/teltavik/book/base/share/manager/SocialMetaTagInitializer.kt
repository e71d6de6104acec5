/*
 * Fills the social preview of a Firebase Dynamic Link with the given title and description, plus
 * one fixed logo image URL used for every link.
 */
package com.teltavik.book.base.share.manager

import android.net.Uri
import com.google.firebase.dynamiclinks.DynamicLink

class SocialMetaTagInitializer(
    private val title: String,
    private val description: String,
) : (DynamicLink.SocialMetaTagParameters.Builder) -> Unit {

    override fun invoke(builder: DynamicLink.SocialMetaTagParameters.Builder) {
        builder.setTitle(title)
        builder.setDescription(description)
        builder.setImageUrl(Uri.parse("https://cdn.reader-site.example/logo.png"))
    }

}
