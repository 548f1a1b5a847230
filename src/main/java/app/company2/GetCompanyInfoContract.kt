/*
 * Contract that emits the company information as a DataForm.
 */
package app.company2

import app.form.DataForm
import io.reactivex.Observable as r_2

interface GetCompanyInfoContract {
    fun execute(): r_2<DataForm>
}
