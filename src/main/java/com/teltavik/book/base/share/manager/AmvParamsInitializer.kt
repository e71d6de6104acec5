/*
 * Configures the Android parameters of a Firebase Dynamic Link so that the link requires app
 * version code 1 or higher.
 */
package com.teltavik.book.base.share.manager

import com.google.firebase.dynamiclinks.DynamicLink

class AmvParamsInitializer : (DynamicLink.AndroidParameters.Builder) -> Unit {
    override fun invoke(builder: DynamicLink.AndroidParameters.Builder) {
        builder.setMinimumVersion(1)
    }

}
