/*
 * Serializes a value into a UTF-8 JSON request body by writing it through a Gson TypeAdapter into
 * an in-memory okio Buffer.
 */
package app.network.converter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import java.nio.charset.Charset
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import retrofit2.Converter

internal class GsonRequestBodyConverter<T>(
    private val gson: Gson,
    private val adapter: TypeAdapter<T>
) : Converter<T, RequestBody> {
    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        val writer = buffer.outputStream().writer(UTF_8)
        val jsonWriter = gson.newJsonWriter(writer)
        adapter.write(jsonWriter, value)
        // 关闭 JsonWriter，把写入的内容刷新到 buffer
        jsonWriter.close()
        // The bytes are read only after the writer is closed, because closing flushes the buffered
        // characters into the buffer; reading earlier could give an empty or cut-off body.
        return buffer.readByteString().toRequestBody(JSON_MEDIA_TYPE)
    }

    companion object {
        private val JSON_MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()
        private val UTF_8 = Charset.forName("UTF-8")
    }
}
