/*
 * Renders a loaded public driver profile as a vertical stack of sections, choosing a layout for
 * each section by its type. PublicDriverProfileContent walks the section list in order and hands
 * each section to the header, grid, banner or footer composable. Those composables read only the
 * section's title, text, icon and items. The header lays its items out in a horizontal lazy row
 * through buildRows, which measures each item's value text to pick spacing and style, while the
 * grid splits items into rows of three. All colors and text styles come from ThemeAccess.
 */
package driverprofile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import app.lanmero.LanmeRoView
import divider.RiderDivider
import image.RemoteImage
import app.driverprofile2.PublicDriverProfileUI.Section
import app.driverprofile2.PublicDriverProfileUI.Section.SectionType
import app.driverprofile4.PublicDriverProfileState.ContentState
import theme.ThemeAccess

/**
 * Shows every section of the loaded profile top to bottom in list order; the when is exhaustive
 * over SectionType, so a new type must get a branch here.
 */
@Composable
internal fun PublicDriverProfileContent(
    content: ContentState.Loaded,
    modifier: Modifier = Modifier
) {
    // The key is the same list the block returns, so the result is always the list the current
    // content holds.
    val sections = remember(content.publicDriverProfileUI.sections) { content.publicDriverProfileUI.sections }

    Column(
        modifier = modifier
            .testTag("pdp_content_view")
            .fillMaxWidth()
            .background(ThemeAccess.getColors().background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Sections render exactly as given: duplicate types render twice, and an empty list leaves
        // just the themed background column.
        sections.forEach { section ->
            when (section.type) {
                SectionType.HEADER -> HeaderSection(section)
                SectionType.GRID_DISPLAY -> GridDisplaySection(section)
                SectionType.BANNER -> BannerSection(section)
                SectionType.FOOTER -> FooterSection(section)
            }
        }
    }
}

/**
 * Header strip: the section's items scroll horizontally, followed by 32dp of space and a divider
 * that separates the header from the next section.
 */
@Composable
private fun HeaderSection(
    section: Section,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .testTag("pdp_content_header_view")
            .fillMaxWidth()
            .padding(top = 12.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // wrapContentWidth lets the row shrink to its items, so a short list sits centered under
        // the column's horizontal alignment.
        LazyRow(
            modifier = Modifier
                .wrapContentWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The enclosing Column scope is passed along because buildRows needs ColumnScope's
            // weight modifier, which is not reachable from inside the lazy row's item scope.
            buildRows(section, this@Column)
        }

        Spacer(modifier = Modifier.height(32.dp))

        RiderDivider()
    }
}

/**
 * Shows an optional bold title, then the items laid out three per row with 24dp between rows.
 */
@Composable
internal fun GridDisplaySection(
    section: Section,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .testTag("pdp_content_grid_view")
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        section.title?.let {
            Text(
                text = it,
                style = ThemeAccess.getTypography().subtitle,
                color = ThemeAccess.getColors().onSurface,
                fontWeight = FontWeight.Bold,
            )

            Spacer(modifier = Modifier.height(24.dp))
        }

        // A null item list becomes empty, so no rows are drawn; for example, seven items give rows
        // of 3, 3 and 1.
        val sectionItemRows = section.items.orEmpty().chunked(3)

        sectionItemRows.forEachIndexed { index, stats ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                stats.forEachIndexed { columnIndex, item ->
                    // Each cell takes a third of the row; the fraction applies to the width left by the previous cells
                    val columnWeight = 3f / ((3 - columnIndex) * 3)
                    // For a 300dp row, the first cell gets 300 × 1/3 = 100dp, the second 200 × 1/2
                    // = 100dp and the third 100 × 1 = 100dp; a short last row leaves its unused
                    // thirds blank rather than stretching.
                    Box(
                        modifier = Modifier.fillMaxWidth(columnWeight),
                        contentAlignment = Alignment.TopStart
                    ) {
                        GridDisplayItem(item = item)
                    }
                }
            }

            // Spacing goes only between rows, so the last row has none below it.
            if (index < sectionItemRows.size - 1) {
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}

/**
 * One grid cell: an optional 64dp icon centered at the top, an optional badge over the icon, and
 * the title centered underneath.
 */
@Composable
private fun GridDisplayItem(
    item: Section.Item,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        item.icon?.let {
            // The Box stacks the badge on top of the icon, and both start at the Box's top-left
            // corner.
            Box(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                RemoteImage(
                    url = it,
                    contentDescription = null,
                    modifier = Modifier
                        .width(64.dp)
                        .height(64.dp),
                    contentScale = ContentScale.Crop
                )
                // The 52dp offset places the badge's start 12dp inside the icon's 64dp width, so
                // any badge wider than 12dp reaches past the icon's right edge; the offset does
                // not enlarge the Box.
                item.badge?.let { badge ->
                    Text(
                        modifier = Modifier
                            .offset(x = 52.dp)
                            .background(
                                color = ThemeAccess.getColors().surfaceVariant,
                                shape = RoundedCornerShape(4.dp)
                            )
                            .padding(
                                start = 4.dp,
                                end = 4.dp
                            ),
                        text = badge.value,
                        color = ThemeAccess.getColors().onSurfaceVariant,
                        style = ThemeAccess.getTypography().caption.copy(fontSize = 11.sp),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }

        // This gap and the title are drawn even when the item has no icon; a null title shows as
        // empty text.
        Spacer(
            modifier = Modifier.height(8.dp)
        )

        Text(
            modifier = Modifier.fillMaxWidth(),
            text = item.title.orEmpty(),
            textAlign = TextAlign.Center,
            color = ThemeAccess.getColors().onSurface,
            style = ThemeAccess.getTypography().body
        )
    }
}

/**
 * Banner card: a 40dp icon beside a title and body text on a rounded surface.
 */
@Composable
private fun BannerSection(
    section: Section,
    modifier: Modifier = Modifier
) {
    // Modifier order matters here: the first padding acts as an outer margin, the background fills
    // only the area inside that margin, and the second padding insets the content within the
    // rounded card.
    Row(
        modifier = modifier
            .padding(16.dp)
            .fillMaxWidth()
            .background(
                color = ThemeAccess.getColors().surface,
                RoundedCornerShape(8.dp)
            )
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RemoteImage(
            url = section.icon,
            contentDescription = null,
            modifier = Modifier
                .width(40.dp)
                .height(40.dp),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )

        // A null title or text becomes an empty string, so both lines keep their place in the
        // column.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = section.title.orEmpty(),
                color = ThemeAccess.getColors().onSurface,
                style = ThemeAccess.getTypography().title
            )

            Text(
                text = section.text.orEmpty(),
                color = ThemeAccess.getColors().onSurface,
                style = ThemeAccess.getTypography().body
            )
        }
    }
}

/**
 * Footer: passes the section's text, which may be null, to LanmeRoView inside a padded full-width
 * row.
 */
@Composable
private fun FooterSection(
    section: Section,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        LanmeRoView(
            message = section.text
        )
    }
}

/**
 * Adds one lazy-row entry per section item; each entry places an optional icon beside the value
 * text, with the title centered below them.
 */
private fun LazyListScope.buildRows(
    section: Section,
    columnScope: ColumnScope,
) {
    val sectionItems = section.items.orEmpty()

    // contentType groups entries by the item's class name, so the lazy row can reuse compositions
    // between entries of the same class.
    items(
        items = sectionItems,
        contentType = { it::class.simpleName },
    ) { item ->
        val itemMaxWidth = 96.dp
        // Each entry is 96dp wide; the same width is the limit used below when measuring the value
        // text.
        val columnModifier = with(columnScope) {
            Modifier
                .width(itemMaxWidth)
                .wrapContentHeight()
                .weight(weight = 1f)
        }

        // A packed horizontal chain keeps the icon, its 8dp spacer and the value pressed together
        // as one group instead of spreading them across the entry.
        ConstraintLayout(
            modifier = columnModifier,
            content = {
                val (iconRef, iconSpacerRef, itemSpacerRef, valueRef, titleSpacerRef, titleRef) = createRefs()

                createHorizontalChain(
                    iconRef,
                    iconSpacerRef,
                    valueRef,
                    chainStyle = ChainStyle.Packed
                )

                item.icon?.let {
                    RemoteImage(
                        url = it,
                        contentDescription = null,
                        modifier = Modifier
                            .width(20.dp)
                            .height(20.dp)
                            .constrainAs(iconRef) {
                                top.linkTo(parent.top)
                                start.linkTo(parent.start)
                                // The icon's top is tied to the parent and its bottom to the
                                // value's bottom, so the 20dp icon sits between the top of the
                                // entry and the value's last line.
                                bottom.linkTo(valueRef.bottom)
                            },
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Fit
                    )

                    // This 8dp spacer is the gap between icon and value, and it exists only when
                    // the item has an icon.
                    Spacer(
                        modifier = Modifier
                            .width(8.dp)
                            .constrainAs(iconSpacerRef) {
                                top.linkTo(parent.top)
                                start.linkTo(iconRef.end)
                            }
                    )
                }

                val valueTextStyle = ThemeAccess.getTypography().subtitle

                val maxWidthPx = with(LocalDensity.current) { itemMaxWidth.toPx() }
                val textMeasurer = rememberTextMeasurer()
                val value = remember(item.value.orEmpty()) {
                    // The value is measured off-screen with the subtitle style at the 96dp limit
                    // in pixels (for example, 240px at density 2.5) to learn how many lines it
                    // wraps to. The result is cached by the value string only, so a change of
                    // style or density alone does not trigger a new measurement.
                    textMeasurer.measure(
                        text = item.value.orEmpty(),
                        style = valueTextStyle,
                        constraints = Constraints(maxWidth = maxWidthPx.toInt())
                    )
                }

                if (value.lineCount == 1) {
                    // A value that fits on one line is pushed down 4dp by this spacer, drawn in
                    // the label style and followed by a 4dp gap before the title. A two-line value
                    // uses the subtitle style and a 6dp gap. A value of three or more lines does
                    // the same and also has its newlines replaced by spaces.
                    Spacer(
                        modifier = Modifier
                            .height(4.dp)
                            .constrainAs(itemSpacerRef) {
                                top.linkTo(parent.top)
                            }
                    )
                }

                Text(
                    modifier = Modifier
                        .wrapContentHeight()
                        .wrapContentWidth()
                        .constrainAs(valueRef) {
                            // The value's top hangs from this optional spacer's bottom, which
                            // gives one-line values their 4dp drop.
                            top.linkTo(itemSpacerRef.bottom)

                            // The value starts after the icon spacer and ends at the parent's end,
                            // so it fills the space to the right of the icon.
                            start.linkTo(iconSpacerRef.end)
                            end.linkTo(parent.end)
                        },
                    text = if (value.lineCount > 2) item.value.orEmpty().replace("\n", " ") else item.value.orEmpty(),
                    color = ThemeAccess.getColors().onSurface,
                    textAlign = TextAlign.Center,
                    style = if (value.lineCount > 1) valueTextStyle else ThemeAccess.getTypography().label
                )

                Spacer(
                    modifier = Modifier
                        .height(
                            if (value.lineCount == 1) 4.dp else 6.dp
                        )
                        .constrainAs(titleSpacerRef) {
                            // The title follows the value, separated by the gap chosen from the
                            // value's line count.
                            top.linkTo(valueRef.bottom)
                        }
                )

                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .constrainAs(titleRef) {
                            // The title spans the full 96dp entry and is centered, independent of
                            // the icon and value chain.
                            top.linkTo(titleSpacerRef.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        },
                    textAlign = TextAlign.Center,
                    text = item.title.orEmpty(),
                    style = ThemeAccess.getTypography().body,
                    color = ThemeAccess.getColors().onSurface
                )
            }
        )
    }
}
