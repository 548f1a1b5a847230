package dialog

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import app.checkboxes.RoundCheckBox
import app.design.modifiers.applyIf
import app.design.modifiers.safeDrawingVerticalPadding
import app.ui.compose.previewPlaceholder
import com.cydaza.design.system.modifiers.brandShadow
import image.RemoteImage
import resources.IconResources
import search.SearchBar
import theme4.ThemeAccess
import theme3.CydazaThemeAccess
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.ImmutableList

/**
 * Five sample options: one has only a title, one has a subtitle and one has an image URL. Their
 * values "1" to "5" are all different, which the dialog's keyed list needs.
 */
private val sampleOptions = listOf(
    SelectionOption(value = "1", title = "Option 1"),
    SelectionOption(
        value = "2",
        title = "Option 2",
        subtitle = "Subtitle 2"
    ),
    SelectionOption(
        value = "3",
        title = "Option 3",
        url = "https://foo.localhost/icon.png"
    ),
    SelectionOption(value = "4", title = "Option 4"),
    SelectionOption(value = "5", title = "Option 5"),
).toImmutableList()

/**
 * Radio-style row. The whole row and the round checkbox both call the same onClick. The caller
 * owns the checked state, so the row never toggles itself.
 */
@Composable
private fun ChecklistOption(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    checked: Boolean,
    url: String? = null,
    onClick: () -> Unit = {},
) {
    // Remembered so the same interaction source lasts across recomposition and the ripple keeps
    // tracking a press that is still going on.
    val interactionSource = remember { MutableInteractionSource() }
    val brandColors = ThemeAccess.colors
    Row(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(color = brandColors.ripple),
                onClick = onClick,
            )
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // OptionContent takes the row's remaining width through weight, which pushes the checkbox
        // to the trailing edge.
        OptionContent(
            color = brandColors.textPrimary,
            url = url,
            title = title,
            subtitle = subtitle
        )
        // The new checked value from the checkbox is ignored. Tapping it acts exactly like tapping
        // the row, and the box only changes when the caller passes a new checked value.
        RoundCheckBox(
            checked = checked,
            onCheckedChange = { onClick() },
        )
    }
}

/**
 * Dialog header with a close icon, a title and an optional subtitle. The layout decides where the
 * icon sits, how the text is aligned and what separates the header from the list.
 */
@Composable
private fun Header(
    layout: OptionLayout,
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String?,
    url: String? = null,
    onClick: () -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val brandColors = ThemeAccess.colors
    val textStyles = ThemeAccess.typography
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
            contentAlignment = Alignment.Center,
        ) {

            // The close target is 24 dp with an unbounded ripple, so the ripple can spread past
            // the small icon. RADIO_BUTTONS puts it at the top end, BOXES at the top start.
            Box(
                modifier = Modifier
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(bounded = false, color = brandColors.headerRipple),
                        onClick = onClick,
                    )
                    .size(24.dp)
                    .align(
                        if (layout == OptionLayout.RADIO_BUTTONS) Alignment.TopEnd
                        else Alignment.TopStart
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(id = IconResources.close),
                    contentDescription = url,
                    colorFilter = ColorFilter.tint(brandColors.textPrimary)
                )
            }
            // This column and the close box are children of the same Box and overlap. With BOXES
            // the text is centred. With RADIO_BUTTONS it is start-aligned, and the icon sits at
            // the end of the same top row.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = if (layout == OptionLayout.RADIO_BUTTONS) {
                    Alignment.Start
                } else {
                    Alignment.CenterHorizontally
                }
            ) {
                Text(
                    text = title,
                    color = brandColors.textPrimary,
                    style = textStyles.headline
                )
                // A subtitle that is null, empty or only whitespace is not drawn, and its 8 dp
                // bottom padding goes with it.
                if (!subtitle.isNullOrBlank()) {
                    Text(
                        modifier = Modifier.padding(bottom = 8.dp),
                        text = subtitle,
                        color = brandColors.textSecondary,
                        style = textStyles.body
                    )
                }
            }
        }
        // RADIO_BUTTONS ends the header with a 1 dp divider line. BOXES uses a 16 dp gap instead,
        // since each box draws its own border.
        if (layout == OptionLayout.RADIO_BUTTONS) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(brandColors.divider)
            )
        } else if (layout == OptionLayout.BOXES) {
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * Picks the row composable for the layout. Both branches get the same arguments, so the dialog
 * never deals with the two styles directly.
 */
@Composable
private fun Option(
    layout: OptionLayout,
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    checked: Boolean,
    url: String? = null,
    onClick: () -> Unit = {},
) {
    when (layout) {
        OptionLayout.RADIO_BUTTONS -> {
            ChecklistOption(
                modifier = modifier,
                title = title,
                subtitle = subtitle,
                checked = checked,
                url = url,
                onClick = onClick
            )
        }

        OptionLayout.BOXES -> {
            BoxOption(
                modifier = modifier,
                checked = checked,
                title = title,
                subtitle = subtitle,
                url = url,
                onClick = onClick
            )
        }
    }
}

/**
 * Declared on RowScope so weight(1f) is available; it must be called inside a Row. The text column
 * fills whatever width the image and any trailing content leave.
 */
@Composable
private fun RowScope.OptionContent(
    url: String?,
    title: String,
    color: Color,
    subtitle: String?,
) {
    // The 32 dp image is drawn only for a non-null, non-empty URL, so an option without one starts
    // its text at the row's content edge.
    if (!url.isNullOrEmpty()) {
        RemoteImage(
            url = url,
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            placeholder = previewPlaceholder(IconResources.placeholder),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
        )
    }
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title uses the color passed in, which BoxOption animates. The subtitle below always
        // uses textSecondary.
        Text(
            text = title,
            color = color,
            style = ThemeAccess.typography.body
        )
        // Unlike in the header, a subtitle made only of whitespace passes this check and is drawn.
        if (!subtitle.isNullOrEmpty()) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
                text = subtitle,
                color = ThemeAccess.colors.textSecondary,
                style = ThemeAccess.typography.caption
            )
        }
    }
}

/**
 * Bottom-sheet picker that lists options, can filter them by title and marks the one whose value
 * equals selectedValue. Taps are reported through onOptionSelected. It does not close itself on
 * selection, so the caller decides whether to dismiss.
 */
@Composable
fun OptionSelectionDialog(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    searchText: AnnotatedString,
    selectedValue: String? = null,
    options: ImmutableList<SelectionOption>,
    headerUrl: String? = null,
    onOptionSelected: (SelectionOption) -> Unit,
    onDismissRequest: () -> Unit,
    isCancelable: Boolean = true,
    isFullHeight: Boolean = true,
    isSearchable: Boolean = false,
    shape: Shape = RoundedCornerShape(10.dp, 10.dp, 0.dp, 0.dp),
    layout: OptionLayout = OptionLayout.RADIO_BUTTONS,
) {
    // isCancelable controls only back press and outside taps. The header's close icon calls
    // onDismissRequest whatever isCancelable is. isFullHeight is passed on as edgeToEdge.
    BottomSheetDialog(
        modifier = modifier,
        onDismissRequest = onDismissRequest,
        dismissOnBackPress = isCancelable,
        dismissOnClickOutside = isCancelable,
        edgeToEdge = isFullHeight,
    ) {
        // The column below applies the safe-drawing padding before clip and background, so the
        // insets stay outside the rounded, coloured sheet.
        val interactionSource = remember { MutableInteractionSource() }
        // Consumes clicks on the sheet so they do not reach the dialog behind it
        Column(
            modifier = Modifier
                .safeDrawingVerticalPadding()
                .clip(shape)
                .fillMaxSize()
                .background(ThemeAccess.colors.background)
                .clickable(indication = null, interactionSource = interactionSource) { }
        ) {
            Header(
                layout = layout,
                modifier = Modifier,
                title = title,
                subtitle = subtitle,
                url = headerUrl,
                onClick = onDismissRequest
            )
            // Keyed on options, so passing a different list resets the query to an empty string.
            // With isSearchable false nothing ever writes it, and the filter keeps every option.
            val currentSearchText = remember(options) { mutableStateOf("") }
            // Recomputed when the query state changes or a new options list is remembered. It
            // keeps titles that contain the query, ignoring case, and an empty query matches every
            // title. For example, the query "ION 2" keeps only "Option 2" from the sample list.
            val filteredOptions by remember(options) {
                derivedStateOf {
                    options
                        .filter { it.title.contains(currentSearchText.value, ignoreCase = true) }
                }
            }
            // The search bar writes straight into currentSearchText, which recomputes
            // filteredOptions. The 8 dp spacer exists only together with the bar.
            if (isSearchable) {
                SearchBar(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    query = currentSearchText.value,
                    onQueryChanged = { currentSearchText.value = it },
                    placeholder = searchText
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
            // Remembered against onOptionSelected, so the wrapper lambda stays the same object
            // until a new callback is passed.
            val onOptionClick = remember(onOptionSelected) { { option: SelectionOption -> onOptionSelected(option) } }
            // weight(1f) gives the list whatever height the header and search bar leave, so a long
            // list scrolls inside the sheet.
            LazyColumn(modifier = Modifier
                .fillMaxWidth()
                .weight(1f)) {
                // Rows are keyed by value, so values must be unique within the filtered list;
                // Compose rejects duplicate keys. The keys also keep each row's remembered
                // interaction and animation state with its option when filtering removes rows
                // above it. checked compares values, so a null selectedValue checks no option
                // whose value is non-null.
                items(
                    filteredOptions,
                    key = { option -> option.value },
                ) { option ->
                    Option(
                        layout = layout,
                        modifier = Modifier,
                        title = option.title,
                        subtitle = option.subtitle,
                        checked = selectedValue == option.value,
                        url = option.url,
                        onClick = { onOptionClick(option) },
                    )
                }
            }
        }
    }
}

/**
 * Card-style option. Its border width, border color and title color animate between four states
 * made of the (checked, pressed) pair.
 */
@Composable
private fun BoxOption(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    checked: Boolean,
    url: String? = null,
    onClick: () -> Unit = {}
) {
    val interactionSource = remember { MutableInteractionSource() }
    // Read from the same source the clickable below uses, so a press on the box drives the
    // transition.
    val isPressed by interactionSource.collectIsPressedAsState()
    // A change in either flag retargets the transition. The specs below choose durations by exact
    // from-to pairs, and any pair that is not listed falls back to spring().
    val transition = updateTransition(Pair(checked, isPressed), label = "box_option_transition")

    // Width depends only on selection: 2 dp when checked, 1 dp otherwise. Checking an idle box
    // thickens the border over 200 ms and unchecking thins it over 100 ms; changes that involve
    // pressed use spring().
    val borderWidth by transition.animateDp(
        transitionSpec = {
            when {
                Pair(false, false) isTransitioningTo Pair(true, false) -> {
                    tween(200)
                }

                Pair(true, false) isTransitioningTo Pair(false, false) -> {
                    tween(100)
                }

                else -> spring()
            }
        }, label = "DpAnimation"
    ) { (selected, _) ->
        if (selected) 2.dp else 1.dp
    }

    // Pressed wins over selected, so a checked box shows pressedBorder while held. On an unchecked
    // box, pressing fades to pressedBorder over 300 ms and releasing springs back to divider. On a
    // checked box, pressing takes 50 ms and releasing 100 ms.
    val borderColor by transition.animateColor(
        transitionSpec = {
            when {
                Pair(false, false) isTransitioningTo Pair(false, true) -> {
                    tween(300)
                }

                // Suppose a release and a selection arrive together. The state then jumps from
                // (false, true) to (true, false), a pair listed in no spec, so all three
                // animations use spring().
                Pair(false, true) isTransitioningTo Pair(false, false) -> {
                    spring()
                }

                Pair(true, false) isTransitioningTo Pair(true, true) -> {
                    tween(50)
                }

                Pair(true, true) isTransitioningTo Pair(true, false) -> {
                    tween(100)
                }

                else -> spring()
            }
        }, label = "ColorAnimation"
    ) { (selected, pressed) ->
        when {
            pressed -> {
                ThemeAccess.colors.pressedBorder
            }

            selected -> {
                ThemeAccess.colors.checkedBorder
            }

            else -> {
                ThemeAccess.colors.divider
            }
        }
    }

    // Same timings and priority as the border color, applied to the title color passed to
    // OptionContent. The order is pressedContent, then checkedContent, else textSecondary.
    val contentColor by transition.animateColor(
        transitionSpec = {
            when {
                Pair(false, false) isTransitioningTo Pair(false, true) -> {
                    tween(300)
                }

                Pair(false, true) isTransitioningTo Pair(false, false) -> {
                    spring()
                }

                Pair(true, false) isTransitioningTo Pair(true, true) -> {
                    tween(50)
                }

                Pair(true, true) isTransitioningTo Pair(true, false) -> {
                    tween(100)
                }

                else -> spring()
            }
        }, label = "ColorAnimation"
    ) { (selected, pressed) ->
        when {
            pressed -> {
                ThemeAccess.colors.pressedContent
            }

            selected -> {
                ThemeAccess.colors.checkedContent
            }

            else -> {
                ThemeAccess.colors.textSecondary
            }
        }
    }
    val brandColors = ThemeAccess.colors
    // Modifier order matters here. The outer padding spaces boxes apart outside the border, and
    // the shadow is added only for a checked box. The background and clip share the 8 dp shape, so
    // the ripple stays inside the rounded corners. The last 16 dp padding sits inside the
    // clickable area, so the whole card responds to taps.
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = 8.dp)
            .applyIf(
                condition = checked,
                onTrue = {
                    brandShadow(
                        shadows = CydazaThemeAccess.shadows.brand,
                        borderRadius = 8.dp
                    )
                }
            )
            .border(
                width = borderWidth,
                color = borderColor,
                shape = RoundedCornerShape(8.dp)
            )
            .fillMaxWidth()
            .defaultMinSize(minHeight = 56.dp)
            .background(color = brandColors.background, shape = RoundedCornerShape(8.dp))
            .clip(shape = RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(color = brandColors.ripple),
                onClick = onClick,
            )
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // There is no checkbox here. Selection shows only through the border, the shadow and the
        // title color.
        OptionContent(
            color = contentColor,
            url = url,
            title = title,
            subtitle = subtitle,
        )
    }
}
