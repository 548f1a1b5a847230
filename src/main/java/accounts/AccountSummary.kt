package accounts

import com.cydaza.rider.domain.user.DomainUser

/**
 * The roles of the accounts stored on the device and whether the signed-in one is a company
 * account. The account sign (the corporate badge) shows only when the signed-in account is a
 * company one and a personal account is stored as well, so the rider can tell them apart.
 */
data class AccountSummary(
    val isCurrentUserCompany: Boolean,
    val hasCompanyAccount: Boolean,
    val hasPersonalAccount: Boolean
) {

    fun shouldShowAccountSigns(): Boolean = isCurrentUserCompany && hasPersonalAccount

    companion object {
        fun create(currentUser: DomainUser?, users: Collection<DomainUser>): AccountSummary =
            AccountSummary(
                isCurrentUserCompany = currentUser?.isCompany == true,
                hasCompanyAccount = users.any { it.isCompany },
                hasPersonalAccount = users.any { !it.isCompany }
            )
    }
}
