/*
 * Wires the corporate link-account activity to its ViewModel factory with Dagger. A Builder
 * collects the UserComponent and the activity, and build() creates the component with fresh
 * CorporateLinkAccountModule, AuthenticatorCoreModule and LoyaltyUseCaseModule instances. During
 * construction, initialize() assembles the graph. Adapters expose UserComponent services, the
 * loyalty use case feeds four use-case providers, the activity feeds the navigator chain, and the
 * environment feeds the user state. CorporateViewModelProvider combines them all. inject() then
 * maps CorporateLinkAccountViewModel to that provider, wraps the map in a RiderViewModelFactory
 * and hands it to ActivityMembersInjector.
 */
package com.cydaza.rider.presentation.loyalty.corporate.injector;

import androidx.lifecycle.ViewModel;

import analytics2.AnalyticsTracker;

import com.cydaza.rider.presentation.authenticator.injector.UserStateProviderFactory;
import com.cydaza.rider.presentation.authenticator.injector.AuthenticatorCoreModule;
import com.cydaza.rider.presentation.loyalty.corporate.CorporateLinkAccountActivity;
import com.cydaza.rider.presentation.loyalty.corporate.CorporateLinkAccountViewModel;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import loyalty5.EmailLookup;
import loyalty5.GetCorporateLinkAccountUseCase;
import loyalty5.PrimaryFetch;
import loyalty5.SecondaryFetch;

import app.injector2.UserComponent;

import app.environment2.Environment2;

import di.d_2;
import di.Preconditions2;

import injectedactivity.ActivityMembersInjector;

import java.util.Map;

import javax.inject.Provider;

import loyalty3.LoyaltyUseCase;
import loyaltynavigation.LoyaltyNavigator;
import navigation.Navigator;
import app.notification4.NotificationSource;
import scheduling.SchedulerProvider;
import app.authenticator2.UserStateProvider;
import app.viewmodel.RiderViewModelFactory;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerCorporateLinkAccountActivityComponent {
  // Private, so the wiring is reached only through the static builder().
  private DaggerCorporateLinkAccountActivityComponent() {
  }

  public static CorporateLinkAccountActivityComponent.CorporateLinkAccountActivityComponentBuilder builder() {
    return new Builder();
  }

  public static final class CorporateLinkAccountActivityComponentImpl implements CorporateLinkAccountActivityComponent {
    public final CorporateLinkAccountActivityComponentImpl component = this;

    /**
     * Kept as a field because viewModelFactory() needs the module again on each injection, long
     * after initialize() has returned.
     */
    public final CorporateLinkAccountModule corporateLinkAccountModule;

    /**
     * Assigned last in initialize() and read by viewModelMap(), so it stays null until
     * construction finishes.
     */
    public dagger.internal.Provider<ViewModel> viewModelProvider;

    public dagger.internal.Provider<Environment2> environmentProvider;

    public dagger.internal.Provider<LoyaltyUseCase> loyaltyUseCaseProvider;

    public dagger.internal.Provider<GetCorporateLinkAccountUseCase> getCorporateLinkAccountUseCaseProvider;

    public dagger.internal.Provider<CorporateLinkAccountActivity> activityProvider;

    public dagger.internal.Provider<Navigator> navigatorProvider;

    public dagger.internal.Provider<LoyaltyNavigator> loyaltyNavigatorProvider;

    public dagger.internal.Provider<SchedulerProvider> schedulerProvider;

    public dagger.internal.Provider<PrimaryFetch> primaryFetchProvider;

    public dagger.internal.Provider<EmailLookup> emailLookupProvider;

    public dagger.internal.Provider<SecondaryFetch> secondaryFetchProvider;

    public dagger.internal.Provider<UserStateProvider> userStateProvider;

    public dagger.internal.Provider<NotificationSource> notificationSourceProvider;

    public dagger.internal.Provider<AnalyticsTracker> analyticsTrackerProvider;

    public CorporateLinkAccountActivityComponentImpl(
        CorporateLinkAccountModule corporateLinkAccountModuleParam,
        AuthenticatorCoreModule authenticatorCoreModuleParam,
        LoyaltyUseCaseModule loyaltyUseCaseModuleParam, UserComponent appComponentParam,
        CorporateLinkAccountActivity activityParam) {
      this.corporateLinkAccountModule = corporateLinkAccountModuleParam;
      // The module field is set first, so both it and the provider graph are complete before any
      // inject call can build a factory.
      initialize(corporateLinkAccountModuleParam, authenticatorCoreModuleParam, loyaltyUseCaseModuleParam, appComponentParam, activityParam);
    }

    public final void initialize(final CorporateLinkAccountModule corporateLinkAccountModuleParam,
        final AuthenticatorCoreModule authenticatorCoreModuleParam,
        final LoyaltyUseCaseModule loyaltyUseCaseModuleParam, final UserComponent appComponentParam,
        final CorporateLinkAccountActivity activityParam) {
      // Provider order matters: every create() call captures the fields as they stand at that
      // moment. environmentProvider must precede the user-state factory, loyaltyUseCaseProvider
      // must precede the four use-case providers, and activityProvider must precede
      // navigatorProvider and then loyaltyNavigatorProvider. Moving a line below its consumer
      // would pass null into the chain.
      this.environmentProvider = new CorporateEnvironmentProvider(appComponentParam);
      // The user state is derived from the environment through AuthenticatorCoreModule, not read
      // from the UserComponent directly.
      this.userStateProvider = UserStateProviderFactory.create(authenticatorCoreModuleParam, environmentProvider);
      this.loyaltyUseCaseProvider = new CorporateSettingsStoreProvider(appComponentParam);
      // One loyaltyUseCaseProvider is shared by four providers here and below. Each of them calls
      // getLoyaltyUseCase() separately whenever it is asked for a value.
      this.getCorporateLinkAccountUseCaseProvider = CorporateGetLinkAccountProvider.create(loyaltyUseCaseModuleParam, loyaltyUseCaseProvider);
      this.schedulerProvider = new CorporateThreadSchedulerProvider(appComponentParam);
      // activityProvider is the only way the activity given to the builder reaches
      // CorporateNavigatorProvider.
      this.activityProvider = d_2.a(activityParam);
      // Navigator first, then LoyaltyNavigator built on top of it, so the second assignment
      // depends on the first already being set.
      this.navigatorProvider = CorporateNavigatorProvider.create(corporateLinkAccountModuleParam, activityProvider);
      this.loyaltyNavigatorProvider = CorporateLoyaltyNavigatorProvider.create(corporateLinkAccountModuleParam, navigatorProvider);
      // The primary fetch, email lookup and secondary fetch come from the resend-validate, link
      // and unlink module methods respectively, all fed from the same LoyaltyUseCase provider.
      this.primaryFetchProvider = CorporatePrimaryFetchProvider.create(loyaltyUseCaseModuleParam, loyaltyUseCaseProvider);
      this.emailLookupProvider = CorporateEmailLookupProvider.create(loyaltyUseCaseModuleParam, loyaltyUseCaseProvider);
      this.secondaryFetchProvider = CorporateSecondaryFetchProvider.create(loyaltyUseCaseModuleParam, loyaltyUseCaseProvider);
      this.notificationSourceProvider = new CorporateEventMessengerProvider(appComponentParam);
      this.analyticsTrackerProvider = new CorporateAnalyticsTrackerProvider(appComponentParam);
      // All ten inputs are set by now. Reordering this line upward would hand null providers to
      // CorporateViewModelProvider.
      this.viewModelProvider = CorporateViewModelProvider.create(corporateLinkAccountModuleParam, getCorporateLinkAccountUseCaseProvider, schedulerProvider, primaryFetchProvider, emailLookupProvider, secondaryFetchProvider, userStateProvider, loyaltyNavigatorProvider, notificationSourceProvider, analyticsTrackerProvider);
    }

    @CanIgnoreReturnValue
    public final CorporateLinkAccountActivity injectCorporateLinkAccountActivity(
        CorporateLinkAccountActivity instance) {
      // Each injection builds a new map and factory through viewModelFactory(), while the provider
      // graph underneath stays the one created in initialize().
      ActivityMembersInjector.injectMembers(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(androidx.appcompat.app.AppCompatActivity activityParam) {
      // The cast throws ClassCastException for any activity other than
      // CorporateLinkAccountActivity, matching the builder's setActivity type.
      inject((CorporateLinkAccountActivity) activityParam);
    }

    public void inject(CorporateLinkAccountActivity activityParam) {
      injectCorporateLinkAccountActivity(activityParam);
    }

    public Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
      // Holds a single entry, so the factory has no provider for any ViewModel class other than
      // CorporateLinkAccountViewModel.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(CorporateLinkAccountViewModel.class, viewModelProvider);
    }

    public RiderViewModelFactory viewModelFactory() {
      // viewModelMap() is called again here, so every factory gets its own freshly built map.
      return CorporateViewModelFactoryProvider.create(corporateLinkAccountModule, viewModelMap());
    }

    /**
     * Reads the environment from the UserComponent on every get(). Its only consumer in this
     * component is the user-state factory.
     */
    public static final class CorporateEnvironmentProvider implements dagger.internal.Provider<Environment2> {
      public final UserComponent appComponent;

      public CorporateEnvironmentProvider(UserComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public Environment2 get() {
        // No value is stored, so a changed environment in the UserComponent is seen on the next
        // call.
        return Preconditions2.checkComponentReturn(appComponent.getEnvironment());
      }
    }

    /**
     * Queries getLoyaltyUseCase() on each get(), so the four use-case providers that share this
     * adapter trigger four separate calls per ViewModel.
     */
    public static final class CorporateSettingsStoreProvider implements dagger.internal.Provider<LoyaltyUseCase> {
      public final UserComponent appComponent;

      public CorporateSettingsStoreProvider(UserComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public LoyaltyUseCase get() {
        return Preconditions2.checkComponentReturn(appComponent.getLoyaltyUseCase());
      }
    }

    /**
     * Adapts the UserComponent's thread scheduler. Its value must also be a SchedulerProvider2, or
     * the cast in CorporateViewModelProvider fails.
     */
    public static final class CorporateThreadSchedulerProvider implements dagger.internal.Provider<SchedulerProvider> {
      public final UserComponent appComponent;

      public CorporateThreadSchedulerProvider(UserComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public SchedulerProvider get() {
        return Preconditions2.checkComponentReturn(appComponent.getThreadScheduler());
      }
    }

    /**
     * Adapts the UserComponent's notification source into the provider the ViewModel needs.
     */
    public static final class CorporateEventMessengerProvider implements dagger.internal.Provider<NotificationSource> {
      public final UserComponent appComponent;

      public CorporateEventMessengerProvider(UserComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public NotificationSource get() {
        return Preconditions2.checkComponentReturn(appComponent.getNotificationSource());
      }
    }

    /**
     * Adapts the UserComponent's analytics tracker. The benefits component reads its tracker the
     * same way, so both screens get the tracker from that one component method.
     */
    public static final class CorporateAnalyticsTrackerProvider implements dagger.internal.Provider<AnalyticsTracker> {
      public final UserComponent appComponent;

      public CorporateAnalyticsTrackerProvider(UserComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public AnalyticsTracker get() {
        return Preconditions2.checkComponentReturn(appComponent.getAnalyticsTracker());
      }
    }
  }

  public static final class Builder implements CorporateLinkAccountActivityComponent.CorporateLinkAccountActivityComponentBuilder {
    /**
     * Stays null until setDependencyComponent runs. build() rejects a missing value through
     * Preconditions2.checkSet.
     */
    public UserComponent appComponent;

    public CorporateLinkAccountActivity activity;

    private Builder() {
    }

    @Override
    public Builder setDependencyComponent(app.injector2.AppDependencies appComponentParam) {
      // Accepts any AppDependencies but casts to UserComponent, so passing another implementation
      // throws ClassCastException before build().
      this.appComponent = (UserComponent) Preconditions2.checkInstance(appComponentParam);
      return this;
    }

    @Override
    public Builder setActivity(androidx.appcompat.app.AppCompatActivity activityParam) {
      // Any AppCompatActivity subclass other than CorporateLinkAccountActivity fails this cast.
      this.activity = (CorporateLinkAccountActivity) Preconditions2.checkInstance(activityParam);
      return this;
    }

    @Override
    public CorporateLinkAccountActivityComponent build() {
      // Both setters must have run. These checks stop build() before any module or provider is
      // created.
      Preconditions2.checkSet(appComponent, UserComponent.class);
      Preconditions2.checkSet(activity, CorporateLinkAccountActivity.class);
      // Each build makes new module instances, so separate components never share module objects,
      // only the UserComponent and activity they were given.
      return new CorporateLinkAccountActivityComponentImpl(new CorporateLinkAccountModule(), new AuthenticatorCoreModule(), new LoyaltyUseCaseModule(), appComponent, activity);
    }
  }
}
