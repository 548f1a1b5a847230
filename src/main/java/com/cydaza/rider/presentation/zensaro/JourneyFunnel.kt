/*
 * Drives a step-by-step funnel over labels. setLabels builds an ordered list of screens: one
 * screen for each mandatory label without a default value, then a single closing labels screen.
 * The public step methods become actions, and dispatch resolves each action against the current
 * state. A state change goes through setState, which stores the state and tracks the matching view
 * event; the navigator is then told which screen to open and with what animation. The screens,
 * labels and state are also read by the query methods and by the event classes. setLabels must run
 * before start, because start reads screens[0].
 */
package com.cydaza.rider.presentation.zensaro

import analytics2.AnalyticsTracker
import com.cydaza.rider.domain.estimate.GarneVia
import com.cydaza.rider.domain.estimate.GarneViaType
import com.cydaza.rider.domain.estimate.JourneyOptionLabel
import com.cydaza.rider.domain.estimate.JourneyTextLabel
import com.cydaza.rider.presentation.zensaro.ZensaRoEffect.Cleared
import com.cydaza.rider.presentation.zensaro.ZensaRoEffect.LabelIdentified
import com.cydaza.rider.presentation.zensaro.ZensaRoEffect.Loading
import com.cydaza.rider.presentation.zensaro.ZensaRoEffect.PositionSelected
import com.cydaza.rider.presentation.zensaro.ZensaRoNavigator.ScreenAnimation
import logging3.loggerOf

class JourneyFunnel(
    private val navigator: ZensaRoNavigator,
    private val analyticsService: AnalyticsTracker
) {
    /**
     * Cleared means not started or already left. Loading means the closing labels screen is shown.
     * PositionSelected holds an index into screens. LabelIdentified holds a label id chosen
     * through selectLabel.
     */
    private var state: ZensaRoEffect = Cleared
    /**
     * After setLabels this always ends with exactly one Clear, and every other entry is a Select.
     */
    private var screens: List<GarneViaAction> = emptyList()
    private var labels: List<GarneVia> = emptyList()

    /**
     * start, next, confirm and previous dispatch Closed, Confirmed, Dismissed and Retried
     * respectively.
     */
    fun start() {
        dispatch(ZensaRoAction.Closed)
    }

    fun next() {
        dispatch(ZensaRoAction.Confirmed)
    }

    fun confirm() {
        dispatch(ZensaRoAction.Dismissed)
    }

    fun previous() {
        dispatch(ZensaRoAction.Retried)
    }

    fun selectLabel(labelIdentifier: String) {
        dispatch(ZensaRoAction.LabelSelected(labelIdentifier))
    }

    fun setLabels(labels: List<GarneVia>) {
        this.labels = labels
        // Example: label a (mandatory, no default), label b (optional) and label c (mandatory, no
        // default) give [Select(a), Select(c), Clear]. An empty or all-optional list gives just
        // [Clear].
        screens = labels
            .filter { it.mandatory && !it.hasDefaultValue }
            .map { GarneViaAction.Select(it.id) }
            .toMutableList<GarneViaAction>()
            .apply {
                add(GarneViaAction.Clear)
            }
        // Resets to Cleared, which tracks nothing, so every new label list restarts the funnel
        // from the beginning.
        setState(Cleared)
    }

    fun countLabelScreens() = screens.filterIsInstance<GarneViaAction.Select>().size

    /**
     * Only a positional state has a progress, and total leaves out the trailing Clear. With
     * [Select(a), Select(c), Clear] at position 1, the result is current 2, total 2.
     */
    fun currentProgress(): Progress2? = when (state) {
        is Cleared -> null
        is Loading -> null
        is LabelIdentified -> null
        is PositionSelected -> Progress2(
            current = (state as PositionSelected).position + 1,
            total = screens.size - 1
        )
    }

    /**
     * Finds the label of the current Select screen or of the directly chosen label. Gives null
     * when no label has that id or the found label is not a JourneyOptionLabel.
     */
    fun currentLabel(): JourneyOptionLabel? = when (state) {
        is PositionSelected -> when (val screen = screens[(state as PositionSelected).position]) {
            is GarneViaAction.Select -> getLabels().find { it.id == screen.identifier } as? JourneyOptionLabel
            else -> null
        }
        is LabelIdentified -> getLabels().find { it.id == (state as LabelIdentified).identifier } as? JourneyOptionLabel
        else -> null
    }

    /**
     * Same lookup as currentLabel, but narrowed to JourneyTextLabel.
     */
    fun currentTextLabel(): JourneyTextLabel? = when (state) {
        is PositionSelected -> when (val screen = screens[(state as PositionSelected).position]) {
            is GarneViaAction.Select -> getLabels().find { it.id == screen.identifier } as? JourneyTextLabel
            else -> null
        }
        is LabelIdentified -> getLabels().find { it.id == (state as LabelIdentified).identifier } as? JourneyTextLabel
        else -> null
    }

    fun getLabels(): List<GarneVia> = labels

    internal fun setState(value: ZensaRoEffect) {
        state = value
        // Each state tracks its own view event. PositionSelected tracks only when the index points
        // at a Select.
        when (value) {
            is Cleared -> {
                // Do nothing
            }
            is Loading -> {
                publishConfirmationView()
            }
            is PositionSelected -> {
                publishLabelParamViewAt(value.position)
            }
            is LabelIdentified -> {
                publishLabelParamView(value.identifier)
            }
        }
    }

    /**
     * Gives the zero-based index of the label's Select screen. indexOfFirst yields -1, not null,
     * when the label has no screen, such as an optional label.
     */
    internal fun indexOfLabel(label: GarneVia): Int? = screens
        .indexOfFirst {
            when (it) {
                is GarneViaAction.Clear -> false
                is GarneViaAction.Select -> it.identifier == label.id
            }
        }

    internal fun showLabel(labelIdentifier: String, animation: ScreenAnimation) {
        // The Select is built here instead of being looked up in screens, so labels without a
        // screen can still be opened.
        val label = GarneViaAction.Select(labelIdentifier)
        showScreen(label, animation)
    }

    internal fun showScreenAt(position: Int, animation: ScreenAnimation) {
        showScreen(screens[position], animation)
    }

    internal fun showScreen(screen: GarneViaAction, animation: ScreenAnimation) {
        when (screen) {
            is GarneViaAction.Select -> {
                // first throws if no label has this id, so the identifier must come from the
                // current labels.
                showLabelScreen(getLabels().first { it.id == screen.identifier }, animation)
            }
            is GarneViaAction.Clear -> {
                navigator.openLabelsScreen(animation)
            }
        }
    }

    private fun showLabelScreen(label: GarneVia?, animation: ScreenAnimation) {
        // Text labels open the detail screen and option labels open the edit screen.
        when (label?.type) {
            is GarneViaType.Text -> navigator.openLabelDetailScreen(animation)
            is GarneViaType.Option -> navigator.openLabelEditScreen(animation)
            null -> {}
        }
    }

    private fun publishLabelParamView(labelIdentifier: String) {
        analyticsService.track(ZensaRoEvent.EditLabelsParamViewEvent(getLabels().first { it.id == labelIdentifier }))
    }

    private fun publishLabelParamViewAt(position: Int) {
        when (val screen = screens[position]) {
            is GarneViaAction.Select -> {
                // Passes the funnel so that the event can record the step index and the total.
                analyticsService.track(ZensaRoEvent.LabelsParamViewEvent(getLabels().first { it.id == screen.identifier }, this))
            }
            else -> {}
        }
    }

    private fun publishLabelsEntered() {
        analyticsService.track(ZensaRoEvent.LabelsEnteredEvent(this))
    }

    private fun publishConfirmationView() {
        analyticsService.track(ZensaRoEvent.ConfirmationViewEvent(this))
    }

    private fun publishSubmitTap() {
        analyticsService.track(ZensaRoEvent.ConfirmationSubmitTapEvent(this))
    }

    /**
     * Every branch that changes state sets it before asking the navigator for a screen, so the
     * view event is tracked before the screen opens.
     */
    private fun dispatch(operation: ZensaRoAction) {
        when (operation) {
            is ZensaRoAction.Closed -> {
                publishLabelsEntered()
                // With no label screens the first entry is Clear, so the funnel starts straight on
                // the labels screen in Loading.
                setState(if (screens[0] is GarneViaAction.Clear) Loading else PositionSelected(0))
                showScreenAt(0, ScreenAnimation.PUSH)
            }

            is ZensaRoAction.Confirmed -> when (state) {
                is Cleared -> dispatch(ZensaRoAction.Closed)

                is PositionSelected -> {
                    // Positional states set by dispatch only point at Select entries, so next is
                    // at most the index of the trailing Clear.
                    val next = (state as PositionSelected).position + 1
                    // after the last label screen comes the labels screen
                    when (screens[next]) {
                        is GarneViaAction.Select -> setState(PositionSelected(next))
                        is GarneViaAction.Clear -> setState(Loading)
                    }
                    showScreenAt(next, ScreenAnimation.PUSH)
                }

                is LabelIdentified -> {
                    // A directly opened label goes back to the labels screen with a pop animation,
                    // for both next and previous.
                    setState(Loading)
                    showScreen(GarneViaAction.Clear, ScreenAnimation.POP)
                }

                is Loading -> loggerOf(this).log("Already at the last position of the funnel")
            }

            is ZensaRoAction.Retried -> when (state) {
                is Cleared -> loggerOf(this).log("Already at the first position of the funnel")

                is PositionSelected -> {
                    val position = (state as PositionSelected).position
                    // Going back from the first label screen leaves the funnel and hands Cancel to
                    // the caller.
                    if (position == 0) {
                        setState(Cleared)
                        navigator.goBackWithResult(ZensaRoResult.Cancel)
                    } else {
                        setState(PositionSelected(position - 1))
                        showScreenAt(position - 1, ScreenAnimation.POP)
                    }
                }

                is LabelIdentified -> {
                    setState(Loading)
                    showScreen(GarneViaAction.Clear, ScreenAnimation.POP)
                }

                is Loading -> {
                    // From the labels screen, back goes to the last label screen at size - 2, for
                    // example index 1 in [Select(a), Select(c), Clear]. When there are no label
                    // screens, it cancels instead.
                    if (countLabelScreens() == 0) {
                        setState(Cleared)
                        navigator.goBackWithResult(ZensaRoResult.Cancel)
                    } else {
                        setState(PositionSelected(screens.size - 2))
                        showScreenAt(screens.size - 2, ScreenAnimation.POP)
                    }
                }
            }

            is ZensaRoAction.LabelSelected -> {
                setState(ZensaRoEffect.LabelIdentified(operation.labelIdentifier))
                showLabel(operation.labelIdentifier, ScreenAnimation.PUSH)
            }

            is ZensaRoAction.Dismissed -> {
                // Success carries the funnel itself. The submit tap is tracked after navigating
                // back and reads the same labels.
                navigator.goBackWithResult(ZensaRoResult.Success(this))
                publishSubmitTap()
            }
        }
    }
}
