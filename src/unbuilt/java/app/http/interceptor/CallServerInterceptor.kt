/*
 * Final network step of an interceptor chain: it writes the request headers and, when the method
 * allows one, the body, then reads the response headers, skips one informational status other than
 * 101, and attaches a response body source. Sending and reading run in two separate try blocks. A
 * send-side IOException is kept only when the exchange already reports a failure, so the server's
 * response can still be read; any later read failure is then added to it as suppressed.
 * responseHeadersStart fires at most once and responseHeadersEnd fires once per returned response.
 */
package app.http.interceptor

import java.io.IOException
import java.net.ProtocolException
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.connection.RealConnection
import okhttp3.internal.http2.ConnectionShutdownException
import okio.buffer

/** This is the last interceptor in the chain. It makes a network call to the server. */
class CallServerInterceptor() : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The cast throws unless the chain is an InterceptorChain, and the exchange must already
        // be set, or !! throws.
        val realChain = chain as InterceptorChain
        val exchange = realChain.exchange!!
        val eventListener: EventListener = exchange.eventListener
        val connection: RealConnection = exchange.connection
        val request = realChain.request
        val requestBody = request.body
        // Captured before any bytes are written and reused as sentRequestAtMillis on every
        // response built below.
        val sentRequestMillis = System.currentTimeMillis()

        // Keeps responseHeadersStart to a single call, whether it comes from the 100-continue path
        // or the normal header read.
        var invokeStartEvent = true
        var responseBuilder: Response.Builder? = null
        var sendRequestException: IOException? = null
        try {
            exchange.writeRequestHeaders(request)
            if (HttpMethod.permitsRequestBody(request.method) && requestBody != null) {
                // If there's a "Expect: 100-continue" header on the request, wait for a "HTTP/1.1 100
                // Continue" response before transmitting the request body. If we don't get that, return
                // what we did get (such as a 4xx response) without ever transmitting the request body.
                if ("100-continue".equals(request.header("Expect"), ignoreCase = true)) {
                    exchange.flushRequest()
                    responseBuilder = exchange.readResponseHeaders(expectContinue = true)
                    eventListener.responseHeadersStart(exchange.call)
                    invokeStartEvent = false
                }
                if (responseBuilder == null) {
                    // Write the request body if the "Expect: 100-continue" expectation was met.
                    val bufferedRequestBody = exchange.createRequestBody(request, false).buffer()
                    requestBody.writeTo(bufferedRequestBody)
                    bufferedRequestBody.close()
                } else {
                    exchange.noRequestBody()
                    if (!connection.isMultiplexed) {
                        // If the "Expect: 100-continue" expectation wasn't met, prevent the HTTP/1 connection
                        // from being reused.
                        exchange.noNewExchangesOnConnection()
                    }
                }
            } else {
                exchange.noRequestBody()
            }
            exchange.finishRequest()
        } catch (e: IOException) {
            // Connection shutdown is always rethrown, and other send errors are rethrown unless
            // the exchange has already recorded a failure; in that case the error is held so a
            // response the server may still have sent can be read.
            if (e is ConnectionShutdownException) {
                throw e
            }
            if (!exchange.hasFailure) {
                throw e
            }
            sendRequestException = e
        }

        try {
            if (responseBuilder == null) {
                responseBuilder = exchange.readResponseHeaders(expectContinue = false)!!
                if (invokeStartEvent) {
                    eventListener.responseHeadersStart(exchange.call)
                    invokeStartEvent = false
                }
            }
            var response = responseBuilder
                .request(request)
                .handshake(connection.handshake)
                .sentRequestAtMillis(sentRequestMillis)
                .receivedResponseAtMillis(System.currentTimeMillis())
                .build()
            var code = response.code
            // Example: a 103 is dropped and one more header block is read; a 101 is kept because
            // it switches protocols, and a second 1xx would be returned as is.
            if (code == 100 || code in 102 until 200) {
                // Informational response other than 101; read the actual response status.
                responseBuilder = exchange.readResponseHeaders(expectContinue = false)!!
                if (invokeStartEvent) {
                    eventListener.responseHeadersStart(exchange.call)
                }
                response = responseBuilder.request(request)
                    .handshake(exchange.connection.handshake)
                    .sentRequestAtMillis(sentRequestMillis)
                    .receivedResponseAtMillis(System.currentTimeMillis())
                    .build()
                code = response.code
            }
            // Fires with headers only, before the body source is opened.
            eventListener.responseHeadersEnd(call = exchange.call, response = response)
            response = response.newBuilder()
                .body(exchange.openResponseBody(response))
                .build()
            // A "Connection: close" on either the request or the response stops further exchanges
            // on this connection.
            if ("close".equals(response.request.header("Connection"), ignoreCase = true) ||
                "close".equals(response.header("Connection"), ignoreCase = true)
            ) {
                exchange.noNewExchangesOnConnection()
            }
            // 204 and 205 carry no content, so a positive length such as 12 raises
            // ProtocolException, while an unknown length of -1 passes.
            if ((code == 204 || code == 205) && (response.body?.contentLength() ?: -1L) > 0L) {
                throw ProtocolException(
                    "HTTP $code had non-zero Content-Length: ${response.body?.contentLength()}")
            }
            return response
        } catch (e: IOException) {
            // The earlier send failure takes priority, with the read error attached, so the first
            // cause surfaces.
            if (sendRequestException != null) {
                sendRequestException.addSuppressed(e)
                throw sendRequestException
            }
            throw e
        }
    }
}
