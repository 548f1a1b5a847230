/*
 * Renders a full-screen step that lists accessibility options as toggle rows between a breadcrumb
 * header and a footer with skip and save buttons. Data flows one way: accessibilityScreen takes an
 * AccessibilityState and three callbacks, passes the state down through content and contentItems
 * to one row per option, and sends toggles back up through onOptionClick. None of these
 * composables hold state of their own. A toggle only reports a changed copy of the option, so a
 * switch shows its new position only after the caller supplies an updated state. While
 * state.isLoading is true, two placeholder rows take the place of the list.
 */
package app.accessibility2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.design.buttons.PrimaryButton
import app.design.buttons.TertiaryButton
import androidx.compose.material.Switch
import com.cydaza.rider.R
import theme3.CydazaThemeAccess
import ui.placeholder.Placeholder

@Composable
fun accessibilityScreen(modifier: Modifier = Modifier, state: AccessibilityState, onSkipClick: () -> Unit, onContinueClick: () -> Unit, onOptionClick: (AccessibilityOptionUi) -> Unit) {

    Column(
        modifier = modifier
            .`testTag`("nuo_accessibility_screen")
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The order of the three children sets the vertical layout. Content takes the weighted
        // remaining height, so the header stays at the top and the footer stays at the bottom.
        header()
        content(state = state, onOptionClick = onOptionClick)
        footer(onSkipClick = onSkipClick, onContinueClick = onContinueClick)
    }
}

@Composable
fun showAccessibilityOption(modifier: Modifier = Modifier, option: AccessibilityOptionUi, onToggle: (AccessibilityOptionUi) -> Unit) {
    // Forwards every argument unchanged to accessibilityOption, which does the actual drawing.
    accessibilityOption(
        modifier = modifier,
        option = option,
        onToggle = onToggle
    )
}

@Composable
fun accessibilityOption(modifier: Modifier = Modifier, option: AccessibilityOptionUi, onToggle: (AccessibilityOptionUi) -> Unit) {
    

    // This local object only groups the sizes for the row. horizontalPadding (16.dp) also sets the
    // width of the gap between the texts and the switch, so changing it changes both.
    val parts = object {
        fun horizontalPadding() = 16.dp
        fun verticalPadding() = 10.dp
        fun height() = Modifier.wrapContentHeight()

    }
    Row(
        modifier = modifier
            .`testTag`("nuo_accessibility_option_item")
            .padding(
                horizontal = parts.horizontalPadding(),
                vertical = parts.verticalPadding()
            )
            .then(parts.height())
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Weight 1 gives the text column all the width the switch and spacer leave free. Long
        // titles and subtitles are cut to one line with an ellipsis instead of pushing the switch
        // off screen.
        Column(
            modifier = Modifier.weight(1.0F),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = option.title,
                color = CydazaThemeAccess.getColors().textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = CydazaThemeAccess.getTypography().body
            )
            Text(
                text = option.subtitle,
                color = CydazaThemeAccess.getColors().textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = CydazaThemeAccess.getTypography().caption
            )
        }
        Spacer(modifier = Modifier.width(parts.horizontalPadding()))

        // The option is not changed here. The callback gets a copy whose enabled field holds the
        // new switch value, so turning an off switch on sends a copy with enabled = true. The
        // switch moves only when the caller feeds that copy back into the state.
        Switch(
            modifier = Modifier,
            checked = option.enabled,
            onCheckedChange = {
                onToggle(option.copy(enabled = it))
            })
    }
}

/**
 * This is declared on ColumnScope so it can use weight(1f). It must be called directly inside a
 * Column, as accessibilityScreen does.
 */
@Composable
fun ColumnScope.content(modifier: Modifier = Modifier, state: AccessibilityState, onOptionClick: (AccessibilityOptionUi) -> Unit) {
    Column(
        modifier = modifier
            .weight(1.0F)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        contentTitle()
        Spacer(modifier = Modifier.height(16.dp))
        contentItems(state = state, onOptionClick = onOptionClick)
    }
}

/**
 * While loading, exactly two skeleton rows are shown, whatever the number of options. Otherwise a
 * LazyColumn builds the real rows.
 */
@Composable
fun contentItems(modifier: Modifier = Modifier, state: AccessibilityState, onOptionClick: (AccessibilityOptionUi) -> Unit) {
    // The loading branch uses no LazyColumn, so the skeleton rows are laid out directly in the
    // surrounding Column.
    if (state.isLoading) {
        loadingItem()
        loadingItem()
    } else {
        LazyColumn(modifier = modifier) {
            buildOptionItems(state, onOptionClick, this)
        }
    }
}

/**
 * Adds one lazy item per entry of accessibilityOptions and reads the option by index. An empty
 * list adds no items, so nothing appears below the title. With key null, items are identified by
 * position, so reordering the list can attach remembered item state to the wrong option.
 */
fun buildOptionItems(state: AccessibilityState, onOptionClick: (AccessibilityOptionUi) -> Unit, lazyColumnScope: LazyListScope) {
    lazyColumnScope.items(
        count = state.accessibilityOptions.size,
        key = null,
        contentType = { null }) { index ->
        showAccessibilityOption(option = state.accessibilityOptions[index], onToggle = onOptionClick)
    }
}

@Composable
fun contentTitle(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title and subtitle come from string resources, not from AccessibilityState, so they
        // do not change with the state.
        Text(
            text = stringResource(R.string.menu_account_accessibility_title),
            color = CydazaThemeAccess.getColors().textPrimary,
            style = CydazaThemeAccess.getTypography().headline)
        Text(
            text = stringResource(R.string.menu_account_accessibility_subtitle),
            color = CydazaThemeAccess.getColors().textSecondary,
            style = CydazaThemeAccess.getTypography().body)
    }
}

@Composable
fun footer(modifier: Modifier = Modifier, onSkipClick: () -> Unit, onContinueClick: () -> Unit) {
    // Padding is applied before background, so the 16.dp margin lies outside the painted
    // background.
    Column(
        modifier = modifier
            .padding(16.dp)
            .background(color = CydazaThemeAccess.getColors().background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The skip button comes first and sits above the save button, separated by 8.dp.
        TertiaryButton(
            text = stringResource(R.string.onboarding_nu_accessibility_not_now),
            onClick = onSkipClick)
        Spacer(modifier = Modifier.height(8.dp))
        PrimaryButton(
            text = stringResource(R.string.onboarding_nu_accessibility_save),
            onClick = onContinueClick)
    }
}

@Composable
fun header(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .height(48.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // The breadcrumb resource is formatted with two integer arguments, both 2.
        Text(
            text = stringResource(R.string.onboarding_nu_pm_breadcrumb, 2, 2),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = CydazaThemeAccess.getColors().textTertiary, style = CydazaThemeAccess.getTypography().caption)
    }
}

// SE INVOCA 2 VECES
@Composable
fun loadingItem(modifier: Modifier = Modifier) {
    

    // These are the same sizes as in accessibilityOption, so the skeleton row keeps the same
    // padding as the real row.
    val parts = object {
        fun horizontalPadding() = 16.dp
        fun verticalPadding() = 10.dp
        fun height() = Modifier.wrapContentHeight()

    }
    Row(
        modifier = modifier
            .padding(horizontal = parts.horizontalPadding(), vertical = parts.verticalPadding())
            .then(parts.height())
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Column(
            modifier = Modifier.weight(1.0F),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The placeholder sizes roughly match the title line, the subtitle line and the switch
            // of a real row. The second one takes its height from horizontalPadding, which is
            // 16.dp.
            Placeholder(
                width = 128.dp,
                height = 18.dp)
            Spacer(modifier = Modifier.height(4.dp))
            Placeholder(
                width = 160.dp,
                height = parts.horizontalPadding())
        }
        Spacer(modifier = Modifier.width(parts.horizontalPadding()))
        Placeholder(
            width = 52.dp,
            height = 32.dp)
    }
}
