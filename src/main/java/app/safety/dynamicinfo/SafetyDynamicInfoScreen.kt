/*
 * Renders the safety dynamic info screen from a SafetyDynamicInfoState and holds no state of its
 * own. SafetyDynamicInfoScreen switches on the inner state: Loading shows a column of placeholder
 * bars, and Content goes to SafetyDynamicInfoContent. That composable stacks a toolbar above a
 * LazyColumn that buildItems fills with the Header, then one SafetyDynamicInfoItemView card per
 * detail, then a trailing item. Back navigation is handed to the caller through onBackClick, and
 * all colours and type styles come from ThemeAccess.
 */
package app.safety.dynamicinfo

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.toolbar.Toolbar
import image.RemoteImage
import theme4.ThemeAccess
import ui.placeholder.Placeholder
import safety.dynamicinfo.DynamicInfoDetailsItemUiModel
import safety.dynamicinfo.DynamicInfoState
import safety.dynamicinfo.SafetyDynamicInfoState

/**
 * Top block of the list: a centred image above the title and subtitle, with 16 dp side padding.
 */
@Composable
fun Header(
    modifier: Modifier = Modifier,
    content: DynamicInfoState.Content
) {
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 14 dp padding around the 160 dp image height gives a band about 188 dp tall, and
        // FillHeight scales the picture to that height.
        RemoteImage(
            url = content.data.image,
            contentDescription = null,
            modifier = Modifier
                .padding(14.dp)
                .height(160.dp),
            contentScale = ContentScale.FillHeight,
        )

        Spacer(modifier = Modifier.height(32.dp))

        // fillMaxWidth lets the text take the full row and start at the leading edge, even though
        // the column centres its children.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = content.data.title,
            color = ThemeAccess.colors.primaryText,
            style = ThemeAccess.typography.headline,
        )

        Text(
            modifier = Modifier.fillMaxWidth(),
            text = content.data.subtitle,
            color = ThemeAccess.colors.secondaryText,
            style = ThemeAccess.typography.body,
        )
    }
}

/**
 * The testTags on the screen, back button and list give UI tests stable handles, so keep them if
 * the layout changes.
 */
@Composable
fun SafetyDynamicInfoContent(
    modifier: Modifier = Modifier,
    content: DynamicInfoState.Content,
    onBackClick: () -> Unit
) {
    Column(
        modifier = modifier
            .testTag("safety_dynamic_info_screen")
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Toolbar with no title and no elevation, whose only action is the back arrow that calls
        // onBackClick.
        Toolbar(
            title = null,
            style = ThemeAccess.typography.toolbarTitle,
            elevation = 0.dp,
            navigationIcon = {
                IconButton(
                    onClick = onBackClick,
                    modifier = Modifier.testTag("safety_dynamic_info_back_button")
                ) {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = null
                    )
                }
            }
        )

        // Only the list scrolls; the toolbar above it stays fixed.
        LazyColumn(
            modifier = Modifier.testTag("safety_settings_list")
        ) {
            buildItems(
                content = content,
                lazyColumn = this
            )
        }
    }
}

/**
 * Each detail is its own lazy item, so only the cards on screen are composed rather than the whole
 * list at once.
 */
private fun buildItems(
    content: DynamicInfoState.Content,
    lazyColumn: LazyListScope
) {
    lazyColumn.item {
        Header(content = content)
        Spacer(modifier = Modifier.height(16.dp))
    }

    // If details or its items is null, no cards are added and the list holds just the header and
    // the trailing item.
    content.data.details?.items?.forEach { detail ->
        lazyColumn.item {
            SafetyDynamicInfoItemView(detail = detail)
        }
    }

    // Added after every detail card, so this item is always the last one in the list.
    lazyColumn.item(content = ComposableSingletons.itemSpacerComposable)
}

/**
 * Skeleton shown while the state is Loading: five placeholder bars separated by 8 dp gaps. The
 * fixed heights add up to 16+8+16+8+160+8+16+8+16 = 256 dp, or 288 dp with the 16 dp padding on
 * top and bottom.
 */
@Composable
fun SafetyDynamicInfoLoading(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Placeholder(
            width = 120.dp,
            height = 16.dp,
        )

        Spacer(modifier = Modifier.height(8.dp))

        Placeholder(
            width = 160.dp,
            height = 16.dp,
        )

        Spacer(modifier = Modifier.height(8.dp))

        Placeholder(
            height = 160.dp,
            cornerRadius = 16.dp,
        )

        Spacer(modifier = Modifier.height(8.dp))

        Placeholder(
            height = 16.dp,
        )

        Spacer(modifier = Modifier.height(8.dp))

        Placeholder(
            width = 160.dp,
            height = 16.dp,
        )
    }
}

/**
 * One detail card: a coloured image band on top, then the title, subtitle and an optional list of
 * icon bullets.
 */
@Composable
fun SafetyDynamicInfoItemView(
    modifier: Modifier = Modifier,
    detail: DynamicInfoDetailsItemUiModel
) {
    Box(
        modifier = modifier.padding(
            horizontal = 16.dp,
            vertical = 8.dp
        ),
        contentAlignment = Alignment.TopStart
    ) {
        // The 8 dp corner radius here matches the top corners of the coloured band below, so the
        // fill stays inside the border.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    width = 1.dp,
                    color = ThemeAccess.colors.border,
                    shape = RoundedCornerShape(8.dp)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // detail.color must be a string that android.graphics.Color.parseColor accepts, such
            // as "#RRGGBB" or "#AARRGGBB"; otherwise parseColor throws IllegalArgumentException
            // while the card is composed.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = Color(android.graphics.Color.parseColor(detail.color)),
                        shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The 120 dp image plus 24 dp top and 16 dp bottom padding makes the coloured band
                // about 160 dp tall.
                RemoteImage(
                    url = detail.image,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 24.dp, start = 16.dp, end = 16.dp, bottom = 16.dp)
                        .height(120.dp),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.FillHeight
                )
            }

            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = detail.title,
                    color = ThemeAccess.colors.primaryText,
                    style = ThemeAccess.typography.title,
                )

                Text(
                    text = detail.subtitle,
                    color = ThemeAccess.colors.primaryText,
                    style = ThemeAccess.typography.body,
                )

                // When there are no bullets, neither the 24 dp gap nor any bullet rows are added.
                if (detail.bullets.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(24.dp))

                    // Gaps between bullets are 16 dp and the gap after the last is 8 dp, so three
                    // bullets give 24, row, 16, row, 16, row, 8. The test compares by equality, so
                    // any bullet equal to the last one also gets the 8 dp gap.
                    detail.bullets.forEach { bullet ->
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            RemoteImage(
                                url = bullet.image,
                                contentDescription = null,
                                modifier = Modifier.size(24.dp),
                                alignment = Alignment.Center,
                                contentScale = ContentScale.Fit
                            )

                            Spacer(modifier = Modifier.width(16.dp))

                            Text(
                                text = bullet.text,
                                color = ThemeAccess.colors.primaryText,
                                style = ThemeAccess.typography.body,
                            )
                        }

                        // Smaller gap after the last bullet
                        if (bullet == detail.bullets.last()) {
                            Spacer(modifier = Modifier.height(8.dp))
                        } else {
                            Spacer(modifier = Modifier.height(16.dp))
                        }
                    }
                }
            }
        }
    }
}

/**
 * Entry point that chooses the composable for the current state; the caller's modifier reaches
 * only the Content branch.
 */
@Composable
fun SafetyDynamicInfoScreen(
    modifier: Modifier = Modifier,
    viewState: SafetyDynamicInfoState,
    onBackClick: () -> Unit
) {
    when (viewState.state) {
        is DynamicInfoState.Content -> SafetyDynamicInfoContent(
            modifier = modifier,
            content = viewState.state,
            onBackClick = onBackClick
        )

        // The placeholder skeleton is composed with its default modifier.
        DynamicInfoState.Loading -> SafetyDynamicInfoLoading()
    }
}
