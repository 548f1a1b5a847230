package app.company2

import app.form.DataForm
import wl0.r_2

/**
 * Returns the company information as a DataForm.
 */
interface GetCompanyInfoContract {
    fun execute(): r_2<DataForm>
}
