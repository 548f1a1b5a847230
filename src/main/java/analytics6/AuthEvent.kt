/*
 * Defines every authentication analytics event as a subclass of the sealed AuthEvent. Each
 * subclass fixes an event name and builds its property map from its constructor arguments, then
 * passes both to AnalyticsEvent. Most of them build the map the same way. They start with a seed
 * map from mapOfNotNull over the main pairs, then use Map.plus to merge in optional pieces such as
 * phone number, country and IAM flow id. Events with no data are singletons that pass only a name,
 * so they take the empty default map. Nothing is computed after construction; all property work
 * happens before the AnalyticsEvent constructor runs.
 */
package analytics6

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.forms2.PasswordVisibility
import app.ui.utils.stringWrapper as toValueWrapper
import auth2.CodeProvider
import authenticator.OnboardingEntry

/**
 * Because the class is sealed, every auth event is one of the nested subclasses, so a when over
 * AuthEvent can be exhaustive. The emptyMap default is what the object events rely on when they
 * pass only a name. Neither name nor properties is declared val, and neither are the subclass
 * parameters, so only AnalyticsEvent receives the values.
 */
sealed class AuthEvent(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = emptyMap(),
) : AnalyticsEvent(name, properties) {

    /**
     * failReason goes through a safe call, so a null reason gives mapOfNotNull a null entry and
     * the pair builder is never called. phoneNumber, phoneCountry and flowId go to their builders
     * as nullable receivers, so those builders decide what null produces. The pieces are joined
     * with Map.plus, where a later entry with the same key replaces an earlier one. The order of
     * the plus calls therefore decides which value wins on a clash.
     */
    class AuthEmailFail(
        flow: String,
        failReason: String?,
        phoneNumber: String?,
        phoneCountry: String?,
        flowId: String?,
    ) : AuthEvent(
        "app-auth_email_fail",
        properties = mapOfNotNull(
            flow.toFlowPropertyPair(),
            failReason?.toFailReasonPair(),
        ).plus(phoneNumber.toPhoneNumberPair())
            .plus(phoneCountry.toCountryProperty())
            .plus(flowId.toIAMFlowPair())
    )

    /**
     * This is the shape shared by the simple keyboard, tap and typing events: a flow-only map from
     * toOnlyFlowMap with the IAM flow entry merged on. flow is non-null here, so the flow builder
     * always runs.
     */
    class AuthEmailKeyboardShown(
        flow: String,
        flowId: String?,
    ) : AuthEvent(
        "app-auth_email_keyboard_shown",
        properties = flow.toOnlyFlowMap()
            .plus(flowId.toIAMFlowPair()),
    )

    /**
     * The parameter is named country here, not phoneCountry as in AuthEmailView, but it feeds the
     * same toCountryProperty builder.
     */
    class AuthEmailNextTap(
        flow: String,
        phoneNumber: String?,
        country: String?,
        flowId: String?,
    ) : AuthEvent(
        "app-auth_email_next_tap",
        properties = mapOfNotNull(
            flow.toFlowPropertyPair(),
            phoneNumber.toPhoneNumberPair()
        )
            .plus(country.toCountryProperty())
            .plus(flowId.toIAMFlowPair()),
    )

    /**
     * Prefill events store the result string under PrefillResultParam, wrapped by stringWrapper
     * imported under the alias toValueWrapper. A fail reason is added only when failReason is
     * non-null. Unlike the other email events, no flow entry is built.
     */
    class AuthEmailPrefill(
        result: String,
        failReason: String?,
        flowId: String?,
    ) : AuthEvent(
        "app-auth_email_prefill",
        mapOfNotNull(
            failReason?.toFailReasonPair(),
            AnalyticsParam.PrefillResultParam to result.toValueWrapper()
        ).plus(flowId.toIAMFlowPair()),
    )

    /**
     * This differs from AuthEmailTermsConditionsTap only in its event name; both carry the flow
     * map plus the IAM flow entry.
     */
    class AuthEmailPrivacyPolicyTap(
        flow: String,
        flowId: String?,
    ) : AuthEvent(
        "app-auth_email_privacy_policy_tap",
        flow.toOnlyFlowMap().plus(flowId.toIAMFlowPair())
    )

    /**
     * Builds the same keys as AuthEmailNextTap; only the event name differs.
     */
    class AuthEmailSuccess(
        flow: String,
        phoneNumber: String?,
        phoneCountry: String?,
        flowId: String?,
    ) : AuthEvent(
        "app-auth_email_success",
        properties = mapOfNotNull(
            flow.toFlowPropertyPair(),
            phoneNumber.toPhoneNumberPair()
        )
            .plus(phoneCountry.toCountryProperty())
            .plus(flowId.toIAMFlowPair()),
    )

    class AuthEmailTermsConditionsTap(
        flow: String,
        flowId: String?,
    ) : AuthEvent(
        "app-auth_email_terms_conditions_tap",
        flow.toOnlyFlowMap().plus(flowId.toIAMFlowPair())
    )

    /**
     * The constructor takes no typed text, so the event records only flow and flow id, never what
     * was entered.
     */
    class AuthEmailTyping(
        flow: String,
        flowId: String?,
    ) : AuthEvent(
        "app-auth_email_typing",
        flow.toOnlyFlowMap().plus(flowId.toIAMFlowPair())
    )

    /**
     * flow is nullable here. The safe call yields null for a null flow, orEmpty turns that into an
     * empty map, and plus then runs on a non-null map. So with flow = null the event still carries
     * whatever the IAM flow builder adds.
     */
    class AuthEmailVerificationCodeEnter(
        flow: String?,
        flowId: String?,
    ) : AuthEvent(
        "app-auth_email_verification_code_enter",
        properties = flow?.toOnlyFlowMap().orEmpty()
            .plus(flowId.toIAMFlowPair())
    )

    /**
     * Both flow and failReason pass through safe calls. With both null, the seed map gets only
     * null entries and the IAM flow part is the only possible content.
     */
    class AuthEmailVerificationCodeFail(
        flow: String?,
        failReason: String?,
        flowId: String?,
    ) : AuthEvent(
        "app-auth_email_verification_code_fail",
        properties = mapOfNotNull(
            flow?.toFlowPropertyPair(),
            failReason?.toFailReasonPair()
        ).plus(flowId.toIAMFlowPair()),
    )

    /**
     * Same nullable-flow handling as AuthEmailVerificationCodeEnter.
     */
    class AuthEmailVerificationCodeKeyboardShown(
        flow: String?,
        flowId: String?,
    ) : AuthEvent(
        "app-auth_email_verification_code_keyboard_shown",
        properties = flow?.toOnlyFlowMap().orEmpty()
            .plus(flowId.toIAMFlowPair())
    )

    /**
     * userType is required and always reaches toUserTypePair; only the flow pair is skipped when
     * flow is null.
     */
    class AuthEmailVerificationCodeNextTap(
        userType: String,
        flow: String?,
        flowId: String?,
    ) : AuthEvent(
        "app-auth_email_verification_code_next_tap",
        mapOfNotNull(
            flow?.toFlowPropertyPair(),
            userType.toUserTypePair()
        ).plus(flowId.toIAMFlowPair()),
    )

    /**
     * flow defaults to null, but flowId comes after it and has no default. A caller that leaves
     * out flow must therefore pass flowId by name, for example
     * AuthEmailVerificationCodeSuccess(userType, flowId = id).
     */
    class AuthEmailVerificationCodeSuccess(
        userType: String,
        flow: String? = null,
        flowId: String?,
    ) : AuthEvent(
        "app-auth_email_verification_code_success",
        properties = mapOfNotNull(
            flow?.toFlowPropertyPair(),
            userType.toUserTypePair()
        ).plus(flowId.toIAMFlowPair()),
    )

    /**
     * Same properties as the next-tap and success events of the verification code step.
     */
    class AuthEmailVerificationCodeView(
        userType: String,
        flow: String?,
        flowId: String?,
    ) : AuthEvent(
        "app-auth_email_verification_code_view",
        properties = mapOfNotNull(
            flow?.toFlowPropertyPair(),
            userType.toUserTypePair()
        ).plus(flowId.toIAMFlowPair()),
    )

    /**
     * This is the only event here that uses toDeeplinkProperty. The nullable OnboardingEntry is
     * turned into that property and merged after country and before the IAM flow entry.
     */
    class AuthEmailView(
        flow: String,
        phoneNumber: String?,
        phoneCountry: String?,
        source: OnboardingEntry?,
        flowId: String?,
    ) : AuthEvent(
        "app-auth_email_view",
        properties = mapOfNotNull(
            flow.toFlowPropertyPair(),
            phoneNumber.toPhoneNumberPair()
        )
            .plus(phoneCountry.toCountryProperty())
            .plus(source.toDeeplinkProperty())
            .plus(flowId.toIAMFlowPair()),
    )

    /**
     * The properties are the login-method map alone; this tap and AuthExistingAccountView build
     * identical maps from the same argument.
     */
    class AuthExistingAccountTap(
        loginMethod: String
    ) : AuthEvent(
        "app-auth_existing_account_tap",
        properties = loginMethod.toOnlyLoginMethodMap()
    )

    /**
     * Same map as AuthExistingAccountTap; only the event name differs.
     */
    class AuthExistingAccountView(
        loginMethod: String
    ) : AuthEvent(
        "app-auth_existing_account_view",
        properties = loginMethod.toOnlyLoginMethodMap()
    )

    /**
     * This is a plain object rather than a data object like GoogleSuccess, so its toString is the
     * default class-name-and-hash form. It sends no properties.
     */
    object GpayConfirmationContinueTap : AuthEvent("app-auth_gpay_confirmation_continue_tap")

    /**
     * flow is nullable but is passed straight to toFlowPropertyPair without a safe call, unlike
     * the email verification events. The behaviour on null therefore rests with that builder.
     */
    class GpayConfirmationView(
        flow: String?,
        phoneNumber: String?,
        phoneCountry: String?,
        flowId: String?,
    ) : AuthEvent(
        "app-auth_gpay_confirmation_view",
        properties = mapOfNotNull(
            flow.toFlowPropertyPair(),
            phoneNumber.toPhoneNumberPair()
        )
            .plus(phoneCountry.toCountryProperty())
            .plus(flowId.toIAMFlowPair()),
    )

    /**
     * Unlike the other events, the properties come from a chain rather than a map builder. The
     * LoginFailureReason becomes a property, and toPropertyMap combines it with the entry built
     * from the nullable email.
     */
    class GoogleFail(
        errorReason: LoginFailureReason,
        email: String?
    ) : AuthEvent(
        "app-auth_google_fail",
        properties = errorReason.toProperty()
            .toPropertyMap(email.toEntryProperty())
    )

    /**
     * As a data object, its equality and toString come from the object name. It carries no
     * properties.
     */
    data object GoogleSuccess : AuthEvent("app-auth_google_success")

    /**
     * The event name has no app- prefix, unlike most events here. The map is built in a companion
     * function because a superclass constructor argument is evaluated before the instance exists,
     * so no instance member can be called at that point.
     */
    class LoginSuccess(
        userCountry: String,
        source: OnboardingEntry,
        previousUserId: String?,
        loginMethod: String,
    ) : AuthEvent(
        "login-success",
        buildProperties(userCountry, source, previousUserId, loginMethod)
    ) {
        companion object {
            /**
             * Country and source seed the map, then the previous user id is merged, then the login
             * method. For example, with previousUserId = null, let returns null and orEmpty turns
             * it into an empty map. The result has no PreviousUserIdParam key at all, rather than
             * a key with a null value.
             */
            private fun buildProperties(
                userCountry: String,
                source: OnboardingEntry,
                previousUserId: String?,
                loginMethod: String,
            ): Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOfNotNull(
                userCountry.toCountryProperty(),
                AnalyticsParam.SourceParam to source.toSourceProperty()
            ).plus(
                previousUserId?.let {
                    // Wrapping the optional id in a one-entry map lets it join the same Map.plus
                    // chain as the other entries.
                    mapOf(AnalyticsParam.PreviousUserIdParam to it.toValueWrapper())
                }.orEmpty()
            ).plus(loginMethod.toLoginMethodPair())
        }
    }

    /**
     * Same property recipe as AuthEmailFail, under the name step's event name.
     */
    class AuthNameFail(
        flow: String,
        failReason: String?,
        phoneNumber: String?,
        phoneCountry: String?,
        flowId: String?,
    ) : AuthEvent(
        "app-auth_name_fail",
        properties = mapOfNotNull(
            flow.toFlowPropertyPair(),
            failReason?.toFailReasonPair(),
        ).plus(phoneNumber.toPhoneNumberPair())
            .plus(phoneCountry.toCountryProperty())
            .plus(flowId.toIAMFlowPair())
    )

    class AuthNameKeyboardShown(
        flow: String,
        flowId: String?
    ) : AuthEvent(
        "app-auth_name_keyboard_shown",
        properties = flow.toOnlyFlowMap().plus(flowId.toIAMFlowPair())
    )

    /**
     * Same key set as AuthEmailNextTap, under the name step.
     */
    class AuthNameNextTap(
        flow: String,
        phoneNumber: String?,
        country: String?,
        flowId: String?,
    ) : AuthEvent(
        "app-auth_name_next_tap",
        properties = mapOfNotNull(
            flow.toFlowPropertyPair(),
            phoneNumber.toPhoneNumberPair()
        ).plus(country.toCountryProperty())
            .plus(flowId.toIAMFlowPair()),
    )

    /**
     * Unlike AuthEmailPrefill, it takes no fail reason or flow id, so the map built by mapOf
     * always has exactly one entry.
     */
    class AuthNamePrefill(
        result: String,
    ) : AuthEvent(
        "app-auth_name_prefill",
        mapOf(AnalyticsParam.PrefillResultParam to result.toValueWrapper()),
    )

    class AuthNameSuccess(
        flow: String,
        phoneNumber: String?,
        phoneCountry: String?,
        flowId: String?,
    ) : AuthEvent(
        "app-auth_name_success",
        properties = mapOfNotNull(
            flow.toFlowPropertyPair(),
            phoneNumber.toPhoneNumberPair()
        ).plus(phoneCountry.toCountryProperty())
            .plus(flowId.toIAMFlowPair()),
    )

    /**
     * Same properties as AuthNameSuccess; only the event name differs.
     */
    class AuthNameView(
        flow: String,
        phoneNumber: String?,
        phoneCountry: String?,
        flowId: String?,
    ) : AuthEvent(
        "app-auth_name_view",
        properties = mapOfNotNull(
            flow.toFlowPropertyPair(),
            phoneNumber.toPhoneNumberPair()
        ).plus(phoneCountry.toCountryProperty())
            .plus(flowId.toIAMFlowPair()),
    )

    /**
     * Shares the event name app-auth_init_start_tap with OnboardingStartTap and
     * OnboardingStartTapWithLoginMethod; the three differ only in their properties. This one fixes
     * the login method to a constant string, so it needs no arguments and can be a singleton.
     */
    data object OnboardingCorporateStartTap :
        AuthEvent(
            "app-auth_init_start_tap",
            "acme_corp".toOnlyLoginMethodMap(),
        )

    /**
     * Previous source and screen are merged onto the login-method map. Each plus adds its key, or
     * replaces it if the earlier map already holds the same key.
     */
    class OnboardingStartTap(
        loginMethod: String,
        previousSource: String,
        previousScreen: String,
    ) : AuthEvent(
        "app-auth_init_start_tap",
        properties = loginMethod.toOnlyLoginMethodMap()
            .plus(previousSource.toPreviousSourcePair())
            .plus(previousScreen.toPreviousScreenPair())
    )

    /**
     * Sends only the login-method entry. Events named app-auth_init_start_tap may therefore arrive
     * with or without previous source and screen, depending on which class built them.
     */
    class OnboardingStartTapWithLoginMethod(
        loginMethod: String,
    ) : AuthEvent(
        "app-auth_init_start_tap",
        properties = loginMethod.toOnlyLoginMethodMap()
    )

    /**
     * No properties; only the name is sent.
     */
    data object OnboardingView :
        AuthEvent("app-auth_init_view")

    /**
     * The AccountType's value string is stored under SourceParam, the same key LoginSuccess and
     * SignupSuccess fill from an OnboardingEntry.
     */
    class OnboardingWelcomeTap(
        source: AccountType
    ) : AuthEvent(
        "app-auth_init_welcome_tap",
        properties = mapOf(AnalyticsParam.SourceParam to source.value.toValueWrapper())
    )

    /**
     * Follows the AuthEmailFail recipe, with the map passed positionally instead of as properties
     * =.
     */
    class AuthPasswordFail(
        flow: String,
        failReason: String?,
        phoneNumber: String?,
        phoneCountry: String?,
        flowId: String?,
    ) : AuthEvent(
        "app-auth_password_fail",
        mapOfNotNull(
            flow.toFlowPropertyPair(),
            failReason?.toFailReasonPair(),
        ).plus(phoneNumber.toPhoneNumberPair())
            .plus(phoneCountry.toCountryProperty())
            .plus(flowId.toIAMFlowPair())
    )

    /**
     * Flow map plus IAM flow entry, like the other keyboard events.
     */
    class AuthPasswordKeyboardShown(
        flow: String,
        flowId: String?,
    ) : AuthEvent(
        "app-auth_password_keyboard_shown",
        flow.toOnlyFlowMap().plus(flowId.toIAMFlowPair())
    )

    /**
     * userType is merged after country and before the IAM flow entry, so if any of these builders
     * produced a shared key, the later one would win.
     */
    class AuthPasswordNextTap(
        flow: String,
        userType: String,
        phoneNumber: String?,
        country: String?,
        flowId: String?,
    ) : AuthEvent(
        "app-auth_password_next_tap",
        mapOfNotNull(
            flow.toFlowPropertyPair(),
            phoneNumber.toPhoneNumberPair()
        )
            .plus(country.toCountryProperty())
            .plus(userType.toUserTypePair())
            .plus(flowId.toIAMFlowPair()),
    )

    /**
     * Same flow-plus-flow-id map as the other simple taps.
     */
    class AuthPasswordRecoverPasswordTap(
        flow: String,
        flowId: String?,
    ) : AuthEvent(
        "app-auth_password_recover_password_tap",
        flow.toOnlyFlowMap().plus(flowId.toIAMFlowPair())
    )

    /**
     * The PasswordVisibility value is turned into a pair by toPasswordFormButtonTypePair. No
     * password text is passed in.
     */
    class AuthPasswordShowHideTap(
        flow: String,
        buttonType: PasswordVisibility,
        flowId: String?,
    ) : AuthEvent(
        "app-auth_password_show_hide_tap",
        mapOfNotNull(
            flow.toFlowPropertyPair(),
            buttonType.toPasswordFormButtonTypePair()
        )
            .plus(flowId.toIAMFlowPair())
    )

    /**
     * Same key set as AuthEmailSuccess, under the password step's name.
     */
    class AuthPasswordSuccess(
        flow: String,
        phoneNumber: String?,
        phoneCountry: String?,
        flowId: String?,
    ) : AuthEvent(
        "app-auth_password_success",
        mapOfNotNull(
            flow.toFlowPropertyPair(),
            phoneNumber.toPhoneNumberPair()
        ).plus(phoneCountry.toCountryProperty())
            .plus(flowId.toIAMFlowPair()),
    )

    /**
     * flowEntryPoint is nullable and goes into the seed map without a safe call, so its builder
     * handles null. userType is merged last before the IAM flow entry.
     */
    class AuthPasswordView(
        flow: String,
        userType: String,
        flowEntryPoint: String?,
        phoneNumber: String?,
        phoneCountry: String?,
        flowId: String?,
    ) : AuthEvent(
        "app-auth_password_view",
        mapOfNotNull(
            flow.toFlowPropertyPair(),
            flowEntryPoint.toFlowEntryPointPair()
        )
            .plus(phoneNumber.toPhoneNumberPair())
            .plus(phoneCountry.toCountryProperty())
            .plus(userType.toUserTypePair())
            .plus(flowId.toIAMFlowPair()),
    )

    /**
     * Singleton with no properties.
     */
    data object PhoneNumberVerificationFail : AuthEvent("app-auth_mobile_verification_fail")

    data object PhoneNumberVerificationSuccess :
        AuthEvent("app-auth_mobile_verification_success_pop_up")

    /**
     * Data object, so its toString is the object name; it carries no properties.
     */
    data object PhoneSocialView : AuthEvent("app-auth_access_method_view")

    /**
     * Country seeds the map before the phone number here, the reverse of most events. The keys are
     * built by different builders, so the order does not change which entries exist.
     */
    class PhoneVerificationBackTap(
        phoneCountry: String?,
        phoneNumber: String?,
        flowId: String?,
    ) : AuthEvent(
        "app-auth_phone_verification_back_tap",
        properties = mapOfNotNull(
            phoneCountry.toCountryProperty(),
            phoneNumber.toPhoneNumberPair()
        ).plus(flowId.toIAMFlowPair())
    )

    /**
     * Only the new-channel pair from the CodeProvider is sent, as a single-entry map.
     */
    class PhoneVerificationChannelChangedTap(
        phoneCodeProvider: CodeProvider
    ) : AuthEvent(
        "app-auth_phone_verification_channel_changed_tap",
        mapOf(phoneCodeProvider.toNewChannelPair())
    )

    /**
     * No properties; the channel itself is recorded only by the matching tap event.
     */
    data object PhoneVerificationChannelChangedView : AuthEvent("app-auth_phone_verification_channel_changed_view")

    /**
     * Flow map plus IAM flow entry.
     */
    class PhoneVerificationCodeBackTap(
        flow: String,
        flowId: String?,
    ) : AuthEvent(
        "app-auth_phone_verification_code_back_tap",
        flow.toOnlyFlowMap().plus(flowId.toIAMFlowPair())
    )

    /**
     * The CodeProvider is recorded through toPhoneCodeProviderPair, a different builder from the
     * toNewChannelPair used by PhoneVerificationChannelChangedTap.
     */
    class PhoneVerificationCodeEnter(
        flow: String,
        phoneCodeProvider: CodeProvider,
        flowId: String?,
    ) : AuthEvent(
        "app-auth_phone_verification_code_enter",
        mapOfNotNull(
            flow.toFlowPropertyPair(),
            phoneCodeProvider.toPhoneCodeProviderPair()
        ).plus(flowId.toIAMFlowPair())
    )

    /**
     * Country is merged before the phone number, the reverse of PhoneVerificationFail; the content
     * is the same either way.
     */
    class PhoneVerificationCodeFail(
        flow: String,
        failReason: String?,
        phoneCountry: String?,
        phoneNumber: String?,
        flowId: String?,
    ) : AuthEvent(
        "app-auth_phone_verification_code_fail",
        mapOfNotNull(
            flow.toFlowPropertyPair(),
            failReason?.toFailReasonPair()
        ).plus(phoneCountry.toCountryProperty())
            .plus(phoneNumber.toPhoneNumberPair())
            .plus(flowId.toIAMFlowPair())
    )

    /**
     * Same shape as the other keyboard-shown events.
     */
    class PhoneVerificationCodeKeyboardShown(
        flow: String,
        flowId: String?,
    ) : AuthEvent(
        "app-auth_phone_verification_code_keyboard_shown",
        flow.toOnlyFlowMap().plus(flowId.toIAMFlowPair())
    )

    /**
     * Same keys as AuthPasswordNextTap, under the phone code step's name.
     */
    class PhoneVerificationCodeNextTap(
        flow: String,
        userType: String,
        phoneNumber: String?,
        country: String?,
        flowId: String?,
    ) : AuthEvent(
        "app-auth_phone_verification_code_next_tap",
        mapOfNotNull(
            flow.toFlowPropertyPair(),
            phoneNumber.toPhoneNumberPair()
        )
            .plus(country.toCountryProperty())
            .plus(userType.toUserTypePair())
            .plus(flowId.toIAMFlowPair()),
    )

    /**
     * The fullest phone event: flow and country seed the map, then phone number, user type, code
     * provider and IAM flow id are merged in that order.
     */
    class PhoneVerificationCodeSuccess(
        flow: String,
        userType: String,
        phoneCountry: String?,
        phoneNumber: String?,
        phoneCodeProvider: CodeProvider,
        flowId: String?,
    ) : AuthEvent(
        "app-auth_phone_verification_code_success",
        mapOfNotNull(
            flow.toFlowPropertyPair(),
            phoneCountry.toCountryProperty()
        ).plus(phoneNumber.toPhoneNumberPair())
            .plus(userType.toUserTypePair())
            .plus(phoneCodeProvider.toPhoneCodeProviderPair())
            .plus(flowId.toIAMFlowPair()),
    )

    /**
     * The parameter is named provider rather than phoneCodeProvider but goes to the same
     * toPhoneCodeProviderPair builder.
     */
    class PhoneVerificationCodeView(
        flow: String,
        userType: String,
        phoneNumber: String?,
        phoneCountry: String?,
        provider: CodeProvider,
        flowId: String?,
    ) : AuthEvent(
        "app-auth_phone_verification_code_view",
        mapOfNotNull(
            flow.toFlowPropertyPair(),
            phoneNumber.toPhoneNumberPair()
        ).plus(phoneCountry.toCountryProperty())
            .plus(userType.toUserTypePair())
            .plus(provider.toPhoneCodeProviderPair())
            .plus(flowId.toIAMFlowPair()),
    )

    /**
     * The flow id parameter is named iamFlowId here, but it feeds the same toIAMFlowPair builder
     * as flowId elsewhere.
     */
    class PhoneVerificationCountrySelect(
        country: String,
        flow: String,
        iamFlowId: String?,
    ) : AuthEvent(
        "app-auth_phone_verification_country_select",
        properties = mapOfNotNull(
            country.toCountryProperty(),
            flow.toFlowPropertyPair()
        ).plus(iamFlowId.toIAMFlowPair())
    )

    /**
     * Same iamFlowId naming as PhoneVerificationCountrySelect.
     */
    class PhoneVerificationKeyboardShown(
        flow: String,
        iamFlowId: String?,
    ) : AuthEvent(
        "app-auth_phone_verification_keyboard_shown",
        properties = flow.toOnlyFlowMap().plus(iamFlowId.toIAMFlowPair())
    )

    /**
     * The new-code confirm tap, tap and view events build identical maps; only their names differ.
     */
    class PhoneVerificationNewCodeConfirmTap(
        flow: String,
        flowId: String?
    ) : AuthEvent(
        "app-auth_phone_verification_new_code_confirm_tap",
        flow.toOnlyFlowMap().plus(flowId.toIAMFlowPair())
    )

    class PhoneVerificationNewCodeTap(
        flow: String,
        flowId: String?
    ) : AuthEvent(
        "app-auth_phone_verification_new_code_tap",
        properties = flow.toOnlyFlowMap().plus(flowId.toIAMFlowPair())
    )

    class PhoneVerificationNewCodeView(
        flow: String,
        flowId: String?
    ) : AuthEvent(
        "app-auth_phone_verification_new_code_view",
        properties = flow.toOnlyFlowMap().plus(flowId.toIAMFlowPair())
    )

    /**
     * isValid is a non-null Boolean, so its pair is built for both true and false. The nullable
     * error string is handed to toErrorProperty as is.
     */
    class PhoneVerificationNextTap(
        flow: String,
        phoneNumber: String?,
        country: String?,
        isValid: Boolean,
        error: String?,
        flowId: String?,
    ) : AuthEvent(
        "app-auth_phone_verification_next_tap",
        mapOfNotNull(
            flow.toFlowPropertyPair(),
            phoneNumber.toPhoneNumberPair()
        ).plus(country.toCountryProperty())
            .plus(isValid.toValidPair())
            .plus(error.toErrorProperty())
            .plus(flowId.toIAMFlowPair()),
    )

    /**
     * country goes through a safe call here, so a null country gives mapOfNotNull a null entry and
     * toCountryProperty is never called. Most other events pass their nullable country to that
     * builder directly.
     */
    class PhoneVerificationNumberView(
        country: String?,
        flow: String,
        iamFlowId: String?,
    ) : AuthEvent(
        "app-auth_phone_verification_number_view",
        properties = mapOfNotNull(
            flow.toFlowPropertyPair(),
            country?.toCountryProperty()
        ).plus(iamFlowId.toIAMFlowPair())
    )

    /**
     * failReason defaults to null, so PhoneVerificationPrefill(result) sends only the prefill
     * result. No flow or flow id is recorded.
     */
    class PhoneVerificationPrefill(
        result: String,
        failReason: String? = null
    ) : AuthEvent(
        "app-auth_phone_verification_prefill",
        mapOfNotNull(
            failReason?.toFailReasonPair(),
            AnalyticsParam.PrefillResultParam to result.toValueWrapper()
        ),
    )

    class PhoneVerificationPrivacyPolicyTap(
        flow: String,
        flowId: String?,
    ) : AuthEvent(
        "app-auth_phone_verification_privacy_policy_tap",
        properties = flow.toOnlyFlowMap().plus(flowId.toIAMFlowPair())
    )

    /**
     * The SheetAction's value string is stored under StatusParam, the same key
     * PhoneVerificationWhatsAppTap uses.
     */
    class PhoneVerificationSmsTap(
        action: SheetAction
    ) : AuthEvent(
        "app-auth_phone_verification_sms_tap",
        mapOf(AnalyticsParam.StatusParam to action.value.toValueWrapper())
    )

    /**
     * Hint view singleton with no properties.
     */
    data object PhoneVerificationSmsHintView : AuthEvent("app-auth_phone_verification_sms_view")

    /**
     * Flow map plus IAM flow entry, matching PhoneVerificationWhatsAppRead.
     */
    class PhoneVerificationSmsRead(
        flow: String,
        flowId: String?,
    ) : AuthEvent(
        "app-auth_phone_verification_sms_read",
        properties = flow.toOnlyFlowMap().plus(flowId.toIAMFlowPair())
    )

    class PhoneVerificationTap(
        flow: String,
        flowId: String?,
    ) : AuthEvent(
        "app-auth_phone_verification_tap",
        properties = flow.toOnlyFlowMap().plus(flowId.toIAMFlowPair())
    )

    class PhoneVerificationTermsConditionsTap(
        flow: String,
        flowId: String?,
    ) : AuthEvent(
        "app-auth_phone_verification_terms_conditions_tap",
        properties = flow.toOnlyFlowMap().plus(flowId.toIAMFlowPair())
    )

    /**
     * Phone number is merged before country, while PhoneVerificationCodeFail merges country first.
     */
    class PhoneVerificationFail(
        flow: String,
        failReason: String?,
        phoneCountry: String?,
        phoneNumber: String?,
        flowId: String?,
    ) : AuthEvent(
        "app-auth_phone_verification_fail",
        mapOfNotNull(
            flow.toFlowPropertyPair(),
            failReason?.toFailReasonPair()
        ).plus(phoneNumber.toPhoneNumberPair())
            .plus(phoneCountry.toCountryProperty())
            .plus(flowId.toIAMFlowPair())
    )

    /**
     * Country seeds the map next to flow, and the phone number is merged afterwards.
     */
    class PhoneVerificationSuccess(
        flow: String,
        phoneCountry: String?,
        phoneNumber: String?,
        flowId: String?,
    ) : AuthEvent(
        "app-auth_phone_verification_success",
        mapOfNotNull(
            flow.toFlowPropertyPair(),
            phoneCountry.toCountryProperty()
        ).plus(phoneNumber.toPhoneNumberPair())
            .plus(flowId.toIAMFlowPair())
    )

    /**
     * Same StatusParam recording as PhoneVerificationSmsTap, under a different name.
     */
    class PhoneVerificationWhatsAppTap(
        action: SheetAction
    ) : AuthEvent(
        "app-auth_phone_verification_whatsapp_tap",
        mapOf(AnalyticsParam.StatusParam to action.value.toValueWrapper())
    )

    /**
     * No properties.
     */
    data object PhoneVerificationWhatsAppHintView :
        AuthEvent("app-auth_phone_verification_whatsapp_view")

    /**
     * Same shape as PhoneVerificationSmsRead.
     */
    class PhoneVerificationWhatsAppRead(
        flow: String,
        flowId: String?,
    ) : AuthEvent(
        "app-auth_phone_verification_whatsapp_read",
        properties = flow.toOnlyFlowMap().plus(flowId.toIAMFlowPair())
    )

    /**
     * The app-email_ and app-new_password_ events below carry no flow or IAM flow entry at all.
     * Their singletons pass only a name.
     */
    object EmailVerificationCodeEnter : AuthEvent("app-email_verification_code_enter")

    /**
     * failReason is the only safe-called input; phone number and country go to their builders as
     * given.
     */
    class EmailVerificationCodeFail(
        failReason: String?,
        phoneNumber: String?,
        phoneCountry: String?,
    ) : AuthEvent(
        "app-email_verification_code_fail",
        properties = mapOfNotNull(
            failReason?.toFailReasonPair(),
            phoneNumber.toPhoneNumberPair()
        ).plus(phoneCountry.toCountryProperty()),
    )

    object EmailVerificationCodeKeyboardShown : AuthEvent("app-email_verification_code_keyboard_shown")

    object EmailVerificationNewCodeTap : AuthEvent("app-email_verification_new_code_tap")

    /**
     * Only phone number and country, both seeded directly into mapOfNotNull.
     */
    class EmailVerificationCodeNextTap(
        phoneNumber: String?,
        country: String?,
    ) : AuthEvent(
        "app-email_verification_code_next_tap",
        properties = mapOfNotNull(
            phoneNumber.toPhoneNumberPair(),
            country.toCountryProperty()
        ),
    )

    class EmailVerificationCodeSuccess(
        phoneNumber: String?,
        phoneCountry: String?,
    ) : AuthEvent(
        "app-email_verification_code_success",
        properties = mapOfNotNull(
            phoneNumber.toPhoneNumberPair(),
            phoneCountry.toCountryProperty()
        ),
    )

    class EmailVerificationCodeView(
        phoneNumber: String?,
        phoneCountry: String?,
    ) : AuthEvent(
        "app-email_verification_code_view",
        properties = mapOfNotNull(
            phoneNumber.toPhoneNumberPair(),
            phoneCountry.toCountryProperty()
        )
    )

    /**
     * Fail event of the new-password step: a reason only when non-null, plus phone number and
     * country.
     */
    class NewPasswordFail(
        failReason: String?,
        phoneNumber: String?,
        phoneCountry: String?,
    ) : AuthEvent(
        "app-new_password_fail",
        properties = mapOfNotNull(
            failReason?.toFailReasonPair(),
            phoneNumber.toPhoneNumberPair()
        ).plus(phoneCountry.toCountryProperty())
    )

    object NewPasswordKeyboardShown : AuthEvent("app-new_password_keyboard_shown")

    /**
     * Same two-entry recipe as EmailVerificationCodeNextTap.
     */
    class NewPasswordNextTap(
        phoneNumber: String?,
        country: String?,
    ) : AuthEvent(
        "app-new_password_next_tap",
        properties = mapOfNotNull(
            phoneNumber.toPhoneNumberPair(),
            country.toCountryProperty()
        )
    )

    class NewPasswordSuccess(
        phoneNumber: String?,
        phoneCountry: String?,
    ) : AuthEvent(
        "app-new_password_success",
        properties = mapOfNotNull(
            phoneNumber.toPhoneNumberPair(),
            phoneCountry.toCountryProperty()
        )
    )

    class NewPasswordView(
        phoneNumber: String?,
        phoneCountry: String?,
    ) : AuthEvent(
        "app-new_password_view",
        properties = mapOfNotNull(
            phoneNumber.toPhoneNumberPair(),
            phoneCountry.toCountryProperty()
        )
    )

    /**
     * Same recipe as NewPasswordFail, under the recover-password name.
     */
    class RecoverPasswordFail(
        failReason: String?,
        phoneNumber: String?,
        phoneCountry: String?,
    ) : AuthEvent(
        "app-recover_password_fail",
        properties = mapOfNotNull(
            failReason?.toFailReasonPair(),
            phoneNumber.toPhoneNumberPair()
        ).plus(phoneCountry.toCountryProperty()),
    )

    object RecoverPasswordKeyboardShown : AuthEvent("app-recover_password_keyboard_shown")

    /**
     * Phone number and country only.
     */
    class RecoverPasswordNextTap(
        phoneNumber: String?,
        country: String?,
    ) : AuthEvent(
        "app-recover_password_next_tap",
        properties = mapOfNotNull(
            phoneNumber.toPhoneNumberPair(),
            country.toCountryProperty()
        ),
    )

    class RecoverPasswordSuccess(
        phoneNumber: String?,
        phoneCountry: String?,
    ) : AuthEvent(
        "app-recover_password_success",
        properties = mapOfNotNull(
            phoneNumber.toPhoneNumberPair(),
            phoneCountry.toCountryProperty()
        ),
    )

    /**
     * Phone number and country only, like the other recover-password events.
     */
    class RecoverPasswordView(
        phoneNumber: String?,
        phoneCountry: String?,
    ) : AuthEvent(
        "app-recover_password_view",
        properties = mapOfNotNull(
            phoneNumber.toPhoneNumberPair(),
            phoneCountry.toCountryProperty()
        ),
    )

    /**
     * Flow map plus IAM flow entry, like the other email taps.
     */
    class AuthEmailReportProblemTap(
        flow: String,
        flowId: String?,
    ) : AuthEvent(
        "app-auth_email_report_problem_tap",
        properties = flow.toOnlyFlowMap().plus(flowId.toIAMFlowPair())
    )

    /**
     * Like LoginSuccess, but it also records the new user id and the user type. The user id is
     * wrapped directly, so its entry is always present.
     */
    class SignupSuccess(
        userCountry: String,
        userId: String,
        source: OnboardingEntry,
        userType: String,
        previousUserId: String?,
        loginMethod: String,
    ) : AuthEvent(
        "signup-success",
        buildProperties(
            userCountry,
            userId,
            source,
            userType,
            previousUserId,
            loginMethod
        )
    ) {
        companion object {
            /**
             * Country and user id seed the map, then source, the previous user id if non-null, the
             * login method, and finally the user type. For example, previousUserId = "u1" adds
             * PreviousUserIdParam wrapped from "u1", while null leaves that key out.
             */
            private fun buildProperties(
                userCountry: String,
                userId: String,
                source: OnboardingEntry,
                userType: String,
                previousUserId: String?,
                loginMethod: String,
            ): Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOfNotNull(
                userCountry.toCountryProperty(),
                AnalyticsParam.UserIdParam to userId.toValueWrapper(),
            ).plus(
                AnalyticsParam.SourceParam to source.toSourceProperty()
            ).plus(
                previousUserId?.let {
                    // The let block runs only for a non-null id, and this one-entry map is the
                    // only way the previous id enters the properties.
                    mapOf(AnalyticsParam.PreviousUserIdParam to it.toValueWrapper())
                }.orEmpty()
            ).plus(loginMethod.toLoginMethodPair())
                .plus(userType.toUserTypePair())
        }
    }
}
