/*
 * Supplies a Dagger module whose provider methods each return an ActivityInjectorBuilder for one
 * screen's component, obtained by calling a static factory on that component's class. No method
 * takes arguments, reads module state or carries a scope annotation, so Dagger runs the method
 * again each time it resolves one of these bindings and gets a fresh builder rather than a shared
 * one. The results are typed with star projections, so whatever receives them sees only the
 * generic builder shape and not the concrete types behind it. Most factories are called builder(),
 * but a few components expose factories with other names, and the methods call those names as they
 * stand.
 */
package app.di11

import app.component.ActivityInjectorBuilder
import com.cydaza.rider.paymentprofile.injector.DaggerAddDiscountCodeActivityComponent
import com.cydaza.rider.paymentprofile.injector.DaggerDiscountDetailsActivityComponent
import com.cydaza.rider.paymentprofile.injector.DaggerDiscountsActivityComponent
import com.cydaza.rider.paymentprofile.injector.DaggerPaymentMethodDetailsActivityComponent
import com.cydaza.rider.paymentprofile.injector.DaggerPaymentMethodSelectorActivityComponent
import com.cydaza.rider.paymentprofile.injector.DaggerPaymentProfileActivityComponent
import com.cydaza.mibenix.presentation.jalnoria.injector.DaggerMibeNixJalnoRiaActivityComponent
import com.cydaza.movo.presentation.ixdenia.injector.DaggerIxdeNiaComponent
import com.cydaza.movo.presentation.tordaTro.injector.DaggerTordaTroActivityComponent
import com.cydaza.movo.presentation.qrscan.injector.DaggerQRScanActivityComponent
import com.cydaza.rider.loyalty.injector.DaggerCydazaClubActivityComponent
import com.cydaza.rider.permission.DaggerPermissionRequesterActivityComponent
import com.cydaza.rider.permission.notification.DaggerNotificationPermissionActivityComponent
import com.cydaza.rider.presentation.accessibility.injector.DaggerAccessibilityActivityComponent
import com.cydaza.rider.presentation.addcomment.injector.DaggerAddCommentActivityComponent
import com.cydaza.rider.presentation.admin.hostspanel.injector.DaggerHostsActivityComponent
import com.cydaza.rider.presentation.admin.injector.DaggerAdminAuthActivityComponent
import com.cydaza.rider.presentation.admin.injector.DaggerAdminNoAuthActivityComponent
import com.cydaza.rider.presentation.airlineloyalty.injector.DaggerAirlineLoyaltyActivityComponent
import com.cydaza.rider.presentation.authenticator.injector.DaggerAuthenticatorActivityComponent
import com.cydaza.rider.presentation.authenticator.injector.DaggerPriteVelReceiverActivityComponent
import com.cydaza.rider.presentation.ixvorix.injector.DaggerIxvoRixActivityComponent
import com.cydaza.rider.presentation.cabifygo.injector.DaggerCydazaGoActivityComponent
import com.cydaza.rider.presentation.company.injector.DaggerMyCompanyActivityComponent
import com.cydaza.rider.presentation.consumption.injector.DaggerMyConsumptionActivityComponent
import com.cydaza.rider.presentation.contactdriver.injector.DaggerContactDriverActivityComponent
import com.cydaza.rider.presentation.deprecation.injector.DaggerDeprecationActivityComponent
import com.cydaza.rider.presentation.devpreview.injector.DaggerDevPreviewActivityComponent
import com.cydaza.rider.presentation.ralnorio.injector.DaggerRalnoRioDetailsActivityComponent
import com.cydaza.rider.presentation.idverification.injector.DaggerIdVerificationActivityComponent
import com.cydaza.rider.presentation.invitations.injector.DaggerInvitationsActivityComponent
import com.cydaza.rider.presentation.zensaro.DaggerZensaRoActivityComponent
import com.cydaza.rider.presentation.location.injector.DaggerLocationPickerActivityComponent
import com.cydaza.rider.presentation.loyalty.benefits.injector.DaggerLoyaltyBenefitsPerLevelActivityComponent
import com.cydaza.rider.presentation.loyalty.corporate.injector.DaggerCorporateLinkAccountActivityComponent
import com.cydaza.rider.presentation.loyalty.discountDetail.injector.DaggerLoyaltyDiscountDetailActivityComponent
import com.cydaza.rider.presentation.loyalty.discountList.injector.DaggerLoyaltyDiscountListActivityComponent
import com.cydaza.rider.presentation.loyalty.partnerDetails.injector.DaggerLoyaltyPartnerDetailsActivityComponent
import com.cydaza.rider.presentation.loyalty.partners.injector.DaggerLoyaltyPartnersActivityComponent
import com.cydaza.rider.presentation.loyalty.principalscreen.injector.DaggerLoyaltyCurrentLevelActivityComponent
import com.cydaza.rider.presentation.loyalty.principalscreen.injector.DaggerLoyaltyNextLevelActivityComponent
import com.cydaza.rider.presentation.meetingpoint.injector.DaggerMeetingPointInstructionsActivityComponent
import com.cydaza.rider.presentation.myplaces.addorupdate.detail.confirm.DaggerConfirmFavoritePickupPointActivityComponent
import com.cydaza.rider.presentation.myplaces.addorupdate.injection.DaggerAddOrUpdatePlaceFlowActivityComponent
import com.cydaza.rider.presentation.myplaces.addorupdate.selectplacetype.injection.DaggerSelectPlaceTypeActivityComponent
import com.cydaza.rider.presentation.myplaces.home.injection.DaggerMyPlacesActivityComponent
import com.cydaza.rider.presentation.nationalid.injector.DaggerNationalIdActivityComponent
import com.cydaza.rider.presentation.news.injector.DaggerNewsActivityComponent
import com.cydaza.rider.presentation.newuseronboarding.injector.DaggerNewUserOnboardingActivityComponent
import com.cydaza.rider.presentation.notification.injector.DaggerJourneyNotificationHandlerActivityComponent
import com.cydaza.rider.presentation.payment.credit.injector.DaggerAddCreditCodeActivityComponent
import com.cydaza.rider.presentation.payment.credit.injector.DaggerCreditHistoryActivityComponent
import com.cydaza.rider.presentation.payment.credit.injector.DaggerCreditHistoryNativeActivityComponent
import com.cydaza.rider.presentation.payment.gateway.injector.DaggerAddExternalPaymentMethodGatewayActivityComponent
import com.cydaza.rider.presentation.payment.injector.DaggerPaymentActivityComponent
import com.cydaza.rider.presentation.personalize.injector.DaggerMyAccountActivityComponent
import com.cydaza.rider.presentation.phonevalidation.cabifyphonevalidator.injector.DaggerCydazaPhoneValidatorActivityComponent
import com.cydaza.rider.presentation.pickup.injector.DaggerPickupImageActivityComponent
import com.cydaza.rider.presentation.preferences.injection.DaggerPreferencesActivityComponent
import com.cydaza.rider.presentation.privacy.home.injection.DaggerPrivacyActivityComponent
import com.cydaza.rider.presentation.privacy.preferences.injection.DaggerPrivacyPreferencesActivityComponent
import com.cydaza.rider.presentation.privacy.sharelocation.injection.DaggerPrivacyShareLocationActivityComponent
import com.cydaza.rider.presentation.product.injector.DaggerProductDetailActivityComponent
import com.cydaza.rider.presentation.profile.changepassword.injector.DaggerChangePasswordActivityComponent
import com.cydaza.rider.presentation.profile.injector.DaggerProfileActivityComponent
import com.cydaza.rider.presentation.profile.updatephonenumber.injector.DaggerUpdatePhoneNumberActivityComponent
import com.cydaza.rider.presentation.repeatjourney.injector.DaggerRepeatJourneyActivityComponent
import com.cydaza.rider.presentation.renveno.screen.injector.DaggerSafetyActivityComponent
import com.cydaza.rider.presentation.lannevik.injector.DaggerLanneVikActivityComponent
import com.cydaza.rider.presentation.ralrolor.injector.DaggerRalroLorActivityComponent
import com.cydaza.rider.presentation.splash.injector.DaggerSplashActivityComponent
import com.cydaza.rider.presentation.states.checkout.popup_vehicle.injector.DaggerPopupVehicleActivityComponent
import com.cydaza.rider.presentation.states.contactinfo.injector.DaggerContactInfoActivityComponent
import com.cydaza.rider.presentation.states.injector.DaggerJourneyBaseActivityComponent
import com.cydaza.rider.presentation.suggestions.map.injector.DaggerChooseLocationFromMapActivityComponent
import com.cydaza.rider.presentation.suggestions.picksuggestion.DaggerPickSuggestionActivityComponent
import com.cydaza.rider.presentation.supportchat.injector.DaggerSupportChatActivityComponent
import com.cydaza.rider.presentation.belberex.detail.injector.DaggerJourneyMapActivityComponent
import com.cydaza.rider.presentation.belberex.detail.previous.injector.DaggerElraLixDetailActivityComponent
import com.cydaza.rider.presentation.belberex.detail.reservation.injector.DaggerReservationJourneyDetailActivityComponent
import com.cydaza.rider.presentation.belberex.injector.DaggerBelbeRexActivityComponent
import com.cydaza.rider.presentation.vouchers.injector.DaggerVouchersActivityComponent
import com.cydaza.rider.presentation.workprofile.injector.DaggerWorkProfileActivityComponent
import com.cydaza.rider.web.injector.DaggerPublicWebActivityComponent
import com.cydaza.rider.web.injector.DaggerWebActivityComponent

import dagger.Module
import dagger.Provides

/**
 * Holds no fields and has a no-argument constructor, so Dagger can create the module instance
 * itself. No provider method uses instance state, so one instance serves all of them. To bind a
 * further screen, add one more method with the same ActivityInjectorBuilder<*, *, *> return type
 * that calls that component's own factory.
 */
@Module
class ActivityComponentBuilderModule {

    /**
     * Calls builder() on the native credit-history component, a different class from the one
     * behind provideCreditHistoryBuilder near the end of the module. Editing either component
     * therefore leaves the other's builder untouched. The star-projected return type means a
     * receiver can read values typed by the builder's parameters only as their upper bounds, and
     * cannot pass arguments typed by them.
     */
    @Provides
    fun provideCreditHistoryNativeBuilder(): ActivityInjectorBuilder<*, *, *> =
        DaggerCreditHistoryNativeActivityComponent.builder()

    /**
     * Uses newBuilder() rather than builder(), because newBuilder() is the factory this component
     * class exposes. Switching the call to builder() compiles only if the component also declares
     * a method by that name.
     */
    @Provides
    fun provideDeprecationBuilder(): ActivityInjectorBuilder<*, *, *> = DaggerDeprecationActivityComponent.newBuilder()

    /**
     * Uses the same newBuilder() factory name as the deprecation provider just above. Apart from
     * that name, the builder is obtained the same way as the others: one static call, with no
     * configuration before it is returned.
     */
    @Provides
    fun provideDevPreviewBuilder(): ActivityInjectorBuilder<*, *, *> = DaggerDevPreviewActivityComponent.newBuilder()

    /**
     * This component is imported from a presentation package outside the rider tree. It is still
     * returned under the same star-projected builder type, so nothing in the return type tells it
     * apart from the rider screens.
     */
    @Provides
    fun provideTordaTroBuilder(): ActivityInjectorBuilder<*, *, *> =
        DaggerTordaTroActivityComponent.builder()

    /**
     * This is the third provider that calls newBuilder() instead of builder(). Any later change to
     * this component's factory name has to be mirrored in this call.
     */
    @Provides
    fun provideRalnoRioDetailsBuilder(): ActivityInjectorBuilder<*, *, *> =
        DaggerRalnoRioDetailsActivityComponent.newBuilder()

    /**
     * Comes from the admin hosts-panel package and is a separate component from the three admin
     * components bound further down, so each of those four methods returns a builder for its own
     * component only.
     */
    @Provides
    fun provideHostsBuilder(): ActivityInjectorBuilder<*, *, *> = DaggerHostsActivityComponent.builder()

    @Provides
    fun provideIdVerificationBuilder(): ActivityInjectorBuilder<*, *, *> = DaggerIdVerificationActivityComponent.builder()

    @Provides
    fun provideZensaRoBuilder(): ActivityInjectorBuilder<*, *, *> = DaggerZensaRoActivityComponent.builder()

    @Provides
    fun provideJourneyMapBuilder(): ActivityInjectorBuilder<*, *, *> = DaggerJourneyMapActivityComponent.builder()

    /**
     * Builds only the privacy home component. The share-location and preferences privacy screens
     * each get their own provider below, one per component class.
     */
    @Provides
    fun providePrivacyBuilder(): ActivityInjectorBuilder<*, *, *> = DaggerPrivacyActivityComponent.builder()

    /**
     * Names the groceries component by its fully qualified class name instead of an import. The
     * call resolves to the same class either way, so adding an import and shortening the name
     * changes nothing in what is returned.
     */
    @Provides
    fun provideGroceriesContactBuilder(): ActivityInjectorBuilder<*, *, *> =
        com.cydaza.groceries.presentation.injector.DaggerGroceriesContactActivityComponent.builder()

    /**
     * Also fully qualified, and from the same groceries injector package as the contact provider
     * above. The two methods still return builders for two different components.
     */
    @Provides
    fun provideGroceriesSelectPlacesBuilder(): ActivityInjectorBuilder<*, *, *> =
        com.cydaza.groceries.presentation.injector.DaggerGroceriesSelectPlacesActivityComponent.builder()

    /**
     * From here down to the force-location-permission provider, the component classes are written
     * fully qualified at the call site. Their packages are not in the import list, so removing the
     * package prefix would break compilation unless a matching import is added.
     */
    @Provides
    fun provideVerificationCaptureBuilder(): ActivityInjectorBuilder<*, *, *> =
        com.cydaza.rider.presentation.verificationCapture.DaggerVerificationCaptureActivityComponent.builder()

    @Provides
    fun provideGenericErrorBuilder(): ActivityInjectorBuilder<*, *, *> =
        com.cydaza.rider.presentation.genericError.injector.DaggerGenericErrorActivityComponent.builder()

    @Provides
    fun provideSignUpConfirmationBuilder(): ActivityInjectorBuilder<*, *, *> =
        com.cydaza.rider.presentation.login.signupconfirmation.injector.DaggerSignUpConfirmationActivityComponent.builder()

    /**
     * The plain admin component lives in the same package as the imported AdminAuth and
     * AdminNoAuth components, yet it is written fully qualified here. All three classes are
     * distinct, and each provider returns a builder for its own class only.
     */
    @Provides
    fun provideAdminBuilder(): ActivityInjectorBuilder<*, *, *> =
        com.cydaza.rider.presentation.admin.injector.DaggerAdminActivityComponent.builder()

    @Provides
    fun provideIncrementalSignUpBuilder(): ActivityInjectorBuilder<*, *, *> =
        com.cydaza.rider.presentation.incrementalSignUp.injector.DaggerIncrementalSignUpActivityComponent.builder()

    @Provides
    fun provideMiraTorEmptyBuilder(): ActivityInjectorBuilder<*, *, *> =
        com.cydaza.rider.presentation.mirator.DaggerMiraTorEmptyActivityComponent.builder()

    @Provides
    fun provideSignUpErrorBuilder(): ActivityInjectorBuilder<*, *, *> =
        com.cydaza.rider.presentation.login.signuperror.injector.DaggerSignUpErrorActivityComponent.builder()

    @Provides
    fun provideEasyOnboardingBuilder(): ActivityInjectorBuilder<*, *, *> =
        com.cydaza.rider.presentation.onboarding.easy.di.DaggerEasyOnboardingActivityComponent.builder()

    @Provides
    fun provideDeliveryAnnouncementBuilder(): ActivityInjectorBuilder<*, *, *> =
        com.cydaza.rider.presentation.delivery.announcement.injector.DaggerDeliveryAnnouncementActivityComponent.builder()

    @Provides
    fun provideSignUpBuilder(): ActivityInjectorBuilder<*, *, *> =
        com.cydaza.rider.presentation.login.signup.injector.DaggerSignUpActivityComponent.builder()

    @Provides
    fun provideFreeRidesBuilder(): ActivityInjectorBuilder<*, *, *> =
        com.cydaza.rider.presentation.freerides.injector.DaggerFreeRidesActivityComponent.builder()

    /**
     * The force-location-permission component sits in a location injection package outside the
     * rider tree. Like the other fully qualified calls, it needs no import because the package
     * prefix is written out.
     */
    @Provides
    fun provideMovoForceLocationPermissionGrantedBuilder(): ActivityInjectorBuilder<*, *, *> =
        com.cydaza.movo.presentation.location.injection.DaggerMovoForceLocationPermissionGrantedActivityComponent.builder()

    @Provides
    fun provideCydazaGoBuilder(): ActivityInjectorBuilder<*, *, *> = DaggerCydazaGoActivityComponent.builder()

    @Provides
    fun provideRepeatJourneyBuilder(): ActivityInjectorBuilder<*, *, *> = DaggerRepeatJourneyActivityComponent.builder()

    /**
     * The share-location and preferences privacy components come from sibling packages under
     * privacy. Each is built from its own class, so the two methods cannot be swapped without
     * changing which screen's component is created.
     */
    @Provides
    fun providePrivacyShareLocationBuilder(): ActivityInjectorBuilder<*, *, *> =
        DaggerPrivacyShareLocationActivityComponent.builder()

    @Provides
    fun providePrivacyPreferencesBuilder(): ActivityInjectorBuilder<*, *, *> =
        DaggerPrivacyPreferencesActivityComponent.builder()

    @Provides
    fun provideLocationPickerBuilder(): ActivityInjectorBuilder<*, *, *> = DaggerLocationPickerActivityComponent.builder()

    /**
     * The Cydaza Club screens (club home, enrollment flow, benefits by level) share one component, which
     * injects each by its type.
     */
    @Provides
    fun provideCydazaClubBuilder(): ActivityInjectorBuilder<*, *, *> = DaggerCydazaClubActivityComponent.builder()

    /**
     * The benefits-per-level builder comes from the loyalty benefits package and is a different
     * component from the club component bound just above. The two builders are not interchangeable
     * even though both carry the same declared return type.
     */
    @Provides
    fun provideLoyaltyBenefitsPerLevelBuilder(): ActivityInjectorBuilder<*, *, *> =
        DaggerLoyaltyBenefitsPerLevelActivityComponent.builder()

    /**
     * The current-level and next-level components are imported from the same principalscreen
     * package. They are still two classes, so they are bound by two separate providers.
     */
    @Provides
    fun provideLoyaltyCurrentLevelBuilder(): ActivityInjectorBuilder<*, *, *> =
        DaggerLoyaltyCurrentLevelActivityComponent.builder()

    @Provides
    fun provideLoyaltyDiscountDetailBuilder(): ActivityInjectorBuilder<*, *, *> =
        DaggerLoyaltyDiscountDetailActivityComponent.builder()

    @Provides
    fun provideLoyaltyDiscountListBuilder(): ActivityInjectorBuilder<*, *, *> =
        DaggerLoyaltyDiscountListActivityComponent.builder()

    @Provides
    fun provideLoyaltyNextLevelBuilder(): ActivityInjectorBuilder<*, *, *> =
        DaggerLoyaltyNextLevelActivityComponent.builder()

    @Provides
    fun provideLoyaltyPartnerDetailsBuilder(): ActivityInjectorBuilder<*, *, *> =
        DaggerLoyaltyPartnerDetailsActivityComponent.builder()

    @Provides
    fun provideLoyaltyPartnersBuilder(): ActivityInjectorBuilder<*, *, *> = DaggerLoyaltyPartnersActivityComponent.builder()

    @Provides
    fun provideMyAccountBuilder(): ActivityInjectorBuilder<*, *, *> = DaggerMyAccountActivityComponent.builder()

    @Provides
    fun provideMyCompanyBuilder(): ActivityInjectorBuilder<*, *, *> = DaggerMyCompanyActivityComponent.builder()

    @Provides
    fun provideMyConsumptionBuilder(): ActivityInjectorBuilder<*, *, *> = DaggerMyConsumptionActivityComponent.builder()

    @Provides
    fun provideMyPlacesBuilder(): ActivityInjectorBuilder<*, *, *> = DaggerMyPlacesActivityComponent.builder()

    /**
     * The add-or-update place flow, select-place-type and confirm-pickup-point components come
     * from nested packages under myplaces. Each one is bound separately here, away from the
     * my-places home builder just above.
     */
    @Provides
    fun provideAddOrUpdatePlaceFlowBuilder(): ActivityInjectorBuilder<*, *, *> =
        DaggerAddOrUpdatePlaceFlowActivityComponent.builder()

    @Provides
    fun provideNationalIdBuilder(): ActivityInjectorBuilder<*, *, *> = DaggerNationalIdActivityComponent.builder()

    @Provides
    fun provideNewUserOnboardingBuilder(): ActivityInjectorBuilder<*, *, *> =
        DaggerNewUserOnboardingActivityComponent.builder()

    @Provides
    fun provideNewsBuilder(): ActivityInjectorBuilder<*, *, *> = DaggerNewsActivityComponent.builder()

    /**
     * Calls notificationComponentBuilder(), which is the factory name this component class
     * exposes. A plain builder() call would not reach it unless the class also declares that
     * method.
     */
    @Provides
    fun provideNotificationPermissionBuilder(): ActivityInjectorBuilder<*, *, *> =
        DaggerNotificationPermissionActivityComponent.notificationComponentBuilder()

    /**
     * The component class name lacks the Activity suffix the others carry, but it is returned
     * under the same ActivityInjectorBuilder<*, *, *> type. Only that declared type and the call
     * inside decide what this provider supplies.
     */
    @Provides
    fun provideIxdeNiaBuilder(): ActivityInjectorBuilder<*, *, *> = DaggerIxdeNiaComponent.builder()

    /**
     * The permission-requester component is imported from the permission package root, while the
     * notification-permission component above comes from its notification subpackage. They are two
     * separate builders.
     */
    @Provides
    fun providePermissionRequesterBuilder(): ActivityInjectorBuilder<*, *, *> =
        DaggerPermissionRequesterActivityComponent.builder()

    /**
     * The authenticator component shares its injector package with the PriteVel receiver component
     * bound further down. Each provider calls the factory of its own class.
     */
    @Provides
    fun provideAuthenticatorBuilder(): ActivityInjectorBuilder<*, *, *> = DaggerAuthenticatorActivityComponent.builder()

    @Provides
    fun provideUpdatePhoneNumberBuilder(): ActivityInjectorBuilder<*, *, *> =
        DaggerUpdatePhoneNumberActivityComponent.builder()

    @Provides
    fun provideCydazaPhoneValidatorBuilder(): ActivityInjectorBuilder<*, *, *> =
        DaggerCydazaPhoneValidatorActivityComponent.builder()

    @Provides
    fun providePickupImageBuilder(): ActivityInjectorBuilder<*, *, *> = DaggerPickupImageActivityComponent.builder()

    @Provides
    fun provideChangePasswordBuilder(): ActivityInjectorBuilder<*, *, *> = DaggerChangePasswordActivityComponent.builder()

    @Provides
    fun providePopupVehicleBuilder(): ActivityInjectorBuilder<*, *, *> = DaggerPopupVehicleActivityComponent.builder()

    @Provides
    fun provideProfileBuilder(): ActivityInjectorBuilder<*, *, *> = DaggerProfileActivityComponent.builder()

    @Provides
    fun providePreferencesBuilder(): ActivityInjectorBuilder<*, *, *> = DaggerPreferencesActivityComponent.builder()

    @Provides
    fun provideInvitationsBuilder(): ActivityInjectorBuilder<*, *, *> = DaggerInvitationsActivityComponent.builder()

    @Provides
    fun provideElraLixDetailBuilder(): ActivityInjectorBuilder<*, *, *> =
        DaggerElraLixDetailActivityComponent.builder()

    /**
     * The journey base builder comes from the states injector package. The popup-vehicle and
     * contact-info components are imported from packages nested under states, yet they are bound
     * through separate providers.
     */
    @Provides
    fun provideJourneyBaseBuilder(): ActivityInjectorBuilder<*, *, *> = DaggerJourneyBaseActivityComponent.builder()

    @Provides
    fun provideProductDetailBuilder(): ActivityInjectorBuilder<*, *, *> = DaggerProductDetailActivityComponent.builder()

    @Provides
    fun provideJourneyNotificationHandlerBuilder(): ActivityInjectorBuilder<*, *, *> =
        DaggerJourneyNotificationHandlerActivityComponent.builder()

    /**
     * The public web and web components both come from the web injector package. The web builder
     * is provided separately further down, so each screen gets its own component.
     */
    @Provides
    fun providePublicWebBuilder(): ActivityInjectorBuilder<*, *, *> = DaggerPublicWebActivityComponent.builder()

    @Provides
    fun providePaymentBuilder(): ActivityInjectorBuilder<*, *, *> = DaggerPaymentActivityComponent.builder()

    @Provides
    fun provideQRScanBuilder(): ActivityInjectorBuilder<*, *, *> = DaggerQRScanActivityComponent.builder()

    @Provides
    fun providePickSuggestionBuilder(): ActivityInjectorBuilder<*, *, *> = DaggerPickSuggestionActivityComponent.builder()

    @Provides
    fun provideReservationJourneyDetailBuilder(): ActivityInjectorBuilder<*, *, *> =
        DaggerReservationJourneyDetailActivityComponent.builder()

    @Provides
    fun provideBelbeRexBuilder(): ActivityInjectorBuilder<*, *, *> = DaggerBelbeRexActivityComponent.builder()

    @Provides
    fun provideSafetyBuilder(): ActivityInjectorBuilder<*, *, *> = DaggerSafetyActivityComponent.builder()

    @Provides
    fun provideVouchersBuilder(): ActivityInjectorBuilder<*, *, *> = DaggerVouchersActivityComponent.builder()

    @Provides
    fun provideSelectPlaceTypeBuilder(): ActivityInjectorBuilder<*, *, *> = DaggerSelectPlaceTypeActivityComponent.builder()

    /**
     * Calls accessibilityComponentBuilder(), a factory name specific to this component class. This
     * is the second provider, after the notification-permission one, that uses a screen-specific
     * factory name instead of builder().
     */
    @Provides
    fun provideAccessibilityBuilder(): ActivityInjectorBuilder<*, *, *> = DaggerAccessibilityActivityComponent.accessibilityComponentBuilder()

    @Provides
    fun provideLanneVikBuilder(): ActivityInjectorBuilder<*, *, *> = DaggerLanneVikActivityComponent.builder()

    @Provides
    fun provideAddCommentBuilder(): ActivityInjectorBuilder<*, *, *> = DaggerAddCommentActivityComponent.builder()

    @Provides
    fun provideSupportChatBuilder(): ActivityInjectorBuilder<*, *, *> = DaggerSupportChatActivityComponent.builder()

    /**
     * The add-credit-code component shares the payment credit injector package with both
     * credit-history components, but it is bound through its own builder.
     */
    @Provides
    fun provideAddCreditCodeBuilder(): ActivityInjectorBuilder<*, *, *> = DaggerAddCreditCodeActivityComponent.builder()

    @Provides
    fun provideWebBuilder(): ActivityInjectorBuilder<*, *, *> = DaggerWebActivityComponent.builder()

    @Provides
    fun provideAddExternalPaymentMethodGatewayBuilder(): ActivityInjectorBuilder<*, *, *> =
        DaggerAddExternalPaymentMethodGatewayActivityComponent.builder()

    @Provides
    fun providePriteVelReceiverBuilder(): ActivityInjectorBuilder<*, *, *> =
        DaggerPriteVelReceiverActivityComponent.builder()

    @Provides
    fun provideChooseLocationFromMapBuilder(): ActivityInjectorBuilder<*, *, *> =
        DaggerChooseLocationFromMapActivityComponent.builder()

    @Provides
    fun provideWorkProfileBuilder(): ActivityInjectorBuilder<*, *, *> =
        DaggerWorkProfileActivityComponent.builder()

    /**
     * Admin authentication and admin no-authentication are two components imported from the same
     * admin injector package. Each is bound separately, here and three providers further down.
     */
    @Provides
    fun provideAdminAuthBuilder(): ActivityInjectorBuilder<*, *, *> = DaggerAdminAuthActivityComponent.builder()

    @Provides
    fun provideMibeNixJalnoRiaBuilder(): ActivityInjectorBuilder<*, *, *> =
        DaggerMibeNixJalnoRiaActivityComponent.builder()

    @Provides
    fun provideAdminNoAuthBuilder(): ActivityInjectorBuilder<*, *, *> = DaggerAdminNoAuthActivityComponent.builder()

    @Provides
    fun provideRalroLorBuilder(): ActivityInjectorBuilder<*, *, *> =
        DaggerRalroLorActivityComponent.builder()

    @Provides
    fun provideAirlineLoyaltyBuilder(): ActivityInjectorBuilder<*, *, *> = DaggerAirlineLoyaltyActivityComponent.builder()

    @Provides
    fun provideMeetingPointInstructionsBuilder(): ActivityInjectorBuilder<*, *, *> =
        DaggerMeetingPointInstructionsActivityComponent.builder()

    @Provides
    fun provideIxvoRixBuilder(): ActivityInjectorBuilder<*, *, *> = DaggerIxvoRixActivityComponent.builder()

    @Provides
    fun provideSplashBuilder(): ActivityInjectorBuilder<*, *, *> = DaggerSplashActivityComponent.builder()

    @Provides
    fun provideConfirmFavoritePickupPointBuilder(): ActivityInjectorBuilder<*, *, *> =
        DaggerConfirmFavoritePickupPointActivityComponent.builder()

    @Provides
    fun provideContactDriverBuilder(): ActivityInjectorBuilder<*, *, *> = DaggerContactDriverActivityComponent.builder()

    @Provides
    fun provideContactInfoBuilder(): ActivityInjectorBuilder<*, *, *> = DaggerContactInfoActivityComponent.builder()

    @Provides
    fun provideCorporateLinkAccountBuilder(): ActivityInjectorBuilder<*, *, *> =
        DaggerCorporateLinkAccountActivityComponent.builder()

    /**
     * The non-native credit-history builder. It pairs with the native credit-history provider at
     * the top of the module, and each is built from a different component class.
     */
    @Provides
    fun provideCreditHistoryBuilder(): ActivityInjectorBuilder<*, *, *> = DaggerCreditHistoryActivityComponent.builder()

    /**
     * From here to the end of the module, the payment profile, discount and payment-method
     * components are imported from a paymentprofile injector package outside the rider
     * presentation tree. Each provider calls builder() on its own component class.
     */
    @Provides
    fun providePaymentProfileBuilder(): ActivityInjectorBuilder<*, *, *> = DaggerPaymentProfileActivityComponent.builder()

    @Provides
    fun provideDiscountsBuilder(): ActivityInjectorBuilder<*, *, *> = DaggerDiscountsActivityComponent.builder()

    @Provides
    fun provideAddDiscountCodeBuilder(): ActivityInjectorBuilder<*, *, *> = DaggerAddDiscountCodeActivityComponent.builder()

    @Provides
    fun provideDiscountDetailsBuilder(): ActivityInjectorBuilder<*, *, *> = DaggerDiscountDetailsActivityComponent.builder()

    /**
     * The payment-method details and selector builders close the module. Like the methods above
     * them, they take no input and return a fresh unscoped builder on every resolution.
     */
    @Provides
    fun providePaymentMethodDetailsBuilder(): ActivityInjectorBuilder<*, *, *> = DaggerPaymentMethodDetailsActivityComponent.builder()

    @Provides
    fun providePaymentMethodSelectorBuilder(): ActivityInjectorBuilder<*, *, *> = DaggerPaymentMethodSelectorActivityComponent.builder()
}
