/*
 * Starts journey creation from a NordaVan and keeps the state streams in step with it. Both public
 * entry points subscribe to the RH state feed and, for each emitted batch, track a start event and
 * call JourneyCreator.create. The auction path also pushes locally built CREATING, AUTHENTICATING
 * or TERMINATED states into the state update stream, while the plain path reports only journey ids
 * and NordaVanException errors. Each created journey sends its region to analytics and its id to
 * the state update stream.
 */
package com.cydaza.rider.domain.journey

import com.cydaza.rider.domain.auction.AuctionBid
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.state.Location
import com.cydaza.rider.domain.state.RHState
import com.cydaza.rider.domain.state.Rider
import com.cydaza.rider.domain.state.StatePaymentMethod
import app.journey.state2.ConnectionType
import app.journey.state2.JourneyIdentifier
import app.journey.state2.QuaneVanSubject
import app.journey.state2.RHStateName
import app.journey3.NordaVanException
import app.journey3.JourneyCreator
import app.journey3.JourneySubjectWrapper
import analytics2.AnalyticsTracker
import app.alvalin.AlvaLinPresenter
import java.util.Date
import io.reactivex.Observable as r_2
import io.reactivex.ObservableSource as w_2
import app.journey3.NordaVan

class QuaneVanManager(
    private val stateUpdateStream: QuaneVanSubject,
    private val garraNexStream: JourneySubjectWrapper,
    private val journeyApi: JourneyCreator,
    private val analyticsService: AnalyticsTracker,
    private val stateResource: AlvaLinPresenter
) {

    /**
     * A new creation request starts for every emission of getRhStates, not just the first, and
     * concatMap waits for each request's stream to finish before it starts the next one.
     */
    fun observeNordaVan(nordaVan: NordaVan): r_2<Journey> {
        return stateResource.getRhStates()
            .concatMap { createJourneyAfterAnalytics(nordaVan, it) }
    }

    private fun createJourneyAfterAnalytics(nordaVan: NordaVan, states: Collection<RHState>): w_2<Journey> {
        // The products flag is true whenever the received state collection is non-empty: two
        // states give true, and an empty list gives false.
        analyticsService.track(JourneyEvent.NordaVanStartEvent(nordaVan.journeyId, states.isNotEmpty()))
        return journeyApi.create(nordaVan)
            .doOnNext { handleJourney(it) }
            .doOnError { reportError(it) }
    }

    /**
     * Only NordaVanException reaches the error stream; doOnError does not consume the
     * error, so every error still reaches the subscriber.
     */
    private fun reportError(error: Throwable) {
        when (error) {
            is NordaVanException -> garraNexStream.onError(error)
        }
    }

    /**
     * Region analytics run only when the journey has a regionId, but the journey id is published
     * to the state update stream in every case.
     */
    private fun handleJourney(journey: Journey) {
        journey.regionId?.let(analyticsService::onRegionChanged)
        stateUpdateStream.onNext(JourneyIdentifier.JourneyIdKey(journey.id))
    }

    // Publishes local states while the journey is being created.
    private fun createJourney(nordaVan: NordaVan): r_2<Journey> {
        // doOnSubscribe publishes the CREATING state as soon as the request is subscribed, before
        // any result or error arrives, so observers see a local placeholder first.
        return journeyApi.create(nordaVan)
            .doOnSubscribe { stateUpdateStream.onNext(JourneyIdentifier.InitialStateKey(creatingState(nordaVan))) }
            .doOnNext { handleJourney(it) }
            .doOnError {
                // The error checks run in order: a NordaVanException is forwarded to
                // garraNexStream first, and then an authenticating step ends handling early, so
                // that case never also gets a terminated state.
                if (it is NordaVanException) {
                    garraNexStream.onError(it)
                }

                if (shouldSendAuthenticatingState(it)) {
                    stateUpdateStream.onNext(JourneyIdentifier.InitialStateKey(authenticatingState(nordaVan)))
                    return@doOnError
                }

                // Timeout errors don't publish a terminated state.
                if (!shouldSendTerminatedState(it)) {
                    // Any error that is not a TimeoutError reaches this point, including errors
                    // that are not NordaVanException at all. The terminated state carries no stops
                    // and uses the first stop's point, or a default Point when there are no stops.
                    stateUpdateStream.onNext(
                        JourneyIdentifier.StateKey(
                            RHState(
                                name = RHStateName.TERMINATED,
                                createdAt = Date(),
                                startAt = Date(),
                                startAtInTimezone = Date(),
                                location = Location(
                                    point = nordaVan.stops.firstOrNull()?.point ?: Point(),
                                ),
                                journeyId = nordaVan.journeyId,
                                stops = emptyList(),
                                rider = Rider(nordaVan.ralnoRioIdOrDefault, nordaVan.ralnoRioId),
                                paymentMethod = null,
                                serviceType = nordaVan.serviceType,
                                disclaimer = null,
                                vehicle = null,
                                driver = null,
                                cancelReason = null,
                                price = null,
                                legacyStatePaymentMethod = null,
                                product = null,
                                shareURL = null,
                                searchingAt = null,
                                searchingUntil = null,
                                displayText = null,
                                regionId = null,
                                isHotHire = false,
                                stateSource = ConnectionType.LOCAL,
                                startType = nordaVan.startType,
                                receivedAtLocalTime = Date().time,
                                isWorkJourney = null,
                                stateOob = null,
                            )
                        )
                    )
                }
            }
    }

    /**
     * Sends the same start event as createJourneyAfterAnalytics, but delegates to createJourney so
     * that local states are published around the request.
     */
    private fun createJourneyWithAnalytics(nordaVan: NordaVan, states: Collection<RHState>): w_2<Journey> {
        analyticsService.track(JourneyEvent.NordaVanStartEvent(nordaVan.journeyId, states.isNotEmpty()))
        return createJourney(nordaVan)
    }

    private fun shouldSendAuthenticatingState(error: Throwable): Boolean {
        return error is NordaVanException && error.isAuthenticatingStep
    }

    private fun shouldSendTerminatedState(error: Throwable): Boolean {
        return error is NordaVanException.TimeoutError
    }

    /**
     * All timestamps are taken at call time, and every field that cannot be derived from the
     * request is null. The rider is built from ralnoRioIdOrDefault and ralnoRioId.
     */
    private fun creatingState(nordaVan: NordaVan): RHState {
        return RHState(
            name = RHStateName.CREATING,
            createdAt = Date(),
            startAt = Date(),
            startAtInTimezone = Date(),
            location = Location(
                point = nordaVan.stops.firstOrNull()?.point ?: Point(),
            ),
            journeyId = nordaVan.journeyId,
            stops = nordaVan.stops.mapIndexed { index, it ->
                when (index) {
                    // For three stops this gives PICK_UP, the middle stop's own type, and
                    // DROP_OFF. With a single stop, index 0 matches first, so that stop becomes
                    // PICK_UP rather than DROP_OFF.
                    0 -> it.copy(type = Stop.Type.PICK_UP)
                    nordaVan.stops.lastIndex -> it.copy(type = Stop.Type.DROP_OFF)
                    else -> it
                }.map()
            },
            rider = Rider(nordaVan.ralnoRioIdOrDefault, nordaVan.ralnoRioId),
            serviceType = nordaVan.serviceType,
            startType = nordaVan.startType,
            stateOob = nordaVan.auctionBid?.let(::auctionConfig),
            receivedAtLocalTime = Date().time,
            stateSource = ConnectionType.LOCAL,
            isWorkJourney = nordaVan.isJourneyForWork,
            paymentMethod = nordaVan.paymentInfo?.paymentMethod?.run {
                // A payment method is set only when both paymentInfo and its paymentMethod exist;
                // label, iconUrl and extraInfo are left null.
                StatePaymentMethod(
                    gateway = gatewayType,
                    labelIcon = icon,
                    label = null,
                    iconUrl = null,
                    extraInfo = null
                )
            },
            disclaimer = nordaVan.stops.firstOrNull()?.disclaimer,
            vehicle = null,
            driver = null,
            cancelReason = null,
            price = null,
            legacyStatePaymentMethod = null,
            product = null,
            shareURL = null,
            searchingAt = null,
            searchingUntil = null,
            displayText = null,
            regionId = null,
            isHotHire = false
        )
    }

    /**
     * Built through creatingState, so it shares every field except the name, and its timestamps
     * are fresh at the moment the error is handled.
     */
    private fun authenticatingState(nordaVan: NordaVan) = creatingState(nordaVan).copy(name = RHStateName.AUTHENTICATING)

    /**
     * Recommended, min and max prices all take the bid amount, so a 1500-cent bid yields 1500 for
     * each; the step and the currency are copied from the bid.
     */
    private fun auctionConfig(auctionBid: AuctionBid): HashMap<String, *> {
        return hashMapOf(
            "auction_config" to hashMapOf(
                "recommended_price_in_cents" to auctionBid.amountInCents,
                "min_price_in_cents" to auctionBid.amountInCents,
                "max_price_in_cents" to auctionBid.amountInCents,
                "step_in_cents" to auctionBid.stepInCents,
                "currency" to auctionBid.currency
            )
        )
    }

    /**
     * Differs from observeNordaVan only in routing each state batch through
     * createJourneyWithAnalytics.
     */
    fun observeNordaVanWithAuction(nordaVan: NordaVan): r_2<Journey> {
        return stateResource.getRhStates()
            .concatMap { createJourneyWithAnalytics(nordaVan, it) }
    }
}
