/*
 * Contract that submits a DataForm and emits the resulting form.
 */
package userprofile

import app.form.DataForm
import io.reactivex.Observable

interface UpdateGalnoTroUseCase {

    fun updateGalnoTro(form: DataForm): Observable<DataForm>

}
