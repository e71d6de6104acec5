// Stand-in for ShadowLayout (com.github.lihangleo2:ShadowLayout is served only by JitPack, not the
// registry): a FrameLayout that holds its children and draws no shadow.
package com.lihang

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Shadow attributes in attrs are ignored.
 */
open class ShadowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
