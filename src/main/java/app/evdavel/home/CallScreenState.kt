/*
 * Models the three call screens the view model shows: outgoing, incoming and ongoing. Each
 * subclass fixes its title and button list, and picks its subtitle and image from isDriverApp, so
 * a screen can be drawn from the state alone.
 */
package app.evdavel.home

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.voice3.CallIcons
import app.voice3.CallTexts
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * timeCounter stays null except in OngoingCall, where it holds the formatted elapsed time.
 */
sealed class CallScreenState(
    @StringRes val title: Int,
    @StringRes val subtitle: Int,
    @DrawableRes val image: Int,
    val timeCounter: String? = null,
    val actions: ImmutableList<CallAction>,
) : HomeState() {

    data class OutgoingCall(
        val isDriverApp: Boolean,
    ) : CallScreenState(
        title = CallTexts.outgoingTitle,
        subtitle = when {
            /**
             * The same isDriverApp switch recurs in all three subclasses; a false flag selects the
             * default subtitle and the fallback image.
             */
            isDriverApp -> CallTexts.driverAppSubtitle
            else -> CallTexts.defaultSubtitle
        },
        image = when {
            isDriverApp -> CallIcons.driverApp
            else -> CallIcons.fallback
        },
        actions = persistentListOf(CallAction.EndCall),
    )

    /**
     * The only state with two buttons, RejectCall listed before AnswerCall.
     */
    data class IncomingCall(
        val isDriverApp: Boolean,
    ) : CallScreenState(
        title = CallTexts.incomingTitle,
        subtitle = when {
            isDriverApp -> CallTexts.driverAppSubtitle
            else -> CallTexts.defaultSubtitle
        },
        image = when {
            isDriverApp -> CallIcons.driverApp
            else -> CallIcons.fallback
        },
        actions = persistentListOf(
            CallAction.RejectCall,
            CallAction.AnswerCall,
        ),
    )

    /**
     * The view model builds a new instance on every timer tick, so the counter changes by
     * replacing the whole state, for example "01:15" after 75 seconds.
     */
    data class OngoingCall(
        val isDriverApp: Boolean,
        val counter: String,
    ) : CallScreenState(
        title = CallTexts.ongoingTitle,
        subtitle = when {
            isDriverApp -> CallTexts.driverAppSubtitle
            else -> CallTexts.defaultSubtitle
        },
        image = when {
            isDriverApp -> CallIcons.driverApp
            else -> CallIcons.fallback
        },
        actions = persistentListOf(CallAction.EndCall),
        timeCounter = counter,
    )
}
