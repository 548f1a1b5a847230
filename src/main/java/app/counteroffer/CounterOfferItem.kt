/*
 * Renders one counter offer as a card with the driver's first name, ETA and price, reject and
 * accept buttons, and below them either a status line for an action in progress or an expiry
 * countdown. CounterOfferItem folds the isAccepting and isRejecting flags into a three-way value
 * that drives a Crossfade, and passes the same flags to CounterOfferActions so that starting one
 * action locks the other button. The countdown inputs are built once per offer id.
 * CounterOfferTimeFeed then animates a fraction from 1 to 0 over the remaining time, and both the
 * bar length and the mm:ss text derived through secondsToMinutes come from that fraction.
 */
package app.counteroffer

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.design.buttons.PrimaryButton
import app.design.buttons.SecondaryDestructiveButton
import app.design.modifiers.systemBorder
import app.util.toMillis
import app.util.toMinutes
import app.util.toSeconds
import com.cydaza.rider.R
import selvatix.CounterOfferUI
import image.RemoteImage
import theme.AppTheme
import java.text.DecimalFormat

@Composable
fun CounterOfferItem(
    modifier: Modifier = Modifier,
    counterOffer: CounterOfferUI,
    isAccepting: Boolean,
    isRejecting: Boolean,
    isEnabled: Boolean,
    onAccept: () -> Unit,
    onDecline: () -> Unit
) {
    // null while no action is ongoing, which shows the remaining time
    val accepted = when {
        // isAccepting is checked first, so if both flags are true the card shows the accepting
        // message.
        isAccepting -> true
        isRejecting -> false
        else -> null
    }
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .systemBorder()
            .background(AppTheme.colors.surface)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The ETA is passed through toMinutes and into the eta_time string before display, so
        // JourneyInformation only receives ready-made text.
        JourneyInformation(
            driverName = counterOffer.driverName,
            driverAvatar = counterOffer.driverAvatarUrl,
            eta = stringResource(R.string.eta_time, counterOffer.eta.toMinutes()),
            price = counterOffer.amount
        )

        CounterOfferActions(
            isAccepting = isAccepting,
            isRejecting = isRejecting,
            isEnabled = isEnabled,
            onAccept = onAccept,
            onRefuse = onDecline,
        )

        // When the state returns to null, the countdown branch enters composition again, so its
        // remembered data and animation start over from the offer's current remainingMillis.
        Crossfade(
            targetState = accepted,
            label = "messageCase"
        ) { accepted ->
            when (accepted) {
                true -> OngoingAction(text = stringResource(R.string.general_accepting))
                false -> OngoingAction(text = stringResource(R.string.general_rejecting))
                else -> {
                    // Keyed on the offer id, so recompositions that bring a newer remainingMillis
                    // for the same offer do not restart the countdown. Only a different id
                    // rebuilds it.
                    val timeFeedData = remember(counterOffer.id) {
                        CounterOfferTimeFeedData(
                            key = counterOffer.id,
                            totalTime = counterOffer.durationMillis.toSeconds().toInt(),
                            remainingTime = counterOffer.remainingMillis.toSeconds().toInt(),
                        )
                    }
                    CounterOfferTimeFeed(timeFeedData = timeFeedData)
                }
            }
        }
    }
}

@Composable
fun JourneyInformation(
    modifier: Modifier = Modifier,
    driverName: String,
    driverAvatar: String,
    eta: String,
    price: String
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The same painter is used as the fallback when the avatar URL cannot be loaded.
        val placeholder = painterResource(R.drawable.ic_driver_info_box_avatar_placeholder)
        RemoteImage(
            modifier = Modifier
                .clip(CircleShape)
                .size(56.dp),
            url = driverAvatar,
            contentDescription = null,
            placeholder = painterResource(R.drawable.ic_driver_info_box_avatar_placeholder),
            fallback = placeholder,
        )

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = buildAnnotatedString {
                    // Only the text before the first space goes into the title, so for a two-word
                    // name only the first word appears.
                    append(
                        stringResource(
                            R.string.counter_offer_item_title,
                            driverName.split(" ").firstOrNull() ?: ""
                        )
                    )
                    append(" ")
                    // Just the ETA is bold. The rest of the title keeps the subtitle weight.
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(eta)
                    }
                },
                style = AppTheme.typography.subtitle,
                color = AppTheme.colors.textSecondary
            )
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = price,
                style = AppTheme.typography.headline,
                color = AppTheme.colors.textSecondary
            )
        }
    }
}

@Composable
fun OngoingAction(
    modifier: Modifier = Modifier,
    text: String,
) {
    Text(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp),
        text = text,
        style = AppTheme.typography.body,
        color = AppTheme.colors.text
    )
}

@Composable
fun CounterOfferActions(
    modifier: Modifier = Modifier,
    isAccepting: Boolean,
    isRejecting: Boolean,
    isEnabled: Boolean,
    onAccept: () -> Unit,
    onRefuse: () -> Unit,
) {
    // Both buttons have weight 1f, so they split the row width equally with an 8dp gap.
    Row(
        modifier = modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Reject stays clickable only while no accept is running, and it shows its spinner while
        // rejecting.
        SecondaryDestructiveButton(
            modifier = Modifier
                .testTag("h_counter_offer_reject_button")
                .weight(1f),
            text = stringResource(R.string.general_reject),
            enabled = isEnabled && !isAccepting,
            loading = isRejecting,
            onClick = onRefuse
        )

        // Accept mirrors reject: it is disabled during a reject and shows loading during its own
        // accept.
        PrimaryButton(
            modifier = Modifier
                .testTag("h_counter_offer_accept_button")
                .weight(1f),
            text = stringResource(R.string.general_accept),
            enabled = isEnabled && !isRejecting,
            loading = isAccepting,
            onClick = onAccept
        )
    }
}

@Composable
fun CounterOfferTimeFeed(
    modifier: Modifier = Modifier,
    timeFeedData: CounterOfferTimeFeedData
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // DecimalFormat("00") pads to at least two digits, so 5 becomes "05". It is remembered so
        // it is not rebuilt on every recomposition.
        val formatter = remember { DecimalFormat("00") }
        val colors = AppTheme.colors

        val trackColor = colors.trackColor
        val progressColor = colors.progressColor
        // Holds the share of remainingTime still left, from 1f down to 0f. It is remembered
        // without a key, so it persists as long as this composable stays in composition.
        val secondsLeftAnim = remember { Animatable(1f) }

        // Runs only when the key changes. The tween duration is remainingTime passed through
        // toMillis, and linear easing keeps the value proportional to elapsed time.
        LaunchedEffect(key1 = timeFeedData.key) {
            secondsLeftAnim.animateTo(
                0f,
                animationSpec = tween(
                    durationMillis = timeFeedData.remainingTime.toMillis(),
                    easing = LinearEasing
                )
            )
        }

        // derivedStateOf lets the text recompose only when the whole second changes, not on every
        // animation frame. For example, with remainingTime 30 and a value of 0.5 it yields 15.
        val secondsLeft by remember(timeFeedData.key) {
            derivedStateOf {
                (timeFeedData.remainingTime * secondsLeftAnim.value).toInt()
            }
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .height(4.dp)
                .drawBehind {
                    // The full-width track is drawn first so that the progress line paints over
                    // it.
                    drawLine(
                        color = trackColor,
                        start = Offset.Zero,
                        end = Offset(x = size.width, y = 0f),
                        strokeWidth = size.height,
                        cap = StrokeCap.Round
                    )
                    // The length starts at the share of total time still left when the countdown
                    // began and shrinks linearly to 0. For example, with a width of 300px,
                    // totalTime 60 and remainingTime 30, the line starts at 150px and reaches 0
                    // when the animation ends. The Float width is multiplied before dividing, so
                    // no integer truncation occurs.
                    drawLine(
                        color = progressColor,
                        start = Offset.Zero,
                        end = Offset(
                            x = size.width * timeFeedData.remainingTime / timeFeedData.totalTime * secondsLeftAnim.value,
                            y = 0f
                        ),
                        strokeWidth = size.height,
                        cap = StrokeCap.Round
                    )
                }
        )

        Text(
            text = buildAnnotatedString {
                append(stringResource(R.string.counter_offer_item_expiration_time))
                append(" ")
                // Only the time value takes the highlight color. The label keeps colors.text.
                withStyle(SpanStyle(color = colors.highlight)) {
                    append(
                        secondsLeft.secondsToMinutes(formatter)
                    )
                }
            },
            style = AppTheme.typography.body,
            color = colors.text,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Formats a count of seconds as mm:ss. Minutes wrap at 60, so any whole hours are dropped. For
 * example, 3725 gives minutes (62 % 60) = 2 and seconds 5, which produces "02:05".
 */
fun Int.secondsToMinutes(formatter: DecimalFormat): String {
    val seconds = this % 60
    val minutes = (this / 60) % 60
    return "${formatter.format(minutes)}:${formatter.format(seconds)}"
}
