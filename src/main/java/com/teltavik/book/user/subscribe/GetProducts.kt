/*
 * Loads the subscription product list, first from cache and then from the network, and hands each
 * list to queryGooglePlay for pricing and display. getProducts reads the cached copy from the
 * policy's memory cache when memoryCache() reports one, otherwise from CacheStore under the
 * policy's key, and then always calls requestProducts. requestProducts fetches from paymentApi
 * and, when the policy accepts the data, shows it and writes it back to CacheStore. A cached list
 * and a fresh list can therefore both reach the screen, with the fresh one arriving last.
 */
package com.teltavik.book.user.subscribe

import result.ApiResult
import app.kvcache.CacheStore
import storage.shouldSaveCache
import app.subscribe.SubscribeConfigRule
import com.teltavik.book.base.BaseEffect
import com.teltavik.book.base.network.cache.CacheZone
import com.teltavik.book.user.export.data.ProductListResult
import com.evdetro.framework.core.utils.JsonUtils
import com.evdetro.framework.core.utils.LogUtils

suspend fun SubscribeViewModel.getProducts() {
    // 1. 尝试读取缓存
    val policy = SubscribeConfigRule()
    val zone = CacheZone.DEFAULT
    runCatching {
        val key = policy.cacheKey()
        val zoneName = zone.zone
        CacheStore.prepare(key)
        val memory = policy.memoryCache()
        var isSuc = false
        // When the memory flag is false, the persisted JSON is read instead, and an empty string
        // skips the cache display entirely.
        if (!memory.first) {
            val json = CacheStore.read(zoneName, key)
            if (json.isNotEmpty()) {
                val cacheData: ProductListResult? =
                    JsonUtils.gson().fromJson(json, ProductListTypeToken().type)
                val cacheProducts = cacheData?.products ?: emptyList()
                val list = cacheProducts.toMutableList()
                if (cacheProducts.isEmpty()) {
                    _eventLiveData.value = BaseEffect.Loading
                }
                // A missing index falls back to 0, so the first product gets selected.
                queryGooglePlay(list, cacheData?.index ?: 0)
                isSuc = true
            }
        } else {
            val cache = memory.second
            if (null != cache) {
                val cacheData = cache as ProductListResult
                val cacheProducts = cacheData.products ?: emptyList()
                val list = cacheProducts.toMutableList()
                if (cacheProducts.isEmpty()) {
                    _eventLiveData.value = BaseEffect.Loading
                }
                queryGooglePlay(list, cacheData.index ?: 0)
                isSuc = true
            }
        }
        // Runs even after a cache hit, with saving enabled, so the cached list is followed by the
        // network one.
        requestProducts(policy, zone, true)
    }.onFailure {
        // 读取缓存出错时，直接从网络获取
        requestProducts(policy, zone, shouldSaveCache(zone, CacheStore, policy.cacheKey(), policy))
    }
}

private suspend fun SubscribeViewModel.requestProducts(
    policy: SubscribeConfigRule,
    zone: CacheZone,
    saveCache: Boolean,
) {
    val key = policy.cacheKey()
    val zoneName = zone.zone
    // LRU 记录的键与位置，键为空时不记录
    val lruKey = ""
    val lruIndex = 0
    runCatching {
        CacheStore.beforeRequest()
        // 2. 从网络获取最新数据
        val result = paymentApi.getProductList()
        val productList = if (result is ApiResult.Success) result.value.data else null
        // 3. 数据有效时刷新列表并更新缓存
        if (null != productList && policy.isValid(productList)) {
            val productListData = productList as ProductListResult
            val products = productListData.products ?: emptyList()
            queryGooglePlay(products.toMutableList(), productListData.index ?: 0)
            // 硬缓存
            if (saveCache) {
                CacheStore.write(zoneName, key, JsonUtils.gson().toJson(productList))
            }
            if (lruKey.isNotEmpty()) {
                CacheStore.savePage(lruIndex + 1, lruKey)
            }
        } else if (result is ApiResult.Failure) {
            LogUtils.loge("${result.error}")
        } else {
            // A success whose data is null or rejected by isValid publishes an empty list, which
            // replaces a list shown from cache.
            queryGooglePlay(mutableListOf(), 0)
        }
    }.onFailure { e ->
        LogUtils.loge("getProducts", "${e.message}")
    }
}
