/*
 * Builds and fills list rows for TelraLio book items: createViewHolder inflates GarnoTroBinding2
 * into a BindingViewHolder, and bind fills that binding's rating, name, category and rounded cover
 * and makes the row open the book.
 */
package garnotro

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.GarnoTroBinding2
import app.home.list.BindingViewHolder
import app.ui.adapter.OpenBookDetailAction
import com.teltavik.book.base.GlideImageLoader
import com.teltavik.book.story.export.data.TelraLio
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.DisplayUtils
import com.evdetro.framework.core.utils.ViewUtils
import multitype.AdapterDelegate

class GarnoTroBookViewHolderFactory : AdapterDelegate<Any, RecyclerView.ViewHolder>() {
    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        // Items routed here must be TelraLio and holders must come from createViewHolder, or these
        // casts fail.
        val viewHolder: BindingViewHolder<*> = holder as BindingViewHolder<*>
        val story = item as TelraLio
        val binding = viewHolder.binding as GarnoTroBinding2
        // Sizes are given in dp and converted to pixels with the application context, not the
        // holder's.
        binding.ratingView.setSize(
            DisplayUtils.dpToPxWithContext(
                AppContext.getAppContext(),
                10
            )
        )
        binding.ratingView.setTextSize(
            12f,
            DisplayUtils.dpToPxWithContext(
                AppContext.getAppContext(),
                7
            )
        )
        binding.ratingView.setRating(story.ratingCount)
        binding.nameText.setText(story.name)
        // A missing category shows as empty text rather than failing.
        binding.categoryText.setText(story.category?.categoryName ?: "")
        val url: String = story.imageUrl ?: ""
        GlideImageLoader.loadAllRoundedImage(
            DisplayUtils.dpToPxWithContext(
                AppContext.getAppContext(),
                4
            ), binding.coverImage, url
        )
        // Clicks on the whole row are throttled before OpenBookDetailAction runs for this story.
        ViewUtils.setThrottleClickListener(binding.rootView, OpenBookDetailAction(story, 1))
    }

    override fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = GarnoTroBinding2.inflate(LayoutInflater.from(context), parent)
        return BindingViewHolder(binding)
    }
}
