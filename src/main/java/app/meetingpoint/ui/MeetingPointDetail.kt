/*
 * Preview composable showing the meeting point instructions screen: a themed column hosts
 * InstructionsListWithHeader, fed with a placeholder header image, a sample title and four sample
 * steps with no-op back handling. A private CloseIcon composable draws the close drawable with an
 * accessibility label and the theme's icon tint.
 */
package app.meetingpoint.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cydaza.rider.R
import com.cydaza.rider.presentation.meetingpoint.InstructionsListWithHeader

import app.collections.immutable.persistentListOf

import theme4.CydazaTheme

@Preview(device = Devices.PIXEL_4_XL, showSystemUi = true)
@Suppress("LongMethod")
@Composable
internal fun MeetingPointDetailContent() {
    // Themed background; children are stacked 16dp apart and aligned to the start edge.
    Column(
        modifier = Modifier
            .background(CydazaTheme.colors.background),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Three step texts carry inline HTML tags (bold, italic, underline) and one is plain, and
        // none has an image, so the preview covers each of these kinds of text.
        val instructions = persistentListOf(
            MeetingPointStepUI(
                stepText = "<b>First</b> instruction",
                stepImage = null,
            ),
            MeetingPointStepUI(
                stepText = "Second <i>instruction</i>",
                stepImage = null,
            ),
            MeetingPointStepUI(
                stepText = "<u>Third instruction</u>",
                stepImage = null,
            ),
            MeetingPointStepUI(
                stepText = "Fourth instruction",
                stepImage = null,
            ))
        // onBackClick does nothing here.
        InstructionsListWithHeader(
            headerImageUrl = "https://via.placeholder.com/150",
            title = "Como llegar a la oficina",
            instructions = instructions,
            onBackClick = {},
        )
    }
}

@Composable
@Suppress("UnusedPrivateMember")
private fun CloseIcon() {
    // The content description comes from the close accessibility string, so screen readers
    // announce the icon.
    Icon(
        painter = painterResource(R.drawable.ic_close),
        contentDescription = stringResource(R.string.accessibilitylabel_close),
        tint = CydazaTheme.colors.iconTint
    )
}
