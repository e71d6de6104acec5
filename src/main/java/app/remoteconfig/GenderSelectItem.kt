/*
 * Gson model of one gender option: an id and a display name.
 */
package app.remoteconfig

import com.google.gson.annotations.SerializedName

/**
 * One gender option of the remote select-channel config. Two items are the same option when their
 * genderId matches.
 */
data class GenderSelectItem(
    @SerializedName("gender_id")
    val genderId: String = "",
    @SerializedName("gender_name")
    val genderName: String = ""
) {
    /**
     * Ignores the name: ("1","Male") and ("1","Men") are the same item, though not equal.
     */
    fun isSameItem(other: GenderSelectItem): Boolean = genderId == other.genderId
}
