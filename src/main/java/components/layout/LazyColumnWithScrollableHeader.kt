package components.layout

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme4.ThemeAccess

/**
 * A lazy column with a scrollable header and a collapsing title bar.
 *
 * @param modifier The modifier to apply to this layout.
 * @param state The state object to be used to control or observe the list's state.
 * @param header The header to be displayed as the first item of the list.
 * @param title The title shown in the top app bar once the header has scrolled away.
 * @param collapsedHeight The height of the collapsed state of the header.
 * @param expandedHeight The height of the header.
 * @param navigationIcon Optional navigation icon displayed at the start of the top app bar.
 * @param applySafeDrawing Whether to apply the top safe drawing insets to the top app bar.
 * @param content The content to be scrolled.
 */
@Composable
fun LazyColumnWithScrollableHeader(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    header: @Composable () -> Unit,
    title: String,
    collapsedHeight: Float,
    expandedHeight: Float,
    navigationIcon: (@Composable () -> Unit)? = null,
    applySafeDrawing: Boolean = false,
    content: LazyListScope.() -> Unit
) {
    val scrollableDistance = expandedHeight - collapsedHeight

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = state
        ) {
            item { header() }
            content()
        }

        val isTitleVisible: State<Boolean> = remember(expandedHeight) {
            derivedStateOf {
                // With no expanded height, the title stays hidden whatever the scroll position.
                if (expandedHeight == 0f) {
                    false
                } else {
                    // Item 0 is the header, so any later first item means it has scrolled away.
                    // With expandedHeight 200 and collapsedHeight 56, the title appears once the
                    // offset passes 144.
                    state.firstVisibleItemIndex > 0 || state.firstVisibleItemScrollOffset > scrollableDistance
                }
            }
        }

        // Header scroll as a fraction from 0 to 1, used as the bar's background alpha. An offset
        // of 72 out of 144 gives 0.5.
        val scrollProgress: State<Float> = remember(expandedHeight) {
            derivedStateOf {
                if (expandedHeight == 0f) {
                    0f
                } else {
                    // Once the header is off screen, the bar stays fully opaque.
                    if (state.firstVisibleItemIndex > 0) {
                        1f
                    } else {
                        (state.firstVisibleItemScrollOffset / scrollableDistance).coerceIn(0f, 1f)
                    }
                }
            }
        }

        // This is placed after the list inside the Box, so the bar and divider are drawn over the
        // list.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Without safe drawing, all insets are zero, so the bar adds no status bar padding.
            val insets = when {
                applySafeDrawing -> WindowInsets.safeDrawing.only(WindowInsetsSides.Top)
                else -> WindowInsets(left = 0.dp)
            }

            TopAppBar(
                title = {
                    AnimatedVisibility(
                        visible = isTitleVisible.value,
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        Text(
                            text = title,
                            color = ThemeAccess.colors.titleColor,
                            style = ThemeAccess.typography.titleStyle,
                        )
                    }
                },
                windowInsets = insets,
                navigationIcon = navigationIcon,
                backgroundColor = ThemeAccess.colors.headerBackground.copy(alpha = scrollProgress.value),
                elevation = 0.dp
            )
            // The divider colour is read here in composition and captured by the derived state
            // below.
            val color = ThemeAccess.colors.dividerColor
            val borderColorState by remember(expandedHeight, color) {
                derivedStateOf {
                    // Same test as isTitleVisible, so the divider appears and disappears together
                    // with the title.
                    if (expandedHeight == 0f || state.firstVisibleItemIndex <= 0 && !(state.firstVisibleItemScrollOffset > scrollableDistance)) {
                        Color.Transparent
                    } else {
                        color
                    }
                }
            }

            Box(
                Modifier
                    .fillMaxWidth()
                    .height(1.dp) // thickness of the border
                    .drawBehind {
                        // The colour state is read in the draw phase, so a colour change only
                        // redraws this box.
                        drawRect(borderColorState)
                    }
            )
        }
    }
}
