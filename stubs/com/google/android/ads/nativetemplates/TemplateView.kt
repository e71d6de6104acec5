// Stand-in for Google's native ad template view (com.google.android.ads.nativetemplates is not
// served by Maven Central): a plain FrameLayout that keeps the styles and the ad it is given and
// shows nothing but the styles' background.
package com.google.android.ads.nativetemplates

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd

class TemplateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var styles: NativeTemplateStyle? = null
    private var nativeAd: NativeAd? = null

    fun setStyles(styles: NativeTemplateStyle) {
        this.styles = styles
        styles.mainBackgroundColor?.let { background = it }
    }

    fun setNativeAd(nativeAd: NativeAd) {
        this.nativeAd = nativeAd
    }
}
