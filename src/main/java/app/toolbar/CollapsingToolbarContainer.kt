/*
 * Builds a screen whose large header (title, optional subtitle, optional center content and a
 * divider) slides and shrinks into a compact toolbar as the body scrolls. Two entry points, one
 * for a lazy list and one for a plain scrolling column, each get a collapsing state, turn the
 * expanded and collapsed heights into px, and stack three layers in a Box: the scrolling body, a
 * TopAppBar with the back icon and actions, and the title layer. Each body starts with a
 * background-coloured band as tall as the expanded header, so real content begins below the
 * header. TitleAndSubtitle reads the state's progress over the collapse range inside graphicsLayer
 * blocks and interpolates position, scale and alpha from it. Sizes measured by
 * onGloballyPositioned are stored in remembered state, and later frames use them.
 */
package app.toolbar

import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import androidx.compose.ui.util.lerp
import app.design.modifiers.safeDrawingTopPadding
import resources.IconResources
import resources.StyleIds
import theme3.AppTheme

/**
 * Lazy variant: the caller's LazyListState goes into rememberLazyCollapsingState, and the same
 * state object feeds both the LazyColumn and TitleAndSubtitle, so the list and the header follow
 * one scroll position.
 */
@Composable
fun LazyCollapsingToolbarContainer(
    modifier: Modifier = Modifier,
    maxHeight: Dp = ToolbarDefaults.maxHeight,
    backgroundColor: Color = AppTheme.colors.background,
    title: String,
    titleStyle: TitleStyle = ToolbarDefaults.titleStyle(),
    subtitle: String? = null,
    subtitleStyle: SubtitleStyle = ToolbarDefaults.subtitleStyle(),
    @DrawableRes icon: Int = IconResources.backIcon,
    onBack: () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    centerContent: @Composable (() -> Unit)? = null,
    values: PaddingValues = PaddingValues(),
    state: LazyListState = rememberLazyListState(),
    content: LazyListScope.() -> Unit,
) {
    val containerState = rememberLazyCollapsingState(state = state)
    // Converted once per composition because TitleAndSubtitle does all its interpolation in px
    // inside layer blocks.
    val maxHeightPx = LocalDensity.current.run { maxHeight.toPx() }
    val minHeightPx = LocalDensity.current.run { ToolbarDefaults.minHeight.toPx() }

    // Box draws its children in order, so the toolbar paints over the scrolled body and the title
    // layer paints over the toolbar.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(AppTheme.colors.background),
        contentAlignment = Alignment.TopStart,
    ) {
        // The band uses maxHeight, so the first real item starts where the expanded header ends.
        LazyBody(
            modifier = Modifier
                .fillMaxSize()
                .safeDrawingTopPadding()
                .padding(top = 0.dp),
            state = containerState.listState as LazyListState,
            dividerHeight = maxHeight,
            dividerColor = backgroundColor,
            values = values,
            content = content,
        )

        // The app bar's title slot is left empty because the title is drawn and animated by
        // TitleAndSubtitle.
        Toolbar(
            icon = icon,
            onBack = onBack,
            backgroundColor = backgroundColor,
            actions = actions,
        )

        // Gets the same top padding as the body, so the px offsets in TitleAndSubtitle start at
        // the same y as the body's band.
        Box(
            modifier = Modifier.safeDrawingTopPadding(),
            contentAlignment = Alignment.TopStart,
        ) {
            TitleAndSubtitle(
                containerState = containerState,
                title = title,
                titleStyle = titleStyle,
                subtitle = subtitle,
                subtitleStyle = subtitleStyle,
                maxHeightPx = maxHeightPx,
                minHeightPx = minHeightPx,
                centerContent = centerContent,
            )
        }
    }
}

/**
 * A LazyColumn whose first item is a band of dividerHeight in dividerColor under the header;
 * content items follow, and values is applied as contentPadding, so it scrolls with the items.
 */
@Composable
fun LazyBody(
    modifier: Modifier = Modifier,
    state: LazyListState,
    dividerHeight: Dp,
    dividerColor: Color,
    values: PaddingValues = PaddingValues(),
    content: LazyListScope.() -> Unit,
) {
    LazyColumn(
        modifier = modifier,
        state = state,
        contentPadding = values,
        horizontalAlignment = Alignment.Start,
    ) {
        item {
            Divider(
                modifier = Modifier.height(dividerHeight),
                color = dividerColor,
            )
        }
        content()
    }
}

/**
 * Non-lazy variant with the same three-layer layout; rememberListCollapsingState takes no
 * argument, so the ScrollState comes from the state object and is cast for Body.
 */
@Composable
fun CollapsingToolbarContainer(
    modifier: Modifier = Modifier,
    maxHeight: Dp = ToolbarDefaults.maxHeight,
    backgroundColor: Color = AppTheme.colors.background,
    title: String,
    titleStyle: TitleStyle = ToolbarDefaults.titleStyle(),
    subtitle: String? = null,
    subtitleStyle: SubtitleStyle = ToolbarDefaults.subtitleStyle(),
    @DrawableRes icon: Int = IconResources.backIcon,
    onBack: () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    centerContent: @Composable (() -> Unit)? = null,
    values: PaddingValues = PaddingValues(),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit = {},
) {
    val containerState = rememberListCollapsingState()
    val maxHeightPx = LocalDensity.current.run { maxHeight.toPx() }
    val minHeightPx = LocalDensity.current.run { ToolbarDefaults.minHeight.toPx() }

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(AppTheme.colors.background),
        contentAlignment = Alignment.TopStart,
    ) {
        Body(
            modifier = Modifier
                .fillMaxSize()
                .safeDrawingTopPadding(),
            state = containerState.listState as ScrollState,
            dividerHeight = maxHeight,
            dividerColor = backgroundColor,
            values = values,
            vertical = verticalArrangement,
            horizontal = horizontalAlignment,
            content = content,
        )

        Toolbar(
            icon = icon,
            onBack = onBack,
            backgroundColor = backgroundColor,
            actions = actions,
        )

        Box(
            modifier = Modifier.safeDrawingTopPadding(),
            contentAlignment = Alignment.TopStart,
        ) {
            TitleAndSubtitle(
                containerState = containerState,
                title = title,
                titleStyle = titleStyle,
                subtitle = subtitle,
                subtitleStyle = subtitleStyle,
                maxHeightPx = maxHeightPx,
                minHeightPx = minHeightPx,
                centerContent = centerContent,
            )
        }
    }
}

@Composable
@Suppress("LongParameterList")
fun BoxScope.TitleAndSubtitle(
    containerState: CollapsingContainerState<*>,
    title: String,
    titleStyle: TitleStyle,
    subtitle: String? = null,
    subtitleStyle: SubtitleStyle,
    maxHeightPx: Float,
    minHeightPx: Float,
    centerContent: @Composable (() -> Unit)? = null,
) {
    // Set by onGloballyPositioned below; both stay 0 until the first layout pass, so the first
    // frame places the title without them.
    var titleHeight by remember { mutableFloatStateOf(0f) }
    var subtitleHeight by remember { mutableFloatStateOf(0f) }
    // Width in px of the center content box. It is reserved at the end of the title and subtitle
    // so their text stops before it, and it also places the box. It stays 0 when centerContent is
    // null.
    var titleOffset by remember { mutableIntStateOf(0) }
    // This is the scroll distance in px over which the header collapses; it is remembered with
    // maxHeightPx and minHeightPx as keys, so it follows changes to either.
    val collapseRange = remember(maxHeightPx, minHeightPx) { maxHeightPx - minHeightPx }
    // Converted during composition because pxToDp is composable and can't run in a layer block; a
    // new titleOffset recomposes and updates the end padding.
    val titleOffsetDp = titleOffset.pxToDp()

    // The title is laid out once at full width and then moved only by layer transforms, so
    // collapsing changes drawing without a new layout.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                end = titleOffsetDp + ToolbarDefaults.contentPadding + ToolbarDefaults.contentPadding,
            )
            .graphicsLayer {
                // Reads of state inside graphicsLayer redo the layer, not the composition, so
                // progress is sampled on each layer update.
                val collapseFraction = containerState.progress(collapseRange)

                // Interpolated as Dp only to use the Dp lerp; its value serves as a plain scale
                // factor. For example, 1.5 to 1.0 at fraction 0.5 gives 1.25, scaled about the
                // layer's default center origin.
                val scaleNumber = lerp(
                    start = titleStyle.fontScaleStart.dp,
                    stop = titleStyle.fontScaleEnd.dp,
                    fraction = collapseFraction,
                )

                // Expanded, the title sits above the subtitle with iconSpacing between; collapsed,
                // it is centered in the min height. With max 300, subtitle 40, spacing 16 and
                // title 50, startY is 194; with min 112, endY is 31; at 0.5 the title is at 112.5.
                val startY = maxHeightPx - subtitleHeight - ToolbarDefaults.iconSpacing
                    .toPx() - titleHeight
                val endY = ((minHeightPx / 2) - (titleHeight / 2))

                val translateY = lerp(
                    start = startY,
                    stop = endY,
                    fraction = collapseFraction,
                )

                // paddingStart and paddingEnd are Dp values, converted to px only after
                // interpolation.
                val translateX = lerp(
                    start = titleStyle.paddingStart,
                    stop = titleStyle.paddingEnd,
                    fraction = collapseFraction,
                )

                translationY = translateY
                translationX = translateX.toPx()
                scaleX = scaleNumber.value
                scaleY = scaleNumber.value
            }
            .onGloballyPositioned { coordinates ->
                titleHeight = coordinates.size.height.toFloat()
            },
        text = title,
        color = titleStyle.color,
        style = titleStyle.style,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )

    // Starts at half the collapsed height and is what isCollapsed is asked about. derivedStateOf
    // recomposes readers only when the boolean result flips, and the remember key rebuilds it when
    // minHeightPx changes.
    var collapseProgress by remember { mutableFloatStateOf(minHeightPx / 2) }
    val shouldCollapseSubtitle by remember(minHeightPx) {
        derivedStateOf { containerState.isCollapsed(collapseProgress) }
    }

    // Fades instead of jumping, reaching 1 when isCollapsed reports true and 0 otherwise; the
    // subtitle and the center content share it, so they fade together.
    val shouldCollapseAlpha = animateFloatAsState(
        targetValue = if (shouldCollapseSubtitle) 1.0f else 0.0f,
        label = "isCollapsed",
    )

    // With a null subtitle nothing is drawn and subtitleHeight stays 0, so the title's expanded
    // position moves down by the missing height.
    subtitle?.let {
        Text(
            modifier = Modifier
                .padding(
                    end = titleOffset.pxToDp() + ToolbarDefaults.contentPadding + ToolbarDefaults.contentPadding,
                )
                .graphicsLayer {
                    val collapseFraction = containerState.progress(collapseRange)

                    // Expanded, the subtitle ends itemSpacing above the header's bottom;
                    // collapsed, its bottom meets the collapsed height. With max 300, min 112,
                    // height 40 and spacing 16, it moves from 244 to 72.
                    val startY = maxHeightPx - subtitleHeight
                    val endY = minHeightPx - subtitleHeight

                    val translateY = lerp(
                        start = startY - ToolbarDefaults.itemSpacing.toPx(),
                        stop = endY,
                        fraction = collapseFraction,
                    )

                    translationY = translateY
                    // Only the vertical position animates; the horizontal offset stays at
                    // contentPadding.
                    translationX = ToolbarDefaults.contentPadding.toPx()
                    alpha = shouldCollapseAlpha.value
                }
                .onGloballyPositioned { coordinates ->
                    subtitleHeight = coordinates.size.height.toFloat()
                },
            text = it,
            color = subtitleStyle.color,
            style = subtitleStyle.style,
        )
    }

    // Read during composition for the same reason as titleOffsetDp, then turned back into px
    // inside the layer.
    val widthWindow = LocalWindowInfo.current.containerSize.width.pxToDp()

    centerContent?.let {
        Box(
            modifier = Modifier
                .graphicsLayer {
                    val collapseFraction = containerState.progress(collapseRange)

                    // Travels from itemSpacing above the expanded bottom to the collapsed height,
                    // fading with the subtitle.
                    val startY = maxHeightPx - ToolbarDefaults.itemSpacing.toPx()
                    val endY = minHeightPx

                    val translateY = lerp(
                        start = startY,
                        stop = endY,
                        fraction = collapseFraction,
                    ) - titleOffset

                    translationY = translateY
                    // Puts the box's right edge contentPadding in from the window's right edge.
                    // For example, window 1080, box 96 and padding 48 give x 936, so the box ends
                    // at 1032.
                    translationX = widthWindow.toPx() -
                        titleOffset -
                        ToolbarDefaults.contentPadding.toPx()
                    alpha = shouldCollapseAlpha.value
                }
                .onGloballyPositioned { coordinates ->
                    titleOffset = coordinates.size.width
                },
            contentAlignment = Alignment.Center,
        ) {
            centerContent()
        }
    }

    // Marks the header's bottom edge as it moves from maxHeight to minHeight. Its alpha equals the
    // collapse fraction: invisible when expanded and, for example, a quarter opaque at 0.25.
    Divider(
        modifier = Modifier.graphicsLayer {
            val collapseFraction = containerState.progress(collapseRange)

            val translateY = lerp(
                start = maxHeightPx,
                stop = minHeightPx,
                fraction = collapseFraction,
            )

            val alphaValue = lerp(
                start = 0f,
                stop = 1f,
                fraction = collapseFraction,
            )

            translationY = translateY
            alpha = alphaValue
        },
        thickness = 2.dp,
        color = AppTheme.colors.divider,
    )
}

/**
 * The top-inset-only window insets keep the bar clear of the status bar, and zero elevation drops
 * the shadow over the body.
 */
@Composable
@Suppress("LongParameterList")
fun Toolbar(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    onBack: () -> Unit = {},
    backgroundColor: Color,
    actions: @Composable RowScope.() -> Unit = {},
) {
    TopAppBar(
        title = {},
        windowInsets = WindowInsets.safeDrawing.only(WindowInsetsSides.Top),
        modifier = modifier,
        navigationIcon = {
            IconButton(
                modifier = Modifier
                    .testTag("ctc_back_button")
                    .minimumInteractiveComponentSize(),
                onClick = onBack,
            ) {
                // The icon comes from a drawable resource id; the description is a string resource
                // looked up by id.
                Icon(
                    painter = painterResource(id = icon),
                    contentDescription = stringResource(id = StyleIds.styleId),
                    tint = AppTheme.colors.iconTint,
                )
            }
        },
        actions = actions,
        backgroundColor = backgroundColor,
        elevation = 0.dp,
    )
}

/**
 * Composable only because it reads LocalDensity. Layer blocks therefore can't call it and instead
 * use toPx on Dp values computed earlier.
 */
@Composable
fun @receiver:Px Int.pxToDp(): Dp {
    val density = LocalDensity.current
    return density.run { toDp() }
}

/**
 * Column variant: verticalScroll comes before padding, so the values padding is part of the
 * scrolled content and moves with it.
 */
@Composable
fun Body(
    modifier: Modifier = Modifier,
    state: ScrollState,
    dividerHeight: Dp,
    dividerColor: Color,
    values: PaddingValues,
    vertical: Arrangement.Vertical = Arrangement.Top,
    horizontal: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit = {},
) {
    Column(
        modifier = modifier
            .testTag("ctc_scrollable_container")
            .verticalScroll(state)
            .padding(values),
        verticalArrangement = vertical,
        horizontalAlignment = horizontal,
    ) {
        // The same header-height band as LazyBody's first item, so content starts below the
        // expanded header.
        Divider(
            modifier = Modifier.height(dividerHeight),
            color = dividerColor,
        )
        content()
    }
}
