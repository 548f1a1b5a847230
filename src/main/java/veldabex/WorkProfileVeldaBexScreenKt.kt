/*
 * Renders a screen that lists options from a WorkProfileVeldaBexState: a fixed toolbar with a back
 * button on top and a lazy list below it, holding a header item and then one row per option, each
 * followed by a divider. Each row shows the option's text and a 24dp status slot. The slot shows a
 * spinner, a checked box, an empty box or nothing, depending on the option's flags. The screen
 * keeps no selection or loading state of its own, so the caller must pass an updated viewState
 * after onOptionSelected or onBackClicked for the display to change.
 */
package veldabex

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.cydaza.rider.R

import divider.RiderDivider

import model.VeldaBexOption
import model.WorkProfileVeldaBexState

import progress.CircularProgressIndicator

import app.toolbar.Toolbar

import theme3.CydazaThemeAccess

@Composable
fun WorkProfileVeldaBexScreen(
  modifier: Modifier = Modifier,
  viewState: WorkProfileVeldaBexState,
  onOptionSelected: (VeldaBexOption) -> Unit,
  onBackClicked: () -> Unit
) {
  Column(
    modifier = modifier
      .testTag("wp_reports_frequency_screen")
      .fillMaxSize(),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    ToolbarView(onBackClicked)
    // weight(1f) lets the list take only the height left under the toolbar, so the toolbar stays
    // in place while the list scrolls.
    LazyColumn(
      modifier = Modifier
        .fillMaxSize()
        .weight(1f)
        .testTag("wp_reports_frequency_options_list"),
    ) {
      item(key = "header", contentType = "header") {
        Header()
      }
      // Each option's value is its lazy-list key, so values must be unique, because the list
      // rejects duplicate keys; using the option class as contentType lets rows of the same class
      // reuse compositions.
      itemsIndexed(
        items = viewState.options,
        key = { _, field -> field.value },
        contentType = { _, field -> field::class.java }
      ) { _, field ->
        // The click wrapper is remembered once per item, without keys
        val onClick = remember { { option: VeldaBexOption -> onOptionSelected(option) } }
        // A row accepts taps only when the whole screen allows clicks and the option is not
        // already selected; for example, clickEnabled=true with isSelected=true gives a disabled
        // row, so tapping the current choice sends nothing.
        val isEnabled = viewState.clickEnabled && !field.isSelected
        OptionView(field, isEnabled, onClick)
        // The divider is added after every option, including the last one.
        RiderDivider(
          modifier = Modifier.padding(horizontal = 16.dp),
        )
      }
    }
  }
}

/**
 * Shows a flat toolbar with no title; its only control is the back icon, which has no content
 * description.
 */
@Composable
fun ToolbarView(onBackClicked: () -> Unit) {
  Toolbar(
    title = null,
    style = CydazaThemeAccess.typography.toolbar,
    elevation = 0.dp,
    navigationIcon = {
      IconButton(
        onClick = onBackClicked,
        modifier = Modifier.testTag("wp_reports_frequency_back_button")
      ) { Icon(painterResource(R.drawable.ic_24_arrow_back), null) }
    }
  )
}

@Composable
fun Header() {
  Text(
    text = stringResource(R.string.invoice_frequency_title),
    modifier = Modifier
      .fillMaxWidth()
      .padding(horizontal = 16.dp)
      .testTag("wp_reports_frequency_header_title"),
    color = CydazaThemeAccess.colors.textPrimary,
    style = CydazaThemeAccess.typography.title
  )
  Text(
    text = stringResource(R.string.invoice_frequency_subtitle),
    modifier = Modifier
      .fillMaxWidth()
      .padding(horizontal = 16.dp)
      .testTag("wp_reports_frequency_header_subtitle"),
    color = CydazaThemeAccess.colors.textPrimary,
    style = CydazaThemeAccess.typography.subtitle,
  )
}

@Composable
fun OptionView(
  option: VeldaBexOption,
  enabled: Boolean,
  onOptionSelected: (VeldaBexOption) -> Unit
) {
  // The interaction source is remembered so that the row's press and ripple state survives
  // recomposition.
  val interactionSource = remember { MutableInteractionSource() }

  // clickable comes before padding, so the whole padded row is the touch and ripple area; when
  // enabled is false, the row neither reacts nor ripples.
  Row(
    modifier = Modifier
      .clickable(
        interactionSource = interactionSource,
        indication = ripple(color = CydazaThemeAccess.colors.primary),
        enabled = enabled,
        onClick = { onOptionSelected(option) }
      )
      .fillMaxWidth()
      .padding(horizontal = 16.dp, vertical = 28.dp),
    horizontalArrangement = Arrangement.spacedBy(16.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    val accentColor = CydazaThemeAccess.colors.accent
    Text(
      modifier = Modifier.weight(1f),
      text = option.readableText,
      color = CydazaThemeAccess.colors.textPrimary,
      style = CydazaThemeAccess.typography.subtitle
    )
    // The fixed 24x24 slot keeps the text width the same while indicators appear and disappear.
    Box(
      modifier = Modifier
        .width(24.dp)
        .height(24.dp),
      contentAlignment = Alignment.TopStart,
    ) {
      if (option.isLoading) {
        CircularProgressIndicator(
          modifier = Modifier
            .size(21.dp)
            .align(Alignment.Center)
            .testTag("wp_reports_frequency_progress_indicator"),
          color = CydazaThemeAccess.colors.progressIndicator,
          strokeWidth = 3.dp
        )
      }

      // The check is hidden while loading, so the spinner takes its place instead of drawing over
      // it.
      AnimatedStateView(
        modifier = Modifier
          .align(Alignment.Center)
          .testTag("wp_reports_frequency_options_selected_indicator"),
        visible = option.isSelected && !option.isLoading
      ) { Icon(painterResource(R.drawable.ic_rounded_checkbox_selected_24), null) }

      // The empty box needs all four conditions; for example, isSelected=false, isLoading=false
      // and wasSelected=true leave the slot blank, and so does a non-null error.
      AnimatedStateView(
        modifier = Modifier
          .align(Alignment.Center)
          .testTag("wp_reports_frequency_options_not_selected_indicator"),
        visible = !option.isSelected && !option.isLoading && !option.wasSelected && option.error == null
      ) {
        Icon(
          painterResource(R.drawable.ic_rounded_checkbox_24), null,
          modifier = Modifier.size(24.dp),
          tint = accentColor
        )
      }
    }
  }
}

/**
 * Fades its content in and out inside a fixed 24dp box; visible defaults to true.
 */
@Composable
fun AnimatedStateView(
  modifier: Modifier = Modifier,
  visible: Boolean = true,
  content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
  AnimatedVisibility(
    modifier = modifier.width(24.dp).height(24.dp),
    visible = visible,
    enter = fadeIn(),
    exit = fadeOut(),
  ) { content() }
}
