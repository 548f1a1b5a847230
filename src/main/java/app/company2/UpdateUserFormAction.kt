/*
 * Sends a form map to CompanyResource; NotifyingCompanyResource sends it with null billing emails.
 */
package app.company2

import io.reactivex.Completable as b_2

class UpdateUserFormAction(
    private val resource: CompanyResource
): UpdateUserFormContract {

    override fun updateUserForm(form: Map<String, String>): b_2 {
        return resource.updateUserForm(form)
    }
}
