/*
 * Draws the loyalty hero banner for a benefit level. A level-specific vector background fills a
 * 650:440 box, a notched strip in the background colour runs along its bottom, and a circular
 * level badge sits over the notch. The level is mapped to a LoyaltyHeroRevampUIParams and to a
 * badge drawable. Any level other than bronze, silver or gold falls back to the bronze background
 * tinted with the theme accent colour, plus the unknown badge.
 */
package loyalty.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.loyalty.benefits.BenefitLevel
import com.cydaza.design.system.modifiers.brandShadow
import com.cydaza.rider.R
import theme3.CydazaThemeAccess

@Composable
fun LoyaltyHeroRevampView(
    modifier: Modifier = Modifier,
    loyaltyLevel: BenefitLevel
) {
    val themeColors = CydazaThemeAccess.getColors()
    // Keyed on loyaltyLevel only, so the accent colour captured for the fallback case is kept
    // until the level changes.
    val params = remember(loyaltyLevel) {
        when (loyaltyLevel) {
            BenefitLevel.BRONZE -> LoyaltyHeroRevampUIParams(
                background = R.drawable.loyalty_hero_background_bronze,
                testTag = "loyalty_hero_bronze"
            )

            BenefitLevel.SILVER -> LoyaltyHeroRevampUIParams(
                background = R.drawable.loyalty_hero_background_silver,
                testTag = "loyalty_hero_silver"
            )

            BenefitLevel.GOLD -> LoyaltyHeroRevampUIParams(
                background = R.drawable.loyalty_hero_background_gold,
                testTag = "loyalty_hero_gold"
            )

            else -> LoyaltyHeroRevampUIParams(
                background = R.drawable.loyalty_hero_background_bronze,
                tintColor = themeColors.accentColor,
                testTag = "loyalty_hero_unknown"
            )
        }
    }

    // Turned into a painter so drawBehind can paint the background at the box's size without the
    // image taking part in layout.
    val painter = rememberVectorPainter(
        image = ImageVector.vectorResource(params.background)
    )

    val loyaltyIcon = remember(loyaltyLevel) {
        when (loyaltyLevel) {
            BenefitLevel.BRONZE -> R.drawable.ic_loyalty_bronze
            BenefitLevel.SILVER -> R.drawable.ic_loyalty_silver
            BenefitLevel.GOLD -> R.drawable.ic_loyalty_gold
            else -> R.drawable.ic_loyalty_unknown
        }
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(650f / 440f)
            .drawBehind {
                // The painter is scaled to the full box. Only the fallback params carry a tint, so
                // bronze, silver and gold draw in the drawable's own colours.
                with(painter) {
                    val tintColor = params.tintColor
                    if (tintColor != null) {
                        draw(
                            size = size,
                            colorFilter = ColorFilter.tint(tintColor)
                        )
                    } else {
                        draw(size = size)
                    }
                }
            },
        contentAlignment = Alignment.BottomCenter
    ) {
        // A 41 dp strip whose top edge dips in the middle, held at the bottom by the outer
        // contentAlignment.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(41.dp)
                .background(themeColors.backgroundColor, NotchedTabShape())
        )

        // A 112 dp badge raised 20 dp off the bottom. The 56 dp shadow radius is half its size, so
        // the shadow follows the circle. The 4 dp border in the background colour rings the badge.
        Image(
            painter = painterResource(loyaltyIcon),
            contentDescription = null,
            modifier = Modifier
                .testTag(params.testTag)
                .align(Alignment.BottomCenter)
                .padding(bottom = 20.dp)
                .size(112.dp)
                .border(
                    width = 4.dp,
                    color = themeColors.backgroundColor,
                    CircleShape
                )
                .brandShadow(CydazaThemeAccess.getShadows().elevatedShadow, borderRadius = 56.dp)
                .clip(CircleShape)
        )
    }
}
