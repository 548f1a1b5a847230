/*
 * Renders a full-screen comment editor: a toolbar with back and confirm buttons, then a divider,
 * then a text field that takes the remaining height. The field is controlled: it shows
 * state.comment and sends each edit out through onCommentChange, so the text changes only when the
 * caller supplies a new state. The caller owns the FocusRequester attached to the field and can
 * use it to focus the field. A private preview value builds the screen with an empty state and
 * no-op callbacks.
 */
package app.addcomment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.cydaza.rider.R

import divider.RiderDivider

import app.toolbar.Toolbar

import theme4.AppTheme

/**
 * Stateless: every user action leaves through the lambdas. The given modifier applies only to the
 * outer column.
 */
@Composable
fun AddCommentScreen(
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester,
    state: AddCommentState,
    onCommentChange: (String) -> Unit,
    onConfirmComment: () -> Unit,
    onBackPress: () -> Unit
) {
    // The column fills the whole screen with the theme background and stacks the toolbar, divider
    // and editor from the top.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(AppTheme.getColors().background()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The confirm action calls onConfirmComment with no argument, so whoever handles it must
        // read the text from its own state.
        Toolbar(
            title = stringResource(id = R.string.feedback_title),
            style = AppTheme.getTypography().title(),
            elevation = 0.dp,
            navigationIcon = {
                IconButton(
                    onClick = onBackPress,
                    content = {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_back),
                            contentDescription = stringResource(id = R.string.accessibilitylabel_back),
                            tint = AppTheme.getColors().textPrimary()
                        )
                    }
                )
            },
            actions = {
                IconButton(
                    onClick = onConfirmComment,
                    content = {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_confirm_active),
                            contentDescription = stringResource(id = R.string.generic_save),
                            tint = AppTheme.getColors().iconAccent()
                        )
                    }
                )
            }
        )
        RiderDivider()
        // weight(1f) gives this box all the height left after the toolbar and divider, which is
        // possible because the Box sits inside the Column's scope.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 16.dp, vertical = 24.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // A null comment is passed as "", because the field needs a non-null String. Each edit
            // sends the full new text, not a delta, to onCommentChange.
            BasicTextField(
                value = state.comment ?: "",
                onValueChange = onCommentChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester),
                textStyle = AppTheme.getTypography().body().copy(color = AppTheme.getColors().textPrimary()),
                cursorBrush = SolidColor(AppTheme.getColors().textPrimary())
            )
            // Hint shown over the field while the comment is empty
            if (state.comment.isNullOrBlank()) {
                // The hint is drawn after the field in the same Box, so it overlays the field's
                // top start. It also shows for whitespace-only text such as "  ", even though the
                // field still holds those spaces.
                Text(
                    text = stringResource(id = R.string.feedback_hint),
                    color = AppTheme.getColors().textHint(),
                    style = AppTheme.getTypography().body(),
                )
            }
        }
    }
}

/** Screen content with an empty state and no-op callbacks. */
private val addCommentScreenPreview: @Composable () -> Unit = {
    AddCommentScreen(
        focusRequester = remember { FocusRequester() },
        state = AddCommentState(),
        onCommentChange = {},
        onConfirmComment = {},
        onBackPress = {}
    )
}
