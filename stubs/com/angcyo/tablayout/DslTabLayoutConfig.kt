// Stand-in for DslTabLayout's DslTabLayoutConfig (served only by JitPack): text colours of the
// selected and the other tabs.
package com.angcyo.tablayout

open class DslTabLayoutConfig(val tabLayout: DslTabLayout) {
    var tabSelectColor: Int = android.graphics.Color.WHITE
    var tabDeselectColor: Int = android.graphics.Color.DKGRAY
}
