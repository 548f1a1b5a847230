/*
 * One company home row: texts, icon, tap action and an optional notification count.
 */
package companyhome

data class MyCompanyHomeItem(
    val title: String,
    val subtitle: String,
    val iconRes: Int,
    val action: Action,
    val notification: Int?
) {
    enum class Action {
        OPEN_COMPANY_DATA,
        OPEN_BILLING_DATA,
        OPEN_USER_MANAGEMENT
    }
}
