/*
 * The sealed CheckoutModule hierarchy models the kinds of blocks a checkout screen is built from.
 * Each block is a data class that carries the shared type string plus its own fields. Free-form
 * strings become enums or options through companion lookups that never throw: null or unrecognised
 * input falls back to a fixed default. Because the class is sealed, a when expression over
 * CheckoutModule can cover every subclass without an else branch.
 */
package com.cydaza.rider.domain.checkout

import checkout4.Product2
import com.cydaza.rider.domain.utils.DontObfuscate
import java.util.Date
import payment7.GatewayType

@DontObfuscate
sealed class CheckoutModule {
    abstract val type: String

    data class AddPaymentMethodModule(
        override val type: String,
        val header: String?
    ): CheckoutModule()

    data class AddPaymentMethodOptionsModule(
        override val type: String,
        val header: String?,
        val options: List<Option>,
        val showOther: Boolean
    ): CheckoutModule() {

        data class Option(
            val id: String,
            val title: String,
            val icon: String?,
            val gateway: GatewayType,
            val key: String
        )
    }

    data class BannerModule(
        override val type: String,
        val header: String?,
        val title: String,
        val description: String?,
        val style: BannerStyle,
        val bannerType: String,
        val icon: String?,
        val deeplink: String?
    ): CheckoutModule() {

        enum class BannerStyle {
            Featured,
            Negative,
            Positive,
            Promotion,
            Warning;

            companion object {
                /**
                 * Matching ignores case, so "warning" or "WARNING" both give Warning, while null
                 * or an unlisted name such as "info" returns Featured.
                 */
                fun fromName(value: String?): BannerStyle {
                    return entries.find { it.name.equals(value, ignoreCase = true) }
                        ?: Featured
                }
            }
        }
    }

    data class Divider(
        override val type: String,
        val key: String
    ): CheckoutModule()

    /**
     * The checkout toolbar's subtitle.
     */
    data class Header(
        override val type: String,
        val title: String
    ): CheckoutModule()

    /**
     * Replaces the checkout's primary button with this button's action.
     */
    data class Action(
        override val type: String,
        val actionId: String?,
        val button: Button
    ): CheckoutModule() {

        data class Button(
            val title: String,
            val subtitle: String?,
            val deeplink: String?
        )
    }

    data class MapModule(
        override val type: String,
        val header: String?,
        val size: MapSize,
        val routePath: String?,
        val stops: List<Stop>
    ): CheckoutModule() {

        /**
         * Each size carries a short code, and that code, not the enum name, is what gets parsed.
         */
        enum class MapSize(val value: String) {
            ExtraSmall("xs"),
            Small("s"),
            Medium("m"),
            Large("l");

            companion object {
                /**
                 * Only the short code is compared, so "M" gives Medium, but "Medium" matches no
                 * code and falls back to ExtraSmall.
                 */
                fun fromValue(value: String?): MapSize {
                    return entries.find { it.value.equals(value, ignoreCase = true) }
                        ?: ExtraSmall
                }
            }
        }

        data class Stop(
            val nameOrAddress: String?,
            val makerName: String,
            val latLng: List<Double>
        )
    }

    data class Message(
        override val type: String,
        val title: String?,
        val message: String,
        val imageUrl: String?,
        val trackId: String?,
        val action: Action
    ): CheckoutModule() {

        /**
         * Inside Message the name Action resolves to this nested class, not to
         * CheckoutModule.Action. The message's action is therefore a text and deeplink pair rather
         * than a Button.
         */
        data class Action(
            val actionId: String?,
            val deeplink: String?,
            val text: String,
            val trackId: String?
        )
    }

    data class PaymentMethodModule(
        override val type: String,
        val header: String?,
        val iconUrl: String?,
        val text: String,
        val subtitleText: String?,
        val subtitleTextStyle: PaymentMethodTextStyle,
        val toolbarText: String?,
        val scrollToVisible: Boolean,
        val clickable: Boolean,
        val gatewayType: String?
    ): CheckoutModule() {

        enum class PaymentMethodTextStyle {
            Featured,
            Negative,
            Positive,
            Promotion,
            Warning,
            Default;

            companion object {
                /**
                 * This works like BannerStyle.fromName, but null or an unknown name gives Default,
                 * a value BannerStyle does not have.
                 */
                fun fromName(value: String?): PaymentMethodTextStyle {
                    return entries.find { it.name.equals(value, ignoreCase = true) }
                        ?: Default
                }
            }
        }
    }

    data class ProductsModule(
        override val type: String,
        val header: String?,
        val products: List<Product2>,
        val enabled: Boolean,
        val expiredAt: Date?,
        val createdAt: Date,
        val receivedAtLocalTime: Long,
    ): CheckoutModule()

    data class SelectPaymentMethodModule(
        override val type: String,
        val header: String?,
    ): CheckoutModule()

    data class WorkProfileModule(
        override val type: String,
        val header: String?,
        val options: List<Option>,
        val selectedOption: WorkProfileOption
    ): CheckoutModule() {

        /**
         * The id is a WorkProfileOption rather than a string, so it can be compared directly with
         * selectedOption to find the chosen entry.
         */
        data class Option(
            val id: WorkProfileOption,
            val title: String,
        )

        /**
         * Personal and Work are data objects, so each is a single instance whose equality and
         * toString come from the object itself.
         */
        sealed class WorkProfileOption {
            data object Personal : WorkProfileOption()
            data object Work : WorkProfileOption()

            companion object {
                /**
                 * The match is exact and case-sensitive: only "work_profile" yields Work, while
                 * "Work_Profile" or "personal" both yield Personal.
                 */
                fun fromValue(value: String): WorkProfileOption {
                    return when (value) {
                        "work_profile" -> Work
                        else -> Personal
                    }
                }
            }
        }
    }
}
