/*
 * Provides the contact info detail services: a phone data source, phone and text validators, and
 * presenters typed as BasePresenter<*>. It pulls in UserUseCaseModule for user-related bindings.
 * provideContactInfoViewPresenter combines this module's MobileDataSource with the
 * MobileDataUseCase and ContactInfoNavigator supplied by ContactInfoModule. Every method is
 * unscoped, so each request yields a new object.
 */
package com.cydaza.rider.presentation.states.contactinfo.injector

import account.CurrentUserRepository
import app.authenticator2.MobileDataRepository
import app.authenticator2.MobileDataSource
import app.authenticator2.MobileDataUseCase
import app.configuration2.ConfigurationProvider
import app.contactinfo.ContactInfoNavigator
import app.contactinfo.detail.ContactInfoDetailPresenter
import app.di15.UserUseCaseModule
import flavor.AppBuildResource
import app.presentation.base.BasePresenter
import app.profile.phoneprefix.PhonePrefixSelectorPresenter
import app.strings.StringProvider
import analytics2.AnalyticsTracker
import viewstate.ViewStateLookup
import dagger.Module
import dagger.Provides
import journey.creation.NordaVanUIValueProvider
import javax.inject.Named
import validation.NonBlankValidator
import validation.PhoneValidator
import validation.Validator

@Module(
    includes = [UserUseCaseModule::class]
)
class ContactInfoServicesModule {

  @Provides
  fun provideDefaultPresenter(): BasePresenter<*> {
    // Takes no dependencies; the phone prefix selector presenter is constructed with an empty
    // argument list.
    return PhonePrefixSelectorPresenter()
  }

  /**
   * Combines configuration and build resources into the MobileDataSource that the detail presenter
   * below receives as getPhoneInformation.
   */
  @Provides
  fun providePhoneInformation(
      getConfiguration: ConfigurationProvider,
      appBuildResource: AppBuildResource
  ): MobileDataSource {
    return MobileDataRepository(
        getConfiguration,
        appBuildResource
    )
  }

  @Provides
  fun provideFormatter(): PhoneValidator = PhoneValidator()

  @Provides
  @Named("text-validator")
  fun provideTextValidator(): Validator = NonBlankValidator()

  /**
   * Receives both phone data bindings, MobileDataSource from this module and MobileDataUseCase
   * from ContactInfoModule, along with string resources and the shared navigator type.
   */
  @Provides
  fun provideContactInfoViewPresenter(
      viewStateLoader: ViewStateLookup,
      getCurrentUserUseCase: CurrentUserRepository,
      getPhoneInformation: MobileDataSource,
      getStaticMobileData: MobileDataUseCase,
      analyticsService: AnalyticsTracker,
      navigator: ContactInfoNavigator,
      resourcesProvider: StringProvider,
      nordaVanUI: NordaVanUIValueProvider
  ): BasePresenter<*> {
    return ContactInfoDetailPresenter(
        viewStateLoader,
        getCurrentUserUseCase,
        getPhoneInformation,
        getStaticMobileData,
        analyticsService,
        navigator,
        resourcesProvider,
        nordaVanUI
    )
  }
}
