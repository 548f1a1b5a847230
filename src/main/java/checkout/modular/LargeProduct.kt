/*
 * Renders a large checkout product card inside RiderProduct, handing it a content lambda that
 * receives a Boolean and picks between a full layout and a compact one. In the full layout, a
 * header row built from product.visualData.header sits above LargeProductBody; otherwise
 * CollapsedProduct shows the compact fields. The same onClick reaches both RiderProduct and the
 * header, and isExpanded drives highlighting in both layouts. LargeProductBody is internal and can
 * also be used on its own with explicit strings.
 */
package checkout.modular

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import theme3.AppThemeAccess

@Composable
internal fun LargeProduct(
    modifier: Modifier = Modifier,
    product: Product2,
    isEnabled: Boolean,
    isExpanded: Boolean,
    onClick: () -> Unit,
) {
    // Title and tags come from visualData and go to RiderProduct itself, not into the content
    // lambda.
    val title = product.visualData.title
    val tags = product.visualData.tags
    // The testTag "p_large" lets UI tests find this card; the unnamed false argument is passed by
    // position, so its meaning depends on RiderProduct's parameter order.
    RiderProduct(
        modifier = modifier.testTag("p_large"),
        title = title,
        false,
        isEnabled,
        isExpanded,
        tags,
        onClick,
    ) { showFullLargeProductContent ->
        LargeProductContent(
            product = product,
            isExpanded = isExpanded,
            onClick = onClick,
            showFullLargeProductContent = showFullLargeProductContent,
        )
    }
}

@Composable
private fun LargeProductContent(
    product: Product2,
    isExpanded: Boolean,
    onClick: () -> Unit,
    showFullLargeProductContent: Boolean,
) {
    if (showFullLargeProductContent) {
        val header = product.visualData.header

        Column(modifier = Modifier.fillMaxWidth()) {
            // hasDescription is derived only from whether product.description is non-null; the
            // description text itself is not passed.
            RiderProductHeader(
                brand = header.brand,
                image = header.model,
                isEnabled = isExpanded,
                onClick = onClick,
                hasDescription = product.description != null,
            )
            // isSelected is true exactly when header.model is null, so a header without a model
            // gets the 80dp end padding in the body.
            LargeProductBody(
                modifier = Modifier.padding(top = 8.dp),
                title = header.title,
                subtitle = header.subtitle,
                footer = header.footer,
                footnote = header.footnote,
                isSelected = header.model == null,
                isHighlighted = isExpanded,
            )
        }
    } else {
        val compact = product.visualData.compact

        CollapsedProduct(
            icon = compact.icon,
            label = compact.label,
            footnote = compact.footnote,
            isHighlighted = isExpanded,
        )
    }
}

@Composable
internal fun LargeProductBody(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    footer: String,
    footnote: String? = null,
    isSelected: Boolean,
    isHighlighted: Boolean = true,
) {
    // applyIf adds the end padding only when isSelected holds, which narrows every text line in
    // this column.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .applyIf(isSelected) { padding(end = 80.dp) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Title & Subtitle section
        val labelColor =
            when {
                // This color is shared by the title and the footer, so toggling isHighlighted
                // changes both, while the subtitle and footnote always stay secondaryText.
                isHighlighted -> AppThemeAccess.colors.primaryText
                else -> AppThemeAccess.colors.secondaryText
            }
        // Every string here passes through markdownToAnnotatedString and is clipped to a single
        // line.
        Text(
            text = AnnotatedString.markdownToAnnotatedString(title),
            color = labelColor,
            maxLines = 1,
            style = AppThemeAccess.typography.title,
        )
        // A null subtitle emits nothing, so the 8dp spacer follows the title directly.
        subtitle?.let {
            Text(
                text = AnnotatedString.markdownToAnnotatedString(it),
                modifier = Modifier,
                color = AppThemeAccess.colors.secondaryText,
                maxLines = 1,
                style = AppThemeAccess.typography.body,
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        // Footer section
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = AnnotatedString.markdownToAnnotatedString(footer),
                color = labelColor,
                maxLines = 1,
                style = AppThemeAccess.typography.body,
            )

            if (footnote != null) {
                // weight(1f) gives the footnote only the width left after the unweighted footer
                // and the 8dp gap; for example, in a 300dp row with a 200dp footer it gets 92dp.
                Text(
                    text = AnnotatedString.markdownToAnnotatedString(footnote),
                    modifier = Modifier.weight(1f),
                    color = AppThemeAccess.colors.secondaryText,
                    maxLines = 1,
                    style = AppThemeAccess.typography.body,
                )
            }
        }
    }
}
