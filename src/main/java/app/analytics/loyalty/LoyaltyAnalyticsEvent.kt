/*
 * Defines the closed set of loyalty analytics events the app can send. Each subclass hands a fixed
 * event name and a property map to the AnalyticsEvent constructor, so the map is built once, when
 * the event object is created, from its constructor arguments via shared pair-building helpers.
 * Singleton objects send only their name with the default empty map. The nested enums supply the
 * string values some events put in their properties, and LoyaltySource can also be resolved back
 * from its string.
 */
package app.analytics.loyalty

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.ui.utils.stringWrapper
import com.cydaza.rider.domain.loyalty.model.LoyaltyBenefit
import com.cydaza.rider.domain.loyalty.model.LoyaltyLevel
import loyalty4.LoyaltyError

/**
 * Being sealed, every subtype is declared in this file, so a `when` over an event can be
 * exhaustive without an else branch; properties default to an empty map for name-only events.
 */
sealed class LoyaltyAnalyticsEvent(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf()
) : AnalyticsEvent(name, properties) {

    /**
     * Each entry carries the wire string that LoyaltyTapEvent and PrincipalScreenViewEvent report
     * as the access source.
     */
    enum class LoyaltySource(val value: String) {
        HOME("home_access"), MENU("menu_access"), DEEPLINK("deeplink_access");

        companion object {
            /**
             * Scans `entries` in declaration order for an exact, case-sensitive match:
             * "deeplink_access" gives DEEPLINK, while "Deeplink_access" or any unknown string
             * gives null, which callers must handle, for example by passing the nullable result to
             * PrincipalScreenViewEvent.
             */
            fun fromValue(value: String): LoyaltySource? {
                return entries.find { it.value == value }
            }
        }
    }

    /**
     * Data objects are singletons with a readable toString and no properties, so only the event
     * name is sent.
     */
    data object LinkAccountError : LoyaltyAnalyticsEvent("app-cabifyclub_corporate_email_link_error")

    data object LinkAccountView : LoyaltyAnalyticsEvent("app-cabifyclub_link_corporate_account_view")

    data object LinkAccountTap : LoyaltyAnalyticsEvent("app-cabifyclub_link_corporate_account_tap")

    data object LinkAccountSuccess : LoyaltyAnalyticsEvent("app-cabifyclub_corporate_email_link_success")

    data object DiscountButtonTap : LoyaltyAnalyticsEvent("app-cabifyclub_discount_button_tap")

    data object AlliancesView : LoyaltyAnalyticsEvent("app-alliances_view")

    /**
     * A plain class, not a data class, so two taps with the same partner slug are distinct,
     * non-equal instances.
     */
    class AlliancesTapEvent(partnerSlug: String) : LoyaltyAnalyticsEvent(
        name = "app-alliances_tap",
        properties = mapOf(textPair(partnerSlug))
    )

    /**
     * As a data class, equality and hashCode cover both constructor properties, including the
     * private level, even though only `action` is publicly readable.
     */
    data class LoyaltyAwardedActionOrderTap(
        val action: String,
        private val analyticsFutureLevel: AnalyticsLevel
    ) : LoyaltyAnalyticsEvent(
        name = "app-cabifyclub_earn_points_order_tap",
        properties = mapOf(
            namedStringPair(action), analyticsFutureLevel.levelProgressPair()
        )
    )
    
    /**
     * The map holds one entry keyed by the source target: LoyaltySource.MENU, for instance, is
     * sent as the wrapped string "menu_access".
     */
    class LoyaltyTapEvent(
        source: LoyaltySource
    ) : LoyaltyAnalyticsEvent(
        name = "app-cabifyclub_tap",
        properties = mapOf(
            TrackingTarget.SourceTarget to source.value.stringWrapper()
        )
    )

    /**
     * The level may be null and is passed to levelPair unchanged.
     */
    class FutureLevelScreenViewEvent(
        analyticsFutureLevel: LoyaltyLevel?
    ) : LoyaltyAnalyticsEvent(
        name = "app-cabifyclub_futurelevel_screen_view",
        properties = mapOf(
            levelPair(analyticsFutureLevel)
        )
    )

    /**
     * The section is wrapped with the AnalyticsValue constructor directly on its raw string,
     * whereas most other string values here go through stringWrapper.
     */
    class FutureLevelScreenTapEvent(
        analyticsFutureLevel: LoyaltyLevel?,
        section: FutureLevelSection
    ) : LoyaltyAnalyticsEvent(
        name = "app-cabifyclub_futurelevel_screen_tap",
        properties = mapOf(levelPair(analyticsFutureLevel), TrackingTarget.SectionTarget to AnalyticsValue(section.value))
    ) {
        /**
         * Identifies which part of the future-level screen was tapped; its `value` is the string
         * sent under the section target.
         */
        enum class FutureLevelSection(val value: String) {
            BENEFITS("benefits"), EARN_POINTS("earn_points"),
        }
    }

    class BannerBenefitTapEvent(
        benefit: LoyaltyBenefit
    ) : LoyaltyAnalyticsEvent(
        name = "app-cabifyclub_bannerbenefit_tap",
        properties = mapOf(benefitPair(benefit))
    )

    data object UnlinkAccountTap : LoyaltyAnalyticsEvent("app_cabifyclub_unlink_corporate_account_tap")


    /**
     * Sends a single property derived from the level through levelBenefitPair.
     */
    class DiscountViewEvent(
        analyticsLevel: AnalyticsLevel
    ) : LoyaltyAnalyticsEvent(
        name = "app-cabifyclub_discount_view",
        properties = mapOf(analyticsLevel.levelBenefitPair())
        )

    /**
     * The error defaults to null, so this event can be created with no arguments.
     */
    data class PrincipalScreenError(
        val error: LoyaltyError? = null
    ) : LoyaltyAnalyticsEvent(
        name = "app-cabifyclub_principalscreen_error",
        properties = buildMap {
            /**
             * With a null error the block adds nothing and the event is sent with an empty
             * property map.
             */
            error?.let {
                // The code entry is added only when errorCode is non-null, so an error with a null
                // code but a message yields one entry, the message, while an error with both
                // yields two entries, code first.
                it.errorCode?.let { code -> put(ErrorProperty.ErrorCodeProperty, code.stringWrapper()) }
                put(ErrorProperty.MessageProperty, it.errorMessage.stringWrapper())
            }
        }
    )

    data class PrincipalScreenFutureLevelTap(
        val analyticsLevel: LoyaltyLevel?
    ) : LoyaltyAnalyticsEvent(
        name = "app-cabifyclub_principalscreen_banner_futurelevel_tap",
        properties = mapOf(levelNamePair(analyticsLevel))
    )

    /**
     * Combines the user's level name with which loop screen was showing when the levels info was
     * opened.
     */
    data class PrincipalScreenLevelsInfo(
        val analyticsLevel: LoyaltyLevel?,
        val loopScreen: LoopScreen
    ) : LoyaltyAnalyticsEvent(
        name = "app-cabifyclub_principalscreen_levels_info",
        properties = mapOf(levelNamePair(analyticsLevel), statePair(loopScreen))
    )

    data object PrincipalScreenLevelsInfoMoreInfoTap : LoyaltyAnalyticsEvent("app-cabifyclub_more_info_tap")

    data object PrincipalScreenLevelsInfoView : LoyaltyAnalyticsEvent("app-cabifyclub_dialogue_info_view")

    data class PrincipalScreenBenefits(
        val analyticsFutureLevel: AnalyticsLevel
    ) : LoyaltyAnalyticsEvent(
        name = "app-cabifyclub_principalscreen_benefits",
        properties = mapOf(levelPair(analyticsFutureLevel.level))
    )

    /**
     * Reports the level's benefit pair together with the tapped benefit.
     */
    class PrincipalScreenTapEvent(
        analyticsLevel: AnalyticsLevel,
        benefit: LoyaltyBenefit
    ) : LoyaltyAnalyticsEvent(
        name = "app-cabifyclub_principalscreen_tap",
        properties = mapOf(analyticsLevel.levelBenefitPair(), benefitItemPair(benefit))
    )

    /**
     * Distinguishes the current-level screen from the next-level screen; its `value` is reported
     * through statePair.
     */
    enum class LoopScreen(val value: String) {
        CURRENT_LEVEL_SCREEN("current_level_screen"),
        NEXT_LEVEL_SCREEN("next_level_screen")
    }

    data object LoyaltyBenefitsPerLevelView : LoyaltyAnalyticsEvent("app-cabifyclub_benefits_view")

    data class LoyaltyBenefitsTap(
        val analyticsLevel: AnalyticsLevel
    ) : LoyaltyAnalyticsEvent(
        name = "app-cabifyclub_benefits_tap",
        properties = mapOf(analyticsLevel.levelBenefitPair())
    )

    data object LinkedAccountView : LoyaltyAnalyticsEvent("app_cabifyclub_linked_corporate_account_view")

    data object LinkAccountResendEmailTap : LoyaltyAnalyticsEvent("app-cabifyclub_corporate_verification_email_resend_tap")

    data object LinkAccountErrorResendEmail : LoyaltyAnalyticsEvent("app_cabifyclub_corporate_email_resend_error")

    data object UnLinkAccountBackTap : LoyaltyAnalyticsEvent("app_cabifyclub_unlink_corporate_account_back_tap")

    data object UnLinkAccountConfirmView : LoyaltyAnalyticsEvent("app_cabifyclub_unlink_corporate_account_confirm_view")

    data object UnLinkAccountSuccess : LoyaltyAnalyticsEvent("app_cabifyclub_unlink_corporate_account_success")

    data object UnLinkAccountError : LoyaltyAnalyticsEvent("app_cabifyclub_unlink_corporate_account_error")

    data object UnLinkAccountConfirmTap : LoyaltyAnalyticsEvent("app_cabifyclub_unlink_corporate_account_confirm_tap")

    /**
     * The source is nullable, for instance the result of LoyaltySource.fromValue, and goes to
     * stagePair before the level name is added.
     */
    class PrincipalScreenViewEvent(
        analyticsLevel: AnalyticsLevel,
        source: LoyaltySource?
    ) : LoyaltyAnalyticsEvent(
        name = "app-cabifyclub_principalscreen_view",
        properties = mapOf(stagePair(source), levelNamePair(analyticsLevel.level))
    )

    /**
     * The partnership tap, code, code-generation and view events build identical properties, the
     * level benefit pair plus the partner slug, and differ only in event name.
     */
    class PartnershipsBenefitTapCodeEvent(
        analyticsLevel: AnalyticsLevel,
        partnerSlug: String
    ) : LoyaltyAnalyticsEvent(
        name = "app-cabifyclub_partnerships_benefit_tap_code",
        properties = mapOf(analyticsLevel.levelBenefitPair(), textPair(partnerSlug))
    )

    class PartnershipsBenefitTapCodeGenerationEvent(
        analyticsLevel: AnalyticsLevel,
        partnerSlug: String
    ) : LoyaltyAnalyticsEvent(
        name = "app-cabifyclub_partnerships_benefit_tap_code_generation",
        properties = mapOf(analyticsLevel.levelBenefitPair(), textPair(partnerSlug))
    )

    class PartnershipsBenefitTapEvent(
        analyticsLevel: AnalyticsLevel,
        partnerSlug: String
    ) : LoyaltyAnalyticsEvent(
        name = "app-cabifyclub_partnerships_benefit_tap",
        properties = mapOf(analyticsLevel.levelBenefitPair(), textPair(partnerSlug))
    )

    class PartnershipsBenefitViewEvent(
        analyticsLevel: AnalyticsLevel,
        partnerSlug: String
    ) : LoyaltyAnalyticsEvent(
        name = "app-cabifyclub_partnerships_benefit_view",
        properties = mapOf(analyticsLevel.levelBenefitPair(), textPair(partnerSlug))
    )
    /**
     * Unlike the other partnership events, it carries no partner slug, only the level benefit
     * pair.
     */
    class PartnershipsViewEvent(
        analyticsLevel: AnalyticsLevel
    ) : LoyaltyAnalyticsEvent(
        name = "app-cabifyclub_partnerships_view",
        properties = mapOf(analyticsLevel.levelBenefitPair())
    )

    class PartnershipsTapEvent(
        analyticsLevel: AnalyticsLevel,
        partnerSlug: String
    ) : LoyaltyAnalyticsEvent(
        name = "app-cabifyclub_partnerships_tap",
        properties = mapOf(analyticsLevel.levelBenefitPair(), textPair(partnerSlug))
    )

    /**
     * The challenge events all tag the challenge id via tagStringPair; the tap, dialogue view and
     * action events add the level progress pair.
     */
    data class LoyaltyExtraChallengeTap(
        val challengeId: String,
        private val analyticsFutureLevel: AnalyticsLevel
    ) : LoyaltyAnalyticsEvent(
        name = "app-cabifyclub_challenge_tap",
        properties = mapOf(tagStringPair(challengeId), analyticsFutureLevel.levelProgressPair())
    )

    /**
     * The list of available actions is reported through listPair alongside the challenge tag and
     * progress.
     */
    data class LoyaltyExtraChallengeDetailsView(
        val challengeId: String,
        private val actions: List<String>,
        private val analyticsFutureLevel: AnalyticsLevel
    ) : LoyaltyAnalyticsEvent(
        name = "app-cabifyclub_challenge_dialogue_view",
        properties = mapOf(tagStringPair(challengeId), listPair(actions), analyticsFutureLevel.levelProgressPair())
    )

    /**
     * The chosen action is added through stringPair, so this event has three properties: tag,
     * action and progress.
     */
    data class LoyaltyExtraChallengeActionTap(
        val challengeId: String,
        private val action: String,
        private val analyticsFutureLevel: AnalyticsLevel
    ) : LoyaltyAnalyticsEvent(
        name = "app-cabifyclub_challenge_dialogue_action_tap",
        properties = mapOf(tagStringPair(challengeId), stringPair(action), analyticsFutureLevel.levelProgressPair())
    )

    /**
     * Carries only the challenge id, with no level data.
     */
    data class LoyaltyExtraChallengeTapError(
        val challengeId: String
    ) : LoyaltyAnalyticsEvent(
        name = "app-cabifyclub_challenge_tap_error_view",
        properties = mapOf(tagStringPair(challengeId))
    )

    data object LoyaltyTooltipView : LoyaltyAnalyticsEvent("app-cabifyclub_tooltip_view")

    /**
     * Name-only event, like the other data objects.
     */
    data object AlliancesSelectPaymentMethod : LoyaltyAnalyticsEvent("app-alliances_select_payment_method")
}
