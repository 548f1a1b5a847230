/*
 * Remote calls for company users, billing, company info, stats and receipts; reads return
 * Observable, writes Completable, and NotifyingCompanyResource forwards to them.
 */
package app.company2

import app.company3.InvoicesData
import app.company3.UserSection
import app.company3.UserState
import app.company3.UserStatsData
import app.form.DataForm
import io.reactivex.Completable as b_2
import io.reactivex.Observable as r_2

interface CompanyApi {
    fun getPendingUsersCount(state: UserState): r_2<Int>

    fun updateUserData(userId: String, dataForm: Map<String, String>): b_2

    fun getUsersByState(state: UserState): r_2<UserSection>

    fun updateUserState(userId: String, state: UserState): b_2

    fun getUsersPage(page: Int): r_2<InvoicesData>

    /**
     * Form and emails are both nullable; NotifyingCompanyResource sends exactly one of them, with
     * null for the other.
     */
    fun updateUserFormAndEmails(form: Map<String, String>?, emails: List<BillingContactEmail>?): b_2

    fun getMyCompanyBilling(): r_2<MyCompanyBilling>

    fun getMyCompanyInfo(): r_2<DataForm>

    fun getMyCompanyUserStats(): r_2<UserStatsData>

    fun getReceiptUrl(id: String): r_2<String>

    fun getUserDataForm(userId: String): r_2<DataForm?>
}
