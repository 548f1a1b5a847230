/*
 * Draws small rounded labels colored by a style, with an optional countdown that runs from a given
 * number of seconds to zero. Tag gets the style's TagResources and shows the title. When a
 * remaining time is set, an Animatable moves linearly from 1 to 0 over that time. A derived state
 * scales the start value by it, so the timer text changes only when the whole-second count
 * changes. TagRow wraps many tags in a flowing row, and the private helpers turn seconds into
 * milliseconds and mm:ss text.
 */
package app.ui.tag

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme3.ThemeAccess
import java.text.DecimalFormat
import kotlinx.collections.immutable.ImmutableList

@Composable
fun Tag(
    modifier: Modifier = Modifier,
    tagData: TagData,
) {

    val tagResources = rememberTagResources(tagData.style)
    val backgroundColor = tagResources.backgroundColor()

    Row(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(color = backgroundColor)
            .padding(horizontal = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        val typography = ThemeAccess.typography
            .baseTextStyle()
            .copy(fontSize = 11.sp)

        Text(
            text = tagData.title,
            color = tagResources.contentColor(),
            style = typography,
        )

        // A null remaining time shows only the title, with no timer and no animation.
        if (tagData.reminingTimeInSeconds != null) {

            // The value 1 stands for the full time left and 0 for none; it is remembered once for
            // the tag's lifetime.
            val animation = remember { Animatable(1f) }

            // Keyed on the seconds value, so a new duration cancels the running animation and
            // starts a new one from the current fraction.
            LaunchedEffect(tagData.reminingTimeInSeconds) {
                animation.animateTo(
                    targetValue = 0f,
                    animationSpec = tween(
                        durationMillis = tagData.reminingTimeInSeconds.toMillis(),
                        easing = LinearEasing,
                    )
                )
            }

            // With 90 seconds and a fraction of 0.5, the result is 45. Because toInt truncates,
            // the count drops as soon as the fraction falls below a whole second, and
            // derivedStateOf notifies only when that Int changes.
            val remainingSeconds by remember(tagData.reminingTimeInSeconds) {
                derivedStateOf { (tagData.reminingTimeInSeconds * animation.value).toInt() }
            }

            // Pads to at least two digits, so 5 becomes "05".
            val format = remember { DecimalFormat("00") }

            Text(
                modifier = Modifier.padding(start = 4.dp),
                text = remainingSeconds.toDisplayTime(formatter = format),
                color = tagResources.contentColor(),
                style = typography.copy(fontSize = 11.sp),
            )
        }
    }
}

@Composable
fun TagRow(
    modifier: Modifier = Modifier,
    tags: ImmutableList<TagData>,
    verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(8.dp),
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(8.dp)
) {
    FlowRow(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = horizontalArrangement,
        verticalArrangement = verticalArrangement,
    ) {
        // Tags are drawn in list order, and the row wraps them onto new lines when the width runs
        // out.
        tags.forEach { tagData ->
            Tag(tagData = tagData)
        }
    }
}

/**
 * Gives milliseconds for tween, so 90 becomes 90000.
 */
private fun Int.toMillis(): Int {
    return this * 1000
}

private fun Int.toDisplayTime(formatter: DecimalFormat): String {

    // Hours are not shown: 3725 gives seconds 5 and minutes 62 % 60 = 2, so the text is "02:05".
    val seconds = this % 60
    val minutes = (this / 60) % 60

    val displaySeconds = formatter.format(seconds)
    val displayMinutes = formatter.format(minutes)

    return "$displayMinutes:$displaySeconds"
}
