/*
 * Loads one page of orders for OrderListViewModel, serving a cached response before or instead of
 * the network. OrderListLoader launches OrderListFetcher with the state from withState; load picks
 * page and cursor, reads the memory cache or CacheStore when the OrderListConfig policy enables
 * it, and calls PaymentApi unless the cache served data and alwaysRequest is off. Data lands in
 * state via OrderListLoadedUpdater, failures via OrderListFailedUpdater, and network data may be
 * written back to CacheStore.
 */
package com.teltavik.book.user.order

import com.teltavik.book.base.launchInViewModel
import result.ApiResult
import cache.keys.CachePolicy
import storage.shouldSaveCache
import com.teltavik.book.base.network.cache.CacheZone
import com.teltavik.book.user.export.data.OrderInfo
import com.teltavik.book.user.export.data.OrderListResponse
import com.evdetro.framework.core.utils.JsonUtils
import app.kvcache.CacheStore
import app.api.PaymentApi
import app.orderlist.OrderListConfig
import app.model.request.OrderListRequest

/**
 * With refresh true the fetch restarts at page 0 with cursor 0; with false it asks for the page
 * after state.page using state.nextId.
 */
class OrderListLoader(private val viewModel: OrderListViewModel, private val refresh: Boolean) :
    Function1<OrderListState, Unit> {
    override fun invoke(orderState: OrderListState) {
        // The fetch runs in the view model's coroutine scope against the state snapshot withState
        // passed in, so cursor and existing orders come from that moment.
        viewModel.launchInViewModel { getOrderList(refresh, orderState, viewModel) }
    }
}

private suspend fun getOrderList(isRefresh: Boolean, state: OrderListState, viewModel: OrderListViewModel) =
    OrderListFetcher(isRefresh, state, viewModel).load()

@Suppress("NAME_SHADOWING")
private class OrderListFetcher(
    private val isRefresh: Boolean,
    private val state: OrderListState,
    private val viewModel: OrderListViewModel
) {
    suspend fun load() {
        // For example, a state at page 2 gives page 3 here; a refresh always gives page 0.
        val page = if (isRefresh) 0 else state.page + 1
        val lastId = if (isRefresh) 0L else state.nextId
        
        // First try to load from cache
        val cachePolicy = OrderListConfig(page)
        // Exceptions from the policy or from reading and parsing the cache land in the catch
        // below, which still requests the network.
        try {
            val cacheEnabled = cachePolicy.isPrimary()
            val cacheKey = cachePolicy.cacheKey()
            val cacheZone = CacheZone.DEFAULT.zone
            val alwaysRequest = cachePolicy.alwaysRequest
            if (cacheEnabled) {
                CacheStore.prepare(cacheKey)
                val memoryCache = CachePolicy.getMemoryCache()
                var loadedFromCache = false
                // When memoryCache.first is false the persisted CacheStore text is parsed; when
                // true, its second value is taken as the response.
                if (!memoryCache.first) {
                    // Try to read from cache
                    val cachedResponse = CacheStore.read(cacheZone, cacheKey)
                    if (cachedResponse.isNotEmpty()) {
                        val listType = OrderListResponseType().type
                        val response: OrderListResponse? = JsonUtils.gson().fromJson(cachedResponse, listType)
                        
                        val allList = ArrayList<OrderInfo>()
                        // Cursor 0 means a first load or refresh, so old orders are dropped; any
                        // other cursor appends, e.g. 10 held orders plus 4 new gives 14.
                        if (lastId == 0L) {
                            // First load, don't append
                        } else {
                            // Append to existing list
                            allList.addAll(state.orders)
                        }
                        allList.addAll(response?.list ?: emptyList())
                        
                        viewModel.setState(
                            OrderListLoadedUpdater(
                                response = response,
                                list = allList,
                                page = page
                            )
                        )
                        loadedFromCache = true
                    }
                } else {
                    // A null memory response leaves loadedFromCache false, so the network is
                    // requested.
                    val memoryResponse = memoryCache.second as OrderListResponse?
                    if (memoryResponse != null) {
                        val allList = ArrayList<OrderInfo>()
                        if (lastId == 0L) {
                            // First load, don't append
                        } else {
                            // Append to existing list
                            allList.addAll(state.orders)
                        }
                        allList.addAll(memoryResponse.list ?: emptyList())
                        
                        viewModel.setState(
                            OrderListLoadedUpdater(
                                response = memoryResponse,
                                list = allList,
                                page = page
                            )
                        )
                        loadedFromCache = true
                    }
                }
                // Cached data is shown first; with alwaysRequest the network still runs, so state
                // may be set twice, cache result then fresh result.
                if (!alwaysRequest && loadedFromCache) {
                    return // Return if not continuing with network request
                }
            }
            
            // Load from network
            val saveToCache = cachePolicy.isPrimary()
            val requestKey = cachePolicy.cacheKey()
            val requestZone = CacheZone.DEFAULT.zone
            // Results are saved back only when the same isPrimary check that enabled cache reading
            // passes.
            requestFromNetwork(page, lastId, cachePolicy, saveToCache, requestKey, requestZone)
        } catch (e: Throwable) {
            // Anything above failed: request from network once more
            val cacheKey = cachePolicy.cacheKey()
            val cacheZone = CacheZone.DEFAULT
            // In this fallback, saving is decided by shouldSaveCache instead of isPrimary.
            val saveToCache = shouldSaveCache(cacheZone, CacheStore, cacheKey, cachePolicy)
            requestFromNetwork(page, lastId, cachePolicy, saveToCache, cachePolicy.cacheKey(), cacheZone.zone)
        }
    }

    private suspend fun requestFromNetwork(
        page: Int,
        lastId: Long,
        cachePolicy: OrderListConfig,
        saveToCache: Boolean,
        cacheKey: String,
        cacheZone: String
    ) {
        val retryKey = ""
        val retryCount = 0
        try {
            CacheStore.beforeRequest()
            
            val api: PaymentApi = viewModel.paymentApi
            val result = api.getOrderList(
                OrderListRequest(lastId, page, 4)
            )
            
            // Data counts only when the call succeeded, returned non-null data and passes
            // cachePolicy.isValid; a Failure sets the failed state and any other outcome yields an
            // empty page.
            if (result is ApiResult.Success && result.value.data != null && cachePolicy.isValid(result.value.data!!)) {
                val response = result.value.data as OrderListResponse?
                val allList = ArrayList<OrderInfo>()
                // Same cursor rule as the cache paths: replace on 0, append otherwise.
                if (lastId == 0L) {
                    // First load, don't append
                } else {
                    // Append to existing list
                    allList.addAll(state.orders)
                }
                allList.addAll(response?.list ?: emptyList())
                
                viewModel.setState(
                    OrderListLoadedUpdater(
                        response = response,
                        list = allList,
                        page = page
                    )
                )
                
                // Save to cache
                if (saveToCache) {
                    // Stores the response as JSON under the policy's key and zone, the same ones
                    // load reads its cached text from.
                    val jsonData = JsonUtils.gson().toJson(result.value.data!!)
                    CacheStore.write(cacheZone, cacheKey, jsonData)
                }
                if (retryKey.isNotEmpty()) {
                    CacheStore.savePage(retryCount + 1, retryKey)
                }
            } else if (result is ApiResult.Failure) {
                viewModel.setState(OrderListFailedUpdater)
            } else {
                // No usable data in the response
                val allList = ArrayList<OrderInfo>()
                if (lastId == 0L) {
                    // First load, don't append
                } else {
                    // Append to existing list
                    allList.addAll(state.orders)
                }
                allList.addAll(emptyList())
                
                viewModel.setState(
                    OrderListLoadedUpdater(
                        response = null,
                        list = allList,
                        page = page
                    )
                )
            }
        } catch (e: Throwable) {
            // Notify failed state if network request fails
            viewModel.setState(OrderListFailedUpdater)
        }
    }
}
