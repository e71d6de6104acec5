/*
 * Holds reader settings, each a delegated property from boolProperty or intProperty with a default
 * value, grouped under an MmkvOwner whose id is fixed.
 */
package app.settings2

import android.util.TypedValue
import com.teltavik.book.reader.main.ReadTheme
import com.evdetro.framework.core.repository.mmkv.MmkvOwner
import com.evdetro.framework.core.repository.mmkv.boolProperty
import com.evdetro.framework.core.repository.mmkv.intProperty
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.DisplayUtils

class ReadPreferences : MmkvOwner {

    var autoBrightness: Boolean by boolProperty(false)
    /**
     * The default is 20sp converted to pixels with the display metrics and then truncated; at a
     * scaled density of 3 that gives 60.
     */
    var textSize: Int by intProperty(TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        20f, DisplayUtils.getDisplayMetrics2(AppContext.getAppContext())).toInt())
    var nightMode: Boolean by boolProperty(false)
    var brightness: Int by intProperty(40)
    var pageMode: Int by intProperty(1)
    var pageBackgroundColor: Int by intProperty(ReadTheme.DEFAULT.pageBackground)
    var textColor: Int by intProperty(ReadTheme.DEFAULT.textColor)
    override val id: String
        get() = "evdetro.app"
}
