package unnamed

import androidx.annotation.DrawableRes

/**
 * What a preference section's rows share: the drawable their right-hand indicator shows.
 */
data class SectionPreferencesContext(
    @DrawableRes val rightIndicatorIcon: Int
)
