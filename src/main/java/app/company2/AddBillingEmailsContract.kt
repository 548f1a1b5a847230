package app.company2

import wl0.b_2

/**
 * Adds billing contact emails without sending any form fields.
 */
interface AddBillingEmailsContract {
    fun addBillingEmails(emails: List<BillingContactEmail>): b_2
}
