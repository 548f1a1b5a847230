/*
 * Declares the remote call that fetches terms by key and signals only completion or failure.
 */
package app.terms

import io.reactivex.Completable

interface TermsApi {

    fun fetchTerms(
        name: String,
    ): Completable
}
