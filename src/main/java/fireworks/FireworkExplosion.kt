/*
 * Draws a burst of image particles for the request held by a ParticleEffects state, then completes
 * that request once its duration has passed. FireworkExplosion reads state.request, stacks
 * request.number FireworkParticle composables in one Box, and starts a timer that calls complete
 * after request.duration milliseconds. Each particle picks one random angle, then runs four
 * animations in parallel over the same duration: x and y move outward within half the window width
 * in dp, size triples, and alpha fades to zero.
 */
package fireworks

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.repeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.random.Random

@Composable
fun FireworkExplosion(state: ParticleEffects) {
    val request = state.request
    // Keyed on request, so a new request restarts the timer, while a null request does nothing.
    LaunchedEffect(request) {
        if (request != null) {
            // The Double duration is truncated to whole milliseconds, so 1500.7 waits 1500.
            delay(request.duration.toLong())
            request.complete()
        }
    }
    if (request != null) {
        Box(contentAlignment = Alignment.TopStart) {
            for (i in 0 until request.number) {
                FireworkParticle(request.image, request.duration)
            }
        }
    }
}

@Composable
fun FireworkParticle(image: Int, duration: Double) {
    val coroutineScope = rememberCoroutineScope()
    val x = remember { Animatable(0f) }
    val y = remember { Animatable(0f) }
    val alpha = remember { Animatable(1f) }
    val size = remember { Animatable(80f) }

    // remember keeps the angle fixed across recompositions, so the particle holds one direction
    // for its whole flight.
    val angle = remember { Random.nextDouble(0.0, 360.0).toFloat() }
    // Dividing the width in pixels by density gives dp, and half of that is the largest travel;
    // 1080 px at density 2.75 gives 196.
    val particleRadius = (LocalWindowInfo.current.containerSize.width / LocalDensity.current.density / 2).toInt()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .offset(x = x.value.dp, y = y.value.dp),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(image),
            contentDescription = null,
            modifier = Modifier
                .size(size.value.dp)
                .alpha(alpha.value)
        )
    }

    // Keyed on Unit, so the animations start only once per particle; the four launches run at the
    // same time and share one duration.
    LaunchedEffect(Unit) {
        with(coroutineScope) {
            // move out horizontally
            launch {
                x.animateTo(
                    particleRadius.randomRadius() * cos((angle).toRadians()),
                    animationSpec = repeatable(
                        iterations = 1,
                        animation = tween(durationMillis = duration.toInt(), easing = FastOutLinearInEasing),
                    ),
                )
            }
            // blow up
            launch {
                // The target is read when the effect starts, so the size goes from 80 to 240.
                size.animateTo(
                    size.value * 3f,
                    animationSpec = repeatable(
                        iterations = 1,
                        animation = tween(durationMillis = duration.toInt(), easing = FastOutLinearInEasing),
                    ),

                    )
            }
            // fade
            launch {
                alpha.animateTo(
                    0f,
                    animationSpec = repeatable(
                        iterations = 1,
                        animation = tween(
                            durationMillis = duration.toInt(),
                            easing = CubicBezierEasing(0.8f, 0f, 1f, 1f)
                        )
                    ),
                )
            }
            // move out vertically
            launch {
                y.animateTo(
                    -particleRadius.randomRadius() * sin((angle).toRadians()),
                    animationSpec = repeatable(
                        iterations = 1,
                        animation = tween(durationMillis = duration.toInt(), easing = FastOutLinearInEasing),
                    ),
                )
            }
        }
    }
}

private fun Float.toRadians() = (this * PI / 180).toFloat()

private fun Int.randomRadius(): Float {
    // The fourth root pushes distances toward the edge: 0.01 gives about 0.32 of the radius, and
    // 0.5 gives about 0.84.
    val random = Random.nextDouble(0.01, 1.0)
    return (random.pow(0.25) * this).toFloat()
}
