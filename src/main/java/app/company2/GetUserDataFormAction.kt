/*
 * Fetches one user's data form through CompanyResource; the Observable's element type is a
 * nullable DataForm.
 */
package app.company2

import app.form.DataForm
import io.reactivex.Observable as r_2

class GetUserDataFormAction(
    private val myCompanyResource: CompanyResource
): GetUserDataFormContract {

    override fun getUserDataForm(userId: String): r_2<DataForm?> {
        return myCompanyResource.getUserDataForm(userId)
    }
}
