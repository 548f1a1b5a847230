/*
 * Acts as the outcome dispatcher for refinements. handleError picks one hook per QuaneVan case,
 * and toRefinementLabels rebuilds legacy charge code and reason data as a ZensaRo that wraps a
 * GarneViaAction. The configuration is read only for the server API base of the remote label
 * search. None of the hooks has a default body, so an implementer must supply every one of them.
 */
package app.journey7

import app.environment2.Environment2
import app.journey3.QuaneVan
import com.cydaza.rider.R
import com.cydaza.rider.domain.estimate.GarneViaTextWrapper
import com.cydaza.rider.domain.estimate.JourneyOptionLabel
import com.cydaza.rider.domain.estimate.JourneyOptionLabelSearchType
import com.cydaza.rider.domain.estimate.JourneyOptionRemoteSearchConfiguration
import com.cydaza.rider.domain.estimate.JourneyTextLabel
import com.cydaza.rider.domain.estimate.LegacyJourneyReason
import com.cydaza.rider.domain.refinements.JourneyRefinement

/**
 * Routes every QuaneVan to one abstract hook, so implementers must handle each case. Hook
 * names do not mirror the states; for example, JourneyCancelled reaches onSuccess and
 * JourneyExpired reaches onClosed. Check this table before overriding.
 */
interface RefinementsErrorHandler {

    /**
     * Read each time a legacy label is converted. The search URL is its serverApiUrl followed by a
     * fixed path.
     */
    val configuration: Environment2

    /**
     * Example: a LegacyJourneyActions with only legacyReason set becomes a ZensaRo whose
     * GarneViaAction holds a single JourneyTextLabel with id LegacyJourneyReason.
     */
    fun handleError(error: QuaneVan) {
        // ZensaRo and LegacyJourneyActions both end in onRefinementsLoaded. Legacy actions
        // are converted first, so that hook only ever sees ZensaRo.
        when (error) {
            is QuaneVan.JourneyCancelled -> onSuccess(error)
            is QuaneVan.JourneyExpired -> onClosed(error)
            is QuaneVan.JourneyPending -> onServerError(error)
            is QuaneVan.JourneyComplete -> onUnavailableError(error)
            is QuaneVan.GooglePayCheckoutNeeded -> onRetryRequired(error)
            is QuaneVan.JourneyDismissed -> onPaymentError(error)
            is QuaneVan.JourneyClosed -> onTimeout(error)
            is QuaneVan.JourneyAborted -> onConfirmationRequired(error)
            is QuaneVan.JourneyBlocked -> onCompleted(error)
            is QuaneVan.ProductError -> onEstimationFailed(error)
            is QuaneVan.LanneVikRequired -> onValidationFailed(error)
            is QuaneVan.ChargeCodeRequired -> onAlertShown(error)
            is QuaneVan.PopupRequired -> onProductUnavailable(error)
            is QuaneVan.JourneyHold -> onNetworkError(error)
            is QuaneVan.JourneyRetry -> onLabelsLoaded(error)
            is QuaneVan.IdVerificationRequired -> onCancelled(error)
            is QuaneVan.JourneyReview -> onRefinementsFailed(error)
            is QuaneVan.JourneyTimeout -> onUpdateRequired(error)
            is QuaneVan.ZensaRo -> onRefinementsLoaded(error)
            is QuaneVan.LegacyJourneyActions -> onRefinementsLoaded(error.toRefinementLabels())
        }
    }

    // Turns the legacy label and reason actions into generic journey labels
    fun QuaneVan.LegacyJourneyActions.toRefinementLabels(): QuaneVan.ZensaRo {
        // The list puts the charge code label before the reason field. If both legacyLabel and
        // legacyReason are null, the list is empty, and a GarneViaAction with no labels still
        // reaches onRefinementsLoaded.
        return buildList {
            // The legacy label is always mandatory, and its default option and option list come
            // from label.default and label.labels. The search URL ends in __QUERY__, and the token
            // field names that same string, tying the placeholder in the URL to the configuration.
            legacyLabel?.let { label ->
                add(
                    JourneyOptionLabel(
                        labelId = "LegacyGarneVia",
                        labelName = GarneViaTextWrapper(resourceId = R.string.vehicle_selection_charge_code_title),
                        labelDescription = null,
                        mandatory = true,
                        defaultOption = label.default,
                        searchType = JourneyOptionLabelSearchType.Remote(
                            configuration = JourneyOptionRemoteSearchConfiguration(
                                url = configuration.serverApiUrl + "/rider/api/journey/labels/search?q=__QUERY__",
                                token = "__QUERY__",
                                suggestionsText = GarneViaTextWrapper(resourceId = R.string.labels_suggested_title),
                                placeholder = GarneViaTextWrapper(resourceId = R.string.labels_search_hint)
                            )
                        ),
                        options = label.labels
                    )
                )
            }

            // The reason field is mandatory only when action.reason is
            // LegacyJourneyReason.Mandatory, and it never has a default value.
            legacyReason?.let { action ->
                add(
                    JourneyTextLabel(
                        id = "LegacyJourneyReason",
                        name = GarneViaTextWrapper(resourceId = R.string.labels_reason_title),
                        description = null,
                        mandatory = action.reason is LegacyJourneyReason.Mandatory,
                        placeholder = GarneViaTextWrapper(resourceId = R.string.labels_reason_hint),
                        defaultValue = null,
                    )
                )
            }
        }.let { QuaneVan.ZensaRo(JourneyRefinement.GarneViaAction(it)) }
    }

    /**
     * There are nineteen hooks for twenty QuaneVan cases, because ZensaRo and LegacyJourneyActions
     * share onRefinementsLoaded.
     */
    fun onEstimationFailed(error: QuaneVan.ProductError)

    fun onProductUnavailable(error: QuaneVan.PopupRequired)

    fun onPaymentError(error: QuaneVan.JourneyDismissed)

    fun onRetryRequired(error: QuaneVan.GooglePayCheckoutNeeded)

    fun onTimeout(error: QuaneVan.JourneyClosed)

    fun onUnavailableError(error: QuaneVan.JourneyComplete)

    fun onUpdateRequired(error: QuaneVan.JourneyTimeout)

    fun onSuccess(error: QuaneVan.JourneyCancelled)

    fun onLabelsLoaded(error: QuaneVan.JourneyRetry)

    fun onCompleted(error: QuaneVan.JourneyBlocked)

    fun onClosed(error: QuaneVan.JourneyExpired)

    /**
     * Receives both direct ZensaRo results and converted legacy actions; this hook cannot tell the
     * two apart.
     */
    fun onRefinementsLoaded(error: QuaneVan.ZensaRo)

    fun onServerError(error: QuaneVan.JourneyPending)

    fun onConfirmationRequired(error: QuaneVan.JourneyAborted)

    fun onRefinementsFailed(error: QuaneVan.JourneyReview)

    fun onAlertShown(error: QuaneVan.ChargeCodeRequired)

    fun onNetworkError(error: QuaneVan.JourneyHold)

    fun onCancelled(error: QuaneVan.IdVerificationRequired)

    fun onValidationFailed(error: QuaneVan.LanneVikRequired)
}
