/*
 * Opens the loyalty current-level screen for any path starting with "/loyalty_program", choosing
 * the section from the second path segment and marking the source as a deep link. A missing or
 * unknown segment opens the screen with no section, and other paths return null.
 */
package app.deeplink2

import android.net.Uri
import app.analytics.loyalty.LoyaltyAnalyticsEvent
import app.features.DevFeatureEnabledCheck
import applink.AppLinkDestination
import applink.AppLinkViewState.AppLinkDestinationViewState
import com.cydaza.rider.domain.loyalty.model.LoyaltyLevel
import com.cydaza.rider.presentation.loyalty.principalscreen.currentlevel.LoyaltyCurrentLevelActivity
import com.cydaza.rider.presentation.loyalty.principalscreen.model.LoyaltyActivityNavSection

class LoyaltyDeepLinkHandler(val getDevFeature: DevFeatureEnabledCheck) : DeepLinkParser() {

	override fun parseLink(uri: Uri): AppLinkDestinationViewState? {
		val path = uri.path
		val prefix = "/loyalty_program"
		return if (path?.startsWith(prefix) == true) {
			val params = uri.pathSegments
			val subPath = params.getOrNull(1)
			// Segment matching is exact and case-sensitive. "/loyalty_program/benefits?level=gold"
			// gives Benefits at GOLD, while a missing or unlisted level such as "Gold" falls back
			// to BRONZE.
			val section = if (subPath != null) {
				when (subPath) {
					"benefits" -> {
						val levelValue = uri.getQueryParameter("level")
						val level = parseLevel(levelValue) ?: LoyaltyLevel.BRONZE
						buildSection(LoyaltyActivityNavSection.Benefits(level = level))
					}
					"challenges" -> buildSection(LoyaltyActivityNavSection.Challenges)
					"partners" -> buildSection(LoyaltyActivityNavSection.Partners)
					"bank_allies" -> buildSection(LoyaltyActivityNavSection.Alliances)
					"discount" -> buildSection(LoyaltyActivityNavSection.Discount)
					else -> buildSection()
				}
			} else buildSection()
			section
		} else null
	}

	/**
	 * Returns null for null or unlisted values so the caller can apply its default level.
	 */
	private fun parseLevel(level: String?): LoyaltyLevel? {
		return when (level) {
			"bronze" -> LoyaltyLevel.BRONZE
			"silver" -> LoyaltyLevel.SILVER
			"gold" -> LoyaltyLevel.GOLD
			else -> null
		}
	}

	/**
	 * Every result shares the same destination and deep-link source, and only the section passed
	 * in varies.
	 */
	private fun buildSection(section: LoyaltyActivityNavSection? = null): AppLinkDestinationViewState {
		return AppLinkDestinationViewState(
			destination = AppLinkDestination.LOYALTY_CURRENT_LEVEL,
			extras = LoyaltyCurrentLevelActivity.createBundle(source = LoyaltyAnalyticsEvent.LoyaltySource.DEEPLINK, section = section)
		)
	}

}
