package app.checkout3

import androidx.compose.runtime.Composable

import app.auth.AuthModel

import theme4.AppTheme

/**
 * The when has no else branch, so a new TagVariant will not compile until it is mapped here.
 */
@Composable
internal fun AuthModel.Tag2.backgroundColor() = when (variant) {
    AuthModel.Tag2.TagVariant.Featured -> AppTheme.colors.featuredBackground
    AuthModel.Tag2.TagVariant.Positive -> AppTheme.colors.positiveBackground
    AuthModel.Tag2.TagVariant.Negative -> AppTheme.colors.negativeBackground
    AuthModel.Tag2.TagVariant.Promotion -> AppTheme.colors.promotionBackground
    AuthModel.Tag2.TagVariant.Warning -> AppTheme.colors.warningBackground
}

/**
 * Must cover the same variants as backgroundColor, so each tag gets its paired text color.
 */
@Composable
internal fun AuthModel.Tag2.textColor() = when (variant) {
    AuthModel.Tag2.TagVariant.Featured -> AppTheme.colors.featuredText
    AuthModel.Tag2.TagVariant.Positive -> AppTheme.colors.positiveText
    AuthModel.Tag2.TagVariant.Negative -> AppTheme.colors.negativeText
    AuthModel.Tag2.TagVariant.Promotion -> AppTheme.colors.promotionText
    AuthModel.Tag2.TagVariant.Warning -> AppTheme.colors.warningText
}
