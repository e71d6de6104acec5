/*
 * Prices the given products through fetchGpProducts in the view model's scope and marks one as
 * selected. After posting Idle, it publishes the list as the new state, together with whether the
 * selected product is free.
 */
package com.teltavik.book.user.subscribe

import androidx.lifecycle.viewModelScope
import com.teltavik.book.base.BaseEffect
import com.teltavik.book.user.export.data.Product
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun SubscribeViewModel.queryGooglePlay(serverProducts:List<Product>,index: Int) {
    viewModelScope.launch {
        // 获取处理后的商品列表 (on the main thread: it sets the loading events; billing calls suspend)
        val gpProducts = fetchGpProducts(serverProducts)

        // 选中指定下标的产品，下标越界时选择第一个
        var list = gpProducts.toMutableList()
        var tryShowFreePlan = false
        // An index of 5 with three products, or an index of -1, selects index 0.
        var selectIndex = if (index < gpProducts.size && index >= 0) index else 0
        if (list.isNotEmpty()) {
            list[selectIndex] = list[selectIndex].copy(select = true)
            tryShowFreePlan = list[selectIndex].isFree()
        }
        _eventLiveData.value = BaseEffect.Idle
        setState { SubscribeState(list, tryShowFreePlan) }
    }
}
