/*
 * Lists the users in one state through CompanyResource; in NotifyingCompanyResource, a PENDING
 * list also updates the stored pending count.
 */
package app.company2

import app.company3.UserSection
import app.company3.UserState
import io.reactivex.Observable as r_2

class GetUsersByStateAction(
    private val resource: CompanyResource
) : GetUsersByStateContract {

    override fun getUsersByState(state: UserState): r_2<UserSection> {
        return resource.getUsersByState(state)
    }
}
