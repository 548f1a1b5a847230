/*
 * Contract that emits a user's data form, typed as nullable.
 */
package app.company2

import app.form.DataForm
import io.reactivex.Observable as r_2

interface GetUserDataFormContract {
    fun getUserDataForm(userId: String): r_2<DataForm?>
}
