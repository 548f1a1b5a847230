/*
 * Draws expanding, fading circles centred on the point in PulseAnimationState while its show flag
 * is set. Each circle owns a pair of Animatables, one for radius fraction and one for fade. One
 * LaunchedEffect per circle starts them after a staggered delay. The Canvas reads their values on
 * every frame, so the remembered list is the only state that drawing and animation share.
 */
package pulse

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import theme.ThemeAccess

@Composable
fun PulseAnimation(
    modifier: Modifier = Modifier,
    state: PulseAnimationState
) {
    // When the flag is false nothing here is composed, so the remembered animatables and effects
    // are dropped and start again from scratch when it turns true.
    if (state.shouldShowPulseAnimation) {
        val coroutineScope = rememberCoroutineScope()
        // The first value scales the radius from 0 to 1; the second drives the fade, starting at
        // 0.2 so a new circle begins at 80% opacity.
        val animatedValues = remember {
            List(state.numberOfCircles) {
                Pair(
                    Animatable(0f),
                    Animatable(0.2f)
                )
            }
        }
        val screenWidth = LocalWindowInfo.current.containerSize.width
        val densityCompose = LocalDensity.current
        val padding = with(densityCompose) {
            state.padding.toPx()
        }
        // The full radius is half of the window width minus the padding, both in pixels; for
        // example, a 1080 px width and 40 px padding give a radius of 520.
        val maxRadius = (screenWidth - padding) / 2
        val color = ThemeAccess.colors.pulseColor

        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            Canvas(
                modifier = Modifier
            ) {
                animatedValues.forEachIndexed { _, animatedValue ->
                    drawCircle(
                        color = color.copy(
                            alpha = 1 - animatedValue.second.value
                        ),
                        radius = maxRadius * animatedValue.first.value,
                        center = Offset(
                            x = state.point.x.toFloat(),
                            y = state.point.y.toFloat()
                        )
                    )
                }
            }
        }
        // With a duration of 2000 ms and four circles, each step is 250 ms, so the circles start
        // at 250, 500, 750 and 1000 ms.
        animatedValues.forEachIndexed { index, animatedValue ->
            LaunchedEffect(Unit) {
                // Stagger the circles so the last one starts at half the animation duration
                delay(
                    state.animationDuration / (state.numberOfCircles * 2) * (index + 1).toLong()
                )
                // Both animations run in separate coroutines because each infiniteRepeatable
                // animateTo never returns; awaiting the first one directly would keep the fade
                // from ever starting.
                coroutineScope.launch {
                    animatedValue
                        .first
                        .animateTo(
                            1f,
                            infiniteRepeatable(
                                animation = tween(
                                    durationMillis = state.animationDuration,
                                    delayMillis = state.pulseSpaceAnimation,
                                    easing = CubicBezierEasing(0.8f, 0.8f, 1.0f, 1.0f)
                                ),
                                repeatMode = RepeatMode.Restart
                            )
                        )
                }
                coroutineScope.launch {
                    animatedValue
                        .second
                        .animateTo(
                            1f,
                            infiniteRepeatable(
                                animation = tween(
                                    durationMillis = state.animationDuration,
                                    delayMillis = state.pulseSpaceAnimation,
                                    easing = CubicBezierEasing(0.8f, 0.8f, 1.0f, 1.0f)
                                ),
                                repeatMode = RepeatMode.Restart
                            )
                        )
                }
            }
        }
    }
}
