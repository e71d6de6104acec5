/*
 * Binds the InterestedLoading row into a RetryLoadingBinding. When isReqTagError is true the retry
 * view shows and the progress bar hides, otherwise the progress bar shows and the retry view
 * hides. Tapping the error retry button calls the interestedBooksRetry callback passed to the
 * constructor.
 */
package recommendlist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.evdetro.framework.core.utils.setThrottleClickListener
import app.binding.RetryLoadingBinding
import multitype.AdapterDelegate
import app.home.list.BindingViewHolder

class InterestedLoadingDelegate(
    val interestedBooksRetry: () -> Unit
): AdapterDelegate<InterestedLoading, RecyclerView.ViewHolder>() {

    override fun bind(holder: RecyclerView.ViewHolder, item: InterestedLoading) {
        val viewHolder = (holder as BindingViewHolder<*>)

        //设置状态组件
        (holder.binding as RetryLoadingBinding).retryView.isVisible = item.isReqTagError
        (holder.binding as RetryLoadingBinding).progressBar.run {
            isVisible = !item.isReqTagError
        }

        (holder.binding as RetryLoadingBinding).retryView.binding.errorRetry.setThrottleClickListener {
            // The click listener is set again on every bind, so a reused holder calls the callback
            // of this delegate.
            interestedBooksRetry()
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
