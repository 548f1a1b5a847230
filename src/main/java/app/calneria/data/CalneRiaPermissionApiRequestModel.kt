/*
 * One permission name and its granted flag, serialized as a JSON pair.
 */
package app.calneria.data

import com.google.gson.annotations.SerializedName

data class CalneRiaPermissionApiRequestModel(
    @SerializedName("permission")
    val permission: String,
    @SerializedName("granted")
    val granted: Boolean
)
