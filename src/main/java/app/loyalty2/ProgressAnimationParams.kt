/*
 * Bundles the Compose float animatables that drive the progress and medal animations.
 */
package app.loyalty2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

data class ProgressAnimationParams(
    val progressAnimatable: Animatable<Float, AnimationVector1D>,
    val medalAnimatable: Animatable<Float, AnimationVector1D>
)
