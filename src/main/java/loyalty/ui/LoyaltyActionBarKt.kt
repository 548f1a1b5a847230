/*
 * Compose top bar for loyalty screens: a round button surface holding a back or close icon, then a
 * title, then a bottom divider. The `expanded` flag drives the look. When true, the column and row
 * paint the theme background, the button surface is flat and the divider may show. When false,
 * those backgrounds are transparent and the button surface gets a 2dp shadow. Both icon buttons
 * only draw an icon and pass taps to `onBackClick`.
 */
package loyalty.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.design.modifiers.safeDrawingTopPadding
import app.loyalty.benefits.LoyaltyUiStability
import com.cydaza.rider.R
import theme.AppTheme

/**
 * Back arrow icon button whose tint defaults to the theme icon tint.
 */
@Composable
fun backIconButton(
    modifier: Modifier = Modifier,
    tint: Color = AppTheme.colors.iconTint,
    onBackClick: () -> Unit,
) {
    IconButton(modifier = modifier, onClick = onBackClick) {
        Icon(
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = stringResource(id = R.string.accessibilitylabel_back),
            tint = tint,
        )
    }
}

/**
 * Same as `backIconButton` but with the 16dp close drawable and the close accessibility label. The
 * shared `onBackClick` name lets `loyaltyActionBar` swap one for the other with the same
 * arguments.
 */
@Composable
fun closeIconButton(
    modifier: Modifier = Modifier,
    tint: Color = AppTheme.colors.iconTint,
    onBackClick: () -> Unit,
) {
    IconButton(modifier = modifier, onClick = onBackClick) {
        Icon(
            painter = painterResource(id = R.drawable.ic_close_16),
            contentDescription = stringResource(id = R.string.accessibilitylabel_close),
            tint = tint,
        )
    }
}

/**
 * Exactly one icon button is drawn, picked by `backButtonType`, with BACK as the default.
 */
@Composable
internal fun loyaltyActionBar(
    modifier: Modifier = Modifier,
    backButtonType: BackButtonType = BackButtonType.BACK,
    expanded: Boolean,
    title: String,
    textColor: LoyaltyActionTextColor = LoyaltyActionBarDefaults.textColor(),
    showDivider: Boolean = true,
    stability: LoyaltyUiStability? = null,
    onBackClick: () -> Unit,
    onTitleChange: ((String) -> Unit)? = null,
) {
    // `background` comes before `safeDrawingTopPadding` in the chain, so the expanded background
    // also fills the top inset area above the bar.
    Column(
        modifier = modifier.background(
            if (expanded) AppTheme.colors.background else Color.Transparent
        ).safeDrawingTopPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The row has a fixed 56dp height and 16dp horizontal padding, and its children are
        // centred vertically.
        Row(
            modifier = Modifier.fillMaxWidth()
                .background(color = if (expanded) AppTheme.colors.background else Color.Transparent)
                .padding(horizontal = 16.dp)
                .height(56.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 40dp circle plus 4dp padding above and below takes 48dp, which fits inside the
            // 56dp row. The 2dp elevation applies only while collapsed, giving the button a shadow
            // over whatever shows through the transparent bar.
            Surface(
                modifier = Modifier
                    .padding(vertical = 4.dp)
                    .size(40.dp),
                shape = CircleShape,
                color = AppTheme.colors.background,
                elevation = if (expanded) 0.dp else 2.dp,
            ) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                    // The branches set different test tags, so UI tests can tell whether the close
                    // or the back button was drawn.
                    when (backButtonType) {
                        BackButtonType.CLOSE -> {
                            closeIconButton(
                                modifier = Modifier.testTag("loyalty_action_bar_close_button"),
                                tint = AppTheme.colors.iconTint,
                                onBackClick = onBackClick,
                            )
                        }

                        BackButtonType.BACK -> {
                            backIconButton(
                                modifier = Modifier.testTag("loyalty_action_bar_back_button"),
                                tint = AppTheme.colors.iconTint,
                                onBackClick = onBackClick,
                            )
                        }
                    }
                }
            }

            // Fixed 16dp gap between the button surface and the title.
            Spacer(modifier = Modifier.width(16.dp))

            // `weight(1f)` gives the title all width left after the 40dp button and the 16dp gap,
            // and longer text is cut with an ellipsis. The colour is chosen from `textColor` by
            // `expanded`.
            Text(
                text = title,
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 16.dp),
                color = if (expanded) textColor.collapsedColor else textColor.expandedColor,
                overflow = TextOverflow.Ellipsis,
                style = AppTheme.typography.title,
            )
        }

        // The divider is always laid out, but it is transparent unless both `expanded` and
        // `showDivider` are true. This keeps the bar's height the same in both states.
        Divider(
            color = if (expanded && showDivider) AppTheme.colors.divider else Color.Transparent,
        )
    }
}
