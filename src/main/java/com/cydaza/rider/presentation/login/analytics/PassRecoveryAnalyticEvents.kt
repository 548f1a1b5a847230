/*
 * Defines password-recovery analytics events as AnalyticsEvent subclasses, each fixing its event
 * name in the constructor. Only the failure event carries a parameter. Its FailReasonValue string
 * is wrapped by EventValues.fromString under a fail_reason key, and the companion builds that map
 * before the superclass call.
 */
package com.cydaza.rider.presentation.login.analytics

import com.cydaza.rider.domain.analytics.AnalyticsEvent
import com.cydaza.rider.domain.analytics.EventKey
import com.cydaza.rider.domain.analytics.EventParamValue
import com.cydaza.rider.extension.EventValues

/**
 * Params default to an empty map, so every event except the failure one is sent with no
 * parameters.
 */
sealed class PassRecoveryAnalyticEvents(name: String, params: Map<EventKey, EventParamValue<*>> = emptyMap())
    : AnalyticsEvent(name, params) {

    class RecoverPasswordCodeViewEvent : PassRecoveryAnalyticEvents(name = "login-recover_password_code_view")
    class RecoverPasswordNoEmailTapEvent : PassRecoveryAnalyticEvents(name = "login-recover_password_no_email_tap")
    class RecoverPasswordCodeResendTapEvent :
        PassRecoveryAnalyticEvents(name = "login-recover_password_code_resend_tap")

    class NewPasswordViewEvent : PassRecoveryAnalyticEvents(name = "login-new_password_view")
    class NewPasswordTapEvent : PassRecoveryAnalyticEvents(name = "login-new_password_tap")
    class RecoverPasswordSuccessEvent : PassRecoveryAnalyticEvents(name = "login-recover_password_success")
    class PasswordRecoveryFailedEvent(failReason: FailReasonValue) :
        PassRecoveryAnalyticEvents(name = "login-recover_password_fail", params = createParams(failReason)) {

        sealed class FailReasonParam(name: String) : EventKey(name) {
            class FailReasonKey : FailReasonParam(name = "fail_reason")
        }

        companion object {
            private fun createParams(value: FailReasonValue): Map<EventKey, EventParamValue<*>> {
                // Each call creates a new key instance, and the map holds exactly one entry.
                return mapOf(FailReasonParam.FailReasonKey() to EventValues.fromString(value.value))
            }
        }
    }

    /**
     * The value string, not the enum name, is what gets sent; e.g. WEAK_PASS is reported as
     * password_entropy.
     */
    enum class FailReasonValue(val value: String) {
        FRAUD(value = "email_blank"),
        WRONG_EMAIL(value = "email_wrong"),
        WRONG_OR_EMPTY_CODE(value = "code_blank_wrong"),
        WEAK_PASS(value = "password_entropy"),
        NOT_MATCHING_PASSWORDS(value = "password_not_match")
    }
}
