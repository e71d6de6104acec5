package recommendlist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.evdetro.framework.core.utils.setThrottleClickListener
import app.binding.RetryLoadingBinding
import app.dispatch.ViewActionDispatcher
import multitype.AdapterDelegate
import app.home.list.BindingViewHolder

class InterestedLoadingDelegate(
    val interestedBooksRetry: ViewActionDispatcher
): AdapterDelegate<InterestedLoading, RecyclerView.ViewHolder>() {

    override fun bind(holder: RecyclerView.ViewHolder, item: InterestedLoading) {
        val viewHolder = (holder as BindingViewHolder<*>)

        //设置状态组件
        (holder.binding as RetryLoadingBinding).tagRetryView.isVisible = item.isReqTagError
        (holder.binding as RetryLoadingBinding).progress.run {
            isVisible = !item.isReqTagError
        }

        (holder.binding as RetryLoadingBinding).tagRetryView.binding.errorRetry.setThrottleClickListener {
            interestedBooksRetry.onItemAction(viewHolder, null)
        }
    }

    override fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        return BindingViewHolder(
            RetryLoadingBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }
}
