/*
 * Declares the Retrofit search service. Popular books and hot words share SearchRequest, whose
 * count defaults to 10. Keyword search returns a SearchBookResponse, and SearchMoreRequest adds a
 * next_id field under the same JSON key that response carries.
 */
package app.book.remote

import com.teltavik.book.story.export.data.GetPopularBookResponse
import result.ApiResult
import retrofit2.http.Body
import retrofit2.http.POST
import response.ResponseWrapper

interface SearchApi {
    @POST("v1/search/popular")
    suspend fun getPopularSearchBooks(@Body request: SearchRequest):ApiResult<ResponseWrapper<GetPopularBookResponse>>

    @POST("v1/search/hotwords")
    suspend fun getHotWords(@Body request: SearchRequest):ApiResult<ResponseWrapper<List<String>>>

    @POST("v1/search/book")
    suspend fun searchBooks(@Body request: SearchKeywordRequest):ApiResult<ResponseWrapper<SearchBookResponse>>

    @POST("v1/search/morebook")
    suspend fun searchMoreBooks(@Body request: SearchMoreRequest):ApiResult<ResponseWrapper<SearchBookResponse>>
}
