/*
 * Builds two link resolvers, each wrapping its own list of link parsers that are created once,
 * together with the provider. allParsers puts the primary resolver ahead of the secondary one, so
 * a first-match lookup such as AppLinkNavigator's offers every link to the primary first. The
 * constructor arguments are used only while these lists are built and are not kept as properties.
 */
package app.applink2

import account.UserProfileGateway
import analytics2.AnalyticsTracker
import app.deeplink.DeepLinkResolver
import app.deeplink.UniversalLinkResolver
import app.deeplink.UriResolver
import app.deeplink2.ActiveJourneyLinkParser
import app.deeplink2.AdminLinkParser
import app.deeplink2.MibeNixLinkParser
import app.deeplink2.BookARideLinkParser
import app.deeplink2.CallLinkParser
import app.deeplink2.CorporateLoginLinkParser
import app.deeplink2.CreditLinkParser
import app.deeplink2.DeliveryDeeplinkHandler
import app.deeplink2.ExternalUrlDeeplinkHandler
import app.deeplink2.HelpDeeplinkHandler
import app.deeplink2.HomeDeeplinkHandler
import app.deeplink2.InviteFriendsDeeplinkHandler
import app.deeplink2.JourneyDeepLinkHandler
import app.deeplink2.JourneyLinkParser
import app.deeplink2.KashWalletRechargeDeeplinkHandler
import app.deeplink2.LocationsDeepLinkHandler
import app.deeplink2.LoyaltyDeepLinkHandler
import app.deeplink2.MapsLocationDeeplinkHandler
import app.deeplink2.MeetingPointDeepLinkHandler
import app.deeplink2.MyAccountDeepLinkHandler
import app.deeplink2.MyCompanyDeepLinkHandler
import app.deeplink2.MyConsumptionLinkParser
import app.deeplink2.NewUserOnboardingLinkParser
import app.deeplink2.NewsLinkParser
import app.deeplink2.NotificationActionLinkParser
import app.deeplink2.OpenUrlDeeplinkHandler
import app.deeplink2.PaymentMethodsLinkParser
import app.deeplink2.PaymentOptionsLinkParser
import app.deeplink2.PreferencesLinkParser
import app.deeplink2.ElraLixDetailLinkParser
import app.deeplink2.MiveRioLinkParser
import app.deeplink2.PriceWatcherCheckoutDeeplinkHandler
import app.deeplink2.ProfileDeeplinkHandler
import app.deeplink2.PromotionsDeeplinkHandler
import app.deeplink2.PushRetargetingDeeplinkHandler
import app.deeplink2.SetupDeliveryStopsDeeplinkHandler
import app.deeplink2.DravaTecStopsDeeplinkHandler
import app.deeplink2.SupportChatDeeplinkHandler
import app.deeplink2.TosWaitingTimeDeeplinkHandler
import app.deeplink2.WorkProfileDeepLinkHandler
import app.features.DevFeatureEnabledCheck
import invitations.PromoCodeWriter

/**
 * analyticsService goes to the price-watcher and waiting-time handlers, getSessions to push
 * retargeting, the promo-code writer to both promotions handlers, and getDevFeature to loyalty.
 */
class AppLinkParsersProvider(
    analyticsService: AnalyticsTracker,
    getSessions: UserProfileGateway,
    saveLocalPromoCodeUseCase: PromoCodeWriter,
    getDevFeature:DevFeatureEnabledCheck,
) {

    /**
     * Private, unlike secondaryLinkParsers. It shares six parser types with that list, each as a
     * separate instance, and it alone holds MapsLocationDeeplinkHandler.
     */
    private val primaryLinkParsers = UniversalLinkResolver(
        listOf(
            JourneyLinkParser(),
            PaymentMethodsLinkParser(),
            PaymentOptionsLinkParser(),
            MiveRioLinkParser(),
            PromotionsDeeplinkHandler(saveLocalPromoCodeUseCase),
            ProfileDeeplinkHandler(),
            MapsLocationDeeplinkHandler()
        )
    )

    /**
     * Also readable directly, outside allParsers.
     */
    val secondaryLinkParsers = DeepLinkResolver(
        listOf(
            JourneyLinkParser(),
            BookARideLinkParser(),
            HelpDeeplinkHandler(),
            InviteFriendsDeeplinkHandler(),
            JourneyDeepLinkHandler(),
            LocationsDeepLinkHandler(),
            NewsLinkParser(),
            MyCompanyDeepLinkHandler(),
            PaymentMethodsLinkParser(),
            PaymentOptionsLinkParser(),
            PreferencesLinkParser(),
            MiveRioLinkParser(),
            ProfileDeeplinkHandler(),
            MyAccountDeepLinkHandler(),
            MyConsumptionLinkParser(),
            PromotionsDeeplinkHandler(saveLocalPromoCodeUseCase),
            HomeDeeplinkHandler(),
            ElraLixDetailLinkParser(),
            NotificationActionLinkParser(),
            OpenUrlDeeplinkHandler(),
            ExternalUrlDeeplinkHandler(),
            DeliveryDeeplinkHandler(),
            MibeNixLinkParser(),
            CallLinkParser(),
            MeetingPointDeepLinkHandler(),
            SupportChatDeeplinkHandler(),
            KashWalletRechargeDeeplinkHandler(),
            AdminLinkParser(),
            CorporateLoginLinkParser(),
            WorkProfileDeepLinkHandler(),
            LoyaltyDeepLinkHandler(getDevFeature),
            ActiveJourneyLinkParser(),
            PriceWatcherCheckoutDeeplinkHandler(analyticsService),
            DravaTecStopsDeeplinkHandler(),
            SetupDeliveryStopsDeeplinkHandler(),
            TosWaitingTimeDeeplinkHandler(analyticsService),
            CreditLinkParser(),
            PushRetargetingDeeplinkHandler(getSessions),
            NewUserOnboardingLinkParser()
        )
    )

    /**
     * Being a getter, each read builds a new two-item list around the same two resolver objects,
     * with the primary resolver first.
     */
    val allParsers: List<UriResolver>
        get() = listOf(primaryLinkParsers, secondaryLinkParsers)
}
