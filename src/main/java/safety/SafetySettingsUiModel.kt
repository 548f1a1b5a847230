/*
 * Holds the safety settings screen's header image and list of section states.
 */
package safety

import androidx.annotation.DrawableRes
import com.cydaza.rider.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * With no arguments it shows the pending header and three Loading placeholder sections.
 */
data class SafetySettingsUiModel(
    @DrawableRes val headerImage: Int = R.drawable.ic_safety_settings_header_pending,
    val items: ImmutableList<SafetySectionState> = persistentListOf(
        SafetySectionState.Loading,
        SafetySectionState.Loading,
        SafetySectionState.Loading,
    )
)
