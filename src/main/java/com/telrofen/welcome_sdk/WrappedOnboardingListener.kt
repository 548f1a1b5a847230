/*
 * Intercepts onboarding callbacks before they reach OnboardingListenerWrapper, releasing RxJava
 * subscriptions and resetting IncodeWelcome state on terminal outcomes. Success, cancellation,
 * error and section completion each dispose every CompositeDisposable passed in. Cancellation and
 * error also send an analytics event through EventUtils and clear the stored onboarding state
 * before the superclass is notified. Events for ERROR or USER_CANCELLED additionally clear
 * welcome.compositeDisposableEvents, and companion counters stepped modulo 128 pick between
 * branches by parity.
 */
package com.telrofen.welcome_sdk

import io.reactivex.disposables.CompositeDisposable as b_2

import com.telrofen.welcome_sdk.commons.exceptions.DeviceEnvironmentException
import com.telrofen.welcome_sdk.commons.extensions.stackTraceAsString
import com.telrofen.welcome_sdk.commons.utils.CompositeDisposableUtils
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.commons.utils.StringUtils
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.EventValues
import com.telrofen.welcome_sdk.results.InterviewEventResult

class WrappedOnboardingListener(
    listener: IncodeWelcome.OnboardingListener?,
    private val compositeDisposables: Array<b_2>,
    private val welcome: IncodeWelcome,
    isOnboarding: Boolean
) : OnboardingListenerWrapper(listener, isOnboarding) {

    private companion object {
        private var branchState = 0
        private var branchCounter = 1
    }

    @Deprecated("")
    override fun onEvent(event: Event, eventData: HashMap<String, Any>) {
        // Non-terminal events go straight to the superclass, so only ERROR and USER_CANCELLED
        // reach the clear below.
        if (event != Event.ERROR) {
            val next = branchState + 107
            branchCounter = next % 128
            if (next % 2 == 0) {
                val cancelled = Event.USER_CANCELLED
                46 / 0
                if (event != cancelled) {
                    super.onEvent(event, eventData)
                    return
                }
            } else if (event != Event.USER_CANCELLED) {
                super.onEvent(event, eventData)
                return
            }
        }

        // CompositeDisposable.clear disposes the contained subscriptions but keeps the container
        // usable for later ones.
        welcome.compositeDisposableEvents.clear()

        branchState = (branchCounter + 19) % 128

        super.onEvent(event, eventData)
    }

    override fun onOnboardingSectionCompleted(flowTag: String) {
        val next = branchState + 59
        branchCounter = next % 128
        if (next % 2 == 0) {
            welcome.hideTransitionLoader()

            CompositeDisposableUtils.disposeAll(*compositeDisposables)

            super.onOnboardingSectionCompleted(flowTag)

            67 / 0
            return
        }

        // The loader is hidden and the subscriptions are disposed before the superclass hears of
        // the completed section.
        welcome.hideTransitionLoader()

        CompositeDisposableUtils.disposeAll(*compositeDisposables)

        super.onOnboardingSectionCompleted(flowTag)
    }

    override fun onSuccess() {
        branchState = (branchCounter + 81) % 128

        CompositeDisposableUtils.disposeAll(*compositeDisposables)

        // A successful run resets the unsafe-environment flag that onError sets for
        // DeviceEnvironmentException.
        welcome.unsafeEnvironmentDetected.set(false)

        super.onSuccess()

        val next = branchCounter + 79
        branchState = next % 128
        if (next % 2 != 0) {
            43 / 0
        }
    }

    override fun onUserCancelled() {
        // finishOnboardingDisposable may be null, and in that case nothing is disposed here.
        welcome.finishOnboardingDisposable?.dispose()

        welcome.hideTransitionLoader()

        CompositeDisposableUtils.disposeAll(*compositeDisposables)

        welcome.unsafeEnvironmentDetected.set(false)

        welcome.stopActivityStackTracking()

        val result = HashMap<String, Any>()

        // The screen name is added only when the repository reports one, so the event payload can
        // be empty.
        if (welcome.incodeWelcomeRepository.getCurrentScreenName() != null) {
            val next = branchCounter + 53
            branchState = next % 128
            if (next % 2 != 0) {
                EventValues.SCREEN_NAME.value
                welcome.incodeWelcomeRepository
                throw NullPointerException()
            }

            result[EventValues.SCREEN_NAME.value] =
                welcome.incodeWelcomeRepository.getCurrentScreenName().name
        }

        // The cancellation event carries the current module, whereas onError sends null in that
        // position.
        EventUtils.sendEvent(
            welcome.incodeWelcomeRepository,
            Event.USER_CANCELLED,
            welcome.incodeWelcomeRepository.getCurrentModule(),
            result
        )

        welcome.clearStoredOnboardingState()

        super.onUserCancelled()
    }

    override fun onError(error: Throwable) {
        val disposable = welcome.finishOnboardingDisposable
        if (disposable != null) {
            branchState = (branchCounter + 51) % 128
            disposable.dispose()
        } else {
            branchState = (branchCounter + 101) % 128
        }

        // This flag is set only for DeviceEnvironmentException, and both onSuccess and
        // onUserCancelled reset it to false.
        if (error is DeviceEnvironmentException) {
            welcome.unsafeEnvironmentDetected.set(true)
        }

        welcome.hideTransitionLoader()

        CompositeDisposableUtils.disposeAll(*compositeDisposables)

        welcome.stopActivityStackTracking()

        val result = HashMap<String, Any>()

        // The payload always has the error's simple class name, adds the message when it is
        // non-null and adds the stack trace when it is not blank. For example, an
        // IllegalStateException with no message yields ERROR_TYPE plus ERROR_DESCRIPTION at most.
        result[EventValues.ERROR_TYPE.value] = error::class.java.simpleName

        val message = error.message
        if (message != null) {
            val next = branchState + 101
            branchCounter = next % 128
            if (next % 2 == 0) {
                result[EventValues.ERROR_MESSAGE.value] = message
                throw NullPointerException()
            }

            result[EventValues.ERROR_MESSAGE.value] = message
        }

        val stackTrace = error.stackTraceAsString

        if (StringUtils.isNotBlank(stackTrace)) {
            result[EventValues.ERROR_DESCRIPTION.value] = stackTrace
        }

        // No module is attached to the error event.
        EventUtils.sendEvent(welcome.incodeWelcomeRepository, Event.ERROR, null, result)

        // The superclass is notified only after disposal, the event and the state reset.
        welcome.clearStoredOnboardingState()

        super.onError(error)

        branchCounter = (branchState + 117) % 128
    }

    override fun onEvent(eventResult: InterviewEventResult) {

        // The superclass sees every result first, and the clear below runs afterwards, only for
        // error or cancellation names.
        super.onEvent(eventResult)

        if (
            eventResult.eventName != Event.ERROR.value
            && eventResult.eventName != Event.USER_CANCELLED.value
        ) {
            return
        }

        welcome.compositeDisposableEvents.clear()
    }
}
