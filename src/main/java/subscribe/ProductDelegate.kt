/*
 * Renders one subscription Product row and reports taps through the selectProduct callback. A full
 * bind fills the name, price, daily price and selection state. bindWithPayloads refreshes only the
 * fields named in a Bundle payload, and does a full bind when there is no payload. Both paths
 * share the selection styling in applySelection.
 */
package subscribe

import multitype.AdapterDelegate
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.teltavik.book.strings.R
import com.teltavik.book.user.export.data.Product
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.ViewUtils
import databinding.ItemSubscribeProductBinding
import views.gone
import views.visible
import app.home.list.BindingViewHolder

class ProductDelegate(
    val selectProduct: (Product) -> Unit,
) : AdapterDelegate<Product, BindingViewHolder<ItemSubscribeProductBinding>>() {

    @SuppressLint("SetTextI18n")
    override fun bind(
        holder: BindingViewHolder<ItemSubscribeProductBinding>,
        item: Product,
    ) {
        holder.binding.apply {
            productNameTv.text = item.name
            // The auto-renew price wins; showPrice is shown only when autoRenewPrice is empty.
            productPriceTv.text = item.autoRenewPrice.ifEmpty {
                item.showPrice
            }
            // Wraps the daily price in parentheses, so "1.99" becomes "(1.99)". An empty value
            // clears the text rather than showing "()".
            productDailyPriceTv.text = if (item.localDayPrice.isNotEmpty()) "(${item.localDayPrice})" else ""
            applySelection(item.select, item.isFree(), holder)

            ViewUtils.setOnClick(root) {
                // Tapping the row that is already selected does nothing, so selectProduct fires
                // only when the selection changes.
                if (item.select) {
                    return@setOnClick Unit
                }
                selectProduct(item)
            }
        }
    }

    override fun bindWithPayloads(
        holder: BindingViewHolder<ItemSubscribeProductBinding>,
        item: Product,
        payloads: List<Any>,
    ) {
        super.bindWithPayloads(holder, item, payloads)
        // An empty payload list means a full rebind.
        if (payloads.isEmpty()) {
            bind(holder, item)
        } else {
            // Partial update: only the fields present in the payload bundle are refreshed
            if (payloads[0] is Bundle) {
                // Only the first payload is read; any later entries in the list are ignored.
                val payload = payloads[0] as Bundle
                if (payload.containsKey("select")) {
                    applySelection(payload.getBoolean("select"), item.isFree(), holder)
                }
                if (payload.containsKey("localPrice")) {
                    holder.binding.productPriceTv.text = payload.getString("localPrice")
                }
                if (payload.containsKey("localDayPrice")) {
                    val dayPrice = payload.getString("localDayPrice").orEmpty()
                    holder.binding.productDailyPriceTv.text =
                        if (dayPrice.isNotEmpty()) "($dayPrice)" else ""
                }
                // localPrice and autoRenewPrice both write productPriceTv. This check runs last,
                // so autoRenewPrice wins when a bundle holds both keys, and an empty value falls
                // back to showPrice, as in bind.
                if (payload.containsKey("autoRenewPrice")) {
                    holder.binding.productPriceTv.text =
                        payload.getString("autoRenewPrice").orEmpty().ifEmpty {
                            item.showPrice
                        }
                }
            }
        }
    }

    override fun createViewHolder(
        context: Context,
        parent: ViewGroup,
    ): BindingViewHolder<ItemSubscribeProductBinding> {
        return BindingViewHolder(
            ItemSubscribeProductBinding.inflate(LayoutInflater.from(context), parent, false),
        )
    }

    companion object {
        /**
         * Selected rows are fully opaque and unselected rows are dimmed to 0.8 alpha. The try-out
         * label shows only when the product is both selected and free.
         */
        private fun applySelection(
            select: Boolean,
            isFree: Boolean,
            holder: BindingViewHolder<ItemSubscribeProductBinding>,
        ) {
            holder.binding.apply {
                root.isSelected = select
                root.alpha = if (select) 1f else 0.8f
                if (select) {
                    if (isFree) {
                        labelTv.visible()
                        labelTv.text = AppContext.getString(R.string.vip_subscribe_try_out)
                    } else {
                        labelTv.gone()
                    }
                } else {
                    labelTv.gone()
                }
            }
        }
    }
}
