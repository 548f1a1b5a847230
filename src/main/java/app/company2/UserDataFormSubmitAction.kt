/*
 * Submits one user's form values, keyed by user id, to CompanyResource and returns its
 * Completable.
 */
package app.company2

import io.reactivex.Completable as b_2

class UserDataFormSubmitAction(
    private val myCompanyResource: CompanyResource
): UserDataFormSubmitContract {

    override fun updateUserData(userId: String, dataForm: Map<String, String>): b_2 {
        return myCompanyResource.updateUserData(userId, dataForm)
    }
}
