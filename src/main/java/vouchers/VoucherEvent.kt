/*
 * Groups the app-link voucher claim events and their property keys inside a sealed holder. The
 * three event classes nested here extend VoucherAnalyticsEvent rather than VoucherEvent. Each
 * event carries the code, and the private companion builds the key-value pairs, substituting
 * fallbacks for missing values.
 */
package vouchers

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.ui.utils.booleanWrapper
import app.ui.utils.stringWrapper

sealed class VoucherEvent : AnalyticsEvent("") {

    sealed class AnalyticsKey(name: String) : AnalyticsPropertyName(name) {
        data object Code : AnalyticsKey("code")
        data object FailReason : AnalyticsKey("fail_reason")
        data object UserClosedAppBeforeSignUp : AnalyticsKey("user_closed_app_before_signup")
    }

    class AddVoucherCodeEvent(code: String, constraint: String?) : VoucherAnalyticsEvent(
        "app-builder1_add_voucher_code",
        mapOf(codePair(code), failReasonPair(constraint))
    )

    class AddVoucherCodeSuccessEvent(code: String) :
        VoucherAnalyticsEvent("app-builder1_add_voucher_code_success", mapOf(codePair(code)))

    class AddVoucherAutoclaimEvent(code: String, userClosedAppBeforeSignUp: Boolean?) : VoucherAnalyticsEvent(
        "app-builder1_add_voucher_autoclaim",
        mapOf(
            codePair(code),
            userClosedPair(userClosedAppBeforeSignUp)
        )
    )

    private companion object VoucherEventFactory {
        fun failReasonPair(fallbackReason: String?): Pair<AnalyticsKey.FailReason, AnalyticsValue<String>> {
            // A null constraint is recorded as unknown, so the fail_reason property is always
            // present.
            return AnalyticsKey.FailReason to stringWrapper(fallbackReason ?: "unknown")
        }

        fun userClosedPair(userClosed: Boolean?): Pair<AnalyticsKey.UserClosedAppBeforeSignUp, AnalyticsValue<Boolean>> {
            // Both null and false are recorded as false; only an explicit true gives true.
            return AnalyticsKey.UserClosedAppBeforeSignUp to booleanWrapper(userClosed == true)
        }

        fun codePair(code: String): Pair<AnalyticsKey.Code, AnalyticsValue<String>> {
            return AnalyticsKey.Code to stringWrapper(code)
        }
    }
}
