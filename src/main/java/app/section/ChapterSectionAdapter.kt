/*
 * Binds each Chapter to a list row that shows its trimmed title, its update date and its payment
 * state, and passes taps to the click listener. The title color comes from the supplied lambda on
 * each bind. The date uses the same color at half opacity. The divider is hidden on the last row
 * by comparing the row's position with the adapter's item count.
 */
package app.section

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.teltavik.book.base.R
import com.teltavik.book.base.local.location.BookLocationClickListener
import com.teltavik.book.story.export.data.Chapter
import com.teltavik.book.story.history.HistoryLambda
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.setThrottleClickListener
import detailbinding.StatusBinding
import app.home.list.BindingViewHolder
import multitype.AdapterDelegate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ChapterSectionAdapter(
    private val getTextColor: HistoryLambda,
    private val click: BookLocationClickListener
) :
    AdapterDelegate<Chapter, BindingViewHolder<StatusBinding>>() {

    override fun createViewHolder(context: Context, parent: ViewGroup): BindingViewHolder<StatusBinding> {
        val view = LayoutInflater.from(context).inflate(com.teltavik.book.reader.R.layout.list_item_book_section, parent, false)
        val binding = StatusBinding.bind(view)
        return BindingViewHolder(binding)
    }


    override fun bind(holder: BindingViewHolder<StatusBinding>, item: Chapter) {
        // 当不是免费章节且未付费时显示，否则隐藏
        val visibility = if (!item.isFree() && !item.isPayed()) View.VISIBLE else View.GONE
        // There are three cases. A free chapter hides both the coin and unlocked markers. A paid
        // non-free chapter shows only the unlocked marker. An unpaid non-free chapter shows only
        // the coin icon and coin text.
        holder.binding.payCoinIv.visibility = visibility
        holder.binding.payCoinTv.visibility = visibility
        holder.binding.payCoinTv.text = ""

        // 判断是否显示unlockedTv
        holder.binding.unlockedTv.visibility = if (!item.isFree() && item.isPayed())  View.VISIBLE else View.GONE

        // 设置分隔线颜色，最后一项为透明
        val lastIndex = (holder.bindingAdapter?.itemCount ?: 0) - 1
        // With five items lastIndex is 4, so only the row at position 4 gets a transparent
        // divider. With no adapter, lastIndex is -1.
        if (holder.bindingAdapterPosition != lastIndex) {
            holder.binding.dividerView.setBackgroundColor(AppContext.getColor(R.color.color_1A432F16))
        } else {
            holder.binding.dividerView.setBackgroundColor(AppContext.getColor(R.color.transparent))
        }

        // 设置章节名称（使用可空安全写法）
        holder.binding.textTwo.text = item.chapterTitle?.trim() ?: ""

        // 使用 lambda 获取文本颜色
        val textColor = getTextColor() as Int
        // The lambda's result is cast to Int just above, so it must return a color int or the cast
        // throws.
        holder.binding.textTwo.setTextColor(textColor)

        // 计算半透明颜色
        val translucentColor = Color.argb(
            128, // 0.5 * 255 ≈ 128
            Color.red(textColor),
            Color.green(textColor),
            Color.blue(textColor)
        )
        // Only alpha is replaced; red, green and blue are kept, so the date shares the title's
        // hue.
        holder.binding.textOne.setTextColor(translucentColor)

        // 格式化日期
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // updatedTime is multiplied by 1000 because Date takes milliseconds, so the field is read
        // as seconds. The pattern is formatted with the device locale.
        holder.binding.textOne.text = sdf.format(Date(item.updatedTime * 1000))

        // The listener is set again on every bind, so a recycled row passes its current Chapter to
        // click.
        holder.binding.root.setThrottleClickListener {
            click(item)
        }
    }
}
