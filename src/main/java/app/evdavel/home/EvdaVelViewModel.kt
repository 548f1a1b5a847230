/*
 * Drives one voice call screen from the arguments given in Initialize, which must come before any
 * other action because arguments is lateinit. Outgoing calls are started here; incoming ones wait
 * for the user to answer or reject. A successful start or answer launches a one-second timer that
 * replaces the state with OngoingCall on each tick. End, reject, remote hangup, cancel and failure
 * all lead to GoHomeEvent, and the remote listeners are cancelled in onCleared.
 */
package app.evdavel.home

import app.concurrency.SchedulerProvider
import app.concurrency.applySchedulers
import app.evdavel.CalneRiaArguments
import disposable.addToCompositeDisposable
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import mvvm.BaseViewModel2
import solvidor.call.CallAnswerer
import solvidor.call.CallEnder
import solvidor.call.CallHangupSource
import solvidor.call.CallInviteCancelSource
import solvidor.call.CallRejecter
import solvidor.call.CallStarter

class EvdaVelViewModel(
    private val answerCallUseCase: CallAnswerer,
    private val startCallUseCase: CallStarter,
    private val rejectCallUseCase: CallRejecter,
    private val endCallUseCase: CallEnder,
    private val addCallHangupListenerUseCase: CallHangupSource,
    private val addCallInviteCancelListenerUseCase: CallInviteCancelSource,
    private val schedulerProvider: SchedulerProvider,
) : BaseViewModel2<HomeState, HomeEvent>(EvdaVelHomeLoading) {

    companion object {
        const val CALL_TIMER_UNIT: Long = 1
    }

    private lateinit var arguments: CalneRiaArguments
    /**
     * Null until known and again after a remote hangup or cancel; answer, reject and end do
     * nothing while it is null.
     */
    private var callId: String? = null
    /**
     * Functions returned by the listener sources that unregister the listeners; each stays null if
     * its listener was never registered.
     */
    private var hangupListenerCancel: (() -> Unit)? = null
    private var inviteCancelListenerCancel: (() -> Unit)? = null

    override fun onCleared() {
        super.onCleared()
        // A listener that was never registered leaves its field null, as the incoming-only
        // listener does on outgoing calls, so nothing runs for it.
        hangupListenerCancel?.invoke()
        inviteCancelListenerCancel?.invoke()
    }

    fun handleIntent(intent: HomeAction) {
        when (intent) {
            is HomeAction.Initialize -> handleArguments(intent.arguments)
            HomeAction.AnswerCall -> answerCall()
            HomeAction.EndCall -> endCall()
            HomeAction.RejectCall -> rejectCall()
            HomeAction.Back -> goToHome()
        }
    }

    private fun answerCall() {
        callId?.let {
            answerCallUseCase.answerCall(
                it,
                ::onAnswerCallSuccess,
                ::onAnswerCallError
            )
        }
    }

    private fun startCall() {
        val newState = CallScreenState.OutgoingCall(
            arguments.isDriverApp,
        )
        setState(newState)
        startCallUseCase.startCall(
            arguments.interlocutorId,
            onCallStarted = { onStartCallSuccess(it) },
            onCallStartError = ::onStartCallError
        )
    }

    private fun rejectCall() {
        callId?.let {
            rejectCallUseCase.rejectCall(
                it,
                ::onEndCallSuccess,
                ::onEndCallError
            )
        }
    }

    private fun endCall() {
        callId?.let {
            endCallUseCase.endCall(
                it,
                ::onEndCallCompleted,
                ::onRejectCallError
            )
        }
    }

    private fun registerHangupListener() {
        // Registered only for incoming calls; it subscribes to the invite-cancel source and keeps
        // the returned cancel function in hangupListenerCancel.
        hangupListenerCancel = addCallInviteCancelListenerUseCase.addCallInviteCancelListener(::onHangupListener)
    }

    private fun registerInviteCancelListener() {
        // Registered for every call; it subscribes to the hangup source and keeps the returned
        // cancel function in inviteCancelListenerCancel.
        inviteCancelListenerCancel = addCallHangupListenerUseCase.addCallHangupListener(::onInviteCancelListener)
    }

    private fun handleArguments(arguments: CalneRiaArguments) {
        this.arguments = arguments
        this.callId = arguments.callId
        registerInviteCancelListener()
        // For an outgoing call, callId keeps the value from the arguments until onStartCallSuccess
        // replaces it with the id reported by the starter.
        if (arguments.isOutgoingCall) {
            startCall()
        } else {
            registerHangupListener()
            val newState = CallScreenState.IncomingCall(
                arguments.isDriverApp
            )
            setState(newState)
        }
    }

    private fun onHangupListener(
        callId: String,
        reason: String
    ) {
        // Clearing callId first means a later end or reject press is ignored instead of reaching a
        // use case.
        this.callId = null
        goToHome()
    }

    private fun onInviteCancelListener(
        callId: String,
        duration: Float,
        isRemote: String,
    ) {
        this.callId = null
        goToHome()
    }

    private fun onAnswerCallSuccess() {
        startTimer()
    }

    private fun onStartCallSuccess(callId: String) {
        this.callId = callId
        startTimer()
    }

    private fun onAnswerCallError(
        exception: Exception
    ) {
        // TODO manage error properly
        emitEvent(HomeEvent.ErrorEvent)
        // Runs after ErrorEvent, so observers get the error before navigating away; the exception
        // itself is not passed on.
        goToHome()
    }

    private fun onStartCallError(
        exception: Exception
    ) {
        // TODO manage error properly
        emitEvent(HomeEvent.ErrorEvent)
        goToHome()
    }

    private fun onEndCallSuccess() {
        goToHome()
    }

    private fun onEndCallError(
        exception: Exception
    ) {
        goToHome()
    }

    private fun onRejectCallError(
        exception: Exception
    ) {
        goToHome()
    }

    private fun onEndCallCompleted() {
        goToHome()
    }

    private fun goToHome() {
        emitEvent(HomeEvent.GoHomeEvent)
    }

    private fun startTimer() {
        // Emptying eventObserverJobs first keeps a second start from running two timers side by
        // side.
        eventObserverJobs.clear()
        // An initial delay of 0 makes the first tick, value 0, arrive at once, so the ongoing
        // screen shows 00:00 immediately.
        Observable.interval(0, CALL_TIMER_UNIT, TimeUnit.SECONDS, schedulerProvider.computationScheduler())
            .applySchedulers(schedulerProvider)
            .subscribeBy(
                onError = ::ignoreError,
                onNext = ::onTimerTick,
            ).addToCompositeDisposable(eventObserverJobs)
    }

    /**
     * Timer errors are dropped; the screen keeps the last counter shown.
     */
    private fun ignoreError(error: Throwable) {
    }

    private fun onTimerTick(counter: Long) {
        val counterStr = formatDuration(counter)
        setState(
            CallScreenState.OngoingCall(
                arguments.isDriverApp,
                counterStr,
            )
        )
    }

    private fun formatDuration(seconds: Long): String {
        // Minutes are not wrapped into hours: 3725 seconds gives 62 minutes and 5 seconds, shown
        // as "62:05".
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        return "%02d:%02d".format(minutes, remainingSeconds)
    }
}
