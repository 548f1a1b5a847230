/*
 * Renders a header and a bordered card that lists claim steps, each with a left-hand progress rail
 * and a title. ClaimStepsList draws the header, the card and a fixed subheader, then calls
 * ClaimStepItem once per step, passing the step's position and whether it is the last one.
 * ClaimStepItem draws either a numbered circle with a connector line or, for the last step, a
 * present icon, next to the title. Any highlighted part of a title becomes a clickable span that
 * calls the single onClick shared by the whole list. getSteps supplies the default four steps from
 * string resources, so it must run inside composition.
 */
package invitations.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.cydaza.rider.R
import theme4.AppThemeAccess
import invitations.ui.ClaimStepUIState as ClaimStepUiState

/**
 * Draws one step row; index is zero-based, and isLast decides whether the rail ends in an icon or
 * continues as a numbered circle with a line below it.
 */
@Composable
fun ClaimStepItem(
    modifier: Modifier = Modifier,
    step: ClaimStepUiState,
    index: Int,
    isLast: Boolean,
    onClick: () -> Unit
) {
    // The Min intrinsic height gives the row a bounded height equal to its tallest child, so the
    // weighted connector line in the rail can stretch to the bottom of the title column.
    Row(
        modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(top = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // The last step shows no number and no connector, so with four steps the rail reads 1,
            // 2, 3 and then the present icon.
            if (isLast) {
                Icon(
                    modifier = Modifier
                        .size(24.dp),
                    painter = painterResource(id = R.drawable.ic_present_new),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            } else {
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .clip(CircleShape)
                        .background(AppThemeAccess.colors.primary),
                    contentAlignment = Alignment.Center,
                ) {
                    // The label adds one to the zero-based index, so index 0 shows "1".
                    Text(
                        text = (index + 1).toString(),
                        color = AppThemeAccess.colors.onPrimary,
                        style = AppThemeAccess.typography.caption
                    )
                }
                // weight(1f) lets the line fill the rail height left under the circle. Because
                // padding comes before background, the top 8dp stays undrawn and leaves a gap
                // below the circle.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .weight(1f)
                        .width(2.dp)
                        .padding(top = 8.dp)
                        .background(
                            AppThemeAccess.colors.border
                        )
                )
            }
        }
        Spacer(Modifier.width(16.dp))
        Column(
            modifier = Modifier.wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val title = step.title
            // The link styling is used only when highlightedText is neither null nor empty;
            // otherwise the title is drawn as plain text.
            if (!step.highlightedText.isNullOrEmpty()) {
                // Only the first occurrence of the highlight is split out, e.g. "Tap here to share
                // here" with "here" gives "Tap ", "here" and " to share here".
                val beginText = title.substringBefore(step.highlightedText)
                val highlightText = step.highlightedText
                val endText = title.substringAfter(step.highlightedText)
                val annotatedString = buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            color = AppThemeAccess.colors.textPrimary
                        )
                    ) { append(beginText) }
                    withStyle(style = SpanStyle(color = AppThemeAccess.colors.accent)) {
                        val link = LinkAnnotation.Clickable(
                            tag = "highlight",
                            linkInteractionListener = {
                                onClick.invoke()
                            }
                        )
                        // The link is pushed inside the accent withStyle block, and closing that
                        // block pops back to its own index, which also closes the link, so only
                        // the highlighted text is clickable.
                        pushLink(link)
                        append(highlightText)
                    }
                    withStyle(
                        style = SpanStyle(
                            color = AppThemeAccess.colors.textPrimary
                        )
                    ) { append(endText) }
                }

                // Span colours take precedence over this colour, so the accent span keeps its
                // colour.
                Text(
                    text = annotatedString,
                    color = AppThemeAccess.colors.textPrimary,
                    style = AppThemeAccess.typography.body
                )
            } else {
                Text(
                    text = title,
                    color = AppThemeAccess.colors.textPrimary,
                    style = AppThemeAccess.typography.body
                )
            }
            // No trailing spacer after the last step, so the card's bottom padding alone ends the
            // list.
            if (!isLast) Spacer(Modifier.height(16.dp))
        }
    }
}

/**
 * Every highlighted link in every step calls the same onClick, and the default does nothing.
 */
@Composable
fun ClaimStepsList(
    modifier: Modifier = Modifier,
    headerText: String,
    steps: List<ClaimStepUiState> = getSteps(),
    centerTitle: Boolean = false,
    onClick: () -> Unit = { }
) {
    Column(
        modifier
            .fillMaxWidth()
            .background(color = AppThemeAccess.colors.surface)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // centerTitle only moves the header; the card content always stays start-aligned.
        Text(
            text = headerText,
            modifier = Modifier
                .padding(bottom = 16.dp)
                .align(if (centerTitle) Alignment.CenterHorizontally else Alignment.Start),
            style = AppThemeAccess.typography.headline
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(color = AppThemeAccess.colors.surface)
                .border(
                    width = 1.dp,
                    color = AppThemeAccess.colors.border,
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.invitations_main_discounts_step_header),
                style = AppThemeAccess.typography.body
            )
            Spacer(modifier = Modifier.height(8.dp))
            // isLast is true only at the final index. An empty list draws just the subheader, and
            // a one-step list shows only the present icon.
            steps.forEachIndexed { index, step ->
                ClaimStepItem(
                    step = step,
                    index = index,
                    isLast = index == steps.size - 1,
                    onClick = onClick
                )
            }
        }
    }
}

/**
 * Steps 2 and 4 use the same link string, so both titles must contain it for the link to appear as
 * a separate clickable span.
 */
@Composable
fun getSteps() = listOf(
    ClaimStepUiState(
        title = stringResource(R.string.invitations_main_discounts_step_1_title),
    ),
    ClaimStepUiState(
        title = stringResource(R.string.invitations_main_discounts_step_2_title),
        highlightedText = stringResource(R.string.invitations_main_step_action_link)
    ),
    ClaimStepUiState(
        title = stringResource(R.string.invitations_main_discounts_step_3_title),
    ),
    ClaimStepUiState(
        title = stringResource(R.string.invitations_main_discounts_step_4_title),
        highlightedText = stringResource(R.string.invitations_main_step_action_link)
    ),
)
