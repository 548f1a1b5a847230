/*
 * Passes billing contact emails straight to CompanyResource and returns its Completable unchanged.
 */
package app.company2

import io.reactivex.Completable as b_2

class AddBillingEmailsAction(
    private val resource: CompanyResource
) : AddBillingEmailsContract {

    override fun addBillingEmails(emails: List<BillingContactEmail>): b_2 {
        return resource.addBillingEmails(emails)
    }
}
