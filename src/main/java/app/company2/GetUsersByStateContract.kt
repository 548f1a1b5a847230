/*
 * Contract that emits the section of users in a given state.
 */
package app.company2

import app.company3.UserSection
import app.company3.UserState
import io.reactivex.Observable as r_2

interface GetUsersByStateContract {
    fun getUsersByState(state: UserState): r_2<UserSection>
}
