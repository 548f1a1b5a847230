/*
 * Maps each banner kind to a drawable and a pair of colors from the app theme. Callers pick one of
 * the five data objects of the sealed BannerResources. They can read resId anywhere, but
 * backgroundColor and contentColor are @Composable and read AppTheme.colors, so they must be
 * called from inside a composable.
 */
package banner4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import resources.AppDrawables
import theme4.AppTheme

/**
 * Because the class is sealed, a when over these variants can be exhaustive with no else branch. A
 * new variant must supply all three members below.
 */
@Stable
sealed class BannerResources {

  abstract val resId: Int

  @Composable
  abstract fun backgroundColor(): Color

  @Composable
  abstract fun contentColor(): Color

  @Immutable
  data object PromotionBannerResources : BannerResources() {

    /**
     * This is a getter rather than a stored value, so each read goes back to AppDrawables. The
     * other variants follow the same pattern.
     */
    override val resId: Int
      get() = AppDrawables.promotionBanner

    @Composable
    override fun backgroundColor(): Color {
      return AppTheme.colors.promotionBackground
    }

    @Composable
    override fun contentColor(): Color {
      return AppTheme.colors.promotionContent
    }
  }

  @Immutable
  data object PositiveBannerResources : BannerResources() {

    override val resId: Int
      get() = AppDrawables.positiveBanner

    @Composable
    override fun backgroundColor(): Color {
      return AppTheme.colors.positiveBackground
    }

    @Composable
    override fun contentColor(): Color {
      return AppTheme.colors.positiveContent
    }
  }

  @Immutable
  data object NegativeBannerResources : BannerResources() {

    override val resId: Int
      get() = AppDrawables.negativeBanner

    @Composable
    override fun backgroundColor(): Color {
      return AppTheme.colors.negativeBackground
    }

    @Composable
    override fun contentColor(): Color {
      return AppTheme.colors.negativeContent
    }
  }

  @Immutable
  data object WarningBannerResources : BannerResources() {

    override val resId: Int
      get() = AppDrawables.warningBanner

    @Composable
    override fun backgroundColor(): Color {
      return AppTheme.colors.warningBackground
    }

    @Composable
    override fun contentColor(): Color {
      return AppTheme.colors.warningContent
    }
  }

  @Immutable
  data object FeaturedBannerResources : BannerResources() {

    override val resId: Int
      get() = AppDrawables.featuredBanner

    /**
     * Background and content colors come from a matching pair of theme entries, as in every
     * variant above.
     */
    @Composable
    override fun backgroundColor(): Color {
      return AppTheme.colors.featuredBackground
    }

    @Composable
    override fun contentColor(): Color {
      return AppTheme.colors.featuredContent
    }
  }
}
