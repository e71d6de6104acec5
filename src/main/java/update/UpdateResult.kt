/*
 * Gson model of an update-check response. Each field maps to its snake_case JSON key through
 * @SerializedName and is parsed through the factory named in @JsonAdapter. Only minVersionCode is
 * nullable, and the other fields are declared non-null. All fields are var, so a parsed result can
 * be changed after parsing.
 */
package update

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class UpdateResult(
    @SerializedName("inner_version_code")
    var innerVersionCode: Int,
    @SerializedName("inner_version_name")
    var innerVersionName: String,
    @SerializedName("install_package_url")
    var installPackageUrl: String,
    @SerializedName("market_package_url")
    var marketPackageUrl: String,
    @SerializedName("package_signature")
    var packageSignature: String,
    @SerializedName("patch_package_url")
    var patchPackageUrl: String,
    @SerializedName("release_version_code")
    var releaseVersionCode: Int,
    @SerializedName("release_version_name")
    var releaseVersionName: String,
    @SerializedName("update_channel")
    var updateChannel: Int,
    @SerializedName("update_message")
    var updateMessage: String,
    @SerializedName("update_title")
    var updateTitle: String,
    @SerializedName("update_type")
    var updateType: Int,
    @SerializedName("min_version_code")
    var minVersionCode: Int?
)
