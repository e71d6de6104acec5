/*
 * Row for one environment choice: a label plus a selected or unselected icon.
 */
package com.teltavik.book.setting.dev

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import com.teltavik.book.setting.R
import com.teltavik.book.setting.databinding.ItemEnvBinding
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.DisplayUtils

class EnvItemView(context: Context, attrs: AttributeSet?) : LinearLayoutCompat(context,attrs){

    /**
     * Declared before init, so it is inflated before init writes the title. The two-argument
     * inflate adds the item views into this layout.
     */
    val binding: ItemEnvBinding = ItemEnvBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The setter updates the label. The XML title does not go through it, so text stays empty
     * until assigned in code.
     */
    var text: String = ""
        set(value) {
            field = value
            binding.selectTv.text = value
        }

    init {
        // Padding is 14dp left and right and 4dp top and bottom.
        setPadding(DisplayUtils.dpToPxWithContext(AppContext.getAppContext(),14f),DisplayUtils.dpToPxWithContext(AppContext.getAppContext(),4f),DisplayUtils.dpToPxWithContext(AppContext.getAppContext(),14f),DisplayUtils.dpToPxWithContext(AppContext.getAppContext(),4f))
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        val array = context.obtainStyledAttributes(attrs, R.styleable.EnvItemView)
        array.getString(R.styleable.EnvItemView_title)?.let {
            binding.selectTv.text = it
        }
        array.recycle()
    }

    fun setSelect(select: Boolean){
        binding.selectIv.setImageResource(if (select) com.teltavik.book.base.R.drawable.ic_select else com.teltavik.book.base.R.drawable.ic_unselect)

    }

}
