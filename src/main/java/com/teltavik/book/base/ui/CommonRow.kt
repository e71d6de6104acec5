/*
 * Builds a settings-style row by inflating its layout as a child, then fills in the title,
 * content, icon, content color and the visibility of the divider, arrow and optional text from XML
 * attributes. All of this happens once in the constructor; later changes go through the public
 * binding.
 */
package com.teltavik.book.base.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.teltavik.book.base.R
import databinding.CommonRowBinding
import views.setVisible

class CommonRow : ConstraintLayout {
    lateinit var binding: CommonRowBinding

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        // Inflates without attaching and then adds the view, so binding is bound to that child
        // rather than to this row.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_common_row, this, false)
        addView(view)
        binding = CommonRowBinding.bind(view)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonRow)
        typedArray.getString(R.styleable.CommonRow_title)?.let {
            binding.tvTitle.text = it
        }
        typedArray.getString(R.styleable.CommonRow_content)?.let {
            binding.tvContent.text = it
        }
        // The icon is shown only when a drawable is given; otherwise it keeps the layout's own
        // visibility.
        typedArray.getDrawable(R.styleable.CommonRow_icon)?.let {
            binding.tvIcon.setImageDrawable(it)
            binding.tvIcon.visibility = View.VISIBLE
        }
        // Read as a resource id and resolved through ContextCompat, so the attribute has to
        // reference a color resource; when it is absent the text uses color_666666.
        val contentColor = typedArray.getResourceId(
            R.styleable.CommonRow_content_color,
            R.color.color_666666
        )
        binding.tvContent.setTextColor(ContextCompat.getColor(getContext(), contentColor))

        // By default the divider and arrow are shown and the optional text is hidden.
        val showLarkDividerValue =
            typedArray.getBoolean(R.styleable.CommonRow_showLarkDivider, true)
        binding.viewDivider.setVisible(showLarkDividerValue)

        val showArrowValue =
            typedArray.getBoolean(R.styleable.CommonRow_showArrow, true)
        binding.ivArrow.setVisible(showArrowValue)

        val showRightContentValue =
            typedArray.getBoolean(R.styleable.CommonRow_showOptional, false)
        binding.tvOptional.setVisible(showRightContentValue)

        typedArray.recycle()
    }
}
