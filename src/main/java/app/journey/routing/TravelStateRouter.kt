/*
 * Maps each TripUiState to the fragment that shows it and hands that fragment to the journey
 * activity. Before any fragment is chosen, recordTravelState saves extra state for some states:
 * the rider state for active rider states, and view state for the help, stop-confirmation and
 * asset-feedback screens. Three experiment variants choose between alternative fragments for
 * checkout and hire. All display goes through showFragment and withActivity, which hold the
 * activity only weakly and drop the request when the activity is gone or stopped.
 */
package app.journey.routing

import app.analytics.journey4.AssetStopConfirmationView
import app.analytics.journey4.AssetStopConfirmationViewState
import app.analytics.journey4.MibeNixStopConfirmationFragment
import app.analytics.journey4.ViewStateSource
import app.analytics.journey2.MibeNixPausedFragment
import app.mibenix.MibeNixBookedFragment
import mibenix.checkout.MibeNixCheckoutFragment
import app.mibenix.journey.MibeNixRatingFragment
import blacklistinfo.UserBlacklistedInfoFragment
import app.checkout.CheckoutV4Fragment
import app.confirmprice.ConfirmPriceFragment
import confirmpickup.ConfirmPickupFragment
import app.estimation2.EstimationErrorFragment
import app.estimation2.toEstimationErrorArguments
import app.feedback.acknowledgments.ValdeTroFragment
import app.hire.HireFragment
import app.hire2.SearchingFragment
import app.home.journey.PredictionsFragment
import app.journey.analytics.MibeNixRunningFragment
import app.journey.ratings.DropOffFragment
import app.journey.state.AsStateName
import app.nordavan.CheckoutV5Fragment
import com.cydaza.rider.presentation.states.hired.HiredFragment
import app.messaging.PickupFragment
import app.talravio.TalraVioFragment as NoServiceHereFragment
import app.galmetra.GalmeTraFragment
import app.alvalin.TripUiState
import com.cydaza.rider.presentation.states.ridercancel.RiderCancelFragment
import app.drivercancel.DriverCancelFragment
import app.dravatec.DravaTecFragment
import app.selector.delivery.DestinationPredictionsDeliveryFragment
import app.userhelp.UserHelpSectionFragment
import app.userhelp.UserHelpSectionState
import app.userhelp.UserHelpSectionView
import app.location2.GPSDisabledFragment
import app.sharing.PausedFragment
import app.state.recovery.StateRecovery
import app.ui.overlay.QuaneVanFragment
import presentation.states.tips.TipsFragment
import checkout2.CheckoutFragment
import arrived.ArrivedFragment
import notfound.NotFoundFragment
import noshow.NoShowFragment
import lorrerex.LorreRexFragment
import ratings.mibenix.MibeNixRatingFeedbackView
import ratings.mibenix.MibeNixRatingFeedbackViewState
import ratings.mibenix.ReportProblemMibeNixFragment
import viewstate.ViewStateSink
import experiments.ExperimentVariantProvider
import experiments2.CheckoutV4Experiment
import experiments2.CheckoutV5Experiment
import experiments2.NewHireV2Experiment
import experiments2.NewHireVariant
import experiments2.isTreatment
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity
import java.lang.ref.WeakReference

/**
 * Implements TravelStateNavigator; the activity is passed in but held only through activityRef, so
 * the router never keeps it alive.
 */
class TravelStateRouter(
    journeyBaseActivity: JourneyBaseActivity,
    private val getExperimentVariantUseCase: ExperimentVariantProvider,
    private val stateWrapper: StateRecovery,
    private val viewStateSaver: ViewStateSink
) : TravelStateNavigator {
    /**
     * Cleared once the activity is garbage collected; getActivity then returns null and every
     * showFragment call does nothing.
     */
    private val activityRef = WeakReference(journeyBaseActivity)

    /**
     * Many branches pass false in place of showImmediate, so the caller's value only reaches the
     * home, delivery, blacklist, help, checkout, feedback, tips, no-service, estimation-error and
     * asset screens; forceReplace is passed through by every branch that shows a fragment.
     */
    override fun navigateTo(travelStateUI: TripUiState, showImmediate: Boolean, forceReplace: Boolean) {
        // Runs before the fragment is chosen, so the saved state is already updated when the new
        // fragment is shown, even for the branch that throws.
        recordTravelState(travelStateUI)

        when (travelStateUI) {
            is TripUiState.HomeState -> { showFragment(PredictionsFragment(), showImmediate, forceReplace) }
            is TripUiState.DeliveryPredictionsState -> {
                showFragment(
                    DestinationPredictionsDeliveryFragment(),
                    showImmediate,
                    forceReplace
                )
            }
            is TripUiState.BlacklistInfoState -> { showFragment(UserBlacklistedInfoFragment(), showImmediate, forceReplace) }
            is TripUiState.HelpState -> { showFragment(UserHelpSectionFragment(), showImmediate, forceReplace) }

            is TripUiState.RhUiState.RhIdleUiState.RhDravaTecStopsState -> {
                // Unlike the other idle checkout screens, this one ignores showImmediate and
                // always passes false.
                showFragment(DravaTecFragment(), false, forceReplace)
            }

            is TripUiState.RhUiState.RhIdleUiState.RhCheckoutState -> {
                // Order matters: the V5 experiment is checked first, so a user in treatment for
                // both experiments gets CheckoutV5Fragment; only when V5 is off does V4 decide
                // between CheckoutV4Fragment and CheckoutFragment.
                when {
                    isOtherFeatureEnabled() ->
                        showFragment(CheckoutV5Fragment(), showImmediate, forceReplace)

                    isFeatureEnabled() ->
                        showFragment(CheckoutV4Fragment(), showImmediate, forceReplace)

                    else -> showFragment(CheckoutFragment(), showImmediate, forceReplace)
                }
            }

            is TripUiState.RhUiState.RhIdleUiState.RhConfirmPriceState -> {
                showFragment(ConfirmPriceFragment(), false, forceReplace)
            }

            is TripUiState.RhUiState.RhIdleUiState.RhConfirmPickupState -> {
                showFragment(ConfirmPickupFragment(), false, forceReplace)
            }

            is TripUiState.RhUiState.RhIdleUiState.RhGalmeTraState -> {
                showFragment(GalmeTraFragment(), false, forceReplace)
            }

            is TripUiState.RhUiState.RhIdleUiState.RhUnratedQuaneVan -> {
                // Shares DropOffFragment with RhDropOffState below; the two states differ only in
                // the state type, not in the screen.
                showFragment(DropOffFragment(), false, forceReplace)
            }

            is TripUiState.RhUiState.RhActiveUiState.RhHireState -> {
                // Only NewHireVariant.VARIANT_A switches to SearchingFragment; any other variant
                // value falls back to HireFragment.
                when {
                    isVariantA() -> showFragment(SearchingFragment(), false, forceReplace)
                    else -> showFragment(HireFragment(), false, forceReplace)
                }
            }

            is TripUiState.RhUiState.RhActiveUiState.RhHiredState -> {
                showFragment(HiredFragment(), false, forceReplace)
            }

            is TripUiState.RhUiState.RhActiveUiState.RhArrivedState -> {
                showFragment(ArrivedFragment(), false, forceReplace)
            }

            is TripUiState.RhUiState.RhActiveUiState.RhNoShowState -> {
                showFragment(NoShowFragment(), false, forceReplace)
            }

            is TripUiState.RhUiState.RhActiveUiState.RhPickupState -> {
                showFragment(PickupFragment(), false, forceReplace)
            }

            is TripUiState.RhUiState.RhActiveUiState.RhNotFoundState -> {
                showFragment(NotFoundFragment(), false, forceReplace)
            }

            is TripUiState.RhUiState.RhActiveUiState.RhPausedState -> {
                showFragment(PausedFragment(), false, forceReplace)
            }

            is TripUiState.RhUiState.RhActiveUiState.RhDropOffState -> {
                showFragment(DropOffFragment(), false, forceReplace)
            }

            is TripUiState.RhUiState.RhActiveUiState.RhFeedbackState -> {
                // Feedback is the one rider state whose fragment is built from fields of the state
                // itself, evsaViaAction and dropOff, through newInstance.
                val feedbackFragment = ValdeTroFragment.newInstance(
                    evsaViaAction = travelStateUI.evsaViaAction,
                    isDropOff = travelStateUI.dropOff
                )
                showFragment(feedbackFragment, showImmediate, forceReplace)
            }

            is TripUiState.RhUiState.RhActiveUiState.RhTipsState -> {
                showFragment(TipsFragment(), showImmediate, forceReplace)
            }

            is TripUiState.RhUiState.RhActiveUiState.RhRiderCancelState -> {
                showFragment(RiderCancelFragment(), false, forceReplace)
            }

            is TripUiState.RhUiState.RhActiveUiState.RhDriverCancelState -> {
                showFragment(DriverCancelFragment(), false, forceReplace)
            }

            is TripUiState.RhUiState.RhIdleUiState.RhLorreRexState, is TripUiState.RhUiState.RhIdleUiState.RhLocationNotAllowedState -> {
                showFragment(LorreRexFragment(), false, forceReplace)
            }

            is TripUiState.RhUiState.RhIdleUiState.RhGpsDisabledState, is TripUiState.RhUiState.RhIdleUiState.RhLocationDisabledState -> {
                // Both the GPS-disabled and location-disabled states show GPSDisabledFragment.
                showFragment(GPSDisabledFragment(), false, forceReplace)
            }

            is TripUiState.MibeNixUiState.AssetCheckoutState.AssetCheckoutReadyState -> {
                showFragment(MibeNixCheckoutFragment(), showImmediate, forceReplace)
            }

            is TripUiState.MibeNixUiState.AssetActiveUiState.AssetBookedState -> {
                showFragment(MibeNixBookedFragment(), showImmediate, forceReplace)
            }

            is TripUiState.MibeNixUiState.AssetActiveUiState.AssetPausedState -> {
                showFragment(MibeNixPausedFragment(), showImmediate, forceReplace)
            }

            is TripUiState.MibeNixUiState.AssetActiveUiState.AssetStartedState -> {
                showFragment(MibeNixRunningFragment(), showImmediate, forceReplace)
            }

            is TripUiState.MibeNixUiState.AssetActiveUiState.AssetRatingState -> {
                showFragment(MibeNixRatingFragment(), showImmediate, forceReplace)
            }

            is TripUiState.MibeNixUiState.AssetActiveUiState.AssetStopConfirmationState -> {
                showFragment(MibeNixStopConfirmationFragment(), showImmediate, forceReplace)
            }

            is TripUiState.MibeNixUiState.AssetActiveUiState.AssetFeedbackState -> {
                showFragment(ReportProblemMibeNixFragment(), showImmediate, forceReplace)
            }

            is TripUiState.RhUiState.RhIdleUiState.RhNoServiceHereState -> {
                showFragment(NoServiceHereFragment(), showImmediate, forceReplace)
            }
            is TripUiState.RhUiState.RhIdleUiState.RhReserveState -> {
                // Reaching this branch throws IllegalStateException from error();
                // recordTravelState has already run, though it does nothing for this state.
                error("This should never be reached")
            }
            is TripUiState.EstimationErrorState -> {
                // The requested action is converted with toEstimationErrorArguments and passed
                // into the fragment through newInstance.
                val fragment = EstimationErrorFragment.newInstance(
                    estimationErrorArguments = travelStateUI.actionRequested.toEstimationErrorArguments()
                )
                showFragment(fragment, showImmediate, forceReplace)
            }
        }
    }

    /**
     * Runs body only when the activity still exists and does not report itself stopped; otherwise
     * the call is dropped silently, with no queueing or retry.
     */
    fun withActivity(body: (JourneyBaseActivity) -> Unit) {
        getActivity()?.let {
            if (!it.isStopped()) {
                body(it)
            }
        }
    }

    /**
     * Returns null once the weakly held activity has been collected.
     */
    fun getActivity(): JourneyBaseActivity? = activityRef.get()

    /**
     * True only when the CheckoutV4Experiment variant counts as treatment according to
     * isTreatment.
     */
    fun isFeatureEnabled(): Boolean {
        val variant = getExperimentVariantUseCase.getVariant(CheckoutV4Experiment)
        return variant.isTreatment()
    }

    /**
     * Same check as isFeatureEnabled but for CheckoutV5Experiment; navigateTo consults it first.
     */
    fun isOtherFeatureEnabled(): Boolean {
        val variant = getExperimentVariantUseCase.getVariant(CheckoutV5Experiment)
        return variant.isTreatment()
    }

    /**
     * Compares against VARIANT_A exactly, so every other variant value, including a control, gives
     * false.
     */
    fun isVariantA(): Boolean {
        val variant = getExperimentVariantUseCase.getVariant(NewHireV2Experiment)
        return variant == NewHireVariant.VARIANT_A
    }

    /**
     * Defaults are false for both flags; the call is forwarded to the activity's own showFragment
     * inside withActivity.
     */
    fun showFragment(
        fragment: QuaneVanFragment,
        showImmediate: Boolean = false,
        forceReplaceCurrentFragment: Boolean = false
    ) {
        this.withActivity {
            it.showFragment(fragment, showImmediate, forceReplaceCurrentFragment)
        }
    }

    /**
     * Only four kinds of state write anything; every other state falls through to the empty else
     * branch and leaves stored state untouched.
     */
    fun recordTravelState(travelStateUI: TripUiState) {
        when (travelStateUI) {
            is TripUiState.RhUiState.RhActiveUiState -> {
                // Matches every active rider state at once, so hired, arrived, paused, tips and
                // the rest all store their underlying state through stateWrapper.
                stateWrapper.saveState(travelStateUI.state)
            }
            is TripUiState.MibeNixUiState.AssetActiveUiState.AssetStopConfirmationState -> {
                val assetState = travelStateUI.state
                // The asset's quaneVan state name becomes the route status, e.g. PAUSED gives
                // ViewStateSource.PAUSE and anything else gives RUNNING.
                val routeStatus = assetState.quaneVan.toRouteStatus()
                val stopConfirmationViewState =
                    AssetStopConfirmationViewState(assetState, routeStatus)
                // Saved under the view's class, so the stop-confirmation view state is replaced on
                // each visit rather than accumulated.
                viewStateSaver.saveViewState(
                    AssetStopConfirmationView::class,
                    stopConfirmationViewState
                )
            }
            is TripUiState.MibeNixUiState.AssetActiveUiState.AssetFeedbackState -> {
                // Collects the trip id, the asset's provider, the raw value of the asset type and
                // the report URL, and saves them under MibeNixRatingFeedbackView.
                val ctx = MibeNixRatingFeedbackViewState(
                    travelStateUI.state.id,
                    travelStateUI.state.asset.asset.provider,
                    travelStateUI.state.asset.asset.type.rawValue,
                    travelStateUI.reportUrl
                )
                viewStateSaver.saveViewState(
                    MibeNixRatingFeedbackView::class,
                    ctx
                )
            }
            is TripUiState.HelpState -> {
                // Wraps the help state in UserHelpSectionState and saves it under
                // UserHelpSectionView.
                viewStateSaver.saveViewState(
                    UserHelpSectionView::class,
                    UserHelpSectionState(
                        travelStateUI.state
                    )
                )
            }
            else -> {
                // no-op
            }
        }
    }

    /**
     * Only PAUSED maps to PAUSE; every other AsStateName value, including any added later, maps to
     * RUNNING.
     */
    fun AsStateName.toRouteStatus(): ViewStateSource =
        when (this) {
            AsStateName.PAUSED -> ViewStateSource.PAUSE
            else -> ViewStateSource.RUNNING
        }
}
