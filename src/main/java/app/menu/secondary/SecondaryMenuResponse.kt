package app.menu.secondary

import com.google.gson.annotations.SerializedName

/**
 * The sidebar payload: the menu items under their "response" envelope.
 */
data class SecondaryMenuResponse(
    @SerializedName("response") val model: MenuSecondaryItemsApiModel
)
