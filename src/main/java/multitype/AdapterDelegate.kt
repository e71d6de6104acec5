package multitype

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * An abstract delegate for [MultiTypeAdapter].
 *
 * To have a concrete [RecyclerView.ViewHolder] instance, see
 * [ItemViewDelegate].
 *
 */
abstract class AdapterDelegate<T, VH : RecyclerView.ViewHolder> {

    /**
     * JvmField keeps the compiler from generating a getter for this property. Such a getter would
     * clash with the explicit getAdapter() below.
     */
    @JvmField
    var adapter: MultiTypeAdapter? = null

    /**
     * The field stays null until it is assigned, so this throws instead of returning null.
     */
    fun getAdapter(): MultiTypeAdapter {
        return adapter
            ?: throw IllegalStateException(
                "This $this has not been attached to MultiTypeAdapter yet. You should not call " +
                    "the method before registering the delegate."
            )
    }

    /**
     * Creates the holder for this delegate.
     *
     * @return the created [ViewHolder].
     */
    abstract fun createViewHolder(context: Context, parent: ViewGroup): VH

    /**
     * Binds the item to the holder.
     *
     * @param holder  the created [ViewHolder] in [createViewHolder].
     * @param item the data of this item.
     */
    abstract fun bind(holder: VH, item: T)

    /**
     * By default the payloads are ignored and the holder is fully rebound.
     */
    open fun bindWithPayloads(holder: VH, item: T, payloads: List<Any>) {
        bind(holder, item)
    }


    /**
     * Hook for a recycled holder; does nothing by default.
     *
     * @param holder the [RecyclerView.ViewHolder] that being recycled.
     */
    open fun onViewRecycled(holder: VH) {}

}
