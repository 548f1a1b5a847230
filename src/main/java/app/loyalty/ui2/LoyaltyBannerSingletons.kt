/*
 * Keeps two replaceable composable lambdas for loyalty banner content: one draws a 16dp badge icon
 * and one lays out sample banners. The fields are mutable vars on a singleton object, so a
 * reassignment changes what every later reader renders.
 */
package app.loyalty.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.cydaza.rider.R
import com.cydaza.rider.domain.loyalty.model.LoyaltyBenefit

internal object LoyaltyBannerSingletons {

    var imageLambda: @Composable (sponsorLogoUrl: String) -> Unit = { LoyaltyBadgeImage(it) }

    @Composable
    private fun LoyaltyBadgeImage(sponsorLogoUrl: String) {
        Image(
            painter = painterResource(id = R.drawable.ic_loyalty_levels_badge),
            contentDescription = null,
            modifier = Modifier.padding(end = 8.dp).size(16.dp)
        )
    }

    var benefitsLambda: @Composable () -> Unit = { LoyaltyBenefitsColumn() }

    @Composable
    private fun LoyaltyBenefitsColumn() {
        val benefits = listOf(
            LoyaltyBenefit.PREMIUM_SUPPORT,
            LoyaltyBenefit.PRIORITY_PASS
        )
        // Centering keeps the half-width banners in the middle instead of against the start edge.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text("Full width")
            benefits.forEach { LoyaltyBanner(benefit = it) }
            Text("Squished")
            // fillMaxWidth(0.5f) takes half the width left after the Column's padding; for
            // example, 360dp of incoming width minus 32dp of padding leaves 328dp, giving 164dp
            // banners.
            benefits.forEach { LoyaltyBanner(Modifier.fillMaxWidth(0.5f), benefit = it) }
        }
    }
}
