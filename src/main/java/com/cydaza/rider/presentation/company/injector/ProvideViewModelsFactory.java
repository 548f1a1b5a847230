/*
 * Builds the user data view model that the component registers under CompanyUserViewModel. get
 * resolves eleven providers and passes them in order to provideMyCompanyUserDataViewModel on
 * MyCompanyUserDataModule, and the result comes back as a plain ViewModel after
 * checkProvidesReturn. Its inputs mix shared services, two contracts from
 * MyCompanyUserSectionModule, two from MyCompanyUserDataModule and a CurrentUserRepository, which
 * is more dependencies than any other create call in the component takes.
 */
package com.cydaza.rider.presentation.company.injector;

import androidx.lifecycle.ViewModel;

import account.CurrentUserRepository;
import analytics2.AnalyticsTracker;
import app.company2.ActivateUserContract;
import app.company2.DisableUserContract;
import app.company2.GetUserDataFormContract;
import app.company2.UserDataFormSubmitContract;
import app.help2.DestinationUrlBuilder;
import scheduling.SchedulerProvider2;
import app.strings.StringProvider;
import viewstate.ViewStateLookup;
import mycompany.MyCompanyNavigator;

public final class ProvideViewModelsFactory implements di.c_2<ViewModel> {
  public final MyCompanyUserDataModule module;

  /**
   * The first six providers are shared services that the component also hands to other screen
   * factories.
   */
  public final dagger.internal.Provider<StringProvider> firstProvider;

  public final dagger.internal.Provider<ViewStateLookup> secondProvider;

  public final dagger.internal.Provider<MyCompanyNavigator> thirdProvider;

  public final dagger.internal.Provider<SchedulerProvider2> fourthProvider;

  public final dagger.internal.Provider<AnalyticsTracker> fifthProvider;

  public final dagger.internal.Provider<DestinationUrlBuilder> sixthProvider;

  /**
   * ActivateUserContract, the same provider the user section view model receives.
   */
  public final dagger.internal.Provider<ActivateUserContract> seventhProvider;

  /**
   * DisableUserContract, built by MyCompanyUserSectionModule but consumed only here.
   */
  public final dagger.internal.Provider<DisableUserContract> eighthProvider;

  /**
   * The form read and submit contracts, both from MyCompanyUserDataModule like this factory's own
   * module.
   */
  public final dagger.internal.Provider<GetUserDataFormContract> ninthProvider;

  public final dagger.internal.Provider<UserDataFormSubmitContract> tenthProvider;

  /**
   * CurrentUserRepository from CurrentUserRepositoryFactory, which combines the scheduler,
   * AppUserManager and UserRepository.
   */
  public final dagger.internal.Provider<CurrentUserRepository> eleventhProvider;

  public ProvideViewModelsFactory(MyCompanyUserDataModule module,
      dagger.internal.Provider<StringProvider> firstProvider, dagger.internal.Provider<ViewStateLookup> secondProvider,
      dagger.internal.Provider<MyCompanyNavigator> thirdProvider, dagger.internal.Provider<SchedulerProvider2> fourthProvider,
      dagger.internal.Provider<AnalyticsTracker> fifthProvider, dagger.internal.Provider<DestinationUrlBuilder> sixthProvider,
      dagger.internal.Provider<ActivateUserContract> seventhProvider, dagger.internal.Provider<DisableUserContract> eighthProvider,
      dagger.internal.Provider<GetUserDataFormContract> ninthProvider,
      dagger.internal.Provider<UserDataFormSubmitContract> tenthProvider,
      dagger.internal.Provider<CurrentUserRepository> eleventhProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
    this.seventhProvider = seventhProvider;
    this.eighthProvider = eighthProvider;
    this.ninthProvider = ninthProvider;
    this.tenthProvider = tenthProvider;
    this.eleventhProvider = eleventhProvider;
  }

  @Override
  public ViewModel get() {
    // All eleven providers are resolved on every get, left to right, before the module runs; an
    // exception from any one stops the call before the module is reached.
    return provide(module, firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get(), sixthProvider.get(), seventhProvider.get(), eighthProvider.get(), ninthProvider.get(), tenthProvider.get(), eleventhProvider.get());
  }

  /**
   * All eleven provider types differ, so a misordered argument in the component's call does not
   * compile.
   */
  public static ProvideViewModelsFactory create(MyCompanyUserDataModule module,
      dagger.internal.Provider<StringProvider> firstProvider, dagger.internal.Provider<ViewStateLookup> secondProvider,
      dagger.internal.Provider<MyCompanyNavigator> thirdProvider, dagger.internal.Provider<SchedulerProvider2> fourthProvider,
      dagger.internal.Provider<AnalyticsTracker> fifthProvider, dagger.internal.Provider<DestinationUrlBuilder> sixthProvider,
      dagger.internal.Provider<ActivateUserContract> seventhProvider, dagger.internal.Provider<DisableUserContract> eighthProvider,
      dagger.internal.Provider<GetUserDataFormContract> ninthProvider,
      dagger.internal.Provider<UserDataFormSubmitContract> tenthProvider,
      dagger.internal.Provider<CurrentUserRepository> eleventhProvider) {
    return new ProvideViewModelsFactory(module, firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider, seventhProvider, eighthProvider, ninthProvider, tenthProvider, eleventhProvider);
  }

  /**
   * The parameters are named only by position, so the type of each one, not its name, tells which
   * dependency it carries.
   */
  public static ViewModel provide(MyCompanyUserDataModule instance, StringProvider first,
      ViewStateLookup second, MyCompanyNavigator third, SchedulerProvider2 fourth,
      AnalyticsTracker fifth, DestinationUrlBuilder sixth, ActivateUserContract seventh,
      DisableUserContract eighth, GetUserDataFormContract ninth,
      UserDataFormSubmitContract tenth, CurrentUserRepository eleventh) {
    return di.Preconditions2.checkProvidesReturn(instance.provideMyCompanyUserDataViewModel(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh));
  }
}
