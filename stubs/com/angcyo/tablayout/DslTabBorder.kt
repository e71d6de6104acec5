// Stand-in for DslTabLayout's DslTabBorder (served only by JitPack): the border drawn around the
// tabs, with its own background drawable.
package com.angcyo.tablayout

import android.graphics.drawable.Drawable

open class DslTabBorder : DslGradientDrawable() {
    var borderBackgroundDrawable: Drawable? = null
}
