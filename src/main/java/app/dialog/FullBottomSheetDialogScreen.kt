/*
 * Builds a bottom sheet dialog from a BottomSheetDialogConfiguration: a close icon or a top gap,
 * an optional image, an optional title, a description and a list of action buttons.
 * FullBottomSheetDialogScreen stacks these top to bottom in one scrollable column. It hands each
 * action to BottomSheetActionButton, which picks a design-system button by ActionStyle. The close
 * icon and every action run their configured callback first and then dismissAction, so the sheet
 * closes after the caller's handler.
 */
package app.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.cydaza.rider.R

import app.design.buttons.PrimaryButton
import app.design.buttons.SecondaryButton
import app.design.buttons.TertiaryButton
import app.design.buttons.TertiaryDestructiveButton

import app.imageloader.ImageSource

import image.RemoteImage

import app.bottomsheet.ActionStyle
import app.bottomsheet.BottomSheetDialogConfiguration
import app.bottomsheet.BottomSheetDynamicOptionItem

import theme3.CydazaThemeAccess

/**
 * Maps one ActionStyle to the matching button. The screen below never passes enabled, so buttons
 * it builds always use the default of true.
 */
@Composable
internal fun BottomSheetActionButton(
    modifier: Modifier = Modifier,
    style: ActionStyle,
    enabled: Boolean = true,
    hasShadow: Boolean = true,
    text: String,
    onClick: () -> Unit
) {

    // Only the PRIMARY style receives the enabled and shadow flags; the other styles are built
    // without them.
    when (style) {
        ActionStyle.PRIMARY -> {
            PrimaryButton(
                modifier = modifier,
                text = text,
                onClick = onClick,
                enabled = enabled,
                hasShadow = hasShadow
            )
        }

        ActionStyle.SECONDARY -> SecondaryButton(
            modifier = modifier,
            text = text,
            onClick = onClick
        )

        ActionStyle.TERTIARY -> TertiaryButton(modifier = modifier, text = text, onClick = onClick)

        ActionStyle.DESTRUCTIVE -> TertiaryDestructiveButton(
            modifier = modifier,
            text = text,
            onClick = onClick
        )

    }
}

@Composable
internal fun FullBottomSheetDialogScreen(
    modifier: Modifier = Modifier,
    configuration: BottomSheetDialogConfiguration,
    dismissAction: () -> Unit,
) {

    // Runs the configuration's close callback, then dismisses. Swapping the two calls would change
    // which one happens first.
    fun onClose() {
        configuration.onCloseTopButtonTap()
        dismissAction()
    }

    // Passes the item's own actionId to its onClicked, then dismisses. Every action therefore
    // closes the sheet, and none can leave it open.
    fun onTap(item: BottomSheetDynamicOptionItem) {
        item.onClicked(item.actionId)
        dismissAction()
    }

    // clip comes before background so the fill takes the 12dp rounded top corners. verticalScroll
    // lets content taller than the available height scroll rather than be cut off.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
            .background(CydazaThemeAccess.colors.background)
            .verticalScroll(state = rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (configuration.showCloseTopButton) {
            // The outer 16dp padding sits outside clickable, so the tap target is the 24dp box.
            // The inner 5dp padding shrinks the drawn icon to 14dp inside that box. align(End)
            // pushes it to the right edge.
            Image(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier
                    .padding(16.dp)
                    .clickable(onClick = { onClose() })
                    .size(24.dp)
                    .padding(5.dp)
                    .align(Alignment.End),
                colorFilter = ColorFilter.tint(CydazaThemeAccess.colors.icon)
            )
        } else {
            // With no close icon, this fixed 36dp gap holds the content away from the top edge
            // instead.
            Spacer(modifier = Modifier.height(36.dp))
        }

        // Inside run, this is the ImageSource. The 16dp spacer after the image is added only when
        // an image is set.
        configuration.image?.run {
            when (this) {
                is ImageSource.UrlSource -> {
                    RemoteImage(
                        url = url,
                        contentDescription = null,
                        modifier = Modifier
                            .size(96.dp)
                            .run {
                                when {
                                    // A rounded image is clipped to a circle at 96dp; otherwise
                                    // the modifier chain is returned unchanged.
                                    configuration.roundedImage -> clip(shape = CircleShape)
                                    else -> this
                                }
                            },
                        placeholder = configuration.placeHolder?.run { painterResource(id = this) },
                        error = configuration.placeHolder?.run { painterResource(id = this) },
                        contentScale = ContentScale.Fit
                    )
                }

                is ImageSource.ResourceSource -> {
                    // A resource image keeps its own size through wrapContentSize, so any circle
                    // clip takes that size rather than 96dp.
                    Image(
                        painter = painterResource(id = resId),
                        contentDescription = null,
                        modifier = Modifier
                            .wrapContentSize()
                            .run {
                                when {
                                    configuration.roundedImage -> clip(shape = CircleShape)
                                    else -> this
                                }
                            }
                    )
                }
            }

            Spacer(modifier = Modifier.height(16.dp))
        }

        // The title is optional, and its 8dp spacer appears only together with it.
        configuration.title?.run {
            Text(
                text = this,
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, top = 0.dp, bottom = 0.dp)
                    .testTag("fbd_title"),
                color = CydazaThemeAccess.colors.title,
                textAlign = TextAlign.Center,
                style = CydazaThemeAccess.typography.title,
            )

            Spacer(modifier = Modifier.height(8.dp))
        }

        // The description is always shown. buildAnnotatedString only appends it as plain text,
        // with no extra styling.
        Text(
            text = buildAnnotatedString {
                append(configuration.description)
            },
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 0.dp, bottom = 0.dp)
                .testTag("fbd_message"),
            color = CydazaThemeAccess.colors.message,
            textAlign = TextAlign.Center,
            style = CydazaThemeAccess.typography.body
        )

        Spacer(modifier = Modifier.height(16.dp))

        // When there are no actions, the whole column is skipped, along with its 16dp padding.
        if (configuration.actions.isNotEmpty()) {
            // Buttons are 56dp tall with 16dp between them. For example, three actions take 3×56 +
            // 2×16 = 200dp, plus 32dp of vertical padding, for 232dp.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .testTag("fbd_actions")
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Each item's shadowEnabled only has an effect when its style is PRIMARY.
                configuration.actions.forEach { item ->
                    BottomSheetActionButton(
                        modifier = Modifier
                            .height(56.dp)
                            .fillMaxWidth(),
                        style = item.style,
                        hasShadow = item.shadowEnabled,
                        text = item.text,
                        onClick = { onTap(item) },
                    )
                }
            }
        }
    }
}
