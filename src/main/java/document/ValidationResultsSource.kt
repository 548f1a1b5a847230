/*
 * Abstracts streaming a profile's per-document validation results as lists of Document2.
 */
package document

import app.documents.verification.Document2
import app.documents.verification.VerificationProfile
import io.reactivex.Observable

interface ValidationResultsSource {

    fun observeResults(profile: VerificationProfile): Observable<List<Document2>>
}
