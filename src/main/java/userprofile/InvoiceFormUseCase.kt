/*
 * Use-case contract whose execute produces a DataForm as an Observable.
 */
package userprofile

import app.form.DataForm
import io.reactivex.Observable

interface InvoiceFormUseCase {

    fun execute(): Observable<DataForm>

}
