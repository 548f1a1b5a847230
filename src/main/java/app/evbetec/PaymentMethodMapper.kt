package app.evbetec

import com.cydaza.rider.domain.payment.PaymentMethodInfo
import payment7.PaymentMethodOption

/**
 * Builds the screen rows: an option is identified by its gateway value, so a tap can be matched
 * back to the option; the rider's current method shows its formatted text.
 */
internal object PaymentMethodMapper {

    fun fromOption(option: PaymentMethodOption): AppIcons2 = AppIcons2(
        id = option.gatewayType.value,
        icon = option.iconUrl,
        name = option.title,
    )

    fun fromInfo(info: PaymentMethodInfo): AppIcons2 = AppIcons2(
        id = info.gateway.orEmpty(),
        icon = info.icon,
        name = info.formattedText,
    )
}
