/*
 * Binds coin order rows in a RecyclerView. createViewHolder inflates a FourTextBinding inside a
 * BindingViewHolder. bind fills that binding with the coin count, a sign and colour chosen by
 * isIncome, the description and the formatted creation time.
 */
package coin.order

import multitype.AdapterDelegate
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FourTextBinding
import app.home.list.BindingViewHolder
import com.teltavik.book.base.R
import com.teltavik.book.user.export.data.OrderInfo
import com.evdetro.framework.core.utils.AppContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CoinOrderAdapter : AdapterDelegate<OrderInfo, RecyclerView.ViewHolder>() {

    override fun bind(holder: RecyclerView.ViewHolder, item: OrderInfo) {
        // Only holders made by createViewHolder pass these two casts.
        val bindingWithHolder = holder as BindingViewHolder<*>
        val binding = bindingWithHolder.binding as FourTextBinding
        binding.subtitleText.text = item.description
        // A null coin count is shown as 0.
        binding.titleText.text = (item.coins ?: 0L).toString()
        // Income rows get "+" and the highlight colour on both the sign and the amount. All other
        // rows get "-" and grey.
        if (item.isIncome()) {
            binding.valueText.text = "+"
            binding.valueText.setTextColor(AppContext.getColor(R.color.color_FFC561))
            binding.titleText.setTextColor(AppContext.getColor(R.color.color_FFC561))
        } else {
            binding.valueText.text = "-"
            binding.valueText.setTextColor(AppContext.getColor(R.color.color_999999))
            binding.titleText.setTextColor(AppContext.getColor(R.color.color_999999))
        }
        // createdTime is in seconds, so 90 becomes 90000 ms for Date. A null value yields the
        // epoch.
        val start = ((item.createdTime ?: 0L) * 1000)
        val formatter: String =
            SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault()).format(Date(start))
        binding.actionText.text = "($formatter)"
    }

    override fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        // attachToParent is false because RecyclerView adds the view itself.
        return BindingViewHolder(
            FourTextBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }
}
