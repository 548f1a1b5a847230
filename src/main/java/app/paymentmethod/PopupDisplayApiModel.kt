/*
 * Carries the popup fields of a payment method response, filled by Gson from the JSON names in the
 * annotations, and turns them into the domain popup model.
 */
package app.paymentmethod

import com.google.gson.annotations.SerializedName
import payment7.PopupDisplay2 as PopupDisplay

data class PopupDisplayApiModel(

    @SerializedName("title")
    private var title: String,

    @SerializedName("link_text")
    private var linkText: String,

    @SerializedName("items")
    private var items: List<String>,

    @SerializedName("icon_url")
    private var iconUrl: String,

    @SerializedName("dismiss_button_text")
    private var dismissButtonText: String
) {

    /**
     * Copies each field across one to one, with no defaulting or checks on the parsed values.
     */
    fun toDomainModel() = PopupDisplay(
        title = title,
        linkText = linkText,
        items = items,
        iconUrl = iconUrl,
        dismissButtonText = dismissButtonText
    )
}
