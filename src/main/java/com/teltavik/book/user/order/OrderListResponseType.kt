/*
 * Subclassing TypeToken keeps the OrderListResponse type at runtime for Gson deserialization.
 */
package com.teltavik.book.user.order

import com.teltavik.book.user.export.data.OrderListResponse

import com.google.gson.reflect.TypeToken as GsonTypeToken

class OrderListResponseType : GsonTypeToken<OrderListResponse>()
