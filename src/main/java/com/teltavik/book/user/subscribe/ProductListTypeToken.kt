/*
 * Supplies Gson with the ProductListResult type when getProducts decodes cached JSON.
 */
package com.teltavik.book.user.subscribe

import com.google.gson.reflect.TypeToken
import com.teltavik.book.user.export.data.ProductListResult

class ProductListTypeToken : TypeToken<ProductListResult>()
