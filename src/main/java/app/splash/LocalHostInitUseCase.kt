/*
 * Contract for one startup step, exposed as a Completable.
 */
package app.splash

import io.reactivex.Completable as b_2

interface LocalHostInitUseCase {
    fun execute(): b_2
}
