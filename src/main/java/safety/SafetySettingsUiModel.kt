package safety

import androidx.annotation.DrawableRes
import com.cydaza.rider.R
import app.collections.immutable.a_2
import app.collections.immutable.f

/**
 * Defaults show the pending header and three loading placeholder sections.
 */
data class SafetySettingsUiModel(
    @DrawableRes val headerImage: Int = R.drawable.ic_safety_settings_header_pending,
    val items: f<SafetySectionState> = a_2.b(
        SafetySectionState.Loading,
        SafetySectionState.Loading,
        SafetySectionState.Loading,
    )
)
