/*
 * Renders one selectable checkout product card: a rounded, bordered, clickable column whose
 * colours, border and padding switch with isSelected, with an optional image and tag on top and
 * price text or bid controls underneath. CheckoutProductItem picks the lower section:
 * CheckoutAuctionControls only when the product has an auction config and is selected, otherwise
 * CheckoutProductInformation with name, price, subtitle and optional extra line. A discounted
 * product shows the discounted price in the title row and the base price struck through next to
 * the subtitle. The bid buttons never change an amount themselves; they report current amount plus
 * or minus one step, in cents, through onAuctionAmountChanged, so the displayed bid and button
 * states move only when the caller passes back an updated auctionConfig. The two transition
 * helpers at the end animate that bid amount, choosing direction by whether it rose or fell.
 */
package checkout3

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp

import com.cydaza.rider.R

import app.design.buttons.PrimaryButton
import app.design.modifiers.applyIf
import app.util.formatCurrency
import app.util.formatNumber

import image.RemoteImage

import theme4.AppTheme

/**
 * An auction bid in whole cents, as CheckoutProductAuction holds it.
 */
typealias AuctionAmountInCents = Long

/**
 * Builds the whole card from one CheckoutProduct; isSelected drives every visual switch, while
 * enabled only gates the card's own click and leaves the visual aid callback and the auction
 * buttons untouched.
 */
@Composable
internal fun CheckoutProductItem(
    modifier: Modifier = Modifier,
    product: CheckoutProduct,
    isSelected: Boolean,
    animateVisualAid: Boolean = true,
    enabled: Boolean,
    onClick: () -> Unit,
    onVisualAidClick: () -> Unit = {},
    onAuctionAmountChanged: (String, AuctionAmountInCents) -> Unit = { _, _ -> }
) {
    // These three values are recomputed from isSelected on each recomposition and read through
    // rememberUpdatedState, so colour and border width jump straight to the new value with no
    // animation.
    val backgroundColor by rememberUpdatedState(
        if (isSelected) AppTheme.colors.accessibleHighlightColor() else AppTheme.colors.surface
    )
    val borderColor by rememberUpdatedState(
        if (isSelected) AppTheme.colors.borderSelected else AppTheme.colors.borderDefault
    )
    val borderWidth by rememberUpdatedState(
        if (isSelected) 2.dp else 1.dp
    )

    // Remembered so one interaction source survives recompositions and the ripple follows presses
    // on this card's clickable.
    val interactionSource = remember { MutableInteractionSource() }

    // Modifier order matters: clip comes before background and clickable so the fill and ripple
    // stay inside the 8dp rounded shape, and the padding comes after clickable so the padded area
    // is tappable too. Bottom padding is 10dp only for an unselected card without a tag, otherwise
    // 8dp.
    Column(
        modifier = modifier
            .semantics { selected = isSelected }
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(backgroundColor)
            .border(borderWidth, borderColor, RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(
                    color = AppTheme.colors.rippleColor()
                ),
                enabled = enabled,
                onClick = onClick
            )
            .padding(horizontal = 16.dp)
            .padding(
                bottom = if (!isSelected && product.tag == null) 10.dp else 8.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The image area uses selection and imageUrl to decide visibility, and the tag floats over
        // it.
        CheckoutProductVisualAid(
            tag = product.tag,
            imageUrl = product.imageUrl,
            animated = animateVisualAid,
            onClick = onVisualAidClick,
            selected = isSelected,
            defaultImage = product.defaultImage
        )

        // Held in a local so the null check below lets it pass as a non-null
        // CheckoutProductAuction.
        val auctionConfig = product.auctionConfig

        // Both conditions are required; an unselected auction product falls to the else branch and
        // shows ordinary product information.
        if (auctionConfig != null && isSelected) {
            // The struck-through value handed over is the base price, and only when a discounted
            // price exists; product.subtitleUnselected is not used in this branch.
            CheckoutAuctionControls(
                modifier = Modifier.fillMaxWidth(),
                productName = product.name,
                productId = product.id,
                subtitleSelected = product.subtitleSelected,
                subtitleUnselected = if (product.formattedPriceWithDiscount != null) product.formattedBasePrice else null,
                auctionConfig = auctionConfig,
                onAuctionAmountChanged = onAuctionAmountChanged
            )
        } else {
            // Every text field of the product is passed through unchanged; which price is shown
            // and struck through is decided inside.
            CheckoutProductInformation(
                isSelected = isSelected,
                name = product.name,
                formattedPriceWithDiscount = product.formattedPriceWithDiscount,
                formattedSuperscriptedPart = product.formattedSuperscriptedPart,
                formattedBasePrice = product.formattedBasePrice,
                subtitleSelected = product.subtitleSelected,
                subtitleSelectedHighlight = product.subtitleSelectedHighlight,
                subtitleUnselected = product.subtitleUnselected,
                additionalDescription = product.additionalDescription
            )
        }
    }
}

/**
 * Stacks the product image, the optional tag and a spacer in one full-width Box; the image is
 * shown only while selected with a non-null imageUrl when animated is true.
 */
@Composable
private fun CheckoutProductVisualAid(
    modifier: Modifier = Modifier,
    tag: String?,
    imageUrl: String?,
    animated: Boolean = true,
    defaultImage: Int,
    selected: Boolean,
    onClick: () -> Unit = {}
) {
        Box(
            modifier = modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // The transition target is a single boolean, true only when there is an image URL and
            // the card is selected, so losing either hides the image.
            val transition =  updateTransition(imageUrl != null && selected, label = "image selection")
            // Invoked while the selected product's image is shown
            if (transition.targetState && transition.currentState) {
                // This call happens during composition rather than on a tap, so it repeats on each
                // recomposition of this Box while both transition states are true.
                onClick()
            }

            // With animated set to false the icon is composed whatever imageUrl or selection is,
            // and no enter or exit animation runs.
            if (animated) {
                // visible maps the transition's boolean directly, so the icon scales and expands
                // out of the centre when the target turns true and shrinks back to the centre when
                // it turns false.
                transition.AnimatedVisibility(
                    visible = { it },
                    enter = scaleIn() + expandIn(expandFrom = Alignment.Center),
                    exit = scaleOut() + shrinkOut(shrinkTowards = Alignment.Center)
                ) {
                    ProductIcon(
                        defaultImage = defaultImage,
                        imageUrl = imageUrl
                    )
                }
            } else {
                ProductIcon(
                    defaultImage = defaultImage,
                    imageUrl = imageUrl
                )
            }

            // The tag is uppercased and aligned to the top start of the Box, drawn over the image
            // area, not beside it.
            if (tag != null) {
                Text(
                    modifier = Modifier
                        .testTag("co_product_tag")
                        .align(Alignment.TopStart)
                        .padding(top = 16.dp, bottom = 4.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(AppTheme.colors.tagBackground)
                        .padding(4.dp, 0.dp),
                    text = tag.uppercase(),
                    color = AppTheme.colors.tagText,
                    style = AppTheme.typography.tagStyle.copy(fontSize = 11.sp)
                )
            }

            // In the unselected, untagged case the Box may otherwise hold nothing visible, so this
            // gives it 10dp of height, matching the 10dp bottom padding the card uses in the same
            // case.
            if (!selected && tag == null) {
                Spacer(Modifier.height(10.dp))
            }
        }
}

/**
 * Lays out name and price, subtitle, and an optional description in one column sharing one text
 * colour; for example with discounted price "9,99" and base "12,99" the title row shows 9,99 and
 * the subtitle row shows 12,99 struck through.
 */
@Composable
fun CheckoutProductInformation(
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    name: String,
    formattedPriceWithDiscount: String?,
    formattedSuperscriptedPart: String?,
    formattedBasePrice: String,
    subtitleSelected: String,
    subtitleSelectedHighlight: String?,
    subtitleUnselected: String,
    additionalDescription: String? = null
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Primary text when selected, secondary when not; every child row uses this same colour
        // except the struck base price and the highlighted subtitle span.
        val textColor by rememberUpdatedState(
            if (isSelected) AppTheme.colors.textPrimary else AppTheme.colors.textSecondary
        )

        // The info icon is requested only for a selected card, and the title falls back to the
        // base price when no discounted price is given.
        ProductNameAndPriceRow(
            productName = name,
            hasPopupInformation = isSelected,
            formattedPrice = formattedPriceWithDiscount ?: formattedBasePrice,
            superscript = formattedSuperscriptedPart,
            color = textColor
        )

        // A raw price is passed only when a discount exists, so an undiscounted product shows no
        // struck-through value.
        ProductEtaAndRawPrice(
            subtitleSelected = subtitleSelected,
            subtitleSelectedHighlight = subtitleSelectedHighlight,
            subtitleUnselected = subtitleUnselected,
            rawPrice = if (formattedPriceWithDiscount != null) formattedBasePrice else null,
            color = textColor,
            isSelected = isSelected
        )

        // When the description is null nothing is composed, so no empty line takes space.
        additionalDescription?.let {
            ProductAdditionalDescription(
                additionalDescription = additionalDescription,
                color = textColor
            )
        }
    }
}

/**
 * Shows the product name and its price on one line; the name takes the leftover width and is cut
 * with an ellipsis so the price always keeps its full width.
 */
@Composable
internal fun ProductNameAndPriceRow(
    modifier: Modifier = Modifier,
    productName: String,
    hasPopupInformation: Boolean = false,
    formattedPrice: String,
    superscript: String?,
    color: Color = AppTheme.colors.textPrimary
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = productName,
            color = color,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.titleStyle
        )

        // The icon and its 4dp gap appear only when the flag is true, placed between name and
        // price.
        if (hasPopupInformation) {
            Icon(
                painter = painterResource(id = R.drawable.ic_info_16),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = AppTheme.colors.iconTint
            )
            Spacer(Modifier.width(4.dp))
        }

        // Rebuilt only when the price or superscript string changes.
        val priceWithSuperscript = remember(formattedPrice, superscript) {
            buildAnnotatedString {
                // This assumes the superscript is the tail of the price, because text after its
                // last occurrence is not appended. For "12,99" with superscript "99", it renders
                // "12," and then a smaller "99". The shift of 0.25 is half of the standard
                // Superscript shift of 0.5.
                if (superscript != null && formattedPrice.contains(superscript)) {
                    // substringBeforeLast splits at the final occurrence, so for "99,99" with
                    // superscript "99" the output is "99," followed by a smaller "99".
                    append(formattedPrice.substringBeforeLast(superscript))
                    withStyle(
                        SpanStyle(
                            fontSize = 12.sp,
                            baselineShift = BaselineShift(0.25f)
                        )
                    ) {
                        append(superscript)
                    }
                } else {
                    // Used when there is no superscript or it does not appear in the price,
                    // leaving the price in one style.
                    append(formattedPrice)
                }
            }
        }
        Text(
            modifier = Modifier.testTag("co_product_price"),
            text = priceWithSuperscript,
            color = color,
            style = AppTheme.typography.titleStyle
        )
    }
}

/**
 * A BoxScope extension so it can centre itself in the caller's Box; the image is a fixed 80 by
 * 80dp square cropped to fill it, with defaultImage as placeholder.
 */
@Composable
internal fun BoxScope.ProductIcon(
    modifier: Modifier = Modifier,
    defaultImage: Int,
    imageUrl: String?
) {
    RemoteImage(
        modifier = modifier
            .testTag("co_product_image")
            .height(80.dp)
            .width(80.dp)
            .align(Alignment.Center),
        url = imageUrl,
        placeholder = painterResource(defaultImage),
        contentScale = ContentScale.Crop,
    )
}

/**
 * Shows one subtitle line and, when rawPrice is given, the struck base price at its end; the
 * subtitle takes the remaining width and ellipsizes after one line.
 */
@Composable
internal fun ProductEtaAndRawPrice(
    modifier: Modifier = Modifier,
    subtitleSelected: String,
    subtitleSelectedHighlight: String?,
    subtitleUnselected: String,
    rawPrice: String?,
    isSelected: Boolean,
    color: Color = AppTheme.colors.textPrimary
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The highlight span always uses primary text colour regardless of the color argument; it
        // is only applied when selected.
        val spanStyleHighLight =
            AppTheme.typography.highlightStyle.copy(color = AppTheme.colors.textPrimary).toSpanStyle()
        // Keyed on the three strings and selection, so the annotated text is rebuilt only when one
        // of these changes.
        val text = remember (subtitleSelected, subtitleSelectedHighlight, subtitleUnselected, isSelected) {
            buildAnnotatedString {
                // Only the first occurrence of the highlight is styled; for "Arrives in 5 min"
                // with highlight "5 min", indexOf gives 11 and the span covers 11 to 16.
                if (isSelected && subtitleSelectedHighlight != null) {
                    append(subtitleSelected)
                    val startIndex = subtitleSelected.indexOf(subtitleSelectedHighlight)
                    // If the highlight is not found inside the subtitle, the text is shown without
                    // any styled span.
                    if (startIndex != -1) {
                        addStyle(
                            spanStyleHighLight,
                            startIndex,
                            startIndex + subtitleSelectedHighlight.length
                        )
                    }
                } else if (isSelected) {
                    // Selected with no highlight: the selected subtitle in plain style.
                    append(subtitleSelected)
                } else {
                    // An unselected card always shows subtitleUnselected, even when a highlight is
                    // set.
                    append(subtitleUnselected)
                }
            }
        }
        // weight(1f) lets the struck price keep its natural width while this text shrinks and
        // ellipsizes.
        Text(
            modifier = Modifier.weight(1f),
            text = text,
            color = color,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.captionStyle
        )

        // Secondary colour and line-through mark this as the price before discount.
        if (rawPrice != null) {
            Spacer(Modifier.width(2.dp))
            Text(
                modifier = Modifier.testTag("co_product_price_base"),
                text = rawPrice,
                color = AppTheme.colors.textSecondary,
                textDecoration = TextDecoration.LineThrough,
                style = AppTheme.typography.captionStyle
            )
        }
    }
}

/**
 * Shows the extra description across the full width on one line, ending in an ellipsis when it is
 * too long.
 */
@Composable
internal fun ProductAdditionalDescription(
    modifier: Modifier = Modifier,
    additionalDescription: String,
    color: Color = AppTheme.colors.textPrimary
) {
    Text(
        modifier = modifier
            .testTag("co_product_additional_info")
            .fillMaxWidth(),
        text = additionalDescription,
        color = color,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = AppTheme.typography.captionStyle
    )
}

/**
 * Shows the bid amount, subtitle and a minus and plus button for one auction product; each button
 * sends productId with a new proposed amount in cents and keeps no state of its own.
 */
@Composable
internal fun CheckoutAuctionControls(
    modifier: Modifier = Modifier,
    productId: String,
    productName: String,
    subtitleSelected: String,
    auctionConfig: CheckoutProductAuction,
    subtitleUnselected: String?,
    onAuctionAmountChanged: (String, AuctionAmountInCents) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The amount shown is read from auctionConfig, so it changes only when the caller supplies
        // a new config.
        AuctionProductNameAndPriceRow(
            productName = productName,
            amount = auctionConfig.currentAmountInCents,
            currency = auctionConfig.currency
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The subtitle may take two lines here, unlike the one-line subtitle in the ordinary
            // product view.
            Text(
                modifier = Modifier.weight(1f),
                text = subtitleSelected,
                color = AppTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTheme.typography.captionStyle
            )
            // When present, the struck-through value sits after a 2dp gap at the end of the
            // subtitle row.
            subtitleUnselected?.let {
                Spacer(Modifier.width(2.dp))
                Text(
                    modifier = Modifier,
                    text = it,
                    color = AppTheme.colors.textSecondary,
                    textDecoration = TextDecoration.LineThrough,
                    style = AppTheme.typography.captionStyle
                )
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {

            // min is true while the current amount is strictly above the minimum, max while it is
            // strictly below the maximum; with minimum 1000 and current 1000, min is false and the
            // minus button is disabled.
            val min = auctionConfig.currentAmountInCents > auctionConfig.minPriceInCents
            val max = auctionConfig.currentAmountInCents < auctionConfig.maxPriceInCents

            // Disabled when min is false, and then given a 1dp disabled-colour border; when
            // enabled it reports current minus one step, so current 1200 with step 500 reports
            // 700.
            PrimaryButton(
                modifier = Modifier
                    .weight(1f)
                    .height(40.dp)
                    .applyIf(!min) {
                        border(
                            1.dp,
                            AppTheme.colors.borderDisabled,
                            RoundedCornerShape(8.dp)
                        )
                    },
                text = "- ${auctionConfig.stepInCents.formatNumber()}",
                enabled = min,
                onClick = {
                    onAuctionAmountChanged(
                        productId,
                        auctionConfig.currentAmountInCents - auctionConfig.stepInCents
                    )
                }
            )

            // Mirror of the minus button: enabled while max is true, bordered when not, and
            // reports current plus one step.
            PrimaryButton(
                modifier = Modifier
                    .weight(1f)
                    .height(40.dp)
                    .applyIf(!max) {
                        border(
                            1.dp,
                            AppTheme.colors.borderDisabled,
                            RoundedCornerShape(8.dp)
                        )
                    },
                text = "+ ${auctionConfig.stepInCents.formatNumber()}",
                enabled = max,
                onClick = {
                    onAuctionAmountChanged(
                        productId,
                        auctionConfig.currentAmountInCents + auctionConfig.stepInCents
                    )
                }
            )
        }
    }
}

/**
 * Title row for the auction card; the info icon is always shown here, and the amount is formatted
 * with the currency and animated when it changes.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
internal fun AuctionProductNameAndPriceRow(
    modifier: Modifier = Modifier,
    productName: String,
    amount: AuctionAmountInCents,
    currency: String
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = productName,
            color = AppTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.titleStyle
        )

        Icon(
            painter = painterResource(id = R.drawable.ic_info_16),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = AppTheme.colors.iconTint
        )

        Spacer(Modifier.width(4.dp))

        // A higher new amount uses slideDownTransition and a lower one slideUpTransition;
        // SizeTransform with clip keeps the sliding text inside the price slot while its width
        // changes.
        AnimatedContent(
            targetState = amount,
            transitionSpec = {
                (if (targetState > initialState) slideDownTransition() else slideUpTransition()).using(
                    SizeTransform(clip = true)
                )
            },
            label = ""
        ) { v ->
            Text(
                modifier = Modifier.testTag("co_product_price"),
                text = v.formatCurrency(currency),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.titleStyle
            )
        }
    }
}

/**
 * New content slides in from one full height above while the old slides out downward, both fading
 * over animationDuration milliseconds, 500 by default; used when the amount falls.
 */
@ExperimentalAnimationApi
fun slideUpTransition(animationDuration: Int = 500): ContentTransform {
    return slideInVertically(tween(animationDuration)) { -it } + fadeIn(
        tween(animationDuration)
    ) togetherWith slideOutVertically(tween(animationDuration)) { it } + fadeOut(
        tween(animationDuration)
    )
}

/**
 * New content slides in from one full height below while the old slides out upward, both fading
 * over the same duration; used when the amount rises.
 */
@ExperimentalAnimationApi
fun slideDownTransition(animationDuration: Int = 500): ContentTransform {
    return slideInVertically(tween(animationDuration)) { it } + fadeIn(
        tween(animationDuration)
    ) togetherWith slideOutVertically(tween(animationDuration)) { -it } + fadeOut(
        tween(animationDuration)
    )
}
