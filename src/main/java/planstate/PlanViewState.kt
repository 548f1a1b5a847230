package planstate

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/** The head of a Cydaza Go plan: its name, what it gives, an optional label and counter, and an image. */
data class PlanHeader(
    val title: String,
    @ColorInt val titleColor: Int,
    val description: String? = null,
    val label: String? = null,
    @ColorInt val labelColor: Int? = null,
    @ColorInt val labelTint: Int? = null,
    val counter: String? = null,
    @ColorInt val counterColor: Int? = null,
    val image: String? = null,
    @DrawableRes val imagePlaceholder: Int? = null,
    val isRounded: Boolean = false,
)

/** The foot of a plan: a call to action, or (when there is none) a piece of information. */
data class FooterState(
    val cta: FooterCta? = null,
    val info: FooterInfo? = null,
)

/** The plan's button: its [label], and a line under it. */
data class FooterCta(
    val label: String,
    val description: String? = null,
)

/** Information shown instead of a button, e.g. the plan the rider has. */
data class FooterInfo(
    val icon: String?,
    val title: String,
    val subtitle: String,
)
