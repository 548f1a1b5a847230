/*
 * Shows a full-screen choice between two ID documents, an identity card and a passport, and
 * reports the user's pick to the caller as an event. DocumentSelectionScreen stacks a header, a
 * title and two DocumentButton cards in a bottom-arranged column, with a footer below. Each card
 * forwards its click to onEvent with the event for its document type. The screen holds no state of
 * its own. The back or close action is passed straight through to the header.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.commons.theme.IncodeTypefaceTokens
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme
import com.telrofen.welcome_sdk.ui.composables.IncodeModuleHeader
import com.telrofen.welcome_sdk.ui.id_capture.event.InitIdCaptureUiEvent

/**
 * Both the card's shadow shape and its border shape are built from this radius, so the outline and
 * the shadow stay the same shape.
 */
private val cornerRadius = 26.dp

/**
 * Lays out one selectable card: the picture sits on the left, and a weighted spacer pushes the
 * title, subtitle and arrow column to the right edge, with the text right-aligned.
 */
@Composable
private fun DocumentButton(
    @DrawableRes picture: Int,
    @StringRes title: Int,
    @StringRes subtitle: Int,
    onButtonClick: () -> Unit
) {
    // IntrinsicSize.Max sizes the card to the tallest content it measures. This gives the inner
    // column's fillMaxHeight a bounded height, so the weighted spacer in that column can push the
    // arrow to the bottom corner.
    val modifier = Modifier
        .height(IntrinsicSize.Max)
        .fillMaxWidth()
        .padding(horizontal = 22.dp)
    // The border builds its own RoundedCornerShape with the same cornerRadius rather than reusing
    // this value. Changing one radius without the other would make the outline and the shadow
    // differ.
    val shape = RoundedCornerShape(cornerRadius)
    // The whole card is the click target. mergeDescendants joins the title and subtitle into one
    // accessibility node, and because both images have a null contentDescription, only the two
    // texts are announced.
    Card(
        onClick = { onButtonClick() },
        modifier = modifier
            .shadow(12.dp, shape, spotColor = IncodeLegacyTheme.Color.primary)
            .border(1.dp, IncodeTheme.colors.borderPrimary, RoundedCornerShape(cornerRadius))
            .semantics(mergeDescendants = true) {},
        colors = CardDefaults.cardColors(containerColor = IncodeTheme.colors.surfaceSecondary50),
        content = {
            Row(
                modifier = Modifier
                    .padding(start = 6.dp, top = 14.dp, end = 24.dp, bottom = 14.dp)
                    .fillMaxWidth(),
                content = {
                    Image(
                        painter = painterResource(id = picture),
                        contentDescription = null,
                        modifier = Modifier
                            .height(90.dp)
                            .align(Alignment.CenterVertically),
                        contentScale = ContentScale.Inside
                    )
                    
                    Spacer(modifier = Modifier.weight(1f))
                    
                    Column(
                        modifier = Modifier.fillMaxHeight(),
                        content = {
                            Text(
                                text = stringResource(id = title),
                                modifier = Modifier.fillMaxWidth(),
                                textAlign = TextAlign.End,
                                style = IncodeLegacyTheme.Typography.title
                            )
                            
                            Text(
                                text = stringResource(id = subtitle),
                                modifier = Modifier
                                    .padding(top = 4.dp)
                                    .fillMaxWidth(),
                                textAlign = TextAlign.End,
                                style = IncodeLegacyTheme.Typography.body.copy(color = IncodeTheme.colors.textBodySecondary)
                            )
                            
                            Spacer(modifier = Modifier.weight(1f))
                            
                            Image(
                                painter = painterResource(id = R.drawable.onboard_sdk_arrow_right),
                                contentDescription = null,
                                modifier = Modifier
                                    .requiredHeight(22.dp)
                                    .requiredWidth(44.dp)
                                    .align(Alignment.End)
                                    .clip(RoundedCornerShape(28.dp))
                                    .background(IncodeTheme.colors.buttonPrimarySurfaceDefault),
                                contentScale = ContentScale.Inside
                            )
                        }
                    )
                }
            )
        }
    )
}

/**
 * Takes onEvent, which receives one selection event per tap, and onBackButtonClick, which may be
 * null and is passed unchanged to the header's onClose.
 */
@Composable
fun DocumentSelectionScreen(
    onEvent: (InitIdCaptureUiEvent) -> Unit,
    onBackButtonClick: (() -> Unit)?
) {
    // Read once here so it can serve as the pane title. The visible Text below reads the same
    // string resource again.
    val title = stringResource(id = R.string.onboard_sdk_id_document_selection_title)
    // statusBarsPadding comes before background, so the surface colour is drawn only inside the
    // padded area and not behind the status bar.
    val modifier = Modifier
        .fillMaxSize()
        .statusBarsPadding()
        .background(IncodeTheme.colors.surfaceNeutralLight)
        .semantics {
            // Accessibility services can announce this pane title when the screen appears.
            paneTitle = title
        }
    // With a bottom arrangement, the weighted spacers (1, 2 and 0.4, total 3.4) share the leftover
    // height. For example, 340dp of free space gives 100dp above the title, 200dp between the
    // title and the cards, and 40dp above the footer.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            IncodeModuleHeader(onClose = onBackButtonClick)
            
            Spacer(modifier = Modifier.weight(1f))
            
            Text(
                text = stringResource(id = R.string.onboard_sdk_id_document_selection_title),
                modifier = Modifier.fillMaxWidth(0.7f),
                textAlign = TextAlign.Center,
                style = IncodeTheme.typography.titleStyle.copy(letterSpacing = IncodeTypefaceTokens.LetterSpacingNone)
            )
            
            Spacer(modifier = Modifier.weight(2f))
            
            DocumentButton(
                picture = R.drawable.onboard_sdk_documents_identity_card,
                title = R.string.onboard_sdk_id_document_selection_identity_card,
                subtitle = R.string.onboard_sdk_id_document_selection_identity_card_subtitle
            ) {
                // Tapping the identity card sends only this event. Any navigation is left to
                // whoever handles onEvent.
                onEvent(InitIdCaptureUiEvent.DocumentSelectionUiEventInit.IdentityCardSelected)
            }
            
            Spacer(modifier = Modifier.height(22.dp))
            
            DocumentButton(
                picture = R.drawable.onboard_sdk_documents_passport,
                title = R.string.onboard_sdk_id_document_selection_passport,
                subtitle = R.string.onboard_sdk_id_document_selection_passport_subtitle
            ) {
                // Same as the identity card, but reports the passport choice.
                onEvent(InitIdCaptureUiEvent.DocumentSelectionUiEventInit.PassportSelected)
            }
            
            Spacer(modifier = Modifier.weight(0.4f))
            
            IncodeFooter()
            
            Spacer(modifier = Modifier.height(16.dp))
        }
    )
}

/**
 * Renders the screen in the IDE preview with empty callbacks, so taps and the close action do
 * nothing.
 */
@Preview
@Composable
private fun PreviewDocumentSelectionScreen() {
    DocumentSelectionScreen(onEvent = {}, onBackButtonClick = {})
}
