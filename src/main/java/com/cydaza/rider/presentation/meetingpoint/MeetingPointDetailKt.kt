/*
 * Renders a meeting point's detail screen as a scrolling list of instruction steps under a header
 * that collapses as the list scrolls. MeetingPointDetail passes the fields of a Content state to
 * InstructionsListWithHeader. That function measures the rendered header and uses its pixel height
 * as the expanded height, and HeaderIconSize as the collapsed height. Each step draws a timeline
 * marker chosen from its list index, a connecting line unless it is the last step, HTML-formatted
 * text and an optional image. Header and step images load asynchronously, and a Placeholder of the
 * final height stands in until a load succeeds.
 */
package com.cydaza.rider.presentation.meetingpoint

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.meetingpoint.ui.MeetingPointIcons
import app.meetingpoint.ui.MeetingPointStepUI
import app.meetingpoint.ui.StepPosition

import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.size.Scale

import com.cydaza.rider.R

import components.layout.LazyColumnWithScrollableHeader

import theme4.AppTheme

import ui.placeholder.Placeholder

/**
 * Serves two roles: the empty space reserved when there is no header image, and the collapsed
 * header height once converted to pixels.
 */
private val HeaderIconSize = 56.dp

/**
 * Stacks an image, or an empty space, above the title; the measured height of this whole column
 * becomes the header's expanded height.
 */
@Composable
private fun MeetingPointHeader(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    title: String,
) {
    Column(
        modifier = modifier,
    ) {
        // Without an image, a spacer still reserves HeaderIconSize, so the expanded header is
        // never shorter than the collapsed one plus the title.
        if (imageUrl != null) {
            MeetingPointImage(
                imageUrl = imageUrl,
            )
        } else {
            Spacer(modifier = Modifier.height(HeaderIconSize))
        }
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            text = title,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.title,
        )
    }
}

@Composable
private fun MeetingPointImage(
    modifier: Modifier = Modifier,
    imageUrl: String,
) {
    val painter = rememberAsyncImagePainter(ImageRequest.Builder(LocalContext.current)
        .data(imageUrl)
        .scale(Scale.FILL)
        .build())
    val imageState by painter.state.collectAsState()
    // The height comes from the screen width in pixels, not from the composable's own width. For
    // example, 1080 px / 1.777777777 ≈ 607.5 px, which at density 2.625 converts to about 231 dp.
    val heightInDp: Dp = LocalDensity.current.run {
        (LocalContext.current.resources.displayMetrics.widthPixels / 1.777777777f).toDp()
    }
    // The image is drawn only while the painter state is Success. Every other state shows a
    // placeholder of the same height, so the slot keeps its size while loading.
    if (imageState is AsyncImagePainter.State.Success) {
        // Crop fills the fixed-height box and cuts off whatever overflows it.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = modifier
                .fillMaxWidth()
                .height(heightInDp),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )
    } else {
        Placeholder(height = heightInDp)
    }
}

/**
 * Draws one step as two columns: a timeline marker with a connector on the left, and the text with
 * an optional image on the right.
 */
@Composable
private fun MeetingPointInstructionStep(
    modifier: Modifier = Modifier,
    text: String = "",
    imageUrl: String? = null,
    stepPosition: StepPosition = StepPosition.MEDIUM,
) {
    // IntrinsicSize.Min bounds the row to its content height, so the weighted connector line in
    // the left column stretches to match the text and image beside it.
    Row(
        verticalAlignment = Alignment.Top,
        modifier = modifier.height(IntrinsicSize.Min),
    ) {
        Column {
            Image(
                painter = painterResource(
                    id = when (stepPosition) {
                        StepPosition.FIRST -> R.drawable.ic_route_origin_ball
                        StepPosition.MEDIUM -> R.drawable.ic_route_stop_ball
                        StepPosition.LAST -> R.drawable.ic_route_destination_ball
                    }
                ),
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        start = 26.dp,
                        top = 8.dp,
                        end = 26.dp,
                        bottom = 5.dp,
                    )
            )
            // The last step draws no connector, so the timeline stops at the destination marker.
            if (stepPosition != StepPosition.LAST) {
                // weight(1f) gives the line all the column height left below the marker; this only
                // works because the row's height is bounded.
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .clip(RoundedCornerShape(8.dp))
                        .background(colorResource(R.color.default_surface_secondary))
                        .weight(weight = 1f)
                        .width(2.dp)
                )
            }
        }
        // Takes all the width left after the marker column; the bottom padding is what spaces
        // consecutive steps apart.
        Column(
            modifier = Modifier
                .weight(weight = 1f)
                .padding(end = 16.dp, bottom = 16.dp)
        ) {
            // Step text is parsed as HTML, so markup in stepText is rendered as styling rather
            // than shown literally.
            Text(
                modifier = Modifier,
                text = AnnotatedString.fromHtml(text),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body,
            )
            // The spacers around the image appear only when an image is present, so steps with
            // text only stay compact.
            if (imageUrl != null) {
                Spacer(modifier = Modifier.height(16.dp))
                MeetingPointStepImage(
                    imageUrl = imageUrl,
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}

@Composable
private fun MeetingPointStepImage(
    modifier: Modifier = Modifier,
    imageUrl: String,
) {
    val painter = rememberAsyncImagePainter(ImageRequest.Builder(LocalContext.current)
        .data(imageUrl)
        .scale(Scale.FILL)
        .build())
    val imageState by painter.state.collectAsState()
    // Dividing by 1.42 instead of 1.777777777 makes step images taller than the header image for
    // the same screen; for example, 1080 / 1.42 ≈ 760.6 px.
    val heightInDp: Dp = LocalDensity.current.run {
        (LocalContext.current.resources.displayMetrics.widthPixels / 1.42f).toDp()
    }
    if (imageState is AsyncImagePainter.State.Success) {
        Image(
            painter = painter,
            contentDescription = null,
            modifier = modifier
                .fillMaxWidth()
                .height(heightInDp)
                .clip(RoundedCornerShape(8.dp)),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )
    } else {
        Placeholder(height = heightInDp)
    }
}

@Composable
internal fun InstructionsListWithHeader(
    modifier: Modifier = Modifier,
    headerImageUrl: String?,
    title: String,
    instructions: app.collections.immutable.ImmutableList<MeetingPointStepUI>,
    footerImageUrl: String? = null,
    onBackClick: () -> Unit = {},
) {
    // Holds 0 until the header is first measured, so the first frame passes an expanded height of
    // 0f; onSizeChanged then updates it and triggers recomposition.
    var headerHeight by remember { mutableIntStateOf(0) }
    LazyColumnWithScrollableHeader(
        modifier = modifier,
        header = {
            MeetingPointHeader(
                modifier = Modifier.onSizeChanged { headerHeight = it.height },
                imageUrl = headerImageUrl,
                title = title,
            )
        },
        title = title,
        collapsedHeight = with(LocalDensity.current) { HeaderIconSize.toPx() },
        expandedHeight = headerHeight.toFloat(),
        navigationIcon = {
            IconButton(
                onClick = onBackClick,
                modifier = Modifier
                    .clip(CircleShape)
                    .background(AppTheme.colors.backgroundPrimary),
                content = MeetingPointIcons.closeIcon,
            )
        },
    ) {
        // The index picks the marker: 0 is FIRST, lastIndex is LAST, and everything else is
        // MEDIUM. With a single step, index 0 matches FIRST before lastIndex is checked, so that
        // step gets the origin marker and a connector line.
        itemsIndexed(instructions) { index, instruction ->
            MeetingPointInstructionStep(
                text = instruction.stepText,
                imageUrl = instruction.stepImage,
                stepPosition = when (index) {
                    0 -> StepPosition.FIRST
                    instructions.lastIndex -> StepPosition.LAST
                    else -> StepPosition.MEDIUM
                }
            )
        }
        // This item is always added to the list; when footerImageUrl is null it simply emits
        // nothing.
        item {
            if (footerImageUrl != null) {
                Spacer(modifier = Modifier.height(18.dp))
                // Unlike the header and step images, the footer has no fixed height or
                // placeholder, so its height comes from the loaded image.
                AsyncImage(
                    footerImageUrl,
                    null,
                    Modifier.fillMaxWidth(),
                    contentScale = ContentScale.Crop,
                )
            }
        }
    }
}

/**
 * Accepts only the Content variant of MeetingPointState, so other states must be handled before
 * this is called.
 */
@Composable
internal fun MeetingPointDetail(
    modifier: Modifier = Modifier,
    state: MeetingPointState.Content,
    onBackClick: () -> Unit = {},
) {
    // fillMaxSize together with the background paints the whole screen behind the list and the
    // collapsing header.
    InstructionsListWithHeader(
        modifier = modifier
            .fillMaxSize()
            .background(AppTheme.colors.backgroundPrimary),
        headerImageUrl = state.headerImage,
        title = state.title,
        instructions = state.steps,
        footerImageUrl = state.footerImage,
        onBackClick = onBackClick,
    )
}
