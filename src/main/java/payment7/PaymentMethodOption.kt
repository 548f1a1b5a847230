/*
 * One selectable payment method, with optional popup content keyed by popup type.
 */
package payment7

data class PaymentMethodOption(
    val id: String,
    val key: String?,
    val title: String,
    val subtitle: String?,
    val gatewayType: GatewayType,
    val popupDisplays: Map<String, PopupDisplay2>?,
    val iconUrl: String?
) {
    enum class PopupType(val key: String) {
        VERIFICATION("verification"),
        PAYMENT_METHOD("payment_method")
    }

    /**
     * Null when the map is absent or has no entry under the type's key, e.g. "verification".
     */
    fun getPopupDisplay(type: PopupType) = popupDisplays?.get(type.key)
}
