package app.alvalin

import app.journey.state.AsState
import app.journey.state.AsStateName
import app.journey.state2.RHStateName
import app.quanevan.QuaneVan
import com.cydaza.movo.domain.configuration.MibeNixConfiguration
import com.cydaza.rider.domain.state.RHState
import welnetec.toMibeNixJourneyUi

/**
 * Maps a ride-hailing or asset-sharing journey state to the screen that shows it. A state with no
 * journey screen of its own maps to the home screen.
 */
class TripUiStateMapper {

    fun toRhUiState(state: RHState): TripUiState {
        val journey = QuaneVan(state)
        return when (state.name) {
            RHStateName.HIRE, RHStateName.TRANSFER -> TripUiState.RhUiState.RhActiveUiState.RhHireState(journey)
            RHStateName.HIRED -> TripUiState.RhUiState.RhActiveUiState.RhHiredState(journey)
            RHStateName.ARRIVED -> TripUiState.RhUiState.RhActiveUiState.RhArrivedState(journey)
            RHStateName.NO_SHOW -> TripUiState.RhUiState.RhActiveUiState.RhNoShowState(journey)
            RHStateName.PICK_UP -> TripUiState.RhUiState.RhActiveUiState.RhPickupState(journey)
            RHStateName.NOT_FOUND, RHStateName.MISSED, RHStateName.IGNORE, RHStateName.TIMEOUT ->
                TripUiState.RhUiState.RhActiveUiState.RhNotFoundState(journey)
            RHStateName.PAUSED -> TripUiState.RhUiState.RhActiveUiState.RhPausedState(journey)
            RHStateName.DROP_OFF -> TripUiState.RhUiState.RhActiveUiState.RhDropOffState(journey)
            RHStateName.RIDER_CANCEL -> TripUiState.RhUiState.RhActiveUiState.RhRiderCancelState(journey)
            RHStateName.DRIVER_CANCEL -> TripUiState.RhUiState.RhActiveUiState.RhDriverCancelState(journey)
            RHStateName.RESERVE -> TripUiState.RhUiState.RhIdleUiState.RhReserveState
            RHStateName.CREATING, RHStateName.AUTHENTICATING, RHStateName.TERMINATED -> TripUiState.HomeState
        }
    }

    /**
     * An asset whose provider or type the configuration does not list has no screen, so it maps to
     * the home screen. Intermediate states keep the screen of the state they leave.
     */
    fun toMibeNixUiState(state: AsState, configuration: MibeNixConfiguration): TripUiState {
        val supportedAsset = configuration.getConfigurationByProvider(state.asset.provider)
            ?.getAssetType(state.asset.type.rawValue)
            ?: return TripUiState.HomeState
        val journey = state.toMibeNixJourneyUi(supportedAsset)
        return when (state.stateName) {
            AsStateName.BOOKED, AsStateName.STARTING, AsStateName.CANCELLING ->
                TripUiState.MibeNixUiState.AssetActiveUiState.AssetBookedState(journey)
            AsStateName.STARTED, AsStateName.PAUSING, AsStateName.STOPPING ->
                TripUiState.MibeNixUiState.AssetActiveUiState.AssetStartedState(journey)
            AsStateName.PAUSED, AsStateName.RESUMING -> TripUiState.MibeNixUiState.AssetActiveUiState.AssetPausedState(journey)
            AsStateName.STOPPED -> TripUiState.MibeNixUiState.AssetActiveUiState.AssetRatingState(journey)
            AsStateName.TERMINATED, AsStateName.CANCELLED, AsStateName.TIMEOUT -> TripUiState.HomeState
        }
    }
}
