/*
 * Contract for adding billing contact emails; it completes without a value.
 */
package app.company2

import io.reactivex.Completable as b_2

interface AddBillingEmailsContract {
    fun addBillingEmails(emails: List<BillingContactEmail>): b_2
}
