package accounts

import com.cydaza.rider.domain.user.DomainUser

/**
 * How many personal and company accounts are signed in on the device, and whether the current
 * one is a company account.
 */
data class DeviceAccountsInfo(
    val numberOfPrivateAccounts: Int,
    val numberOfCorpAccounts: Int,
    val numberOfLoggedDeviceAccounts: Int,
    val isCorpSelected: Boolean
) {

    companion object {
        fun from(currentUser: DomainUser, users: Collection<DomainUser>): DeviceAccountsInfo =
            DeviceAccountsInfo(
                numberOfPrivateAccounts = users.count { !it.isCompany },
                numberOfCorpAccounts = users.count { it.isCompany },
                numberOfLoggedDeviceAccounts = users.size,
                isCorpSelected = currentUser.isCompany
            )
    }
}
