package app.company2

import app.form.DataForm
import wl0.r_2

/**
 * Fetches the data form for one user. The form may be null.
 */
interface GetUserDataFormContract {
    fun getUserDataForm(userId: String): r_2<DataForm?>
}
