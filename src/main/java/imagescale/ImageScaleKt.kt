package imagescale

import coil3.request.ImageRequest
import coil3.size.Scale

/**
 * Sets how the loaded image is sized: FIT fits it whole inside the view, AUTO sets nothing so the
 * loader chooses from the view's content scale.
 */
fun ImageRequest.Builder.scale(scale: ImageScale): ImageRequest.Builder = when (scale) {
    ImageScale.AUTO -> this
    ImageScale.FIT -> scale(Scale.FIT)
}
