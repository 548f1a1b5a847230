/*
 * Pickup state payload that holds the optional tip configuration read from tip_config.
 */
package app.oob

import com.google.gson.annotations.SerializedName

data class PickupStateOob(
        @SerializedName("tip_config") val tipsConfig: TipsConfiguration? = null
): OobPayload
