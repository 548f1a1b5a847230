/*
 * Builds analytics property maps from user, account and loyalty data. toAnalyticsMap creates one
 * mutable map, and each helper writes its own fixed keys into it. A missing value becomes
 * "(none)", an empty string or null, depending on the helper. The other builders each return a
 * separate read-only map.
 */
package app.user3

import accounts.DeviceAccountsInfo as AnalyticsComponent
import com.cydaza.rider.domain.loyalty.model.LoyaltyStatus
import com.cydaza.rider.domain.user.DomainUser
import com.cydaza.rider.domain.user.UserLoyaltyProgram
import app.util.format
import app.util.isNotNull

object UserAnalytics {

    fun addPaymentMethodInfo(
        map: MutableMap<String, Any?>,
        user: DomainUser
    ) = with(map) {
        // A null userPaymentMethod makes both of its keys "(none)"; any values already under these
        // keys are overwritten.
        this["selected_pm_type"] = user.userPaymentMethod?.gateway.of_or_none_if_null()
        this["selected_pm_state"] = user.userPaymentMethod?.state.of_or_none_if_null()
        this["number_pm_available"] = user.paymentMethodsCount.of_or_none_if_null()
    }

    /**
     * Values are the strings "true" or "false"; a null hasDoneFirstDropOff counts as false.
     */
    fun buildUserFlags(user: DomainUser): Map<String, String> =
        mapOf(
            "is_private" to (!user.isCompany).toString(),
            "has_done_first_drop_off" to (user.hasDoneFirstDropOff ?: false).toString()
        )

    /**
     * The counts are passed through unchanged; the selected type is "corp" only when
     * isCorpSelected is true.
     */
    fun buildAccountsSummary(accountRolesSummary: AnalyticsComponent): Map<String, Any> =
        mapOf(
            "number_accounts_private" to accountRolesSummary.numberOfPrivateAccounts,
            "number_accounts_corp" to accountRolesSummary.numberOfCorpAccounts,
            "number_accounts_logged_device" to accountRolesSummary.numberOfLoggedDeviceAccounts,
            "account_selected_type" to if (accountRolesSummary.isCorpSelected) "corp" else "private"
        )

    fun toAnalyticsMap(user: DomainUser): MutableMap<String, Any?> {

        return mutableMapOf<String, Any?>().apply {
            addPaymentMethodInfo(this, user)
            putPaymentsDebt(this, user)
            putCountry(this, user.country)
            putClientId(this, user.clientId)
            putFidelityProgram(this, user.userLoyaltyProgram)
        }
    }

    private fun putClientId(
        map: MutableMap<String, Any?>,
        clientId: String?
    ) = with(map) {
        // A null clientId becomes an empty string, not "(none)".
        this["client_id"] = clientId ?: ""
    }

    /**
     * Non-null values keep their own type, e.g. a count of 2 stays an Int.
     */
    private fun Any?.of_or_none_if_null(): Any = this ?: "(none)"

    private fun putPaymentsDebt(
        map: MutableMap<String, Any?>,
        user: DomainUser
    ) = with(map) {
        this["payments_debt"] = user.paymentDebtInfo.isNotNull()
        // When paymentDebtInfo is null, this key and the four below it all become "(none)".
        this["payments_debt_amount"] = user.paymentDebtInfo?.amount.of_or_none_if_null()
        this["payments_debt_currency"] = user.paymentDebtInfo?.currency.of_or_none_if_null()
        this["payments_debt_date"] = user.paymentDebtInfo?.date?.format("yyyy-MM-dd HH:mm").of_or_none_if_null()
        this["payments_debt_payment_method_id"] = user.paymentDebtInfo?.paymentMethodId.of_or_none_if_null()
        this["payments_debt_payment_id"] = user.paymentDebtInfo?.paymentId.of_or_none_if_null()
    }

    private fun putFidelityProgram(
        map: MutableMap<String, Any?>,
        userLoyaltyProgram: UserLoyaltyProgram?
    ) = with(map) {
        // Any loyaltyProgramId gives "on", whatever its value; a null program or a null id gives
        // "off".
        this["fidelity_program"] = userLoyaltyProgram?.loyaltyProgramId?.let {
            "on"
        } ?: "off"
    }

    private fun putCountry(
        map: MutableMap<String, Any?>,
        userCountry: String?
    ) = with(map) {
        // Unlike the other helpers, this one stores a null country as null.
        this["user_country"] = userCountry
    }

    /**
     * A null status gives level "none" and an empty benefits list; benefit order is kept, e.g.
     * [DISCOUNT, CREDIT] gives ["discount", "saldo"].
     */
    fun buildLoyaltyProperties(loyaltyStatus: LoyaltyStatus?): Map<String, Any> {
        val level = levelName(loyaltyStatus?.level)
        val benefits: List<String> = loyaltyStatus?.benefits
            ?.map { it.analyticsName }
            ?: emptyList()
        return mapOf("loyaltyprogram_level" to level, "benefits" to benefits)
    }
}
