/*
 * Shows one tappable face whose Lottie animation follows a selection flag. It loads three
 * compositions from the raw resources in the config, and one animatable drives what is drawn while
 * effects change which composition it plays. When unselected, the stand-by clip loops. When
 * selected, the selecting clip plays once and then the selected clip loops.
 */
package rating3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
internal fun RatingFace(
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    enabled: Boolean = true,
    config: RatingFaceConfig,
    onClick: () -> Unit,
) {
    // Remembered so the clickable keeps one interaction source; with indication null, taps show no
    // ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Box(
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            enabled = enabled,
            indication = null,
            onClick = onClick,
        ),
        contentAlignment = Alignment.Center,
    ) {
        // Shared by both effects and the drawing call, so what is shown comes from the latest
        // animate call.
        val lottieItemState = rememberLottieAnimatable()
        val standBy = rememberLottieComposition(
            LottieCompositionSpec.RawRes(config.standByResource),
        )
        val selecting = rememberLottieComposition(
            LottieCompositionSpec.RawRes(config.selectingResource),
        )
        val selectedFace = rememberLottieComposition(
            LottieCompositionSpec.RawRes(config.selectedResource),
        )

        // Runs once when the face enters composition; animate with IterateForever does not return,
        // so stand-by keeps looping.
        LaunchedEffect(Unit) {
            lottieItemState.animate(
                composition = standBy.await(),
                iteration = 1,
                iterations = LottieConstants.IterateForever,
                initialProgress = 0f,
            )
        }

        // Progress is passed as a lambda so it is read at draw time instead of recomposing every
        // frame.
        LottieAnimation(
            composition = lottieItemState.composition,
            progress = { lottieItemState.progress },
            modifier = Modifier,
            maintainOriginalImageBounds = true,
        )

        // Restarts on each change of selected and cancels the previous run. Selecting has
        // iterations 1, so its animate returns and the selected loop follows: false to true plays
        // selecting then selected, and true to false restarts stand-by at progress 0.
        LaunchedEffect(selected) {
            if (!selected) {
                lottieItemState.animate(
                    composition = standBy.await(),
                    iteration = 1,
                    iterations = LottieConstants.IterateForever,
                    initialProgress = 0f,
                )
            } else {
                // selecting
                lottieItemState.animate(
                    composition = selecting.value,
                    iteration = 1,
                    iterations = 1,
                    initialProgress = 0f,
                )
                // selected
                lottieItemState.animate(
                    composition = selectedFace.value,
                    iteration = 1,
                    iterations = LottieConstants.IterateForever,
                    initialProgress = 0f,
                )
            }
        }
    }
}
