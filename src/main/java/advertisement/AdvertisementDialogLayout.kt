/*
 * Draws an advertisement dialog card with a scrollable image, title and HTML description, an
 * optional accept button and a close button laid over the top-start corner. The lazy list's scroll
 * state feeds a derived color, so the one-pixel divider above the button takes the divider color
 * only while more content lies below and otherwise matches the background. The title and
 * description are skipped when null, and the divider and button appear only when buttonText is
 * non-null.
 */
package advertisement

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import app.design.buttons.CloseRoundedButton
import app.design.buttons.PrimaryButton
import image.RemoteImage
import theme.AppTheme

@Composable
internal fun AdvertisementDialogLayout(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    title: String?,
    description: String?,
    buttonText: String?,
    onAccept: () -> Unit,
    onClose: () -> Unit
) {
    // The same instance must drive both the LazyColumn and the derived divider color, or the
    // divider would not follow scrolling.
    val listState = rememberLazyListState()
    val colorNear = AppTheme.getColors().divider()
    val colorFar = AppTheme.getColors().background()
    // Divider only shows while more content can be scrolled into view
    val resolvedColor = remember {
        // derivedStateOf changes only when canScrollForward flips, so readers are invalidated on
        // that change rather than on every scroll frame.
        derivedStateOf {
            if (listState.canScrollForward) colorNear else colorFar
        }
    }

    // The height is clamped to 20–550dp, so long content scrolls inside the list instead of making
    // the dialog taller.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(AppTheme.getColors().background())
            .requiredHeightIn(min = 20.dp, max = 550.dp)
            .width(340.dp)
            .wrapContentHeight()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // weight(1f, fill = false) lets the list take only the height it needs but shrink once
            // the 550dp cap is reached, which keeps the divider and button visible below it.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, fill = false)
                    .wrapContentHeight(),
                state = listState
            ) {
                populateLazyColumn(
                    imageUrl = imageUrl,
                    title = title,
                    description = description
                )
            }

            if (buttonText != null) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .drawBehind {
                            drawBackground(resolvedColor, this)
                        }
                )

                PrimaryButton(
                    modifier = Modifier
                        .padding(16.dp)
                        .height(40.dp),
                    onClick = onAccept,
                    text = buttonText
                )
            }
        }

        // It is declared after the Column, so it is drawn on top of the image in the top-start
        // corner.
        CloseRoundedButton(
          onClick = onClose,
          modifier = Modifier
              .padding(16.dp)
              .shadow(2.dp, CircleShape)
        )
    }
}

/**
 * Emits four items in a fixed order: image, title, description and a final 16dp spacer. The title
 * and description items are always present but emit nothing when their text is null.
 */
private fun LazyListScope.populateLazyColumn(
    imageUrl: String?,
    title: String?,
    description: String?
) {
    item {
        AdvertisementImage(
            imageUrl = imageUrl
        )
    }
    item {
        AdvertisementTitle(
            title = title
        )
    }
    item {
        AdvertisementDescription(
            description = description
        )
    }
    item {
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
private fun LazyItemScope.AdvertisementImage(
    imageUrl: String?
) {
    // The image always takes the full width and a height of 185dp, cropped to fill, and is emitted
    // even when imageUrl is null.
    RemoteImage(
        url = imageUrl,
        contentDescription = null,
        contentScale = ContentScale.Crop,
        modifier = Modifier
            .fillMaxWidth()
            .height(185.dp),
    )
}

@Composable
private fun LazyItemScope.AdvertisementTitle(
    title: String?
) {
    // The leading spacer sits inside the null check, so a missing title leaves no extra 16dp gap.
    if (title != null) {
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = title,
            style = AppTheme.getTypography().heading(),
            color = AppTheme.getColors().text(),
            maxLines = 3,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp)
        )
    }
}

@OptIn(ExperimentalTextApi::class)
@Composable
private fun LazyItemScope.AdvertisementDescription(
    description: String?
) {
    if (description != null) {
        Spacer(modifier = Modifier.height(16.dp))
        // The text is parsed as HTML, so tags such as bold or italic become styling instead of
        // literal characters.
        Text(
            text = AnnotatedString.fromHtml(description),
            style = AppTheme.getTypography().body(),
            color = AppTheme.getColors().text(),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp)
        )
    }
}

/**
 * The State value is read at draw time, and drawRect with no size fills the whole drawing area of
 * the 1dp divider box.
 */
private val drawBackground: (State<Color>, DrawScope) -> Unit = { resource, drawScope ->
    drawScope.drawRect(
        resource.value
    )
}
