/*
 * Declares the Retrofit service for reading, shelf, comment, ranking and recommendation calls;
 * Retrofit builds the implementation and turns each suspend method into one HTTP request. POST
 * methods send their single @Body object through the configured converter, and GET methods send
 * @Query parameters. Every result comes back as a ResponseWrapper inside ApiResult. The interface
 * holds no state, so no call depends on another having run first. Several endpoints share one
 * request type, such as BookRequest2 or CommonBookRequest, so changing a field in that type
 * changes the body of every endpoint that takes it.
 */
package app.book.remote

import app.book.api.AddShelfRequest
import app.book.api.BookLikeRequest
import app.book.api.BookPayChapterRequest
import app.book.api.BookRelatedRequest
import app.book.api.BookRequest
import app.book.api.BookRequest2
import app.book.api.BookTagRequest
import app.book.api.BooksByTagsRequest
import app.book.api.BooksResult
import app.book.api.CategoryResult
import app.book.api.ChapterListRequest
import app.book.api.ChoiceKeywordResult
import app.book.api.CommentListRequest
import app.book.api.CommentListResponse
import app.book.api.CommentMoreListRequest
import app.book.api.CommentMoreListResponse
import app.book.api.CommentReportRequest
import app.book.api.CommonBookRequest
import app.book.api.CommonBookResult
import app.book.api.CommonListRequest
import app.book.api.DeleteBookShelfRequest
import app.book.api.HottestCategoryBookResult
import app.book.api.ReportBookRequest
import app.book.api.SendCommentRequest
import app.book.api.SyncBookShelfRequest
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.export.data.Chapter
import com.teltavik.book.story.export.data.ChapterText
import com.teltavik.book.story.export.data.PayResult
import com.teltavik.book.user.export.data.WalletInfo
import result.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import response.ResponseWrapper

interface BookApi {
    /**
     * A leading slash makes Retrofit resolve the path from the base URL's host root and drop any
     * path segment the base URL carries; paths without it, like the next one, are appended to the
     * base URL's path. ResponseWrapper<Any> leaves the payload untyped, so callers read only the
     * wrapper.
     */
    @POST("/v1/user/addbookshelf")
    suspend fun addToBookshelf(@Body request: AddShelfRequest): ApiResult<ResponseWrapper<Any>>

    @POST("v1/comment/report")
    suspend fun reportComment(@Body request: CommentReportRequest): ApiResult<ResponseWrapper<Any>>

    @POST("/v1/user/syncbookshelf")
    suspend fun syncBookshelf(@Body request: SyncBookShelfRequest): ApiResult<ResponseWrapper<Any>>

    @POST("v1/app/reportspam")
    suspend fun reportSpam(@Body request: ReportBookRequest): ApiResult<ResponseWrapper<Any>>

    /**
     * The same BookRequest2 body also drives the top, hot, for-you and may-like lists below; only
     * the path differs between them.
     */
    @POST("v1/book/list")
    suspend fun getBookList(@Body request : BookRequest2) : ApiResult<ResponseWrapper<BooksResult>>

    @POST("v1/book/info")
    suspend fun getBookInfo(@Body request: BookRequest): ApiResult<ResponseWrapper<TelraLio>>

    @POST("v1/chapter/list")
    suspend fun getChapterList(@Body request : ChapterListRequest) : ApiResult<ResponseWrapper<List<Chapter>>>

    /**
     * Chapter text is fetched with GET, so the book and chapter ids travel in the query string; by
     * default Retrofit writes isDownload in its string form, true or false.
     */
    @GET("v1/chapter/text")
    suspend fun getChapterText(
        @Query("book_id") bookId: String,
        @Query("chapter_id") chapterId: String,
        @Query(value = "is_download") isDownload: Boolean
    ): ApiResult<ResponseWrapper<ChapterText>>

    @POST("v1/chapter/paytext")
    suspend fun getPayText(@Body request: BookPayChapterRequest): ApiResult<ResponseWrapper<PayResult>>

    @POST("v1/user/coin")
    suspend fun getCoinWallet(): ApiResult<ResponseWrapper<WalletInfo>>

    @GET("v1/category/top")
    suspend fun getTopCategories(): ApiResult<ResponseWrapper<CategoryResult>>
    @POST("v1/book/top")
    suspend fun getTopBooks(@Body request: BookRequest2): ApiResult<ResponseWrapper<BooksResult>>

    @POST("v1/book/hotbooklist")
    suspend fun getHotBookList(@Body request: BookRequest2): ApiResult<ResponseWrapper<BooksResult>>

    @POST("v1/book/foryou")
    suspend fun getForYouBooks(@Body request: BookRequest2): ApiResult<ResponseWrapper<BooksResult>>

    @POST("v1/book/maylike")
    suspend fun getMayLikeBooks(@Body request: BookRequest2): ApiResult<ResponseWrapper<BooksResult>>

    @POST("v1/book/bytag")
    suspend fun getBooksByTag(@Body request: BookTagRequest): ApiResult<ResponseWrapper<BooksResult>>

    @POST("v1/book/related")
    suspend fun getRelatedBooks(@Body request: BookRelatedRequest): ApiResult<ResponseWrapper<BooksResult>>

    /**
     * Recommend, hottest category, weekly ranks and popular all take CommonBookRequest, but
     * recommend and weekly ranks return CommonBookResult while popular returns BooksResult, so
     * each must be read through its own result type.
     */
    @POST("/v1/book/recommend")
    suspend fun recommendBooks(@Body request: CommonBookRequest): ApiResult<ResponseWrapper<CommonBookResult>>

    @POST("v1/comment/send")
    suspend fun sendComment(@Body request: SendCommentRequest): ApiResult<ResponseWrapper<Any>>

    @POST("v1/comment/list")
    suspend fun getCommentList(@Body request: CommentListRequest): ApiResult<ResponseWrapper<CommentListResponse>>

    /**
     * Takes CommentMoreListRequest, a separate body from getCommentList's, and returns its own
     * response type.
     */
    @POST("v1/comment/more")
    suspend fun getMoreComments(@Body request: CommentMoreListRequest): ApiResult<ResponseWrapper<CommentMoreListResponse>>

    @POST("v1/book/like")
    suspend fun likeBook(@Body request: BookLikeRequest): ApiResult<ResponseWrapper<Any>>

    @POST("/v1/book/hottestcategory")
    suspend fun getHottestCategory(
        @Body
        commonBookRequest: CommonBookRequest
    ): ApiResult<ResponseWrapper<HottestCategoryBookResult>>

    @POST("/v1/book/weeklyranks")
    suspend fun getWeeklyRanks(
        @Body
        commonBookRequest: CommonBookRequest
    ): ApiResult<ResponseWrapper<CommonBookResult>>

    @POST("/v1/book/popular")
    suspend fun getPopularBooks(
        @Body
        commonBookRequest: CommonBookRequest
    ): ApiResult<ResponseWrapper<BooksResult>>

    @POST("/v1/book/bychoicetag")
    suspend fun getBooksByChoiceTag(
        @Body
        booksByTagsRequest: BooksByTagsRequest
    ): ApiResult<ResponseWrapper<BooksResult>>

    /**
     * Choice keywords use the generic CommonListRequest as the body rather than a keyword-specific
     * request.
     */
    @POST("/v1/keyword/choicekeyword")
    suspend fun getChoiceKeywords(
        @Body
        choiceKeywordRequest: CommonListRequest
    ): ApiResult<ResponseWrapper<ChoiceKeywordResult>>

    /**
     * 删除书架上的书籍
     */
    @POST("/v1/user/deletebookshelf")
    suspend fun deleteFromBookshelf(
        @Body
        deleteRequest: DeleteBookShelfRequest
    ): ApiResult<ResponseWrapper<Any>>

    /**
     * Sends only book_id as a query parameter; the payload is left untyped, so callers read only
     * the ResponseWrapper.
     */
    @GET("v1/chapter/checkdownload")
    suspend fun checkDownload(@Query(value = "book_id") bookId : String) : ApiResult<ResponseWrapper<Any>>
}

/**
 * The screens name this interface BookHttpService; both names are the one Retrofit service.
 */
typealias BookHttpService = BookApi
