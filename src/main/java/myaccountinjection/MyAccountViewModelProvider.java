/*
 * Supplies the My account ViewModel from seven collaborators by way of
 * MyAccountModule.provideMyAccountViewModel. get() pulls one value from each provider in field
 * order and forwards them, with the module, to the static provide. provide returns the module's
 * result after Preconditions2.checkProvidesReturn. The result is typed as the plain androidx
 * ViewModel, which matches the values of the creators map that RiderViewModelFactoryProvider
 * passes to MyAccountModule.provideViewModelFactory.
 */
package myaccountinjection;

import account.CurrentUserRepository;
import analytics2.AnalyticsTracker;
import androidx.lifecycle.ViewModel;
import app.menu.MenuItemsUseCase;
import app.myaccount.di.MyAccountModule;
import app.state2.StateReader;
import app.strings.StringProvider;
import dagger.internal.Provider;
import di.c_2;
import di.Preconditions2;
import myaccount.MyAccountNavigator;
import scheduling.SchedulerProvider2;

/**
 * Builds a ViewModel through MyAccountModule.provideMyAccountViewModel.
 * Each get() asks the providers again, so nothing is held here.
 */
public final class MyAccountViewModelProvider implements c_2<ViewModel> {
  public final MyAccountModule module;

  /**
   * The MenuItemsUseCase here is the type MenuInteractorFactory produces, and the
   * MyAccountNavigator behind navigatorProvider is the type MyAccountNavigatorFactory produces.
   */
  public final Provider<MenuItemsUseCase> getMyAccountSectionsProvider;

  public final Provider<CurrentUserRepository> getCurrentUserUseCaseProvider;

  public final Provider<StateReader> resultStateLoaderProvider;

  public final Provider<MyAccountNavigator> navigatorProvider;

  public final Provider<StringProvider> resourcesProviderProvider;

  public final Provider<SchedulerProvider2> threadSchedulerProvider;

  public final Provider<AnalyticsTracker> analyticsServiceProvider;

  public MyAccountViewModelProvider(MyAccountModule module, Provider<MenuItemsUseCase> getMyAccountSectionsProvider, Provider<CurrentUserRepository> getCurrentUserUseCaseProvider, Provider<StateReader> resultStateLoaderProvider, Provider<MyAccountNavigator> navigatorProvider, Provider<StringProvider> resourcesProviderProvider, Provider<SchedulerProvider2> threadSchedulerProvider, Provider<AnalyticsTracker> analyticsServiceProvider) {
    this.module = module;
    this.getMyAccountSectionsProvider = getMyAccountSectionsProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.resultStateLoaderProvider = resultStateLoaderProvider;
    this.navigatorProvider = navigatorProvider;
    this.resourcesProviderProvider = resourcesProviderProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public ViewModel get() {
    // Arguments are evaluated left to right, so the providers are asked in the order listed,
    // sections first and analytics last. All seven are asked on every call, so each new view model
    // gets fresh values from any unscoped provider.
    return provide(module, getMyAccountSectionsProvider.get(), getCurrentUserUseCaseProvider.get(), resultStateLoaderProvider.get(), navigatorProvider.get(), resourcesProviderProvider.get(), threadSchedulerProvider.get(), analyticsServiceProvider.get());
  }

  public static MyAccountViewModelProvider create(MyAccountModule module, Provider<MenuItemsUseCase> getMyAccountSectionsProvider, Provider<CurrentUserRepository> getCurrentUserUseCaseProvider, Provider<StateReader> resultStateLoaderProvider, Provider<MyAccountNavigator> navigatorProvider, Provider<StringProvider> resourcesProviderProvider, Provider<SchedulerProvider2> threadSchedulerProvider, Provider<AnalyticsTracker> analyticsServiceProvider) {
    return new MyAccountViewModelProvider(module, getMyAccountSectionsProvider, getCurrentUserUseCaseProvider, resultStateLoaderProvider, navigatorProvider, resourcesProviderProvider, threadSchedulerProvider, analyticsServiceProvider);
  }

  public static ViewModel provide(MyAccountModule instance, MenuItemsUseCase getMyAccountSections, CurrentUserRepository getCurrentUserUseCase, StateReader resultStateLoader, MyAccountNavigator navigator, StringProvider resourcesProvider, SchedulerProvider2 threadScheduler, AnalyticsTracker analyticsService) {
    // Provider fields and module parameters line up one to one in the same order. The constructor,
    // create, get and provide each repeat the full list, so adding a dependency means changing all
    // four together.
    return Preconditions2.checkProvidesReturn(instance.provideMyAccountViewModel(getMyAccountSections, getCurrentUserUseCase, resultStateLoader, navigator, resourcesProvider, threadScheduler, analyticsService));
  }
}

