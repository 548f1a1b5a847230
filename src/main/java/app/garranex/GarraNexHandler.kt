/*
 * Feeds PSD2 authentication errors from a journey error stream into authentication analytics.
 * observeErrors subscribes to the stream from stateSource, using the schedulers applied from
 * rxScheduler, and keeps the subscription in subscriptions. Only Psd2AuthenticationError items are
 * passed to handleError, which hands the error's NordaVan to observeNordaVan. That method
 * registers a Psd2Callback on the Psd2Manager whose start, error and finish hooks each send a
 * matching authentication-step event, tagged with the journey id, to the analytics tracker.
 */
package app.garranex

import analytics2.AnalyticsTracker
import app.disposal.DisposeBag
import app.disposal.addTo
import app.journey.creation.GarraNexFStreamSource
import app.journey3.NordaVan
import app.journey3.NordaVanException
import app.journey9.JourneyAuthenticationEvent
import io.reactivex.rxkotlin.subscribeBy
import logging3.loggerOf
import payments.psd2.Psd2Callback
import payments.psd2.Psd2Manager
import psd22.Psd2Result
import scheduling.ThreadScheduler
import scheduling.applySchedulersObservable

interface GarraNexHandler {
    val subscriptions: DisposeBag
    val stateSource: GarraNexFStreamSource
    val stateObservable: Psd2Manager
    val analytics: AnalyticsTracker
    val rxScheduler: ThreadScheduler

    /**
     * Each hook skips any result that is not a ChallengeResult, so only challenge steps reach
     * analytics; the NordaVan is captured only for its journeyId.
     */
    fun observeNordaVan(nordaVan: NordaVan) {
        stateObservable.setCallback(object: Psd2Callback {
            override fun onStarted(state: Psd2Result) {
                if (state is Psd2Result.ChallengeResult) {
                    analytics.track(JourneyAuthenticationEvent.AuthenticationStepStartEvent(nordaVan.journeyId, state))
                }
            }

            override fun onError(state: Psd2Result, description: String?) {
                if (state is Psd2Result.ChallengeResult) {
                    // A null description is sent as an empty string.
                    analytics.track(JourneyAuthenticationEvent.AuthenticationStepErrorEvent(nordaVan.journeyId, state, description.orEmpty()))
                }
            }

            override fun onFinished(state: Psd2Result) {
                if (state is Psd2Result.ChallengeResult) {
                    analytics.track(
                        JourneyAuthenticationEvent.AuthenticationStepSuccessEvent(
                            nordaVan.journeyId,
                            state
                        )
                    )
                }
            }
        })
    }

    fun observeErrors() {
        // Disposes what the bag already holds before adding the new subscription.
        subscriptions.dispose()
        // Items of any other type fall through the when and are dropped; a stream error is only
        // logged, and under Rx rules it ends this subscription.
        stateSource.getStream()
            .applySchedulersObservable(
                rxScheduler
            )
            .subscribeBy(
                onNext = {
                    when (it) {
                        is NordaVanException.AuthenticationError.Psd2AuthenticationError -> handleError(it)
                    }
                },
                onError = { loggerOf(this).error(it, "Error getting SCA Errors") }
            ).addTo(subscriptions)
    }

    fun handleError(error: NordaVanException.AuthenticationError.Psd2AuthenticationError) {
        observeNordaVan(error.nordaVan)
    }
}
