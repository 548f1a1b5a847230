/*
 * Renders product cards that can be selected, expanded or collapsed, with tags, prices and an
 * optional auction stepper. BaseProduct draws the shared card frame and swaps between a collapsed
 * and an expanded body, while ProductItem and AuctionProduct supply those bodies. Price texts are
 * built as annotated strings, and the auction buttons work out a new amount and pass it out
 * through onAuctionAmountChange. No state is kept here: the caller owns selection, expansion and
 * the auction amount, and must recompose with an updated AuctionConfig for the shown price and
 * limits to change.
 */
package app.checkout3

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.buttons.PrimaryButton
import divider.RiderDivider
import image.RemoteImage
import strings.Strings2
import theme4.AppTheme
import kotlinx.collections.immutable.ImmutableList

/**
 * Card frame shared by both product kinds: a rounded card with a border and shadow that depend on
 * selection, optional tag chips, and a content slot that cross-fades when isExpanded flips. The
 * slot receives the animated state, not the outer flag, so outgoing and incoming content each
 * render their own layout during the transition.
 */
@Composable
private fun BaseProduct(
  modifier: Modifier = Modifier,
  isSelected: Boolean,
  isExpanded: Boolean,
  isEnabled: Boolean,
  tags: ImmutableList<ProductUI.Tag>?,
  onClick: () -> Unit,
  content: @Composable (isExpanded: Boolean) -> Unit
) {
  // A selected card gets a 2dp border in borderSelected; otherwise a 1dp border in borderDefault.
  val borderColor: Color
  val borderWidth: Dp

  if (isSelected) {
    borderColor = AppTheme.colors.borderSelected
    borderWidth = 2.dp
  } else {
    borderColor = AppTheme.colors.borderDefault
    borderWidth = 1.dp
  }

  // Wraps the border values in state objects that always hold the latest width and colour.
  val borderWidthState = rememberUpdatedState(borderWidth)
  val borderColorState = rememberUpdatedState(borderColor)

  // Remembered per (isSelected, isEnabled) so the same semantics lambda is reused until either
  // flag changes; it marks the node selected, and disabled when isEnabled is false.
  val semantics = remember<SemanticsPropertyReceiver.() -> Unit>(isSelected, isEnabled) {
    {
      selected = isSelected
      if (!isEnabled) {
        disabled()
      }
    }
  }

  val back = AppTheme.colors.surface

  val backgroundShape = RoundedCornerShape(8.dp)
  // Modifier order matters: shadow comes before clip so it is drawn outside the rounded shape,
  // clip comes before background, border and clickable so the ripple stays inside the corners, and
  // padding comes last so the whole card, padding included, is the click target.
  Column(
    modifier = modifier
      .semantics(properties = semantics)
      .fillMaxWidth()
      .shadow(
        elevation = (if (isSelected && isEnabled) {
          // Elevation is 2dp only when the card is both selected and enabled; a selected but
          // disabled card lies flat.
          2.dp
        } else {
          0.dp
        }),
        shape = backgroundShape
      )
      .clip(backgroundShape)
      .background(back)
      .border(
        borderWidthState.value,
        borderColorState.value,
        backgroundShape
      )
      .clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = ripple(
          color = AppTheme.colors.ripple
        ),
        enabled = isEnabled,
        onClick = onClick
      )
      .padding(16.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // A null or empty tag list draws neither the tag row nor the 8dp spacer below it.
    tags?.let {
      if (it.isNotEmpty()) {
        TagsRows(tags = it)
        Spacer(modifier = Modifier.height(8.dp))
      }
    }

    // Keyed on isExpanded, so only a change of that flag starts a transition, using the default
    // enter and exit animation.
    AnimatedContent(
      targetState = isExpanded,
      contentAlignment = Alignment.Center,
      label = "product_selection"
    ) {
      content(it)
    }
  }
}

/**
 * Lays tag chips out left to right, wrapping onto new rows when the width runs out, with 8dp gaps
 * in both directions.
 */
@Composable
fun TagsRows(
  modifier: Modifier = Modifier,
  tags: ImmutableList<ProductUI.Tag>
) {
  FlowRow(
    modifier = modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalArrangement = Arrangement.spacedBy(8.dp)
  ) {
    // Each chip shows its text in upper case on a 4dp-rounded background, with colours taken from
    // the tag's own backgroundColor and textColor.
    tags.forEach { tag ->
      Text(
        text = tag.text.uppercase(),
        modifier = Modifier
          .clip(RoundedCornerShape(4.dp))
          .background(tag.backgroundColor())
          .padding(horizontal = 4.dp),
        color = tag.textColor(),
        style = AppTheme.typography.tag.copy(
          fontSize = 11.sp
        )
      )
    }
  }
}

/**
 * Standard product card: collapsed it shows a one-line summary, expanded it shows name, image and
 * description above a divider and the price block.
 */
@Composable
fun ProductItem(
  modifier: Modifier = Modifier,
  product: ProductUI,
  isSelected: Boolean,
  isExpanded: Boolean,
  isEnabled: Boolean,
  onClick: () -> Unit
) {
  BaseProduct(
    modifier = modifier,
    isSelected = isSelected,
    isExpanded = isExpanded,
    isEnabled = isEnabled,
    tags = product.tags,
    onClick = onClick
  ) { isExpanded ->
    if (isExpanded) {
      // Expanded body: product information, a divider, then prices and the subtitle line.
      Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
      ) {
        // Here the expanded subtitle is product.description, which is shown only when it is not
        // null or empty.
        ExpandedProductInformation(
          modifier = Modifier.padding(bottom = 8.dp),
          imageUrl = product.imageUrl,
          defaultImage = product.defaultImage,
          name = product.name,
          subtitleSelected = product.description
        )

        RiderDivider()

        // Passes both prices so ExpandedProductPrice can decide whether a struck-through base
        // price is needed.
        ExpandedProductPrice(
          formattedPriceWithDiscount = product.formattedPriceWithDiscount,
          formattedSuperscriptedPart = product.formattedSuperscriptedPart,
          formattedBasePrice = product.formattedBasePrice,
          subtitleSelected = product.subtitleSelected,
          subtitleSelectedHighlight = product.subtitleSelectedHighlight
        )
      }
    } else {
      // The collapsed body is the same for normal and auction products.
      CollapsedProduct(product = product)
    }
  }
}

/**
 * Two-line summary of a collapsed card: name and price on the first line, subtitleUnselected on
 * the second.
 */
@Composable
private fun CollapsedProduct(
  modifier: Modifier = Modifier,
  product: ProductUI
) {
  Column(
    modifier = modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // The discounted price wins when present, else the base price is used; for example name "Bike"
    // with no discount and base "3,50" gives "Bike · 3,50".
    Text(
      text = "${product.name} · ${
        product.formattedPriceWithDiscount ?: product.formattedBasePrice
      }",
      color = AppTheme.colors.textSecondary,
      style = AppTheme.typography.collapsedTitle
    )

    Text(
      text = product.subtitleUnselected,
      color = AppTheme.colors.textSecondary,
      style = AppTheme.typography.body
    )
  }
}

/**
 * Header of an expanded card: name and optional subtitle on the left, a 64dp square image on the
 * right.
 */
@Composable
private fun ExpandedProductInformation(
  modifier: Modifier = Modifier,
  imageUrl: String,
  @DrawableRes defaultImage: Int,
  name: String,
  subtitleSelected: String?
) {
  Row(
    modifier = modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.Absolute.spacedBy(16.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    // weight(1f) gives the text column all width left after the fixed 64dp image and the 16dp gap,
    // so long names wrap instead of pushing the image out.
    Column(
      modifier = Modifier.weight(1f),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.Start
    ) {
      Text(
        text = name,
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.title
      )

      // Null and empty subtitles are both skipped, so no blank line is left under the name; longer
      // text is cut with an ellipsis after two lines.
      if (!subtitleSelected.isNullOrEmpty()) {
        Text(
          text = subtitleSelected,
          color = AppTheme.colors.textSecondary,
          style = AppTheme.typography.body,
          overflow = TextOverflow.Ellipsis,
          maxLines = 2
        )
      }
    }

    // The image is aligned to the bottom of the row, overriding the row's vertical centring; the
    // same drawable serves while loading and when loading fails.
    RemoteImage(
      url = imageUrl,
      contentDescription = null,
      modifier = Modifier
        .height(64.dp)
        .width(64.dp)
        .align(Alignment.Bottom),
      placeholder = painterResource(id = defaultImage),
      error = painterResource(id = defaultImage),
      contentScale = ContentScale.Crop
    )
  }
}

/**
 * Price block of an expanded card: the final price, the struck-through base price when discounted,
 * and the subtitle line.
 */
@Composable
private fun ExpandedProductPrice(
  modifier: Modifier = Modifier,
  formattedPriceWithDiscount: String?,
  formattedSuperscriptedPart: String?,
  formattedBasePrice: String,
  subtitleSelected: String,
  subtitleSelectedHighlight: String?
) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    Spacer(modifier = Modifier.height(16.dp))
    // Shows the discounted price if present, otherwise the base price.
    ProductFinalPrice(
      modifier = Modifier,
      formattedPrice = (formattedPriceWithDiscount ?: formattedBasePrice),
      formattedSuperscriptedPart = formattedSuperscriptedPart
    )

    // The struck-through base price appears only when a discounted price exists, so an
    // undiscounted product shows one price.
    if (formattedPriceWithDiscount != null) {
      ProductPriceBeforeDiscount(modifier = Modifier, formattedPrice = formattedBasePrice)
    }

    Spacer(modifier = Modifier.height(8.dp))

    ProductEta(
      modifier = Modifier,
      subtitleSelected = subtitleSelected,
      subtitleSelectedHighlight = subtitleSelectedHighlight
    )
  }
}

/**
 * Shows the subtitle on a single line, with the first occurrence of the highlight text styled as
 * bodyHighlight.
 */
@Composable
fun ProductEta(
  modifier: Modifier = Modifier,
  subtitleSelected: String,
  subtitleSelectedHighlight: String?
) {
  // Converted to a SpanStyle so it can be applied to a sub-range of the annotated string.
  val highlightStyle = AppTheme.typography.bodyHighlight.copy(
    color = AppTheme.colors.textPrimary
  ).toSpanStyle()

  // Rebuilt only when the subtitle or the highlight text changes.
  val subtitleSelectedHighlighted =
    remember(subtitleSelected, subtitleSelectedHighlight) {
      buildAnnotatedString {
        if (subtitleSelectedHighlight != null) {
          append(subtitleSelected)
          // indexOf finds only the first match; for "Arrives in 5 min" with highlight "5 min" it
          // returns 11, so characters 11 to 16 are styled.
          var startIndex = subtitleSelected.indexOf(subtitleSelectedHighlight)
          // A highlight not found in the subtitle leaves the text plain rather than failing.
          if (startIndex != -1) {
            addStyle(
              style = highlightStyle,
              start = startIndex,
              end = startIndex + subtitleSelectedHighlight.length
            )
          }
        } else {
          append(subtitleSelected)
        }
      }
    }

  Text(
    text = subtitleSelectedHighlighted,
    modifier = modifier.fillMaxWidth(),
    color = AppTheme.colors.textPrimary,
    style = AppTheme.typography.body,
    overflow = TextOverflow.Ellipsis,
    maxLines = 1
  )
}

/**
 * Shows a price in the price style; when the superscript part is found at the start of the price,
 * it is moved to the end and raised.
 */
@Composable
fun ProductFinalPrice(
  modifier: Modifier = Modifier,
  formattedPrice: String,
  formattedSuperscriptedPart: String?
) {
  val finalStyle = AppTheme.typography.price

  // Recomputed only when the price or the superscript part changes.
  val formattedPriceAnnotated = remember(formattedPrice, formattedSuperscriptedPart) {
    buildAnnotatedString {
      // Applies only when the price starts with the part: "€12" with part "€" becomes "12"
      // followed by a raised, 12sp "€"; a null or non-matching part leaves the price as it is.
      if (formattedSuperscriptedPart != null && formattedPrice.startsWith(formattedSuperscriptedPart)) {
        // Drops the leading part so it is not shown twice once it is appended after the number.
        append(formattedPrice.removePrefix(formattedSuperscriptedPart))
        // The matched part is drawn smaller and raised as a superscript
        withStyle(style = SpanStyle(
          fontSize = 12.sp,
          baselineShift = BaselineShift(0.5f)
        )) {
          append(formattedSuperscriptedPart)
        }
      } else {
        append(formattedPrice)
      }
    }
  }
  Text(
    text = formattedPriceAnnotated,
    modifier = modifier,
    color = AppTheme.colors.textPrimary,
    style = finalStyle
  )
}

/**
 * The original price before a discount, drawn in caption style with a line through it.
 */
@Composable
fun ProductPriceBeforeDiscount(
  modifier: Modifier = Modifier,
  formattedPrice: String
) {
  Text(
    text = formattedPrice,
    modifier = modifier,
    color = AppTheme.colors.textSecondary,
    textDecoration = TextDecoration.LineThrough,
    style = AppTheme.typography.caption
  )
}

/**
 * Auction variant of the card: same frame and collapsed body, but the expanded body holds a price
 * stepper instead of the fixed price block.
 */
@Composable
fun AuctionProduct(
  modifier: Modifier = Modifier,
  product: ProductUI,
  auctionConfig: ProductUI.AuctionConfig,
  isSelected: Boolean,
  isExpanded: Boolean,
  isEnabled: Boolean,
  onAuctionAmountChange: (String, Long) -> Unit,
  onClick: () -> Unit
) {
  BaseProduct(
    modifier = modifier,
    isSelected = isSelected,
    isExpanded = isExpanded,
    isEnabled = isEnabled,
    tags = product.tags,
    onClick = onClick
  ) { isExpanded ->
    if (isExpanded) {
      Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
      ) {
        // Unlike ProductItem, the header subtitle here comes from product.subtitleSelected.
        ExpandedProductInformation(
          modifier = Modifier.padding(bottom = 8.dp),
          imageUrl = product.imageUrl,
          defaultImage = product.defaultImage,
          name = product.name,
          subtitleSelected = product.subtitleSelected
        )

        RiderDivider()

        // The discounted price string serves as the label under the auction amount; it may be
        // null.
        AuctionController(
          productId = product.id,
          priceLabel = product.formattedPriceWithDiscount,
          auctionConfig = auctionConfig,
          onAuctionAmountChange = onAuctionAmountChange
        )
      }
    } else {
      CollapsedProduct(product = product)
    }
  }
}

/**
 * Shows the current auction amount and a pair of step buttons, disabling each direction at its
 * limit.
 */
@Composable
fun AuctionController(
  modifier: Modifier = Modifier,
  productId: String,
  priceLabel: String?,
  auctionConfig: ProductUI.AuctionConfig,
  onAuctionAmountChange: (String, Long) -> Unit
) {
  Column(
    modifier = modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    Spacer(modifier = Modifier.height(16.dp))

    // Limits are compared in cents: with min 500, max 1000 and current 500, canDecrease is false
    // and canIncrease is true.
    val canDecrease = auctionConfig.currentAmountInCents > auctionConfig.minPriceInCents
    val canIncrease = auctionConfig.currentAmountInCents < auctionConfig.maxPriceInCents

    AuctionPrice(
      amount = auctionConfig.currentAmountInCents,
      currency = auctionConfig.currency,
      canIncrease = canIncrease,
      canDecrease = canDecrease,
      label = priceLabel
    )

    Spacer(modifier = Modifier.height(8.dp))

    // The step is shown on the buttons as a formatted number, without currency.
    val formattedStepPrice = auctionConfig.stepInCents.formatNumber()

    // The click lambdas read auctionConfig from this composition, so each press reports current
    // amount plus or minus one step.
    AuctionButton(
      step = formattedStepPrice,
      canIncrease = canIncrease,
      canDecrease = canDecrease,
      onIncreaseClick = { increaseAuctionAmount(onAuctionAmountChange, productId, auctionConfig) },
      onDecreaseClick = { decreaseAuctionAmount(onAuctionAmountChange, productId, auctionConfig) }
    )
  }
}

/**
 * Two equal-width 40dp buttons, decrease on the left and increase on the right, each labelled with
 * the step, e.g. "- 50" and "+ 50".
 */
@Composable
fun AuctionButton(
  modifier: Modifier = Modifier,
  step: String,
  canIncrease: Boolean,
  canDecrease: Boolean,
  onIncreaseClick: () -> Unit,
  onDecreaseClick: () -> Unit
) {
  Row(
    modifier = modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.spacedBy(10.dp),
    verticalAlignment = Alignment.Top
  ) {
    PrimaryButton(
      modifier = Modifier
        .weight(1f)
        .height(40.dp),
      text = "- $step",
      onClick = onDecreaseClick,
      enabled = canDecrease
    )

    PrimaryButton(
      modifier = Modifier
        .weight(1f)
        .height(40.dp),
      text = "+ $step",
      onClick = onIncreaseClick,
      enabled = canIncrease
    )
  }
}

/**
 * Reports the amount one step up, e.g. current 700 and step 100 give 800, together with the
 * product id.
 */
private fun increaseAuctionAmount(onAuctionAmountChange: (String, Long) -> Unit, productId: String, auctionConfig: ProductUI.AuctionConfig) {
  val newAmount = auctionConfig.currentAmountInCents + auctionConfig.stepInCents

  onAuctionAmountChange(productId, newAmount)
}

/**
 * Reports the amount one step down, e.g. current 700 and step 100 give 600, together with the
 * product id.
 */
private fun decreaseAuctionAmount(onAuctionAmountChange: (String, Long) -> Unit, productId: String, auctionConfig: ProductUI.AuctionConfig) {
  val newAmount = auctionConfig.currentAmountInCents - auctionConfig.stepInCents

  onAuctionAmountChange(productId, newAmount)
}

/**
 * Shows the amount as currency with a caption under it. At the lower limit the caption is the
 * min-price hint; otherwise, at the upper limit, it is the max-price hint. When min equals max
 * both flags are false and the min hint wins.
 */
@Composable
fun AuctionPrice(
  modifier: Modifier = Modifier,
  amount: Long,
  currency: String,
  canIncrease: Boolean,
  canDecrease: Boolean,
  label: String? = null
) {
  // At the limits the label is replaced by a min/max price hint
  val labelOverride = if (!canDecrease) {
    stringResource(Strings2.product_min_price_label_suffix)
  } else if (!canIncrease) {
    stringResource(Strings2.product_max_price_label_suffix)
  } else {
    label
  }

  // The fixed 56dp height keeps the card the same size while the caption appears or disappears.
  Column(
    modifier = modifier.fillMaxWidth().height(56.dp),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // Keyed on the amount in cents, so each change animates; a higher amount slides up with
    // forwardSlide, a lower one down with backwardSlide, e.g. 500 to 600 uses forwardSlide.
    AnimatedContent(
      targetState = amount,
      transitionSpec = {
        val slide = if (targetState > initialState) {
          forwardSlide()
        } else {
          backwardSlide()
        }
        slide using SizeTransform(clip = true)
      },
      label = "price_auction"
    ) { value ->
      Text(
        text = value.formatCurrency(currency),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.price
      )
    }

    // The caption is shown only when labelOverride is not null, which happens at a limit or when a
    // label was passed.
    AnimatedVisibility(
      visible = labelOverride != null,
      enter = fadeIn() + expandVertically(),
      exit = fadeOut() + shrinkVertically()
    ) {
      // The fallback to an empty string is needed because labelOverride is nullable even though
      // the text is only shown when it is set.
      Text(
        text = labelOverride ?: "",
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.caption
      )
    }
  }
}

/**
 * A growing amount comes in from below while the old one leaves upwards.
 */
private fun forwardSlide(): ContentTransform =
  (slideInVertically { it } + fadeIn()) togetherWith (slideOutVertically { -it } + fadeOut())

/**
 * A shrinking amount comes in from above while the old one leaves downwards.
 */
private fun backwardSlide(): ContentTransform =
  (slideInVertically { -it } + fadeIn()) togetherWith (slideOutVertically { it } + fadeOut())
