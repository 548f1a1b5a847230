/*
 * Renders a medium-sized checkout product card. MediumProduct passes the product's image alt text,
 * tags, click handler and expansion state to RiderProduct, along with a content lambda that
 * receives an isCompact flag. When isCompact is true the content shows a header and a two-line
 * markdown body. Otherwise it shows a collapsed summary of name, description and price. The same
 * subtitle-null test sets isImageVisible for both the card and the body.
 */
package checkout.modular

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.components.text.markdownToAnnotatedString
import app.design.modifiers.applyIf
import theme3.AppTheme

/**
 * The test tag is chained onto the caller's modifier, so modifiers passed in are kept.
 * isImageVisible is true only when header.subtitle is null, so a header with any subtitle, even an
 * empty string, hides the image.
 */
@Composable
fun MediumProduct(
    modifier: Modifier = Modifier,
    product: Product2,
    isPrimary: Boolean,
    isExpanded: Boolean,
    onClick: () -> Unit
) = RiderProduct(
        modifier = modifier.testTag("p_medium"),
        imageAlternativeText = product.visualData.imageAlt,
        isImageVisible = product.visualData.header.subtitle == null,
        isPrimary = isPrimary,
        isExpanded = isExpanded,
        tags = product.visualData.tags,
        onClick = onClick,
        content = { isCompact ->
            MediumProductContent(product, isExpanded, onClick, isCompact)
        }
    )

/**
 * The branch reads only one part of visualData: header fields when compact, the collapsed fields
 * otherwise.
 */
@Composable
private fun MediumProductContent(
    product: Product2,
    isExpanded: Boolean,
    onClick: () -> Unit,
    isCompact: Boolean,
) {
    val header = product.visualData.header
    if (isCompact) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // hasDescription comes from product.description being non-null, not from any header
            // text.
            RiderProductHeader(
                title = header.title,
                subtitle = header.subtitle,
                isExpanded = isExpanded,
                onClick = onClick,
                hasDescription = product.description != null,
            )

            // isImageVisible repeats the check from MediumProduct, so the body reserves its 80 dp
            // right padding exactly when the card is told to show the image.
            MediumProductBody(
                modifier = Modifier.padding(top = 8.dp),
                firstLineLeft = header.primaryTitle,
                firstLineRight = header.primaryTitleSuffix,
                secondLineLeft = header.secondaryTitle,
                secondLineRight = header.secondaryTitleSuffix,
                isImageVisible = header.subtitle == null,
                isExpanded = isExpanded,
            )
        }
    } else {
        val collapsed = product.visualData.collapsed
        CollapsedProduct(
            title = collapsed.name,
            subtitle = collapsed.description,
            trailing = collapsed.price,
            isExpanded = isExpanded,
        )
    }
}

/**
 * Lays out two rows of single-line text. Each left cell is always drawn, and each right cell only
 * when its string is non-null. All four strings are parsed as markdown before display.
 */
@Composable
internal fun MediumProductBody(
    modifier: Modifier = Modifier,
    firstLineLeft: String,
    firstLineRight: String? = null,
    secondLineLeft: String,
    secondLineRight: String? = null,
    isImageVisible: Boolean,
    isExpanded: Boolean = true,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            // Keeps the text clear of the product image
            .applyIf(isImageVisible) { padding(end = 80.dp) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A collapsed card draws its left text in the secondary color, the same as the right-hand
        // captions, while an expanded card uses primary.
        val textColor =
            if (isExpanded) AppTheme.colors.primary else AppTheme.colors.secondary
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = AnnotatedString.markdownToAnnotatedString(firstLineLeft),
                color = textColor,
                maxLines = 1,
                style = AppTheme.typography.title,
            )

            if (firstLineRight != null) {
                // In a Row, unweighted children are measured first, so the left text takes its
                // width and this weighted suffix gets what remains after the 8 dp gap.
                Text(
                    modifier = Modifier.weight(1f),
                    text = AnnotatedString.markdownToAnnotatedString(firstLineRight),
                    color = AppTheme.colors.secondary,
                    maxLines = 1,
                    style = AppTheme.typography.caption,
                )
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The caption style here, against the title style in the first row, keeps the first
            // line as the dominant one.
            Text(
                text = AnnotatedString.markdownToAnnotatedString(secondLineLeft),
                color = textColor,
                maxLines = 1,
                style = AppTheme.typography.caption,
            )

            if (secondLineRight != null) {
                Text(
                    modifier = Modifier.weight(1f),
                    text = AnnotatedString.markdownToAnnotatedString(secondLineRight),
                    color = AppTheme.colors.secondary,
                    maxLines = 1,
                    style = AppTheme.typography.caption,
                )
            }
        }
    }
}
