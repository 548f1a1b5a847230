/*
 * Local host initialization with no work to do: its Completable finishes as soon as it is
 * subscribed.
 */
package app.splash

import io.reactivex.Completable as b_2

class NoOpLocalHostInitializer : LocalHostInitUseCase {
    override fun execute(): b_2 {
        return b_2.complete()
    }
}
