/*
 * Supplies Gson-based Retrofit converters. Every request body is serialized with the Gson adapter
 * for its declared type. Response bodies are parsed by GsonResponseBodyConverter, which also
 * receives the optional error handler and builds the ApiResult itself.
 */
package app.network.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import network.ApiErrorHandler
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import result.ApiResult
import retrofit2.Converter
import retrofit2.Retrofit

//解析自定义 Converter Retrofit的接口方法必须定义为suspend并且返回值形式为：ApiResult<ResponseWrapper<T>>
class ApiConverterFactory(val gson: Gson,val errorHandler:ApiErrorHandler?) : Converter.Factory() {

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        val typeToken = TypeToken.get(type)
        return GsonRequestBodyConverter(gson, gson.getAdapter(typeToken))
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {

        // For a return type such as ApiResult<ResponseWrapper<LoginResult>>, the adapter is built
        // for ResponseWrapper<LoginResult>. Other types are used as declared.
        val typeToken = if (getRawType(type) == ApiResult::class.java) {
            TypeToken.get(getParameterUpperBound(0, type as ParameterizedType))
        } else {
            TypeToken.get(type)
        }
        return GsonResponseBodyConverter(gson,errorHandler, gson.getAdapter(typeToken))
    }
}
