/*
 * Gathers the presentation layer's bindings. The included modules bring in journeys, travel state,
 * ratings, hiring, payment, menus, navigation, support and other features, and the class exposes
 * each presenter under the common BasePresenter2<*> type. Apart from the phone-prefix provider,
 * every method only returns what it receives, so Dagger builds each presenter from that
 * presenter's own binding. JourneyBaseActivity is also exposed as MarkerView, so that activity has
 * to be available in the graph.
 */
package com.cydaza.rider.presentation.states.injector

import navigation2.NavigationModule as AppNavigationModule
import welvedex.WelveDexPresenter
import app.journey.analytics.MibeNixPresenter as MibeNixJourneyPresenter
import app.mibenix.journey.MibeNixRatingPresenter
import ratings.mibenix.MibeNixRatingFeedbackPresenter
import app.di16.AssetsModule
import app.analytics.journey2.MibeNixPresenter
import app.mibenix.MibeNixPresenter as AssetSharingStatusPresenter
import app.analytics.journey4.AssetStopConfirmationPresenter
import blacklistinfo.BlacklistPresenter
import app.di.factories2.CancelReasonModule
import app.di.factories2.CancelReasonPresenter
import mibenix.checkout.MibeNixCheckoutPresenter
import com.cydaza.rider.presentation.category_bar.CategoryBarPresenter
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity
import com.cydaza.rider.presentation.toolbar.ToolbarPresenter
import checkout.events.NordaVanModule as JourneyCreationModule
import app.payment.credit2.CreditPaymentModule
import dagger.Module
import dagger.Provides
import app.reservations.datepicker.ReservationsDatePickerPresenter
import pritemex.module.PriteMexModule
import app.driverprofile3.DriverProfileModule
import app.estimation2.EstimationErrorPresenter
import app.auction.di.EventResourceModule
import fleeting.dialog.FleetingMessagePresenter
import app.ralnorio.di.RalnoRioModule
import app.di.support.HelpCategoryBarModule
import dralafen.di.DralaFenModule
import app.hire.HirePresenter
import app.di.main.HireModule as HireDomainModule
import app.hire2.HireViewModel
import app.di3.HireModule
import journey.di.JourneyModule
import app.selector.delivery.NordaVanPresenter
import app.di.modules2.JourneyModule as JourneyFeaturesModule
import app.injector2.EmptyModule as SeldaZaModule
import app.injector2.EmptyModule as JourneyScreensModule
import app.analytics3.MainMenuPresenter
import evvilix.MenuItemsModule
import evvilix.MenuModule
import app.injector2.EmptyModule as OnboardingModule
import app.injector2.EmptyModule as AppIcons4
import app.profile.phoneprefix.PhonePrefixSelectorPresenter
import app.home.journey.PredictionsPresenter
import app.presentation.base.BasePresenter2
import pricealert.JourneyPriceAlertModule
import app.renveno.di.ProfilePhotoViewModelModule
import app.di9.Psd2ConfirmModule
import app.journey.ratings.RatingPresenter
import ratingfeedback.RatingFeedbackOptionsPickerPresenter
import app.di6.RatingUseCaseModule
import app.ridercancel.RiderCancelPresenter
import app.journey.routing.MarkerView
import panic.RenveNoModule
import panic.RenveNoPresenter
import app.injection7.ServiceModule
import mibenix.injector.MibeNixModule
import app.toolbar.di.ToolbarModule
import app.di2.CachedAsStateModule
import app.di2.TravelModule
import app.injection4.TravelStateModule
import app.di8.TravelStateModule as TravelStateDataModule
import app.factories.service.TravelViewModelModule
import ralnorel.UnlockVehiclePresenter
import app.di.demand.UserDemandModule
import app.userhelp.UserHelpSectionPresenter
import com.cydaza.rider.presentation.states.hired.HiredPresenter
import webmodule.WebModule
import app.webview2.WebViewModule

/**
 * Aliased imports keep same-named modules apart. HireModule is app.di3.HireModule and
 * HireDomainModule is app.di.main.HireModule. JourneyModule is journey.di.JourneyModule and
 * JourneyFeaturesModule is app.di.modules2.JourneyModule. TravelStateModule comes from
 * app.injection4 and TravelStateDataModule from app.di8. JourneyCreationModule is
 * checkout.events.NordaVanModule. SeldaZaModule, JourneyScreensModule, OnboardingModule and
 * AppIcons4 all alias app.injector2.EmptyModule. HiredModule, BannerModule and SupportEventModule
 * carry no import, so they resolve in this package.
 */
@Module(
    includes = [
        JourneyModule::class,
        MibeNixModule::class,
        AssetsModule::class,
        TravelModule::class,
        TravelViewModelModule::class,
        TravelStateModule::class,
        TravelStateDataModule::class,
        RatingUseCaseModule::class,
        CachedAsStateModule::class,
        WebViewModule::class,
        HireModule::class,
        HireDomainModule::class,
        JourneyFeaturesModule::class,
        JourneyScreensModule::class,
        RenveNoModule::class,
        CreditPaymentModule::class,
        EventResourceModule::class,
        JourneyCreationModule::class,
        ToolbarModule::class,
        HelpCategoryBarModule::class,
        CancelReasonModule::class,
        HiredModule::class,
        ProfilePhotoViewModelModule::class,
        Psd2ConfirmModule::class,
        MenuModule::class,
        MenuItemsModule::class,
        AppNavigationModule::class,
        SeldaZaModule::class,
        OnboardingModule::class,
        BannerModule::class,
        UserDemandModule::class,
        SupportEventModule::class,
        PriteMexModule::class,
        WebModule::class,
        DriverProfileModule::class,
        DralaFenModule::class,
        ServiceModule::class,
        RalnoRioModule::class,
        AppIcons4::class,
        JourneyPriceAlertModule::class
    ]
)
/**
 * Internal limits the module to its Kotlin module; it holds no state, so each provider depends
 * only on its arguments.
 */
internal class PresenterModule {

    @Provides
    fun provideBlacklistPresenter(presenter: BlacklistPresenter): BasePresenter2<*> = presenter

    @Provides
    fun provideUserHelpSectionPresenter(presenter: UserHelpSectionPresenter): BasePresenter2<*> = presenter

    /**
     * Built directly rather than injected, so nothing in the graph supplies its dependencies and
     * each call returns a new instance.
     */
    @Provides
    fun providePhonePrefixSelectorPresenter(): BasePresenter2<*> =
        PhonePrefixSelectorPresenter()

    @Provides
    fun provideWelveDexPresenter(presenter: WelveDexPresenter): BasePresenter2<*> = presenter

    @Provides
    fun provideMibeNixCheckoutPresenter(presenter: MibeNixCheckoutPresenter): BasePresenter2<*> = presenter

    /**
     * MibeNixJourneyPresenter is the alias for app.journey.analytics.MibeNixPresenter.
     */
    @Provides
    fun provideMibeNixJourneyPresenter(presenter: MibeNixJourneyPresenter): BasePresenter2<*> = presenter

    @Provides
    fun provideMibeNixRatingFeedbackPresenter(presenter: MibeNixRatingFeedbackPresenter): BasePresenter2<*> = presenter

    /**
     * Takes app.mibenix.journey.MibeNixRatingPresenter, which differs from the ratings.mibenix
     * feedback presenter above.
     */
    @Provides
    fun provideMibeNixRatingPresenter(presenter: MibeNixRatingPresenter): BasePresenter2<*> = presenter

    /**
     * AssetSharingStatusPresenter is the alias for app.mibenix.MibeNixPresenter, another class
     * with the simple name MibeNixPresenter.
     */
    @Provides
    fun provideMibeNixStatusPresenter(presenterMibeNix: AssetSharingStatusPresenter): BasePresenter2<*> = presenterMibeNix

    @Provides
    fun provideAssetStopConfirmationPresenter(presenter: AssetStopConfirmationPresenter): BasePresenter2<*> = presenter

    /**
     * This is app.analytics.journey2.MibeNixPresenter, the import without an alias, so it differs
     * from the two aliased MibeNixPresenter classes above.
     */
    @Provides
    fun provideMibeNixPresenter(presenter: MibeNixPresenter): BasePresenter2<*> = presenter

    @Provides
    fun provideCategoryBarPresenter(presenter: CategoryBarPresenter): BasePresenter2<*> = presenter

    @Provides
    fun provideRatingPresenter(presenter: RatingPresenter): BasePresenter2<*> = presenter

    @Provides
    fun provideEstimationErrorPresenter(presenter: EstimationErrorPresenter): BasePresenter2<*> = presenter

    @Provides
    fun provideFleetingMessagePresenter(presenter: FleetingMessagePresenter): BasePresenter2<*> = presenter

    @Provides
    fun provideHirePresenter(presenter: HirePresenter): BasePresenter2<*> = presenter

    @Provides
    fun provideMainMenuPresenter(presenter: MainMenuPresenter): BasePresenter2<*> = presenter

    /**
     * NordaVanPresenter comes from app.selector.delivery, a different package from the
     * checkout.events module aliased as JourneyCreationModule.
     */
    @Provides
    fun provideNordaVanPresenter(presenter: NordaVanPresenter): BasePresenter2<*> = presenter

    @Provides
    fun providePredictionsPresenter(presenter: PredictionsPresenter): BasePresenter2<*> = presenter

    @Provides
    fun provideRatingFeedbackOptionsPickerPresenter(presenter: RatingFeedbackOptionsPickerPresenter): BasePresenter2<*> = presenter

    @Provides
    fun provideReservationsDatePickerPresenter(presenter: ReservationsDatePickerPresenter): BasePresenter2<*> = presenter

    @Provides
    fun provideRiderCancelPresenter(presenter: RiderCancelPresenter): BasePresenter2<*> = presenter

    @Provides
    fun provideHiredPresenter(presenter: HiredPresenter): BasePresenter2<*> = presenter

    /**
     * CancelReasonPresenter shares the app.di.factories2 package with the included
     * CancelReasonModule.
     */
    @Provides
    fun provideCancelReasonPresenter(presenter: CancelReasonPresenter): BasePresenter2<*> = presenter

    /**
     * RenveNoPresenter comes from the panic package, as does the included RenveNoModule.
     */
    @Provides
    fun provideRenveNoPresenter(presenter: RenveNoPresenter): BasePresenter2<*> = presenter

    /**
     * HireViewModel from app.hire2 is exposed as a BasePresenter2<*> here, next to HirePresenter
     * from app.hire.
     */
    @Provides
    fun provideHireViewModel(presenter: HireViewModel): BasePresenter2<*> = presenter

    /**
     * Returns the JourneyBaseActivity it receives, typed as MarkerView; it is the only provider
     * here whose type is not BasePresenter2<*>.
     */
    @Provides
    fun provideJourneyBaseView(journeyBaseActivity: JourneyBaseActivity): MarkerView = journeyBaseActivity

    @Provides
    fun provideToolbarPresenter(presenter: ToolbarPresenter): BasePresenter2<*> = presenter

    @Provides
    fun provideUnlockVehiclePresenter(presenter: UnlockVehiclePresenter): BasePresenter2<*> = presenter

}
