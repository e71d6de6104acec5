/*
 * A settings row view that inflates its switch row layout into itself when constructed and applies
 * the optional title and divider flag from XML attributes. Afterwards, callers set the toggle's
 * checked state, its listener, the divider and the title through the binding.
 */
package com.teltavik.book.setting.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.teltavik.book.setting.R
import app.settings.layout.SwitchRowBinding

class CommonSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Always assigned in init, so every setter below sees a bound layout.
     */
    lateinit var binding: SwitchRowBinding

    init {
        // The row is inflated with attachToRoot false and then added explicitly, so the returned
        // view is the row root that is handed to SwitchRowBinding.bind.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_common_switch, this, false)
        addView(view)
        binding = SwitchRowBinding.bind(view)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonSwitch)
        // Without a title attribute, the label keeps the layout's own text.
        typedArray.getString(R.styleable.CommonSwitch_title)?.let {
            binding.labelText.text = it
        }
        // The divider shows unless showDiv is set to false in XML.
        val showDiv = typedArray.getBoolean(R.styleable.CommonSwitch_showDiv, true)
        binding.viewDivider.visibility = if (showDiv) VISIBLE else GONE
        typedArray.recycle()
    }

    fun setDefaultSwitchStatus(status: Boolean) {
        // Changing isChecked fires a listener already set through setSwitchListener, so call this
        // first to set an initial state without a callback.
        binding.toggle.isChecked = status
    }

    fun setDividerVisibility(visible: Boolean) {
        if (visible) {
            binding.viewDivider.visibility = View.VISIBLE
        } else {
            binding.viewDivider.visibility = View.GONE
        }
    }

    fun setSwitchListener(onCheckedChangeListener: CompoundButton.OnCheckedChangeListener) {
        binding.toggle.setOnCheckedChangeListener(onCheckedChangeListener)
    }

    /**
     * Update the displayed title text.
     */
    fun setTitle(text: String) {
        binding.labelText.text = text
    }
}
