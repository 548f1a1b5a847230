/*
 * Forwards each CompanyResource call to CompanyApi and keeps a pending-user count in
 * PendingNotificationsStore. PENDING counts, PENDING user lists (by their size) and user stats
 * (their pending total) write that count as each value arrives. getPendingUsersCount reads the
 * count back for PENDING and skips the API when it is set. addBillingEmails and updateUserForm
 * share one API call, passing null for the part they do not send.
 */
package app.company2

import app.company3.UserSection
import app.company3.UserState
import app.company3.InvoicesData
import app.company3.UserStatsData
import app.form.DataForm
import io.reactivex.Completable as b_2
import io.reactivex.Observable as r_2

class NotifyingCompanyResource constructor(
    private val api: CompanyApi,
    private val userNotificationsRepository: PendingNotificationsStore
): CompanyResource {

    // Serves the stored count for PENDING when there is one; otherwise fetches it and stores pending counts
    override fun getPendingUsersCount(state: UserState): r_2<Int> {
        // A stored value is returned only when PENDING is asked for, and the API is then not called.
        return (if (state == UserState.PENDING) userNotificationsRepository.getPendingNotifications() else null)?.let {
            // The store is read when this method is called, not on subscription, so a count stored
            // later is not seen by an Observable already returned.
            r_2.just(it)
        } ?: api.getPendingUsersCount(state)
            .doOnNext {
                if (state == UserState.PENDING) {
                    userNotificationsRepository.setPendingNotifications(it)
                }
            }
    }

    override fun updateUserData(userId: String, dataForm: Map<String, String>): b_2 {
        return api.updateUserData(userId, dataForm)
    }

    override fun getUsersByState(state: UserState): r_2<UserSection> {
        return api.getUsersByState(state)
            .doOnNext {
                if (state == UserState.PENDING) {
                    // Example: a PENDING section holding 3 users stores 3, and the next
                    // getPendingUsersCount(PENDING) emits 3 without calling the API.
                    userNotificationsRepository.setPendingNotifications(it.users.size)
                }
            }
    }

    override fun updateUserState(userId: String, state: UserState): b_2 {
        return api.updateUserState(userId, state)
    }

    override fun addBillingEmails(emails: List<BillingContactEmail>): b_2 {
        return api.updateUserFormAndEmails(null, emails)
    }

    override fun getUsersPage(page: Int): r_2<InvoicesData> {
        return api.getUsersPage(page)
    }

    override fun updateUserForm(form: Map<String, String>): b_2 {
        return api.updateUserFormAndEmails(form, null)
    }

    override fun getMyCompanyBilling(): r_2<MyCompanyBilling> {
        return api.getMyCompanyBilling()
    }

    override fun getMyCompanyInfo(): r_2<DataForm> {
        return api.getMyCompanyInfo()
    }

    override fun getMyCompanyUserStats(): r_2<UserStatsData> {
        return api.getMyCompanyUserStats()
            .doOnNext {
                // totals?.pending is null when totals is null; that null is stored, and
                // getPendingUsersCount falls back to the API whenever the store returns null.
                userNotificationsRepository.setPendingNotifications(it.totals?.pending)
            }
    }

    override fun getReceiptUrl(id: String): r_2<String> {
        return api.getReceiptUrl(id)
    }

    override fun getUserDataForm(userId: String): r_2<DataForm?> {
        return api.getUserDataForm(userId)
    }
}
