/*
 * Binds gender options in a two-column grid and keeps the user's current choice in selectedGender.
 * bind paints a cell selected with white text when its genderId matches the stored choice.
 * Otherwise, including while nothing is chosen, it paints the cell unselected with black text. A
 * tap stores the item and then calls onGenderSelect. Cells already on screen keep their look until
 * they are bound again.
 */
package app.select

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.main.layout.SectionHeaderBinding
import app.remoteconfig.GenderSelectItem
import app.home.list.BindingViewHolder
import com.teltavik.book.R
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.DisplayUtils
import com.evdetro.framework.core.utils.ResUtils
import multitype.AdapterDelegate

class GenderSelectDelegate(
    val onGenderSelect: (GenderSelectItem) -> Unit
) : AdapterDelegate<Any, RecyclerView.ViewHolder>() {

    /**
     * Matching is by genderId, not by reference, so a different item object with the same id still
     * shows as selected.
     */
    var selectedGender: GenderSelectItem? = null

    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        val vh = holder as BindingViewHolder<SectionHeaderBinding>
        val data = item as GenderSelectItem
        vh.binding.txt.text = data.genderName
        selectedGender?.let { selected ->
            when (selected.genderId) {
                data.genderId -> {
                    vh.binding.root.isSelected = true
                    vh.binding.txt.setTextColor(ResUtils.getColor(R.color.white))
                }
                else -> {
                    vh.binding.root.isSelected = false
                    vh.binding.txt.setTextColor(ResUtils.getColor(R.color.black))
                }
            }
        } ?: run {
            vh.binding.root.isSelected = false
            vh.binding.txt.setTextColor(ResUtils.getColor(R.color.black))
        }
        // selectedGender is set before the callback runs, so any rebind that the callback triggers
        // already sees the new choice.
        vh.binding.root.setOnClickListener {
            selectedGender = data
            onGenderSelect.invoke(data)
        }
        // set layout
        vh.binding.root.apply {
            val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.apply {
                width = itemWidth
                // This uses the same layout as the category grid: even positions get no start
                // margin and odd ones 7dp. NO_POSITION (-1) also gets 7dp, because -1 % 2 is -1.
                marginStart = if (vh.bindingAdapterPosition % 2 == 0) {
                    DisplayUtils.dp2px(AppContext.getContext(), 0f)
                } else {
                    DisplayUtils.dp2px(AppContext.getContext(), 7f)
                }
            }
            setLayoutParams(layoutParams)
        }
    }

    override fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_gender_select, parent, false)
        val binding = SectionHeaderBinding.bind(view)
        return BindingViewHolder(binding)
    }

    companion object {
        // Width of one cell in a two-column grid with 45dp of total spacing
        @JvmField
        val itemWidth =
            (DisplayUtils.getScreenWidth(AppContext.getContext()) - DisplayUtils.dp2px(AppContext.getContext(), 45f)) / 2
    }

}
