/*
 * Renders a rating sheet whose content is driven entirely by RatingIsolatedState, with every user
 * action sent out through callbacks and no state kept here. While no level is chosen, it shows a
 * question header above a row of faces. Choosing a level hides the header, stretches the sheet to
 * full height and adds a detail section. That section's titles and reason list depend on the
 * level, and it ends with comment and send buttons. The loading flag is passed to the faces, the
 * feedback layout, the comment button and the send button, so they all follow one loading state.
 */
package rating2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.design.buttons.PrimaryButton
import app.design.buttons.TertiaryButton
import app.design.modifiers.applyIf
import com.cydaza.rider.R
import rating.feedback.compose.FeedbackLayout
import rating3.RatingFaces
import rating3.RatingLevel
import ratingfeedback.FeedbackReason
import theme4.AppTheme
import kotlinx.collections.immutable.ImmutableList

/**
 * Wraps the default question in AnimatedVisibility so it animates in and out with the selection.
 * The passed modifier styles the animated container, not the inner column.
 */
@Composable
private fun Header(modifier: Modifier = Modifier, visible: Boolean) {
    AnimatedVisibility(
        modifier = modifier,
        visible = visible,
        content = { ToolbarView() })
}

/**
 * The sheet's header before a face is picked: the default rating question.
 */
@Composable
private fun ToolbarView() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.rating_reaction_default_title),
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.title
        )
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.rating_reaction_default_subtitle),
            color = AppTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.subtitle
        )
        // This gap sits inside the animated column, so it collapses together with the header text
        // instead of leaving 16dp of empty space.
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Lays out the whole sheet and forwards each interaction unchanged to the caller's callbacks,
 * which are expected to update state.
 */
@Composable
internal fun RatingIsolatedScreen(
    modifier: Modifier = Modifier,
    state: RatingIsolatedState,
    onRatingOptionSelect: (RatingLevel) -> Unit,
    onAddCommentClick: () -> Unit,
    onSendRatingClick: () -> Unit,
    onFeedBackItemClick: (String) -> Unit
) {
    // Modifier order matters here. animateContentSize comes first so that hiding the header,
    // adding the detail and switching to full height all animate. clip comes before background so
    // the surface colour is painted with the rounded 12dp top corners instead of square ones.
    Column(
        modifier
            .animateContentSize()
            .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
            .background(AppTheme.colors.surface)
            .fillMaxWidth()
            // Expands to full height once a rating option is chosen
            .applyIf(
                condition = state.optionSelected != null,
                onTrue = { fillMaxHeight() }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(32.dp))
        // The header is visible only while optionSelected is null, so it disappears as soon as any
        // face is chosen.
        Header(visible = state.optionSelected == null)
        // The faces are disabled while loading, so the chosen level cannot change during a send.
        RatingFaces(
            modifier = Modifier
                .height(84.dp)
                .fillMaxWidth(),
            level = state.optionSelected,
            enabled = !state.loading,
            onOptionSelect = onRatingOptionSelect
        )
        // With no level selected, nothing is drawn between the faces and the bottom spacer.
        state.optionSelected?.let { ratingLevel ->
            val feedbackItems = when (ratingLevel) {
                RatingLevel.EXCELLENT -> state.excellentFeedbacks
                RatingLevel.REGULAR -> state.regularFeedbacks
                RatingLevel.BAD -> state.badFeedbacks
            }

            // The same selectedOptions list is passed whichever level is shown. Nothing in this
            // screen clears it when the level changes.
            RatingOptionDetail(
                modifier = Modifier.testTag("r_detail"),
                level = ratingLevel,
                text = state.addCommentButtonText,
                reasons = feedbackItems,
                selectedOptions = state.selectedOptions,
                loading = state.loading,
                onAddCommentClick = onAddCommentClick,
                onSendRatingClick = onSendRatingClick,
                onFeedBackItemClick = onFeedBackItemClick
            )
        }
        Spacer(Modifier.height(24.dp))
    }
}

/**
 * Shows the level-specific text, the selectable reasons and the two action buttons. It holds no
 * state: selection and clicks come from the parent.
 */
@Composable
private fun RatingOptionDetail(
    modifier: Modifier = Modifier,
    level: RatingLevel,
    text: String,
    reasons: ImmutableList<FeedbackReason>,
    selectedOptions: SnapshotStateList<String>,
    loading: Boolean,
    onAddCommentClick: () -> Unit,
    onSendRatingClick: () -> Unit,
    onFeedBackItemClick: (String) -> Unit,
) {

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Spacer(
            modifier = Modifier.height(16.dp)
        )

        // The title and subtitle are chosen by level from string resources, each mapping one level
        // to one fixed pair.
        val title: String = when (level) {
            RatingLevel.EXCELLENT -> stringResource(R.string.rating_reaction_good_title)
            RatingLevel.REGULAR -> stringResource(R.string.rating_reaction_regular_title)
            RatingLevel.BAD -> stringResource(R.string.rating_reaction_bad_title)
        }
        val subtitle: String = when (level) {
            RatingLevel.EXCELLENT -> stringResource(R.string.rating_reaction_good_subtitle)
            RatingLevel.REGULAR -> stringResource(R.string.rating_reaction_regular_subtitle)
            RatingLevel.BAD -> stringResource(R.string.rating_reaction_bad_subtitle)
        }

        Text(
            modifier = Modifier.fillMaxWidth(),
            text = title,
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.title
        )

        Text(
            modifier = Modifier.fillMaxWidth(),
            text = subtitle,
            color = AppTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.subtitle
        )

        Spacer(
            modifier = Modifier.height(16.dp)
        )

        // weight(1f) gives this layout whatever height remains in the column, which matters once
        // the parent fills the screen. onAddCommentClick is passed here and also to the tertiary
        // button, so either can fire it.
        FeedbackLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .weight(1f),
            items = reasons,
            selectedItems = selectedOptions,
            onItemClick = onFeedBackItemClick,
            onAddCommentClick = onAddCommentClick,
            enabled = !loading,
        )

        Spacer(
            modifier = Modifier.height(16.dp)
        )

        // The label comes from state.addCommentButtonText rather than a resource, so the caller
        // controls its wording.
        TertiaryButton(
            modifier = Modifier
                .testTag("r_comment_button")
                .padding(horizontal = 16.dp),
            text = text,
            onClick = onAddCommentClick,
            enabled = !loading
        )

        Spacer(
            modifier = Modifier.height(16.dp)
        )

        // This button receives loading rather than an enabled flag. Its reaction to loading is
        // decided inside PrimaryButton.
        PrimaryButton(
            modifier = Modifier
                .testTag("r_send_button")
                .padding(horizontal = 16.dp),
            text = stringResource(R.string.rating_send_rating),
            onClick = onSendRatingClick,
            loading = loading
        )

        // Together with the parent's closing 24dp spacer, this leaves 16 + 24 = 40dp below the
        // send button.
        Spacer(
            modifier = Modifier.height(16.dp)
        )

    }
}
