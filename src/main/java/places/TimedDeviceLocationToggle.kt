/*
 * Tracks an on-device location mode. enable() switches it on and starts a one-shot RxJava timer,
 * and the timer switches it off after timeoutSeconds. isEnabled reads the flag that both paths
 * write.
 */
package places

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import logging3.loggerOf
import java.util.concurrent.TimeUnit

/**
 * A [DeviceLocationToggle] that disables the on device location services after a certain
 * amount of seconds have elapsed since its enablation.
 */
class TimedDeviceLocationToggle(private val timeoutSeconds: Long) : DeviceLocationToggle {

    private var enabled = false
    private var timerSubscription: Disposable? = null

    override fun enable() {
        // Calls made while the mode is enabled return here, so the running timer is neither
        // restarted nor extended.
        if (enabled) { return }

        loggerOf(this)
            .d("Enabling on device location services for $timeoutSeconds seconds")
        enabled = true

        // Observable.timer emits once after the delay on RxJava's computation scheduler by
        // default, so disableDeviceLocation runs off the caller's thread.
        timerSubscription = Observable.timer(timeoutSeconds, TimeUnit.SECONDS)
            .subscribeBy(onNext = { disableDeviceLocation() })
    }

    override val isEnabled: Boolean
        get() = enabled

    private fun disableDeviceLocation() {
        loggerOf(this)
            .d("Disabling on device location services, will use our places services again")
        // Once the flag is cleared, the next enable() call starts a fresh timer.
        enabled = false
    }

}
