/*
 * Builds the font-size sheet in code instead of a layout file: a title, a row of minus, size and
 * plus, and a default row below. Every tap writes a new size through a ReadPreferences instance
 * made once per view, then reads it back into the size label. The label therefore shows the stored
 * value, not a locally kept count.
 */
package com.teltavik.book.setting

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.settings2.ReadPreferences
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.DisplayUtils
import com.teltavik.book.strings.R as StringsR

/**
 * Bottom sheet of the settings' font-size row: minus, the current size, plus and default, saved
 * at once in ReadPreferences.textSize (pixels), the size the reader opens with. The steps are the
 * reader's own: one pixel, default 20sp.
 */
class FontSizeSheetDialog : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val title = TextView(context).apply { setText(StringsR.string.mine_settings_font_size) }
        val row = LinearLayout(context).apply { gravity = Gravity.CENTER }
        val minus = TextView(context).apply { setText(StringsR.string.read_setting_font_size_minus) }
        val size = TextView(context).apply { gravity = Gravity.CENTER }
        val plus = TextView(context).apply { setText(StringsR.string.read_setting_font_size_plus) }
        val default = TextView(context).apply { setText(StringsR.string.read_setting_font_size_default) }
        listOf(title, minus, size, plus, default).forEach {
            // The padding is 16dp turned into pixels by the screen density and truncated by toInt;
            // e.g. density 2.75 gives 44 pixels on each side.
            val pad = (16 * context.resources.displayMetrics.density).toInt()
            it.setPadding(pad, pad, pad, pad)
        }
        row.addView(minus)
        // Zero width with weight 1 lets the size label fill all the space left between minus and
        // plus.
        row.addView(size, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        row.addView(plus)
        root.addView(title)
        root.addView(row)
        root.addView(default)
        val prefs = ReadPreferences()
        size.text = prefs.textSize.toString()
        minus.setOnClickListener {
            // Reads the stored value again before writing, so taps add up: 55 becomes 54, then 53.
            prefs.textSize = prefs.textSize - 1
            size.text = prefs.textSize.toString()
        }
        plus.setOnClickListener {
            prefs.textSize = prefs.textSize + 1
            size.text = prefs.textSize.toString()
        }
        default.setOnClickListener {
            // Twenty sp turned into pixels with the app's display metrics; e.g. at density 3 and
            // the default font scale this stores 60.
            prefs.textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 20f, DisplayUtils.getDisplayMetrics(AppContext.getContext())
            ).toInt()
            size.text = prefs.textSize.toString()
        }
        return root
    }
}
