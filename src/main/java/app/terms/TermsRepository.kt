/*
 * Implements TermsSource by turning the provider's name into a terms key and delegating to
 * TermsApi, with threadScheduler applied.
 */
package app.terms

import com.cydaza.movo.domain.configuration.AssetProvider
import io.reactivex.Completable
import scheduling.ThreadScheduler
import scheduling.applySchedulers

internal class TermsRepository(
    private val api: TermsApi,
    private val threadScheduler: ThreadScheduler,
) : TermsSource {

    override fun fetchTerms(assetProvider: AssetProvider): Completable =
        api.fetchTerms(tosKeyFor(assetProvider))
            .applySchedulers(threadScheduler)

    /**
     * A provider name of X gives the key X_tos.
     */
    fun tosKeyFor(assetProvider: AssetProvider): String = "${assetProvider.name}_tos"

    companion object
}
