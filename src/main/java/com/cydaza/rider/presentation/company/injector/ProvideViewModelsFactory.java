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

/**
 * Builds the ViewModel registered under CompanyUserViewModel. Its eleven dependencies cross
 * modules: the activate and disable contracts come from the user-section module, while the form
 * contracts come from the user data module.
 */
public final class ProvideViewModelsFactory implements gg0.c_2<ViewModel> {
  public final MyCompanyUserDataModule module;

  public final gg0.f<StringProvider> firstProvider;

  public final gg0.f<ViewStateLookup> secondProvider;

  public final gg0.f<MyCompanyNavigator> thirdProvider;

  public final gg0.f<SchedulerProvider2> fourthProvider;

  public final gg0.f<AnalyticsTracker> fifthProvider;

  public final gg0.f<DestinationUrlBuilder> sixthProvider;

  public final gg0.f<ActivateUserContract> seventhProvider;

  public final gg0.f<DisableUserContract> eighthProvider;

  public final gg0.f<GetUserDataFormContract> ninthProvider;

  public final gg0.f<UserDataFormSubmitContract> tenthProvider;

  public final gg0.f<CurrentUserRepository> eleventhProvider;

  /**
   * All eleven provider types differ, so a swapped pair here or in create fails to compile. The
   * order still has to match the parameters of provideMyCompanyUserDataViewModel.
   */
  public ProvideViewModelsFactory(MyCompanyUserDataModule module,
      gg0.f<StringProvider> firstProvider, gg0.f<ViewStateLookup> secondProvider,
      gg0.f<MyCompanyNavigator> thirdProvider, gg0.f<SchedulerProvider2> fourthProvider,
      gg0.f<AnalyticsTracker> fifthProvider, gg0.f<DestinationUrlBuilder> sixthProvider,
      gg0.f<ActivateUserContract> seventhProvider, gg0.f<DisableUserContract> eighthProvider,
      gg0.f<GetUserDataFormContract> ninthProvider,
      gg0.f<UserDataFormSubmitContract> tenthProvider,
      gg0.f<CurrentUserRepository> eleventhProvider) {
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
    // Every get resolves all eleven dependencies left to right before calling the module. Each
    // ViewModel built therefore gets whatever those providers return at that moment, including the
    // CurrentUserRepository made from the scheduler, app user manager and user repository.
    return provide(module, firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get(), sixthProvider.get(), seventhProvider.get(), eighthProvider.get(), ninthProvider.get(), tenthProvider.get(), eleventhProvider.get());
  }

  public static ProvideViewModelsFactory create(MyCompanyUserDataModule module,
      gg0.f<StringProvider> firstProvider, gg0.f<ViewStateLookup> secondProvider,
      gg0.f<MyCompanyNavigator> thirdProvider, gg0.f<SchedulerProvider2> fourthProvider,
      gg0.f<AnalyticsTracker> fifthProvider, gg0.f<DestinationUrlBuilder> sixthProvider,
      gg0.f<ActivateUserContract> seventhProvider, gg0.f<DisableUserContract> eighthProvider,
      gg0.f<GetUserDataFormContract> ninthProvider,
      gg0.f<UserDataFormSubmitContract> tenthProvider,
      gg0.f<CurrentUserRepository> eleventhProvider) {
    return new ProvideViewModelsFactory(module, firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider, seventhProvider, eighthProvider, ninthProvider, tenthProvider, eleventhProvider);
  }

  /**
   * Arguments keep the order of the provider fields, so first through eleventh line up with the
   * constructor.
   */
  public static ViewModel provide(MyCompanyUserDataModule instance, StringProvider first,
      ViewStateLookup second, MyCompanyNavigator third, SchedulerProvider2 fourth,
      AnalyticsTracker fifth, DestinationUrlBuilder sixth, ActivateUserContract seventh,
      DisableUserContract eighth, GetUserDataFormContract ninth,
      UserDataFormSubmitContract tenth, CurrentUserRepository eleventh) {
    return gg0.e_2.e(instance.provideMyCompanyUserDataViewModel(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh));
  }
}
