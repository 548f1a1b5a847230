package app.calneria.data

import com.google.gson.annotations.SerializedName

/**
 * Body of the call-permissions update: one entry per permission, built by PermissionsRequestMapper.
 */
data class CalneRiaPermissionRequest(
    @SerializedName("permissions")
    val permissions: List<CalneRiaPermissionApiRequestModel>
)
