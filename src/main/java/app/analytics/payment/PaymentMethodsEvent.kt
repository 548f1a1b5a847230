/*
 * Defines the analytics events sent from the payment methods screens, the pending payment flow and
 * the credit card form. Each event is a subtype of a sealed base that passes a fixed event name
 * and a property map to AnalyticsEvent, and each builds that map once, inside its constructor
 * call. Most maps come from a helper in the event's own companion that pairs a key object with a
 * value wrapped by stringWrapper, intWrapper or listWrapper. Key objects are small
 * AnalyticsPropertyName subtypes holding the property name, and enums hold the fixed strings sent
 * for buttons, input types and entry points. A few helpers are public so the pending payment
 * events can reuse the options events' layouts, and the outer companion supplies the entry point
 * map to every event that takes an EntryPoint.
 */
package app.analytics.payment

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import analytics4.AnalyticsEventName
import app.payment.card.CardValidationError
import app.ui.utils.intWrapper
import app.ui.utils.listWrapper
import app.ui.utils.stringWrapper
import creditcard.JalrevikError
import payment7.GatewayType
import payment.method.PaymentMethodStatus

/**
 * Properties default to an empty map, so every event below that passes only a name reports no
 * properties at all.
 */
sealed class PaymentMethodsEvent(name: String, properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = emptyMap()) : AnalyticsEvent(name, properties) {

    /**
     * Sends a single entry_point property, built by the private EntryPoint helper in the outer
     * companion.
     */
    class UserPaymentMethodsViewEvent(
        entryPoint: EntryPoint
    ) : PaymentMethodsEvent(
        name = "app-user_payment_methods_view",
        properties = entryPoint.buildProperties()
    )

    class UserPaymentMethodsRetryTapEvent :
        PaymentMethodsEvent(
            name = "app-user_payment_methods_retry_tap"
        )

    /**
     * Reports the method string exactly as given, under the payment_method_name key.
     */
    class UserPaymentMethodsDeleteTapEvent(
        method: String
    ) : PaymentMethodsEvent(
        name = "app-user_payment_methods_delete_tap",
        properties = buildProperties(method)
    ){
        companion object UserPaymentMethodsDeleteFactory {
            private fun buildProperties(method: String): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
                mapOf(
                    UserPaymentMethodsDeleteKey.UserPaymentMethodsDeleteNameKey to stringWrapper(method)
                )
        }

        sealed class UserPaymentMethodsDeleteKey(name: String) : AnalyticsPropertyName(name) {
            object UserPaymentMethodsDeleteNameKey :
                UserPaymentMethodsDeleteKey("payment_method_name")
        }
    }

    // Extends AnalyticsEvent directly, not PaymentMethodsEvent.
    object UserPaymentMethodsAddTapEvent : AnalyticsEvent(name = "app-user_payment_methods_add_tap")

    object UserKtuMovementsTapEvent : PaymentMethodsEvent(
        name = "app-user_ktu_movements_tap"
    )

    object UserKtuRechargeTapEvent : PaymentMethodsEvent(
        name = "app-user_ktu_recharge_tap"
    )

    /**
     * The enum value is sent under the tap key, not the constant name. For example, EXIT reports
     * "exit".
     */
    class UserPaymentMethodNotSelectedAlertTapEvent(
        buttonTapped: AlertButton
    ) : PaymentMethodsEvent(
        name = "app-user_payment_method_not_selected_alert_tap",
        properties = buttonTapped.buildProperties()
        ) {
            /**
             * These values are the only strings this event can send for the tapped button.
             */
            enum class AlertButton(val value: String) {
                EXIT("exit"),
                CANCEL("cancel")
            }

            companion object AlertButtonFactory {
                private fun AlertButton.buildProperties(): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
                    return mapOf(
                        AlertButtonKey.AlertTapKey to stringWrapper(value)
                    )
                }
            }
            sealed class AlertButtonKey(name: String) : AnalyticsPropertyName(name) {
                object AlertTapKey : AlertButtonKey("tap")
            }
        }

    /**
     * The count and the list are always sent, but the selected state and variant are added only
     * when they are non-null. For example, count 2, methods [a, b], a null state and variant "x"
     * give three properties: payment_methods_count, payment_methods and selected_pm_variant.
     */
    class UserPaymentMethodsLoadedEvent(
        methodsCount: Int,
        methods: List<String>,
        selectedState: String?,
        selectedVariant: String?
    ) : PaymentMethodsEvent(
        name = "app-user_payment_methods_loaded",
        properties = buildProperties(methodsCount, methods, selectedState, selectedVariant)
    ) {
        /**
         * methodsCount is used as passed and is not derived from methods.size, so the caller
         * supplies both values.
         */
        companion object UserPaymentMethodsLoadedFactory {
            private fun buildProperties(
                methodsCount: Int,
                methods: List<String>,
                selectedState: String?,
                selectedVariant: String?
            ): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
                buildMap<AnalyticsPropertyName, AnalyticsValue<*>> {
                    put(UserPaymentMethodsLoadedKey.MethodsCount, intWrapper(methodsCount))
                    put(UserPaymentMethodsLoadedKey.Methods, listWrapper(methods))
                    selectedState?.let { put(UserPaymentMethodsLoadedKey.SelectedState, stringWrapper(it)) }
                    if (selectedVariant != null) {
                        put(UserPaymentMethodsLoadedKey.SelectedVariant, stringWrapper(selectedVariant))
                    }
                }
        }

        sealed class UserPaymentMethodsLoadedKey(name: String) : AnalyticsPropertyName(name) {
            data object MethodsCount :
                UserPaymentMethodsLoadedKey("payment_methods_count")

            data object SelectedState :
                UserPaymentMethodsLoadedKey("selected_pm_state")

            data object SelectedVariant :
                UserPaymentMethodsLoadedKey("selected_pm_variant")

            data object Methods : UserPaymentMethodsLoadedKey("payment_methods")
        }
    }

    /**
     * Always sends three properties. A null old method or old state is sent as an empty string
     * instead of being left out, unlike the nullable fields of the loaded event above.
     */
    class UserPaymentMethodsChangedEvent(
        oldMethod : GatewayType?,
        newMethod : GatewayType,
        oldState: PaymentMethodStatus?
    ) : PaymentMethodsEvent(
        name = "app-user_payment_methods_changed",
        properties = oldMethod.buildProperties(newMethod, oldState)
    ){
        /**
         * An extension on the nullable old method, so this?.value covers the case where no method
         * was set before.
         */
        companion object UserPaymentMethodsChangedFactory {
            private fun GatewayType?.buildProperties(
                newMethod: GatewayType,
                oldState: PaymentMethodStatus?
            ): Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf(
                ChangedPaymentMethodKey.OldPaymentMethodNameKey to stringWrapper(this?.value ?: ""),
                ChangedPaymentMethodKey.OldPaymentMethodStateKey to stringWrapper(oldState?.value ?: ""),
                ChangedPaymentMethodKey.ChangedPaymentMethodNameKey to stringWrapper(newMethod.value)
            )
        }
    }

    /**
     * Declared on the outer class rather than inside the changed event. The new method goes under
     * payment_method_name, the same name that several other events send.
     */
    sealed class ChangedPaymentMethodKey(name: String) : AnalyticsPropertyName(name) {
        object OldPaymentMethodStateKey :
            ChangedPaymentMethodKey("old_payment_method_state")
        object OldPaymentMethodNameKey : ChangedPaymentMethodKey("old_payment_method_name")
        object ChangedPaymentMethodNameKey : ChangedPaymentMethodKey("payment_method_name")
    }

    /**
     * Builds its key inline with a new AnalyticsPropertyName instead of a key object, but sends
     * the same payment_method_name string.
     */
    class PaymentMethodsAddingViewEvent(method: String) : PaymentMethodsEvent(
        name = "app-payment_methods_adding_view",
        properties = mapOf(
            AnalyticsPropertyName("payment_method_name") to stringWrapper(method)
        )
    )

    /**
     * Reports client card errors returned in the response, with property names taken from the
     * response data, not from fixed key objects.
     */
    class CcJalrevikResponseEvent(
        methods: List<JalrevikError>
    ) : PaymentMethodsEvent(
        name = "app-cc_jalrevik_response",
        properties = buildProperties(methods)
    ) {
        companion object CcJalrevikResponseFactory {
            /**
             * Each JalrevikError becomes one property: the name is its attribute and the value is
             * its key. associate keeps only the last pair when two keys are equal, and an empty
             * list yields an event with no properties.
             */
            private fun buildProperties(methods: List<JalrevikError>): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
                methods.associate { jalrevikError ->
                    AnalyticsPropertyName(jalrevikError.attribute) to stringWrapper(jalrevikError.key)
                }
        }
    }

    class PaymentMethodsOptionsLoadedEvent(
        methods : List<String>
    ) : PaymentMethodsEvent(
        name = "app-payment_methods_options_loaded",
        properties = buildProperties(methods)
    ) {
        companion object PaymentMethodsOptionsLoadedFactory {
            /**
             * Public so that both pending payment loaded events reuse it. All three events
             * therefore send their list under payment_methods_available.
             */
            fun buildProperties(methods: List<String>): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
                mapOf(
                    PaymentMethodsOptionsLoadedKey.PaymentMethodsAvailableKey to listWrapper(methods)
                )
        }

        sealed class PaymentMethodsOptionsLoadedKey(name: String) : AnalyticsPropertyName(name) {
            object PaymentMethodsAvailableKey : PaymentMethodsOptionsLoadedKey("payment_methods_available")
        }

    }

    /**
     * A data object whose map is fixed when the object is created, so every firing reports source
     * "Payment Method".
     */
    data object PartnershipsBannerView: PaymentMethodsEvent(
        name = "app-partnerships_banner_view",
        properties = mapOf(
            BannerKey.Source to stringWrapper(BannerSource.PAYMENT_METHOD.value)
        )
    ) {
        /**
         * Holds a single constant, and its value is what the fixed source property sends.
         */
        enum class BannerSource(val value: String){
            PAYMENT_METHOD("Payment Method")
        }
        sealed class BannerKey(name : String) : AnalyticsPropertyName(name){
            data object Source : BannerKey("source")
        }
    }

    class PaymentMethodsOptionsTapEvent(
        method: String
    ) : PaymentMethodsEvent(
        name = "app-payment_methods_options_tap",
        properties = PaymentMethodsOptionsEventFactory.buildProperties(method)
    ) {
        companion object PaymentMethodsOptionsEventFactory {
             /**
              * Public so that PendingPaymentOptionsTapEvent sends the same payment_method_name
              * layout.
              */
             fun buildProperties(method: String): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
                mapOf(
                    PaymentMethodsOptionsKey.PaymentMethodNameKey to stringWrapper(method)
                )
        }

        sealed class PaymentMethodsOptionsKey(name : String) : AnalyticsPropertyName(name){
            object PaymentMethodNameKey : PaymentMethodsOptionsKey("payment_method_name")
        }
    }

    /**
     * Builds its map inline from the outer PaymentMethodNameEventKey and EntryPointKey, wrapping
     * the entry point with toProperty. This gives two properties, where the other entry point
     * events send only one.
     */
    class PaymentMethodsAddSuccessViewEvent(
        paymentMethodName: String,
        entryPoint: EntryPoint
    ) : PaymentMethodsEvent(
        name = "app-payment_methods_add_success_view",
        properties = mapOf(
            PaymentMethodNameEventKey to stringWrapper(paymentMethodName),
            EntryPointKey to entryPoint.toProperty()
        )
    )


    /**
     * Like PaymentMethodsAddingViewEvent, this uses an inline key with the payment_method_name
     * string.
     */
    class PaymentMethodsAddFailViewEvent(
        method: String
    ) : PaymentMethodsEvent(
        name = "app-payment_methods_add_fail_view",
        properties = mapOf(
            AnalyticsPropertyName("payment_method_name") to stringWrapper(method)
        )
    )

    /**
     * A shared key object, used here by the add success view event and sending the
     * payment_method_name string.
     */
    object PaymentMethodNameEventKey : AnalyticsPropertyName("payment_method_name")

    /**
     * Sends the chosen button's value under the button key.
     */
    class PaymentMethodsAddFailTapEvent(
        button: PaymentMethodsAddFailButton
    ) : PaymentMethodsEvent(
        name = "app-payment_methods_add_fail_tap",
        properties = button.buildProperties()
    ) {
        companion object PaymentMethodsAddFailEventFactory {
            private fun PaymentMethodsAddFailButton.buildProperties(
            ): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
                mapOf(
                    PaymentMethodsAddFailKey.PaymentMethodsAddFailButtonKey to stringWrapper(value)
                )
        }
        sealed class PaymentMethodsAddFailKey(name: String) : AnalyticsPropertyName(name) {
            object PaymentMethodsAddFailButtonKey : PaymentMethodsAddFailKey("button")
        }

        /**
         * Only these two values can be reported: "back" or "use_another_pm".
         */
        enum class PaymentMethodsAddFailButton(val value: String) {
            BACK("back"),
            USE_ANOTHER_PM("use_another_pm")
        }
    }

    /**
     * Reuses the options loaded helper, so the pending methods list is sent under
     * payment_methods_available.
     */
    class PendingPaymentMethodsLoadedEvent(
        methods: List<String>
    ) : PaymentMethodsEvent(
        name = "app-pending_payment_methods_loaded",
        properties = PaymentMethodsOptionsLoadedEvent.buildProperties(methods)
    )

    /**
     * The title argument is sent as the value of payment_method_name.
     */
    class PendingPaymentMethodSelectedEvent(
        title: String
    ) : PaymentMethodsEvent(
        name = "app-pending_payment_method_selected",
        properties = PendingPaymentMethodSelectedFactory.buildProperties(title)
    ){
        companion object PendingPaymentMethodSelectedFactory {
            fun buildProperties(method: String): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
                mapOf(
                    PendingPaymentMethodSelectedKey.PendingPaymentMethodSelectedNameKey to stringWrapper(method)
                )
        }

        sealed class PendingPaymentMethodSelectedKey(name: String) : AnalyticsPropertyName(name){
            object PendingPaymentMethodSelectedNameKey : PendingPaymentMethodSelectedKey("payment_method_name")
        }


    }

    /**
     * The event name comes from AnalyticsEventName instead of a string literal. The properties are
     * the shared entry_point map.
     */
    class PaymentMethodOptionsViewEvent(
        entryPoint: EntryPoint
    ) : PaymentMethodsEvent(
        name = AnalyticsEventName.PAYMENT_METHOD_OPTIONS_VIEW.value,
        properties = entryPoint.buildProperties()
    )

    /**
     * Has the same property layout as PaymentMethodsOptionsLoadedEvent, under a different event
     * name.
     */
    class PendingPaymentOptionsLoadedEvent(
        methods: List<String>
    ) : PaymentMethodsEvent(
        name = "app-pending_payment_options_loaded",
        properties = PaymentMethodsOptionsLoadedEvent.buildProperties(methods)
    )

    /**
     * Has the same property layout as PaymentMethodsOptionsTapEvent, so the tapped method goes
     * under payment_method_name.
     */
    class PendingPaymentOptionsTapEvent(
        method: String
    ) : PaymentMethodsEvent(
        name = "app-pending_payment_options_tap",
        properties = PaymentMethodsOptionsTapEvent.buildProperties(method)
    )

    /**
     * Sends the single entry_point property, like the other view events that take an EntryPoint.
     */
    class PendingPaymentScreenViewEvent(
        entryPoint: EntryPoint
    ) : PaymentMethodsEvent(
        name = "app-pending_payment_screen_view",
        properties = entryPoint.buildProperties()
    )

    /**
     * Objects like this one are single shared instances, and they send only their name.
     */
    object PendingPaymentSuccessEvent : PaymentMethodsEvent(
        name = "app-pending_payment_success"
    )

    object PendingPaymentErrorRetryTapEvent : PaymentMethodsEvent(
        name = "app-pending_payment_error_retry_tap"
    )

    object PendingPaymentErrorNotNowTapEvent : PaymentMethodsEvent(
        name = "app-pending_payment_error_not_now_tap"
    )

    class CcAddViewEvent(
        entryPoint: EntryPoint
    ) : PaymentMethodsEvent(
        name = "app-cc_add_view",
        properties = entryPoint.buildProperties()
    )

    /**
     * Classes without arguments create a new instance for each firing. Like the objects above,
     * they carry no properties.
     */
    class CcAddLinkTapEvent : PaymentMethodsEvent(
        name = "app-cc_add_link_tap"
    )

    /**
     * The input type is sent under input_type through the companion helper.
     */
    class CcAddSubmitTapEvent(
        inputType: CcInputType
    ) : PaymentMethodsEvent(
        name = "app-cc_add_submit_tap",
        properties = inputType.buildProperties()
    ) {
        sealed class CcAddSubmitKey(name: String) : AnalyticsPropertyName(name) {
            object CcAddSubmitInputTypeKey : CcAddSubmitKey("input_type")
        }
        companion object CcAddSubmitEventFactory {
            private fun CcInputType.buildProperties(): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
                mapOf(
                    CcAddSubmitKey.CcAddSubmitInputTypeKey to stringWrapper(value)
                )
        }

        // MANUAL is the only constant, so every submit currently reports input_type "manual".
        enum class CcInputType(val value: String) {
            MANUAL("manual")
        }
    }

    class CcAddExitConfirmTapEvent : PaymentMethodsEvent(
        name = "app-cc_add_exit_confirm_tap"
    )

    class CcAddExitCancelTapEvent : PaymentMethodsEvent(
        name = "app-cc_add_exit_cancel_tap"
    )

    class CcAddExitTapEvent: PaymentMethodsEvent(
        name = "app-cc_add_exit_tap"
    )

    class CcAutocompleteFilledEvent : PaymentMethodsEvent(
        name = "app-cc_autocomplete_filled"
    )

    class CcAutocompleteViewEvent : PaymentMethodsEvent(
        name = "app-cc_autocomplete_view"
    )

    class CcAddCvvInfoTapEvent : PaymentMethodsEvent(
        name = "app-cc_add_cvv_info_tap"
    )

    /**
     * Turns a card validation error into two properties: the failed check and a validation
     * version.
     */
    class CcClientValidationEvent(
        error: CardValidationError
    ) : PaymentMethodsEvent(
        name = "app-cc_client_validation",
        properties = error.buildErrorProperties()
    ) {
        sealed class CcValidationKey(name: String) : AnalyticsPropertyName(name){
            object CcFailedValidationKey : CcValidationKey("failed_validation")
            object CcValidationVersionKey : CcValidationKey("version")
        }

        /**
         * These values are the strings sent under failed_validation, and they differ from the
         * constant names. For example, WRONG_NUMBER sends "luhn_credit_card".
         */
        enum class CcValidationError(val value: String) {
            WRONG_NUMBER("luhn_credit_card"),
            WRONG_EXPIRATION_DATE("expiration_date"),
            WRONG_CCV("CCV")
        }

        companion object CcValidationEventFactory {
            /**
             * Maps the form's error to the reported enum. The when has no else branch, so it must
             * stay exhaustive over CardValidationError, and a new constant there needs a branch
             * here before this compiles. WRONG_CCV_LENGTH reports "CCV".
             */
            private fun CardValidationError.buildProperties(): CcValidationError = when(this){
                CardValidationError.WRONG_NUMBER -> CcValidationError.WRONG_NUMBER
                CardValidationError.WRONG_EXPIRATION_DATE -> CcValidationError.WRONG_EXPIRATION_DATE
                CardValidationError.WRONG_CCV_LENGTH -> CcValidationError.WRONG_CCV
            }
            /**
             * Sends the mapped string under failed_validation and the constant 2 under version on
             * every event.
             */
            private fun CardValidationError.buildErrorProperties(): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
                mapOf(
                    CcValidationKey.CcFailedValidationKey to stringWrapper(this.buildProperties().value),
                    CcValidationKey.CcValidationVersionKey to intWrapper(2)
                )
        }
    }

    /**
     * The key under which all entry point properties in this file are sent.
     */
    object EntryPointKey : AnalyticsPropertyName("entry_point")

    /**
     * The values below are what events send under entry_point. DEEPLINK and
     * DEEPLINK_EXTRA_CHALLENGE both send "deeplink", so the tracked value does not tell them
     * apart.
     */
    enum class EntryPoint(val value: String) {
        MENU("menu"),
        DEBT("debt"),
        JOURNEY_ORDER("journey_order"),
        JOURNEY_PRECHECK("journey_precheck"),
        JOURNEY_CHECKOUT("journey_checkout"),
        AS_WALLET("as_wallet"),
        MOVO("movo"),
        DEEPLINK("deeplink"),
        DEEPLINK_EXTRA_CHALLENGE("deeplink"),
        SIGNUP("signup"),
        HOME("home"),
        ONBOARDING_NEW_USERS("onboarding_new_users");

        /**
         * Wraps the value for direct placement in a property map, as the add success view event
         * does.
         */
        fun toProperty(): AnalyticsValue<String> = stringWrapper(value)
    }

    companion object PaymentEventFactory {
        /**
         * Private to the outer companion but still visible to the nested events, which call it as
         * an extension on their EntryPoint argument to get a one-entry map.
         */
        private fun EntryPoint.buildProperties(): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
            mapOf(
                EntryPointKey to this.toProperty()
            )
    }
}
