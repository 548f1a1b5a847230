/*
 * Abstracts observing the DocumentsState of a verification profile as an Observable.
 */
package document

import app.documents.verification.DocumentsState
import app.documents.verification.VerificationProfile
import io.reactivex.Observable

interface ValidationSource {

    fun observeValidation(profile: VerificationProfile): Observable<DocumentsState>
}
