/*
 * Renders a tip-picking panel in Compose: TipsContentView shows an optional header, an optional
 * description, a row of equal-width TipItem chips built from state.tips, and a remove-tip link
 * that appears only while some tip is selected. TipItem holds no state and takes its look from its
 * selected, loading and enabled flags. Clicks change nothing here: they pass the tapped tip and
 * state.isTipConsolidated to onTipClick or onRemoveTipClick, and the view changes only when the
 * caller supplies a new JourneyTipState.
 */
package journey.tips

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import progress.CircularProgressIndicator
import resources.Strings2
import theme3.AppTheme

/**
 * Draws one chip with no state of its own; isEnabled defaults to false, so a caller that leaves it
 * out gets the disabled colors.
 */
@Composable
fun TipItem(
    modifier: Modifier = Modifier,
    text: String,
    isSelected: Boolean = false,
    isLoading: Boolean = false,
    isEnabled: Boolean = false
) {
    Box(
        modifier = modifier
            .semantics { this.selected = isSelected }
            .clip(RoundedCornerShape(8.dp))
            .border(
                width = 1.dp,
                color = when {
                    // Branch order sets precedence: loading beats disabled, and disabled beats
                    // selected, so a tip that is both loading and disabled gets the accentLight
                    // border, not the disabled one.
                    isLoading -> AppTheme.colors.accentLight()
                    !isEnabled -> AppTheme.colors.disabled()
                    isSelected -> AppTheme.colors.accent()
                    else -> AppTheme.colors.outline()
                },
                shape = RoundedCornerShape(8.dp)
            )
            .background(
                color = when {
                    isLoading -> AppTheme.colors.accentLight()
                    !isEnabled -> AppTheme.colors.disabled()
                    // A selected chip shares the accentLight fill used while loading; the two
                    // differ only by border (accent vs accentLight) and by text vs spinner.
                    isSelected -> AppTheme.colors.accentLight()
                    else -> AppTheme.colors.surface()
                }
            )
            .padding(
                vertical = 12.dp,
                horizontal = 16.dp
            ),
        contentAlignment = Alignment.Center
    ) {
        // While loading, the label is replaced rather than overlaid; the 12dp spinner is centered
        // by the Box's contentAlignment.
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(12.dp))
        } else {
            Text(
                text = text,
                style = AppTheme.typography.body(),
                color = when {
                    // No loading branch is needed here because this Text is reached only when
                    // isLoading is false.
                    !isEnabled -> AppTheme.colors.textSecondary()
                    isSelected -> AppTheme.colors.accent()
                    else -> AppTheme.colors.textBody()
                }
            )
        }
    }
}

/**
 * Lays out the panel top to bottom from state; the two callbacks also receive
 * state.isTipConsolidated, read at click time from the state of that composition.
 */
@Composable
fun TipsContentView(
    modifier: Modifier = Modifier,
    state: JourneyTipState,
    onTipClick: (TipUI, Boolean) -> Unit,
    onRemoveTipClick: (TipUI, Boolean) -> Unit,
) {
    Column(
        modifier = modifier
            .testTag("pt_content_view")
            .wrapContentHeight()
            .background(AppTheme.colors.surface()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null header drops both the text and its 8dp spacer, so the description moves up with
        // no gap.
        state.header?.let { header ->
            Text(
                modifier = Modifier
                    .testTag("pt_title_view"),
                text = header,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.heading(),
                color = AppTheme.colors.textHeading()

            )
            Spacer(Modifier.height(8.dp))
        }

        state.description?.let { description ->
            Text(
                modifier = Modifier
                    .testTag("pt_description_view"),
                text = description,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body(),
                color = AppTheme.colors.textBody()

            )
            Spacer(Modifier.height(16.dp))
        }

        // An empty tips list emits no Row at all, rather than an empty 48dp strip.
        state.tips.takeIf { it.isNotEmpty() }?.let { tips ->
            Row(
                modifier = Modifier
                    .testTag("pt_tips_list_view")
                    .fillMaxWidth()
                    .height(48.dp),
                horizontalArrangement = Arrangement.spacedBy(
                    space = 16.dp,
                    alignment = Alignment.CenterHorizontally
                ),
                verticalAlignment = Alignment.Top
            ) {
                // Every chip has weight(1f), so they split the width left after the 16dp gaps
                // evenly; for example, three tips in a 360dp row get (360 − 32) / 3 ≈ 109.3dp
                // each.
                tips.forEach { tip ->
                    val isClickable = tip.isEnabled && tip.isSelected.not()
                    // A chip is clickable only if it is enabled and not selected, so tapping the
                    // current tip does nothing; clearing a selection goes through the remove link
                    // below.
                    TipItem(
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(1f)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(
                                    bounded = true,
                                    color = AppTheme.colors.outline()
                                ),
                                enabled = isClickable,
                                onClick = { onTipClick(tip, state.isTipConsolidated) },
                            ),
                        text = tip.valueFormatted,
                        isSelected = tip.isSelected,
                        isLoading = tip.isLoading,
                        isEnabled = tip.isEnabled
                    )
                }
            }
        }

        // find returns the first selected tip, so if several are flagged selected only that one is
        // passed to onRemoveTipClick; if none is selected, the spacer and the link are both left
        // out.
        state.tips.find { it.isSelected }?.let { selectedTip ->
            Spacer(modifier = Modifier.height(24.dp))
            AnimatedVisibility(visible = true, enter = fadeIn(), exit = fadeOut()) {
                // The link is disabled while any tip is loading, not just the selected one.
                val isAnyTipLoading = state.tips.any { it.isLoading }
                Text(
                    modifier = Modifier
                        .testTag("pt_remove_tip_button")
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(
                                bounded = true,
                                color = AppTheme.colors.textSecondary()
                            ),
                            enabled = isAnyTipLoading.not(),
                            onClick = { onRemoveTipClick(selectedTip, state.isTipConsolidated) },
                        ),
                    text = stringResource(id = Strings2.remove_tip),
                    style = AppTheme.typography.body(),
                    color = when {
                        // The color follows the same isAnyTipLoading check that sets enabled
                        // above, so a disabled link always shows linkDisabled.
                        isAnyTipLoading -> AppTheme.colors.linkDisabled()
                        else -> AppTheme.colors.link()
                    }
                )
            }
        }
    }
}
