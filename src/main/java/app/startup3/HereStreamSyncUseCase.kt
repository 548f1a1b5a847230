/*
 * Startup step that subscribes to the location stream and reports each city change to analytics.
 * The subscription goes into userDisposeBag, so it keeps running after the Completable finishes,
 * which happens as soon as the subscription is made.
 */
package app.startup3

import app.disposal.DisposeBag
import app.disposal.addTo
import app.startup2.BootstrapProvider
import analytics2.AnalyticsTracker
import here2.HereStream
import io.reactivex.Completable

/**
 * Observe the location of the user to track the city in Analytics
 */
class HereStreamSyncUseCase(
        private val hereStream: HereStream,
        private val analyticsService: AnalyticsTracker,
        private val userDisposeBag: DisposeBag,
) : BootstrapProvider {
    override fun createBootstrap(): Completable {
        return Completable.fromCallable { subscribeToHereStream() }
    }

    private fun subscribeToHereStream() {
        // Failures are filtered out before getOrThrow, so the map does not throw, and
        // distinctUntilChanged drops consecutive repeats of the same city.
        hereStream.asObservable()
                .filter { it.isSuccess }
                .map { it.getOrThrow().location.city }
                .distinctUntilChanged()
                .subscribe { analyticsService.onCityChanged(it) }
                .addTo(userDisposeBag)
    }
}
