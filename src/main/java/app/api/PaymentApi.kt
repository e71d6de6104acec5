/*
 * Declares Retrofit suspend endpoints for subscriptions: fetching products, creating an order,
 * verifying an order and listing orders. Every call returns an ApiResult around a ResponseWrapper,
 * so callers unwrap both layers before reading the payload.
 */
package app.api

import app.model.request.OrderListRequest
import com.teltavik.book.user.export.data.CreateOrderBody
import com.teltavik.book.user.export.data.OrderListResponse
import com.teltavik.book.user.export.data.ProductListResult
import com.teltavik.book.user.export.data.SubscribeOrderResult
import com.teltavik.book.user.export.data.VerifyOrderBody
import response.ResponseWrapper
import result.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface PaymentApi {

    /**
     * The only GET here, so it sends no body, while the other three calls each POST their request
     * object as the body.
     */
    @GET("v1/user/subscribe/productlist")
    suspend fun getProductList(): ApiResult<ResponseWrapper<ProductListResult>>

    @POST("v1/user/subscribe/createorder")
    suspend fun createOrder(@Body req: CreateOrderBody): ApiResult<ResponseWrapper<SubscribeOrderResult>>

    /**
     * The verify result is untyped, so callers get only the wrapper.
     */
    @POST("v1/user/subscribe/verifyorder")
    suspend fun verifyOrder(@Body req: VerifyOrderBody): ApiResult<ResponseWrapper<Any>>

    @POST("v1/pay/list")
    suspend fun getOrderList(@Body req: OrderListRequest): ApiResult<ResponseWrapper<OrderListResponse>>

}
