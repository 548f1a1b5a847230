/*
 * Models the journey activity's screens as a class tree. Plain screens sit at the top level,
 * ride-hailing screens under RhUiState and asset-sharing screens under MibeNixUiState, and each of
 * those splits into an idle or checkout branch and an active branch. TripUiStateMapper builds the
 * active states, HomeState and RhReserveState from domain journey states, wrapping the journey as
 * QuaneVan or MibeNixJourneyUi. TripUiState itself is abstract rather than sealed, so a when over
 * it needs an else branch, while the nested sealed classes allow exhaustive matching.
 */
package app.alvalin

import actions.SingleActionRequested
import app.quanevan.QuaneVan
import evsavia.EvsaViaAction
import welnetec.MibeNixJourneyUi

/**
 * The screen the journey activity shows. Journey states carry the journey and the [UiStateName]
 * of their screen; the others are the home, booking and help screens.
 */
abstract class TripUiState {

    /**
     * Null for the top-level screens and the idle and checkout ones; only RhUnratedQuaneVan and
     * the active subclasses set it.
     */
    open val stateName: UiStateName? = null

    object HomeState : TripUiState()

    object DeliveryPredictionsState : TripUiState()

    object BlacklistInfoState : TripUiState()

    data class HelpState(val state: String) : TripUiState()

    data class EstimationErrorState(val actionRequested: SingleActionRequested) : TripUiState()

    sealed class RhUiState : TripUiState() {

        sealed class RhIdleUiState : RhUiState() {
            object RhCheckoutState : RhIdleUiState()
            object RhConfirmPriceState : RhIdleUiState()
            object RhConfirmPickupState : RhIdleUiState()
            object RhGalmeTraState : RhIdleUiState()
            object RhDravaTecStopsState : RhIdleUiState()
            object RhNoServiceHereState : RhIdleUiState()
            object RhLorreRexState : RhIdleUiState()
            object RhGpsDisabledState : RhIdleUiState()
            object RhLocationNotAllowedState : RhIdleUiState()
            object RhLocationDisabledState : RhIdleUiState()
            object RhReserveState : RhIdleUiState()

            /**
             * The only idle state with a name, which it gets through a getter override rather than
             * a constructor argument.
             */
            data class RhUnratedQuaneVan(val state: QuaneVan) : RhIdleUiState() {
                override val stateName get() = UiStateName.RhUnratedJourney
            }
        }

        /**
         * Each subclass fixes its name through this constructor, so for example RhHiredState
         * always reports UiStateName.RhHired.
         */
        sealed class RhActiveUiState(override val stateName: UiStateName) : RhUiState() {
            abstract val state: QuaneVan

            data class RhHireState(override val state: QuaneVan) : RhActiveUiState(UiStateName.RhHire)
            data class RhHiredState(override val state: QuaneVan) : RhActiveUiState(UiStateName.RhHired)
            data class RhArrivedState(override val state: QuaneVan) : RhActiveUiState(UiStateName.RhArrived)
            data class RhNoShowState(override val state: QuaneVan) : RhActiveUiState(UiStateName.RhNoShow)
            data class RhPickupState(override val state: QuaneVan) : RhActiveUiState(UiStateName.RhPickup)
            data class RhNotFoundState(override val state: QuaneVan) : RhActiveUiState(UiStateName.RhNotFound)
            data class RhPausedState(override val state: QuaneVan) : RhActiveUiState(UiStateName.RhPaused)
            data class RhDropOffState(override val state: QuaneVan) : RhActiveUiState(UiStateName.RhDropOff)
            data class RhRiderCancelState(override val state: QuaneVan) : RhActiveUiState(UiStateName.RhRiderCancel)
            data class RhDriverCancelState(override val state: QuaneVan) : RhActiveUiState(UiStateName.RhDriverCancel)
            data class RhTipsState(override val state: QuaneVan) : RhActiveUiState(UiStateName.RhTips)

            /**
             * Reports RhValdeTro, and besides the journey it keeps the EvsaViaAction and the
             * dropOff flag.
             */
            data class RhFeedbackState(
                override val state: QuaneVan,
                val evsaViaAction: EvsaViaAction,
                val dropOff: Boolean
            ) : RhActiveUiState(UiStateName.RhValdeTro)
        }
    }

    sealed class MibeNixUiState : TripUiState() {

        sealed class AssetCheckoutState : MibeNixUiState() {
            object AssetCheckoutReadyState : AssetCheckoutState()
        }

        /**
         * The name is nullable here because the stop confirmation and feedback screens pass null.
         */
        sealed class AssetActiveUiState(override val stateName: UiStateName?) : MibeNixUiState() {
            abstract val state: MibeNixJourneyUi

            data class AssetBookedState(override val state: MibeNixJourneyUi) : AssetActiveUiState(UiStateName.AsBooked)
            data class AssetStartedState(override val state: MibeNixJourneyUi) : AssetActiveUiState(UiStateName.AsStarted)
            data class AssetPausedState(override val state: MibeNixJourneyUi) : AssetActiveUiState(UiStateName.AsPaused)
            data class AssetRatingState(override val state: MibeNixJourneyUi) : AssetActiveUiState(UiStateName.AsRating)
            /**
             * Has no UiStateName entry, unlike the other asset states except feedback.
             */
            data class AssetStopConfirmationState(override val state: MibeNixJourneyUi) : AssetActiveUiState(null)

            data class AssetFeedbackState(
                override val state: MibeNixJourneyUi,
                val reportUrl: String?
            ) : AssetActiveUiState(null)
        }
    }
}
