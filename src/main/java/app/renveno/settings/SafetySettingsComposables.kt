/*
 * Holds ready-made composable lambdas that render the safety settings screen and one settings list
 * item from fixed states, with every callback left as a no-op so taps have no effect. The three
 * screen variants differ only in the SafetySettingsState they pass in: plain defaults, showError
 * set to true, or a settings list built by SafetySettingsMapper. The remaining values supply a 16
 * dp spacer for lazy lists and a tinted back icon.
 */
package app.renveno.settings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cydaza.rider.R
import safety.SafetySectionState
import safety.SafetySettingsMapper
import safety.SafetySettingsState
import safetysettings.SafetySettingsStatus
import theme4.AppThemeAccess

object SafetySettingsComposables {

    /**
     * Builds SafetySettingsState purely from its constructor defaults, so what appears depends
     * entirely on those defaults.
     */
    val defaultSettingsScreen: @Composable () -> Unit = {
        SafetySettingsScreen(
            state = SafetySettingsState(),
            onSettingChange = {},
            onDismiss = {},
            onConfirm = {}
        )
    }

    /**
     * Matches the default variant except that showError is true, which leaves every other field at
     * its default.
     */
    val enabledSettingsScreen: @Composable () -> Unit = {
        SafetySettingsScreen(
            state = SafetySettingsState(showError = true),
            onSettingChange = {},
            onDismiss = {},
            onConfirm = {}
        )
    }

    /**
     * The settings list is built through SafetySettingsMapper from a status where only
     * miraTorPending is true, so the rendered items follow the mapper's rules.
     */
    val settingsWithItems: @Composable () -> Unit = {
        SafetySettingsScreen(
            state = SafetySettingsState(
                settings = SafetySettingsMapper.toSettingsState(
                    safetySettingsStatus = SafetySettingsStatus(
                        profilePhotoPending = false,
                        profileVerificationPending = false,
                        miraTorPending = true
                    )
                )
            ),
            onSettingChange = {},
            onDismiss = {},
            onConfirm = {}
        )
    }

    /**
     * Renders one profile photo row with isEnabled true and an empty trailing lambda, so
     * interacting with it changes nothing.
     */
    val switchOnSettings: @Composable () -> Unit = {
        SettingsListItem(
            item = SafetySectionState.ProfilePhotoSectionState(isEnabled = true)
        ) {}
    }

    /**
     * Counterpart to switchOnSettings with isEnabled false, so both switch states of the same row
     * are covered.
     */
    val switchOffSettings: @Composable () -> Unit = {
        SettingsListItem(
            item = SafetySectionState.ProfilePhotoSectionState(isEnabled = false)
        ) {}
    }

    /**
     * The LazyItemScope receiver means this lambda can only run inside a lazy list item block.
     */
    val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
    }

    /**
     * The tint is read from AppThemeAccess.colors during composition, and the content description
     * comes from a string resource so accessibility services can announce the icon.
     */
    val backIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = stringResource(R.string.accessibilitylabel_back),
            tint = AppThemeAccess.colors.icon
        )
    }
}
