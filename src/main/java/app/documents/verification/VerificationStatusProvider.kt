/*
 * Turns asset selection changes into a stream that pairs the selected asset's profile with an
 * overall document status. Each relevant change switches to polling that profile's documents
 * through DocumentStateResource. It emits empty when nothing is selected or the poll fails.
 */
package app.documents.verification

import app.melvovel.MelvoVelStateObservable
import app.melvovel.AssetStateFilter
import app.documents.verification.Document2.DocumentStatus
import app.documents.verification.Document2.DocumentStatus.EXPIRED
import app.documents.verification.Document2.DocumentStatus.PENDING
import app.documents.verification.Document2.DocumentStatus.REJECTED
import app.documents.verification.Document2.DocumentStatus.VALIDATED
import app.documents.verification.Document2.DocumentStatus.VALIDATING
import app.util.toOptional
import scheduling.SchedulerProvider2
import scheduling.applySchedulers
import io.reactivex.Observable as r_2
import java.util.Optional

class VerificationStatusProvider(
    private val subscribeToMelvoVelCreationChanges: MelvoVelStateObservable,
    private val resource: DocumentStateResource,
    private val threadScheduler: SchedulerProvider2
) : VerificationStatusSource {

    override fun execute(): r_2<Optional<VerificationPair>> {
        return subscribeToMelvoVelCreationChanges.observeChanges(
            AssetStateFilter.FilteredAssetTypeChangedFilter or AssetStateFilter.SelectedAssetChangedFilter
        )
            .switchMap { state ->
                state.selectedAsset
                    ?.supportedAsset
                    ?.profile
                    ?.let { profile ->
                        resource.observeState(profile)
                            .map { it.documents }
                            .takeUntil { !it.isAwaitingValidation() }
                            .distinct()
                            .map { (profile to it.computeStatus()).toOptional() }
                            .onErrorReturnItem(Optional.empty())
                    }
                    ?: r_2.just(Optional.empty())
            }
            .applySchedulers(threadScheduler)
    }

    /**
     * The checks run in order, so [VALIDATED, ABOUT_TO_EXPIRE] gives PENDING and [VALIDATING,
     * EXPIRED] gives REJECTED.
     */
    private fun List<Document2>.computeStatus(): DocumentStatus? = when {
        isEmpty() -> null
        all { it.state == VALIDATED } -> VALIDATED
        any { it.state == REJECTED || it.state == EXPIRED } -> REJECTED
        any { it.state == VALIDATING } -> VALIDATING
        else -> PENDING
    }

    /**
     * Returns false for an empty list, so such a poll ends after one emission.
     */
    private fun List<Document2>.isAwaitingValidation(): Boolean {
        return none { it.state == REJECTED || it.state == EXPIRED }
                && any { it.state == VALIDATING }
    }
}
