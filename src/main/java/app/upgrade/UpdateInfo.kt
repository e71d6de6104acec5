package app.upgrade

import com.google.gson.annotations.SerializedName

/**
 * Answer of the update check: the newest version, the lowest version that may still run (null
 * when no update is forced), and the dialog's title and message.
 */
data class UpdateInfo(
    @SerializedName("version_code") val versionCode: Int,
    @SerializedName("min_version_code") val minVersionCode: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("message") val message: String?
)
