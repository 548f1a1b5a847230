/*
 * Contract for warming up maps as a Completable startup step.
 */
package app.splash

import io.reactivex.Completable as b_2

interface MapPreloadUseCase {
    operator fun invoke(): b_2
}
