/*
 * Abstracts fetching terms for an asset provider as a Completable.
 */
package app.terms

import com.cydaza.movo.domain.configuration.AssetProvider
import io.reactivex.Completable

interface TermsSource {

    fun fetchTerms(assetProvider: AssetProvider): Completable
}
