package app.help2

/**
 * A page of the help centre: its path under the help base URL, the scope (rider or corporate) it
 * belongs to, when fixed, and its own query parameters. Without a scope the user's type decides it.
 */
sealed class Destination(
    val path: String? = null,
    val scope: AccessScope? = null,
    val params: List<QueryParam> = emptyList()
) {
    object EmptyDestination : Destination()

    object FallbackDestination : Destination(path = "/navigation")

    object GroupMovo : Destination(path = "/movo")

    object ElraLix : Destination(path = "/previous_journey")

    object AccountManagement : Destination(path = "/account_management")

    object ProblemsWithPm : Destination(path = "/payment_method_problems")

    object DiscountsPromotions : Destination(path = "/discounts_promotions")

    object DiscountNotApplied : Destination(path = "/discount_not_applied")

    object RequestInvoice : Destination(path = "/request_invoice")

    object InvoicesStatus : Destination(path = "/invoices_status", scope = AccessScope.corporate)

    object SecuritySettings : Destination(path = "/security_settings", scope = AccessScope.corporate)

    object CorpAdminCompanyInfo : Destination(path = "/company_info", scope = AccessScope.corporate)

    sealed class Section(path: String) : Destination(path = path) {
        object DeleteAccount : Section("/delete_account")
    }
}
