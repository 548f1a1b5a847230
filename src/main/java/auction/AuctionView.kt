/*
 * Renders a price picker that steps a value between a floor and a ceiling, animates each change,
 * shows a timed feedback message and submits the chosen value with its currency. HireAuctionView
 * fills AuctionContent from an AuctionViewState, passing the current price as both the start value
 * and the floor, so the price can only rise from where it begins. AuctionContent keeps three
 * pieces of local Compose state: the count, a copy of the bid button state and a copy of the
 * feedback. The step buttons call onIncrease or onDecrease, which change those states.
 * renderFeedback draws the message for the current feedback and, for alerts, schedules a return to
 * AuctionFailure.Unknown after resetDelaySeconds.
 */
package auction

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.Crossfade
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.design.buttons.PrimaryButton
import app.design.buttons.SecondaryButton
import app.util.formatCurrency
import app.util.formatNumber
import theme4.AppTheme
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

/**
 * Hire auction view.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun HireAuctionView(
    modifier: Modifier = Modifier,
    auctionModel: AuctionViewState,
    auctionFeedBackState: AuctionFailure,
    minAlertDescription: String,
    maxDescriptionAlert: String,
    errorAlertDescription: String,
    decreaseLabelRes: Int,
    increaseLabelRes: Int,
    buttonText: String,
    bidButtonState: AuctionButtonState,
    onBidSelected: (Int, String) -> Unit = { _, _ -> },
) = AuctionContent(
    modifier = modifier,
    currentPriceInCents = auctionModel.currentPriceInCents,
    currency = auctionModel.currency,
    minPriceInCents = auctionModel.currentPriceInCents,
    maxPriceInCents = auctionModel.maxPriceInCents,
    stepInCents = auctionModel.stepInCents,
    feedbackState = auctionFeedBackState,
    minAlertContent = {
        AuctionAlertView.AuctionAlert(
            text = minAlertDescription,
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.alertColor,
        )
    },
    maxAlertContent = {
        AuctionAlertView.AuctionAlert(
            text = maxDescriptionAlert,
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.alertColor,
        )
    },
    errorAlertContent = {
        AuctionAlertView.AuctionAlert(
            text = errorAlertDescription,
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.errorColor,
        )
    },
    decreaseBidButtonLabel = {
        AuctionAlertView.AuctionAlert(
            text = stringResource(
                decreaseLabelRes,
                auctionModel.currentPriceInCents.formatCurrency(
                    auctionModel.currency,
                ),
            ),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.decreaseLabelColor,
        )
    },
    increaseBidButtonLabel = {
        AuctionAlertView.AuctionAlert(
            text = stringResource(
                increaseLabelRes,
                auctionModel.currentPriceInCents.formatCurrency(
                    auctionModel.currency,
                ),
            ),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.increaseLabelColor,
        )
    },
    bidButtonState = bidButtonState,
    buttonText = buttonText,
    onBidSelected = onBidSelected,
)

/**
 * Auction view that lets the user lower or raise a price in steps between a minimum and a maximum and confirm it.
 */
@ExperimentalAnimationApi
@Composable
fun AuctionContent(
    modifier: Modifier = Modifier,
    currentPriceInCents: Int,
    currency: String,
    minPriceInCents: Int,
    maxPriceInCents: Int,
    stepInCents: Int,
    resetDelaySeconds: Int = 2,
    feedbackState: AuctionFailure,
    minAlertContent: @Composable BoxScope.() -> Unit,
    maxAlertContent: @Composable BoxScope.() -> Unit,
    errorAlertContent: (@Composable BoxScope.() -> Unit)? = null,
    decreaseBidButtonLabel: @Composable BoxScope.() -> Unit,
    increaseBidButtonLabel: (@Composable BoxScope.() -> Unit)? = null,
    bidButtonState: AuctionButtonState? = null,
    buttonText: String,
    onBidSelected: (Int, String) -> Unit = { _, _ -> },
    onIncreaseClick: (() -> Unit)? = null,
    onDecreaseClick: (() -> Unit)? = null,
) {
    // Seeded once from currentPriceInCents. Because remember has no key here, a later change of
    // that parameter does not reset the count while this composable stays in the composition.
    val count: MutableIntState = remember { mutableIntStateOf(currentPriceInCents) }
    // Keyed on the caller's value, so a new bidButtonState (by equality) replaces the local copy.
    // Between such changes, onIncrease and onDecrease overwrite it locally.
    val bidButtonInternalState: MutableState<AuctionButtonState?> =
        remember(bidButtonState) { mutableStateOf(bidButtonState) }
    // Same pattern as the button state. Passing an equal feedbackState again keeps the copy, so a
    // locally cleared alert does not come back.
    val feedbackInternalState: MutableState<AuctionFailure> =
        remember(feedbackState) { mutableStateOf(feedbackState) }
    Column(
        modifier = modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Bordered card that holds the feedback area, the animated value and the two step buttons.
        Column(
            modifier = Modifier
                .border(
                    width = 1.dp,
                    color = AppTheme.colors.borderColor,
                    shape = RoundedCornerShape(8.dp),
                ),
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                // Fades between feedback kinds. Each value gets its own content slot, which
                // renderFeedback fills inside this Box's scope.
                Crossfade(targetState = feedbackInternalState.getFeedbackState(), label = "") { feedback ->
                    this.renderFeedback(
                        increaseBidButtonLabel,
                        currentPriceInCents,
                        decreaseBidButtonLabel,
                        maxAlertContent,
                        resetDelaySeconds,
                        feedbackInternalState,
                        minAlertContent,
                        errorAlertContent,
                        count,
                        feedback,
                    )
                }
            }
            // Animates whenever the count changes. decideTransition compares the new value with
            // the old one to pick the slide direction.
            AnimatedContent(
                targetState = count.getCount(),
                label = "",
                transitionSpec = {
                    decideTransition()
                },
            ) { targetCount ->
                AuctionValueText(currency, targetCount)
            }
            // Both buttons take weight 1f, so they split the row evenly with an 8dp gap.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp)
                    .height(40.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // enabled is false once the count has reached the floor. selected is true only
                // when no alert is showing and the button state is one that allows bidding.
                SecondaryButton(
                    modifier = Modifier
                        .testTag("av_reduce_button")
                        .weight(1f),
                    text = "- ${stepInCents.formatNumber()}",
                    onClick = {
                        onDecrease(
                            onDecreaseClick,
                            minPriceInCents,
                            stepInCents,
                            count,
                            feedbackInternalState,
                            bidButtonInternalState,
                        )
                    },
                    selected = feedbackInternalState.getFeedbackState() == AuctionFailure.Unknown &&
                        bidButtonInternalState.getBidButtonState().isBidActionAvailable(),
                    enabled = count.getCount() > minPriceInCents &&
                        bidButtonInternalState.getBidButtonState().isBidActionAvailable(),
                )
                // Mirror of the decrease button: it is disabled once the count reaches
                // maxPriceInCents, and it calls onIncrease with the ceiling.
                SecondaryButton(
                    modifier = Modifier
                        .testTag("av_increase_button")
                        .weight(1f),
                    text = "+ ${stepInCents.formatNumber()}",
                    onClick = {
                        onIncrease(
                            onIncreaseClick,
                            maxPriceInCents,
                            stepInCents,
                            count,
                            feedbackInternalState,
                            bidButtonInternalState,
                        )
                    },
                    selected = feedbackInternalState.getFeedbackState() == AuctionFailure.Unknown &&
                        bidButtonInternalState.getBidButtonState().isBidActionAvailable(),
                    enabled = count.getCount() < maxPriceInCents &&
                        bidButtonInternalState.getBidButtonState().isBidActionAvailable(),
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // A null state means the caller supplied no button state, so a plain PrimaryButton is
        // shown. Otherwise the state is passed to AuctionButton. Either way, the confirm action
        // reports the live count and the currency.
        bidButtonInternalState.getBidButtonState().let { bidButton ->
            if (bidButton == null) {
                PrimaryButton(
                    modifier = Modifier
                        .testTag("av_confirm_button")
                        .height(56.dp)
                        .fillMaxWidth(),
                    text = buttonText,
                    onClick = {
                        onBidSelected(count.getCount(), currency)
                    },
                )
            } else {
                // bidButton is the local copy, which the step handlers may have set to Enabled or
                // Idle.
                AuctionButton(
                    modifier = Modifier
                        .height(56.dp)
                        .fillMaxWidth(),
                    text = buttonText,
                    onClick = {
                        onBidSelected(count.getCount(), currency)
                    },
                    buttonState = bidButton,
                )
            }
        }
    }
}

/**
 * Picks the slide direction from the old and new counts. Going from 1000 to 1250 uses
 * slideDownTransition. Any value that is not higher uses slideUpTransition.
 */
@OptIn(ExperimentalAnimationApi::class)
private fun AnimatedContentTransitionScope<Int>.decideTransition(): ContentTransform {
    // SizeTransform(clip = true) keeps the sliding text inside the content bounds while the size
    // animates.
    return (
        if (targetState > initialState) {
            slideDownTransition()
        } else {
            slideUpTransition()
        }
    ) using SizeTransform(clip = true)
}

/**
 * Shows the count in cents through formatCurrency on a single centred line, cut with an ellipsis
 * if it is too wide.
 */
@Composable
private fun AuctionValueText(currency: String, count: Int) {
    val textStyle = AppTheme.typography.bodyText
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        text = count.formatCurrency(currency),
        color = AppTheme.colors.labelColor,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = textStyle,
    )
}

/**
 * Writing intValue notifies readers, so the value text and the enabled checks recompose.
 */
private fun MutableIntState.setCount(count: Int) {
    intValue = count
}

private fun MutableIntState.getCount(): Int = intValue

/**
 * This getter and the setters below wrap value reads and writes, so the handlers read as count,
 * feedback and button operations.
 */
private fun MutableState<AuctionFailure>.getFeedbackState(): AuctionFailure = value

private fun MutableState<AuctionFailure>.setFeedbackState(feedback: AuctionFailure) {
    value = feedback
}

private fun MutableState<AuctionButtonState?>.setBidButtonState(buttonState: AuctionButtonState?) {
    value = buttonState
}

private fun MutableState<AuctionButtonState?>.getBidButtonState(): AuctionButtonState? = value

/**
 * The receiver is nullable, and null counts as available. Only Loading, Success and Error block
 * the step buttons; any other state, such as Idle or Enabled, allows them.
 */
private fun AuctionButtonState?.isBidActionAvailable(): Boolean =
    this != AuctionButtonState.Loading && this != AuctionButtonState.Success &&
        this != AuctionButtonState.Error

/**
 * Handles a click on the raise button. It shares its structure with onDecrease, but it only ever
 * sets the button state to Enabled, never to Idle.
 */
private fun onIncrease(
    onClick: (() -> Unit)?,
    maxPriceInCents: Int,
    stepInCents: Int,
    count: MutableIntState,
    feedbackState: MutableState<AuctionFailure>,
    bidButtonState: MutableState<AuctionButtonState?>,
) {
    // The external callback runs first, on every click, including clicks at the ceiling.
    onClick?.invoke()
    // At or above the ceiling, the count stays unchanged and only feedback is raised.
    if (count.getCount() >= maxPriceInCents) {
        // An alert that is already showing is not replaced, so its reset timer keeps running.
        if (feedbackState.getFeedbackState() is AuctionFailure.Unknown) {
            feedbackState.setFeedbackState(AuctionFailure.Timeout)
        }
    } else {
        // A null state is left null, so the plain confirm button stays in place of AuctionButton.
        if (bidButtonState.getBidButtonState() != null) {
            bidButtonState.setBidButtonState(AuctionButtonState.Enabled)
        }
        // Stepping away from the limit clears any alert right away instead of waiting for its
        // timer.
        if (feedbackState.getFeedbackState() !is AuctionFailure.Unknown) {
            feedbackState.setFeedbackState(AuctionFailure.Unknown)
        }
        // The step is added and clamped to the maximum. From 900 with max 1000 and step 250 the
        // count becomes 1000, and the next increase takes the limit branch.
        count.setCount((count.getCount() + stepInCents).coerceAtMost(maxPriceInCents))
    }
}

/**
 * Handles a click on the lower button. After stepping, it also sets the button state from whether
 * the floor was reached.
 */
private fun onDecrease(
    onClick: (() -> Unit)?,
    minPriceInCents: Int,
    stepInCents: Int,
    count: MutableIntState,
    feedbackState: MutableState<AuctionFailure>,
    bidButtonState: MutableState<AuctionButtonState?>,
) {
    onClick?.invoke()
    // At or below the floor, the count is unchanged and AuctionFailure.Network is raised, but only
    // if no alert is showing.
    if (count.getCount() <= minPriceInCents) {
        if (feedbackState.getFeedbackState() is AuctionFailure.Unknown) {
            feedbackState.setFeedbackState(AuctionFailure.Network)
        }
    } else {
        if (feedbackState.getFeedbackState() !is AuctionFailure.Unknown) {
            feedbackState.setFeedbackState(AuctionFailure.Unknown)
        }
        // Subtracted and clamped to the minimum, so a step that does not divide the range ends
        // on minPriceInCents.
        count.setCount((count.getCount() - stepInCents).coerceAtLeast(minPriceInCents))
    }
    // Runs after either branch. With floor 500, step 200 and count 600, the count becomes 500 and
    // the button state becomes Idle. From 900 it becomes 700, and the state becomes Enabled.
    if (count.getCount() == minPriceInCents) {
        if (bidButtonState.getBidButtonState() != null) {
            bidButtonState.setBidButtonState(AuctionButtonState.Idle)
        }
    } else if (bidButtonState.getBidButtonState() != null) {
        bidButtonState.setBidButtonState(AuctionButtonState.Enabled)
    }
}

/**
 * New content enters from its own height below and moves up, while the old content leaves upward
 * by its height. Both also fade over the same duration, 800 ms by default.
 */
@ExperimentalAnimationApi
private fun slideDownTransition(duration: Int = 800):
ContentTransform {
    return slideInVertically(animationSpec = tween(duration)) { height -> height } +
        fadeIn(animationSpec = tween(duration)) togetherWith
        slideOutVertically(animationSpec = tween(duration)) {
            height -> -height
        } + fadeOut(animationSpec = tween(duration))
}

/**
 * The reverse of slideDownTransition: new content enters from above and the old content leaves
 * downward.
 */
@ExperimentalAnimationApi
private fun slideUpTransition(duration: Int = 800):
ContentTransform {
    return slideInVertically(animationSpec = tween(duration)) { height -> -height } +
        fadeIn(animationSpec = tween(duration)) togetherWith
        slideOutVertically(animationSpec = tween(duration)) {
            height -> height
        } + fadeOut(animationSpec = tween(duration))
}

/**
 * Draws the content for one feedback value. For alert kinds, it starts a timer that puts the
 * shared feedback state back to Unknown, which makes the Crossfade return to the label.
 */
@Composable
private fun BoxScope.renderFeedback(
    increaseBidButtonLabel: (@Composable BoxScope.() -> Unit)?,
    currentPriceInCents: Int,
    decreaseBidButtonLabel: @Composable BoxScope.() -> Unit,
    maxAlertContent: @Composable BoxScope.() -> Unit,
    resetDelaySeconds: Int,
    feedbackInternalState: MutableState<AuctionFailure>,
    minAlertContent: @Composable BoxScope.() -> Unit,
    errorAlertContent: (@Composable BoxScope.() -> Unit)?,
    count: MutableIntState,
    feedback: AuctionFailure,
) {
    when (feedback) {
        is AuctionFailure.Unknown -> {
            // The raise label shows only while the count still equals the start value. With a
            // start of 1000, one raise to 1250 switches to the decrease label. If no raise label
            // is given, the decrease label is always shown.
            if (increaseBidButtonLabel != null && count.getCount() == currentPriceInCents) {
                increaseBidButtonLabel()
            } else {
                decreaseBidButtonLabel()
            }
        }
        is AuctionFailure.Timeout -> {
            maxAlertContent()
            // Keyed on Unit, so the timer starts once when this Crossfade slot enters the
            // composition and is cancelled if the slot leaves before the delay ends.
            LaunchedEffect(Unit) {
                // resetDelaySeconds defaults to 2, so the max alert stays for two seconds unless a
                // step click clears it sooner.
                delay(resetDelaySeconds.seconds)
                feedbackInternalState.setFeedbackState(AuctionFailure.Unknown)
            }
        }
        is AuctionFailure.Network -> {
            // Shown when a decrease is tried at the floor. It resets after the same delay as the
            // max alert.
            minAlertContent()
            LaunchedEffect(Unit) {
                delay(resetDelaySeconds.seconds)
                feedbackInternalState.setFeedbackState(AuctionFailure.Unknown)
            }
        }
        is AuctionFailure.Custom -> {
            // With no errorAlertContent, nothing is drawn and no timer starts. The feedback then
            // stays Custom, with the step buttons unselected, until a step click or a new
            // feedbackState from the caller resets it.
            if (errorAlertContent != null) {
                errorAlertContent()
                LaunchedEffect(Unit) {
                    delay(resetDelaySeconds.seconds)
                    feedbackInternalState.setFeedbackState(AuctionFailure.Unknown)
                }
            }
        }
    }
}
