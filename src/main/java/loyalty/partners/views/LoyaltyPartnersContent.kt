/*
 * Renders a screen that lists loyalty partners as tappable cards under an expanded action bar.
 * LoyaltyPartnersContent stacks the action bar above a LazyColumn, and buildPartnersList fills
 * that list with an optional section header followed by one PartnerRow per partner. Each
 * PartnerRow wraps LoyaltyPartnerItem, which draws a coloured banner with the remote logo, the
 * description or name with an optional caption, and a trailing arrow. A click sends only the
 * partner's id back up through onPartnerClicked, and the card's accessibility text is set from the
 * partner name. An internal list of sample partners sits alongside.
 */
package loyalty.partners.views

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.ui.compose.previewPlaceholder
import app.util.isNotNullOrBlank
import com.cydaza.rider.R
import image.RemoteImage
import app.loyalty.partners.state.LoyaltyPartner
import loyalty.ui.loyaltyActionBar
import theme.AppTheme
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Four sample partners that between them cover a null colour, null and non-null captions, and long
 * description and caption texts.
 */
internal val partners = persistentListOf(
    LoyaltyPartner(
        id = "avios",
        color = "#E4E4F7",
        imageUrl = "https://cdn.example/rider/assets/images/loyalty_programs/partnerships/avios-10d591fce3dd9cbeffe7b5d59c6bbde7.png?vsn=d",
        name = "AVIOS",
        description = "Viaja y acumula Avios",
        caption = null
    ),
    LoyaltyPartner(
        id = "vips",
        color = "#E02B37",
        imageUrl = "https://cdn.example/rider/assets/images/loyalty_programs/partnerships/vips-3e47215f6c36df69f108cb17b5bd23c5.png?vsn=d",
        name = "VIPS",
        description = "10% de descuento en VIPS pero con un titulo largo largo",
        caption = null
    ),
    LoyaltyPartner(
        id = "ginos",
        color = "#00553E",
        imageUrl = "https://cdn.example/rider/assets/images/loyalty_programs/partnerships/ginos-562119385ba6ccc23b14d2e789dbdecd.png?vsn=d",
        name = "Ginos",
        description = "10% de descuento en Ginos",
        caption = "Válido hasta el 10/10/2024"
    ),
    LoyaltyPartner(
        id = "test",
        color = null,
        imageUrl = "http://site.example",
        name = "Ginos",
        description = "Test partner with a very very very very long text",
        caption = "And it has a caption too! The caption is also very long."
    ),
)

@Composable
fun LoyaltyPartnerItem(
    modifier: Modifier = Modifier,
    partner: LoyaltyPartner,
    onClick: () -> Unit,
) {
    // The same theme border colour is used for the 1dp outline and for the ripple below.
    val borderColor = AppTheme.colors.border

    // Modifier order matters here: clip comes before clickable, so the bounded ripple is confined
    // to the 8dp rounded corners instead of filling the square bounds.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .border(1.dp, borderColor, RoundedCornerShape(8.dp))
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true, color = AppTheme.colors.border),
                onClick = onClick
            )
            .semantics { partnerSemantics(partner) }
            .testTag("loyalty_partners_entry")
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.fillMaxWidth()
        ) {
            // A hex string such as "#E02B37" is parsed by android.graphics.Color.parseColor. A
            // null colour falls back to the theme's backgroundSecondary. A string that parseColor
            // rejects throws during composition.
            val backgroundColor = partner.color?.let { Color(android.graphics.Color.parseColor(it)) } ?: AppTheme.colors.backgroundSecondary

            // The banner has a fixed 96dp height, so every card's header lines up whatever the
            // logo's size.
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(96.dp)
                    .background(backgroundColor)
            ) {
                // The logo is centred in a 180x60dp box with ContentScale.Fit, so it scales to fit
                // without cropping. Its description is null because the card's own semantics
                // already announce the partner name.
                RemoteImage(
                    url = partner.imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .size(180.dp, 60.dp)
                        .align(Alignment.Center),
                    placeholder = previewPlaceholder(com.cydaza.rider.R.drawable.ic_info_16),
                    contentScale = ContentScale.Fit
                )
            }

            Row(
                modifier = Modifier.padding(16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives this column whatever width is left after the 10dp spacer and
                // the 16dp arrow. Long texts therefore wrap instead of pushing the arrow off the
                // card.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The description is shown when it is non-null, and the name otherwise. For
                    // example, the AVIOS sample shows "Viaja y acumula Avios".
                    Text(
                        text = partner.description ?: partner.name,
                        style = AppTheme.typography.body,
                        color = AppTheme.colors.textPrimary,
                    )

                    // The caption line is composed only for a non-null caption. An empty string
                    // would still add an empty Text.
                    partner.caption?.let {
                        Text(
                            text = it,
                            style = AppTheme.typography.body,
                            color = AppTheme.colors.textSecondary,
                        )
                    }
                }

                Spacer(modifier = Modifier.width(10.dp))

                Icon(
                    painter = painterResource(R.drawable.ic_right_small_arrow),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = AppTheme.colors.iconDefault,
                )
            }
        }
    }

}

/**
 * The screen is stateless: the title, section title and partner list come in as parameters, and
 * back and partner clicks go out through the two callbacks.
 */
@Composable
fun LoyaltyPartnersContent(
    title: String,
    sectionTitle: String?,
    partners: ImmutableList<LoyaltyPartner>,
    onBackClicked: () -> Unit,
    onPartnerClicked: (String) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxSize()
            .testTag("loyalty_partners_content")
    ) {
        loyaltyActionBar(
            expanded = true,
            title = title,
            showDivider = false,
            onBackClick = onBackClicked,
        )
        LazyColumn(
            contentPadding = PaddingValues(
                bottom = 16.dp + WindowInsets.safeDrawing.asPaddingValues().calculateBottomPadding()
            ),
            modifier = Modifier.testTag("loyalty_partners_partner_list")
        ) {
            buildPartnersList(
                sectionTitle = sectionTitle,
                partners = partners,
                onPartnerClicked = onPartnerClicked,
            )
        }
    }
}

/**
 * This is a LazyListScope extension, so it can fill any lazy list. Items are emitted in order: the
 * optional header first, then the partners in list order.
 */
fun LazyListScope.buildPartnersList(
    sectionTitle: String?,
    partners: ImmutableList<LoyaltyPartner>,
    onPartnerClicked: (String) -> Unit,
) {
    // The header item is added only when sectionTitle passes isNotNullOrBlank. Otherwise the first
    // partner card is the list's first item.
    if (sectionTitle.isNotNullOrBlank())
        item {
            SectionHeader(title = sectionTitle!!)
        }

    // Each partner becomes its own item, and no key is passed, so items are tracked by position.
    // Duplicate ids still produce separate cards.
    partners.forEach { partner ->
        item {
            PartnerRow(
                partner = partner,
                onPartnerClicked = onPartnerClicked
            )
        }
    }
}

@Composable
private fun LazyItemScope.SectionHeader(title: String) {
    // The 24dp bottom padding separates the header from the first card, which has no top padding
    // of its own.
    Text(
        text = title,
        style = AppTheme.typography.body,
        color = AppTheme.colors.textPrimary,
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp)
    )
}

@Composable
private fun LazyItemScope.PartnerRow(
    partner: LoyaltyPartner,
    onPartnerClicked: (String) -> Unit,
) {
    // With 16dp padding at the sides and bottom and 0dp at the top, consecutive cards end up 16dp
    // apart. Only partner.id is handed to the click callback.
    LoyaltyPartnerItem(
        partner = partner,
        onClick = { onPartnerClicked(partner.id) },
        modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
    )
}

/**
 * Only contentDescription is set, to the name. A screen reader therefore hears the partner name,
 * even though the card visibly shows the description when one exists.
 */
private fun SemanticsPropertyReceiver.partnerSemantics(partner: LoyaltyPartner) {
    contentDescription = partner.name
}
