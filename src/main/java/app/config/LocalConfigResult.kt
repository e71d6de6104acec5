/*
 * Gson model of the country configuration: a version number, a default CountryLangEntity and a
 * list of further entries, read from the JSON keys "version", "default" and "list".
 */
package app.config

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.teltavik.book.base.local.data.CountryLangEntity

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
internal data class LocalConfigResult(
    @SerializedName("version") val version: Long, //配置国家版本号
    @SerializedName("default") val defaultConfig: CountryLangEntity, //默认配置
    @SerializedName("list") val configs: List<CountryLangEntity> //其他国家配置列表
)
