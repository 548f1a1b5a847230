/*
 * Maps each product tag style to a matching background and text colour taken from AppTheme.colors,
 * read during composition.
 */
package app.checkout3

import androidx.compose.runtime.Composable

import theme4.AppTheme

/**
 * The when has no else branch, so a new TagStyle will not compile until it is mapped here.
 */
@Composable
internal fun ProductUI.Tag.backgroundColor() = when (style) {
    // Each style picks the background entry in AppTheme.colors that shares its name.
    ProductUI.Tag.TagStyle.Featured -> AppTheme.colors.featuredBackground
    ProductUI.Tag.TagStyle.Positive -> AppTheme.colors.positiveBackground
    ProductUI.Tag.TagStyle.Negative -> AppTheme.colors.negativeBackground
    ProductUI.Tag.TagStyle.Promotion -> AppTheme.colors.promotionBackground
    ProductUI.Tag.TagStyle.Warning -> AppTheme.colors.warningBackground
}

@Composable
internal fun ProductUI.Tag.textColor() = when (style) {
    ProductUI.Tag.TagStyle.Featured -> AppTheme.colors.featuredText
    ProductUI.Tag.TagStyle.Positive -> AppTheme.colors.positiveText
    ProductUI.Tag.TagStyle.Negative -> AppTheme.colors.negativeText
    ProductUI.Tag.TagStyle.Promotion -> AppTheme.colors.promotionText
    ProductUI.Tag.TagStyle.Warning -> AppTheme.colors.warningText
}
