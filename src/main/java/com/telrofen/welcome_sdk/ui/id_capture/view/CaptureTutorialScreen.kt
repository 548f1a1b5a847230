/*
 * Builds the tutorial screen shown before ID capture. It shows a header, a title and subtitle, a
 * looping animation, a hint, a scan button and a footer, all in a vertically scrollable column.
 * The document type picks the text and animation: IdScan.IdType.ID uses the ID resources, and
 * every other type uses the passport ones. User actions leave only through the two callbacks: the
 * header's close calls onBack, and the button sends ContinueFromTutorial through onEvent.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.composables.IncodeModuleHeader
import com.telrofen.welcome_sdk.ui.id_capture.event.InitIdCaptureUiEvent

@Composable
fun CaptureTutorialScreen(onEvent: (InitIdCaptureUiEvent) -> Unit, onBack: () -> Unit, type: IdScan.IdType) {
    // The string is resolved here because stringResource is composable and cannot be called inside
    // the non-composable semantics block below. The semantics block then sets it as the pane
    // title, so accessibility services can announce the screen.
    val voiceOverText = stringResource(R.string.onboard_sdk_tutorial_front_voice_over)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .background(IncodeTheme.colors.surfaceNeutralLight)
            .verticalScroll(rememberScrollState())
            .semantics { paneTitle = voiceOverText },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        IncodeModuleHeader(onClose = onBack)
        Spacer(modifier = Modifier.weight(1f))

        // The check is an exact match on ID, so any other IdType value, not just passport, gets
        // the passport title and subtitle.
        Text(
            text = stringResource(id = if (type == IdScan.IdType.ID) R.string.onboard_sdk_id_capture_tutorial_title else R.string.onboard_sdk_id_capture_intro_title_passport),
            textAlign = TextAlign.Center,
            style = IncodeTheme.typography.titleStyle,
        )
        Text(
            text = stringResource(id = if (type == IdScan.IdType.ID) R.string.onboard_sdk_id_capture_tutorial_subtitle else R.string.onboard_sdk_id_capture_intro_subtitle_passport),
            modifier = Modifier.padding(top = 4.dp),
            textAlign = TextAlign.Center,
            style = IncodeTheme.typography.subtitleStyle,
        )
        Spacer(modifier = Modifier.weight(1f))

        Box(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The animation follows the same rule as the text above, so the strings and the
            // animation always match the same document type.
            val rawResource = if (type == IdScan.IdType.ID) R.raw.onboard_sdk_id_capture_tutorial_id else R.raw.onboard_sdk_id_capture_tutorial_passport
            // rememberLottieComposition loads the raw resource asynchronously, so the composition
            // is null until parsing finishes. LottieAnimation draws nothing until then.
            val lottieComposition by rememberLottieComposition(LottieCompositionSpec.RawRes(rawResource))
            // The returned State is kept undelegated so the progress lambda below reads its value
            // only when LottieAnimation invokes it. This avoids reading it directly in this
            // screen's composition on every frame. IterateForever keeps the animation looping for
            // as long as the screen is composed.
            val lottieAnimatable = animateLottieCompositionAsState(composition = lottieComposition, isPlaying = true, iterations = LottieConstants.IterateForever)
            // FillHeight scales the animation to the box's height, and wrapContentWidth with
            // Center alignment keeps it horizontally centred.
            LottieAnimation(
                composition = lottieComposition,
                progress = { lottieAnimatable.value },
                modifier = Modifier
                    .wrapContentWidth()
                    .align(Alignment.Center),
                contentScale = ContentScale.FillHeight,
            )
        }

        Spacer(modifier = Modifier.weight(1f))

        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(id = R.string.onboard_sdk_id_capture_tutorial_hint),
                textAlign = TextAlign.Center,
                style = IncodeLegacyTheme.Typography.hint,
            )

            @Suppress("MagicNumber")
            Spacer(modifier = Modifier.height(38.dp))

            // mergeDescendants makes the button and its label one accessibility node. The click
            // only emits ContinueFromTutorial, so whatever happens next is decided by the onEvent
            // receiver.
            IncodeButton(
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .semantics(mergeDescendants = true) {},
                onClick = { onEvent(com.telrofen.welcome_sdk.ui.id_capture.event.InitIdCaptureUiEvent.ContinueFromTutorial) },
                text = stringResource(id = com.telrofen.welcome_sdk.R.string.onboard_sdk_id_capture_lets_scan),
            )
        }

        @Suppress("MagicNumber")
        Spacer(modifier = Modifier.weight(0.4f))

        // The footer comes last, with a fixed 16dp gap below it at the bottom of the scrolled
        // content.
        IncodeFooter()
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Preview(fontScale = 1f)
@Composable
private fun PreviewCaptureIntroScreen() {
    // The preview renders the ID variant with no-op callbacks, so the passport strings and
    // animation do not appear in it.
    CaptureTutorialScreen(onEvent = {}, onBack = {}, type = IdScan.IdType.ID)
}
