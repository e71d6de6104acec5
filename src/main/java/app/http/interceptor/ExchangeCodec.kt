package app.http.interceptor

import java.io.IOException
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.connection.RealConnection
import okio.Sink
import okio.Source

interface ExchangeCodec {
    /** The connection that carries this codec. */
    val connection: RealConnection

    /** Writes the request headers. */
    @Throws(IOException::class)
    fun writeRequestHeaders(request: Request)

    /**
     * Returns the sink the request body is written to; contentLength is its declared size.
     */
    @Throws(IOException::class)
    fun createRequestBody(request: Request, contentLength: Long): Sink

    /** Flush the request to the underlying socket. */
    @Throws(IOException::class)
    fun flushRequest()

    /** Flush the request to the underlying socket and signal no more bytes will be transmitted. */
    @Throws(IOException::class)
    fun finishRequest()

    /** Reads the response headers into a builder; may return null. */
    @Throws(IOException::class)
    fun readResponseHeaders(expectContinue: Boolean): Response.Builder?

    @Throws(IOException::class)
    fun reportedContentLength(response: Response): Long

    /**
     * Returns a source over the response body bytes.
     */
    @Throws(IOException::class)
    fun openResponseBody(response: Response): Source

    /** Cancels an in-flight request. */
    fun cancel()
}
