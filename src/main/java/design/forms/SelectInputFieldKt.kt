/*
 * Draws a tappable form field as one rounded 56dp row, with a label and value column on the left,
 * up to five animated trailing slots on the right, and an optional supporting message underneath.
 * The caller's value, focused, disabled and supportingMessage flags decide, on each recomposition,
 * the label style, the shown text, its colors, whether clicks are accepted and which trailing
 * slots are visible. Taps go to onClick while focused and to onUnfocusedClick otherwise. The
 * private lambdas at the end supply the trailing slot contents and run inside an
 * AnimatedVisibility scope.
 */
package design.forms

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import design.R as DR
import theme.DesignTheme

@Composable
fun SelectInputField(
  modifier: Modifier = Modifier,
  value: String,
  labelText: String,
  textColor: Color = DesignTheme.colors.textSecondary,
  labelColor: Color = textColor,
  borderColor: Color = DesignTheme.colors.surface,
  placeholderText: String,
  textStyle: TextStyle = DesignTheme.typography.body,
  focused: Boolean = true,
  disabled: Boolean = false,
  hasClearIcon: Boolean = false,
  supportingMessage: String? = null,
  leadingIcon: (@Composable () -> Unit)? = null,
  onClick: () -> Unit,
  onUnfocusedClick: (() -> Unit)? = null,
) {
  // The caller's borderColor is used only when a supporting message is present; otherwise the
  // border takes the same surface color as the row background.
  val finalBorderColor =
    if (supportingMessage != null) borderColor else DesignTheme.colors.surface
  val interactionSource = remember { MutableInteractionSource() }
  val ripple = ripple(
    color = DesignTheme.colors.ripple
  )
  // Clicks are accepted only when the field is not disabled and is either focused or has an
  // unfocused handler; for example, disabled=false, focused=false and onUnfocusedClick=null give
  // enabled=false, so the row shows no ripple and ignores taps.
  val enabled = !disabled && (focused || onUnfocusedClick != null)
  // When the value is blank and the field is unfocused, the label fills the row alone: it uses
  // body style with 12dp vertical padding, and the value row below it is not composed.
  val emphasizeLabel = remember(value, focused) { value.isBlank() && !focused }
  // A blank value shows the placeholder only while focused; unfocused, it becomes an empty string,
  // but in that state emphasizeLabel is true and the value text is not drawn.
  val text = value.ifBlank { if (focused) placeholderText else "" }
  // Only a non-blank value on a focused field gets the primary color; placeholder text and
  // unfocused values stay secondary.
  val valueColor =
    if (value.isNotBlank() && focused) DesignTheme.colors.textPrimary else DesignTheme.colors.textSecondary
  // labelColor applies only when a supporting message is set; otherwise the label is always
  // textSecondary.
  val textLabelColor =
    if (supportingMessage == null) DesignTheme.colors.textSecondary else labelColor

  // An unfocused field hands the click to onUnfocusedClick, if any
  val onClickLambda: () -> Unit = remember(focused, onClick, onUnfocusedClick) {
    {
      // Using focused and both callbacks as remember keys rebuilds this lambda whenever one of
      // them changes, so clickable never keeps a stale handler.
      if (focused) {
        onClick()
      } else onUnfocusedClick?.invoke()
    }
  }
  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
    modifier = modifier
  ) {
    // Modifier order matters here: clip comes before background so the fill is rounded, border
    // draws over the fill, and clickable comes before padding so the ripple and touch area cover
    // the full row including the 16dp side insets.
    Row(
      horizontalArrangement = Arrangement.spacedBy(16.dp),
      verticalAlignment = Alignment.CenterVertically,
      modifier = Modifier
        .height(56.dp)
        .clip(RoundedCornerShape(8.dp))
        .fillMaxWidth()
        .background(DesignTheme.colors.surface)
        .border(
          width = 2.dp,
          brush = SolidColor(finalBorderColor),
          shape = RoundedCornerShape(8.dp)
        )
        .clickable(
          interactionSource = interactionSource,
          indication = ripple,
          enabled = enabled,
          onClick = onClickLambda
        )
        .padding(horizontal = 16.dp)
    ) {
      // weight(1f) gives this column all the width left after the trailing slots, so a long value
      // is ellipsized instead of pushing the icons out of the row.
      Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
          .weight(1f)
          .padding(top = 6.dp, bottom = 6.dp)
      ) {
        Text(
          text = labelText,
          color = textLabelColor,
          modifier = Modifier.padding(vertical = if (emphasizeLabel) 12.dp else 0.dp),
          maxLines = 1,
          style = if (emphasizeLabel) {
            DesignTheme.typography.body
          } else DesignTheme.typography.caption
        )
        if (!emphasizeLabel) {
          Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.defaultMinSize(minHeight = 20.dp)
          ) {
            // leadingIcon, if given, sits 8dp before the value text and appears only together with
            // the value row.
            leadingIcon?.invoke()
            Text(
              text = text,
              color = valueColor,
              overflow = TextOverflow.Ellipsis,
              maxLines = 1,
              style = textStyle
            )
          }
        }
      }
      // Slots by state: unfocused shows only Disabled; focused and disabled shows WithSize, plus
      // WithTrailingIcon when hasClearIcon is set and there is no message; focused and enabled
      // shows NoClearIcon, plus WithLeadingIcon when a message is set, or WithTrailingIcon when
      // hasClearIcon is set and there is no message.
      AnimatedVisibility(disabled && focused, content = WithSize)
      AnimatedVisibility(
        hasClearIcon && focused && supportingMessage == null,
        content = WithTrailingIcon
      )
      AnimatedVisibility(
        supportingMessage != null && focused && !disabled,
        content = WithLeadingIcon
      )
      AnimatedVisibility(!focused, content = Disabled)
      AnimatedVisibility(focused && !disabled, content = NoClearIcon)
    }
    // A blank but non-null message still switches the border to borderColor and shows
    // WithLeadingIcon, but the text below appears only for a non-blank message on a field that is
    // not disabled.
    val shouldDisplaySupportingText = supportingMessage != null &&
        supportingMessage.isNotBlank() && !disabled
    AnimatedVisibility(
      visible = shouldDisplaySupportingText,
      modifier = Modifier.padding(start = 16.dp, end = 16.dp)
    ) {
      SupportingText(supportingMessage, this)
    }
  }
}

@Composable
private fun SupportingText(
  message: String?,
  scope: AnimatedVisibilityScope
) {
  // orEmpty turns a null message into empty text.
  Text(
    text = message.orEmpty(),
    style = DesignTheme.typography.caption,
    color = DesignTheme.colors.textSupporting,
    modifier = Modifier.padding(top = 8.dp, start = 0.dp, end = 0.dp, bottom = 0.dp)
  )
}

private val WithSize: @Composable AnimatedVisibilityScope.() -> Unit = {
  Text(
    text = "10",
    modifier = Modifier.padding(end = 16.dp),
    style = DesignTheme.typography.body
  )
}

/**
 * Each slot's 16dp end padding adds to the row's own 16dp horizontal padding.
 */
private val WithTrailingIcon: @Composable AnimatedVisibilityScope.() -> Unit = {
  Icon(
    painter = painterResource(DR.drawable.ic_read_outline_16),
    contentDescription = null,
    tint = DesignTheme.colors.textSupporting,
    modifier = Modifier.padding(end = 16.dp)
  )
}

private val WithLeadingIcon: @Composable AnimatedVisibilityScope.() -> Unit = {
  Icon(
    painter = painterResource(DR.drawable.ic_alert_outline_16),
    contentDescription = null,
    tint = DesignTheme.colors.textSupporting,
    modifier = Modifier.padding(end = 16.dp)
  )
}

/**
 * When textSupporting is Color.Unspecified, the tint falls back to textPrimary, so the tint is
 * always a specified color.
 */
private val Disabled: @Composable AnimatedVisibilityScope.() -> Unit = {
  Icon(
    painter = painterResource(DR.drawable.form_ic_chevron_16),
    contentDescription = null,
    modifier = Modifier.padding(end = 16.dp),
    tint = DesignTheme.colors.textSupporting.takeIf { it.isSpecified }
      ?: DesignTheme.colors.textPrimary
  )
}

private val NoClearIcon: @Composable AnimatedVisibilityScope.() -> Unit = {
  Icon(
    painter = painterResource(DR.drawable.ic_error_outline_16),
    contentDescription = null,
    modifier = Modifier.padding(end = 16.dp),
    tint = DesignTheme.colors.textSupporting.takeIf { it.isSpecified }
      ?: DesignTheme.colors.textPrimary,
  )
}
