/*
 * Builds and holds the object graph for the new-user onboarding activity. A builder collects the
 * parent UserComponent and the activity. The component then wires providers for onboarding
 * navigation, user profile, mobile data, payment and accessibility, and injection hands the
 * activity a view-model factory built from four of those providers. Most basic services are not
 * created here; small nested provider classes fetch them on demand from the UserComponent, each
 * calling one of its getters. All provider fields are assigned once, in the constructor, in
 * dependency order across three initialize methods, and later code in this class only reads them.
 */
package com.cydaza.rider.presentation.newuseronboarding.injector;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import account.AvatarUpdateContract;
import account.CurrentUserRepository;

import app.accessibility.AccessibilityApi;
import app.accessibility.AccessibilityResource;
import app.accessibility.GetAccessibilityOptions;
import app.accessibility.PostAccessibilityOptionUseCase;

import app.accessibility2.AccessibilityViewModel;

import analytics2.AnalyticsTracker;

import accessibility2.AccessibilityAnnouncer;

import api.ApiClient;

import app.environment.ApiClientBuilder;

import app.cache.DatabaseCache;
import app.cache.DatabaseHelper;
import app.cache.ReactiveCache;
import app.cache.SharedDatabaseHelper;

import app.injection.Clock2;

import com.cydaza.rider.data.accessibility.AccessibilityApiDefinition;
import com.cydaza.rider.data.payment.PaymentMethodApiDefinition;
import com.cydaza.rider.data.payment.PaymentMethodOptionsApiDefinition;
import com.cydaza.rider.data.profile.ProfileApiDefinition;
import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import com.cydaza.rider.domain.accessibility.model.AccessibilityOption;
import com.cydaza.rider.domain.mobiledata.MobileData;
import com.cydaza.rider.domain.profile.DomainUserProfile;
import com.cydaza.rider.domain.profile.UserProfileManager;
import com.cydaza.rider.injector.application.MobileDataModule;
import com.cydaza.rider.permission.PermissionRequester;
import com.cydaza.rider.presentation.accessibility.injector.AccessibilityApiDefinitionProvider;
import com.cydaza.rider.presentation.accessibility.injector.AccessibilityApiFactory;
import com.cydaza.rider.presentation.accessibility.injector.AccessibilityCacheFactory;
import com.cydaza.rider.presentation.accessibility.injector.AccessibilityDatabaseRepositoryFactory;
import com.cydaza.rider.presentation.accessibility.injector.AccessibilityMapperFactory;
import com.cydaza.rider.presentation.accessibility.injector.AccessibilityModule;
import com.cydaza.rider.presentation.accessibility.injector.AccessibilityOptionsMapFactory;
import com.cydaza.rider.presentation.accessibility.injector.AccessibilityOptionsStoreFactory;
import com.cydaza.rider.presentation.accessibility.injector.AccessibilityTrackerFactory;
import com.cydaza.rider.presentation.accessibility.injector.AccessibilityUseCaseFactory;
import com.cydaza.rider.presentation.newuseronboarding.NewUserOnboardingActivity;
import com.cydaza.rider.presentation.payment.injector.LocalPaymentMethodStoreFactory;
import com.cydaza.rider.presentation.payment.injector.PaymentDataModule;
import com.cydaza.rider.presentation.payment.injector.PaymentMethodApiDefinitionFactory;
import com.cydaza.rider.presentation.payment.injector.PaymentMethodApiFactory;
import com.cydaza.rider.presentation.payment.injector.PaymentMethodOptionsApiDefinitionFactory;
import com.cydaza.rider.presentation.payment.injector.PaymentMethodOptionsApiFactory;
import com.cydaza.rider.presentation.payment.injector.PaymentOptionsProvider;
import com.cydaza.rider.presentation.profile.injector.ProfileApiProvider;
import com.cydaza.rider.presentation.profile.injector.ProfileCacheProvider;
import com.cydaza.rider.presentation.profile.injector.ProfileDataSourceProvider;
import com.cydaza.rider.presentation.profile.injector.ProfileModule;
import com.cydaza.rider.presentation.profile.injector.UserProfileFactory;
import com.cydaza.rider.presentation.renveno.screen.injector.ProfileSafetyRepositoryFactory;
import com.cydaza.rider.presentation.renveno.screen.injector.SafetyUserModule;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import app.environment2.Environment2;

import java.util.Map;

import javax.inject.Provider;

import app.cache2.InMemoryCache;

import app.di12.MobileDataCacheProvider;
import app.di12.MobileDataHolderProvider;
import app.di12.MobileDataRepositoryProvider;
import app.di12.MobileDataStoreProvider;

import app.notification2.NotificationSettingsGateway;

import onboarding.OnboardingActivityMembersInjector;
import onboarding2.OnboardingNavigator;
import onboarding2.OnboardingViewModel;

import payment.gateway2.PaymentGatewayRepository;

import payment.method.LocalPaymentMethodStore;
import payment.method.PaymentMethodApi;
import payment.method.PaymentMethodOptionsApi;
import payment.method.PaymentMethodRepository;

import app.evbetec.PaymentMethodOnboardingViewModel;

import paymentselector.PaymentMethodSourceFactory;
import payment.selector.PaymentSelectorModule;

import payment7.PaymentMethodSource;

import password.UserProfileSource;

import scheduling.SchedulerProvider2;

import app.state2.StateReader;

import app.strings.StringProvider;

import app.di15.CurrentUserRepositoryFactory;
import app.di15.UserUseCaseModule;

import app.user3.AppUserManager;
import app.user3.UserRepository;

import app.injector2.UserComponent;

import app.viewmodel.RiderViewModelFactory;

import viewstate.ViewStateLookup;
import viewstate.ViewStateSink;

import onboarding.welcome.AvatarOnboardingViewModel;

/**
 * Holds no state; the private constructor leaves the static builder() as the way to obtain a
 * component from this class.
 */
public final class DaggerNewUserOnboardingActivityComponent {
  private DaggerNewUserOnboardingActivityComponent() {
  }

  /**
   * Returns a fresh builder whose userComponent and activity are both null, so
   * setDependencyComponent and setActivity must be called before build().
   */
  public static NewUserOnboardingActivityComponent.Builder builder() {
    return new ActivityComponentBuilder(null);
  }

  /**
   * Collects the two inputs build() needs. Both setters return the same builder for chaining, and
   * calling a setter again replaces the earlier value.
   */
  public static final class ActivityComponentBuilder implements NewUserOnboardingActivityComponent.Builder {
    public UserComponent userComponent;

    public NewUserOnboardingActivity activity;

    public ActivityComponentBuilder(ModuleHolder moduleHolder) {
      this();
    }

    /**
     * The parameter is typed as AppCompatActivity to match the interface, but the result of
     * checkInstance is cast to NewUserOnboardingActivity. Any other activity type therefore fails
     * here with ClassCastException, before any wiring starts.
     */
    @Override
    public ActivityComponentBuilder setActivity(androidx.appcompat.app.AppCompatActivity activity) {
      this.activity = (NewUserOnboardingActivity) di.Preconditions2.checkInstance(activity);
      return this;
    }

    /**
     * Passes both inputs to checkSet first, then creates a new instance of each of the eight
     * modules. Each build() call therefore yields an independent graph. For example, calling
     * build() twice on one builder gives two components with separate NewUserOnboardingModule
     * objects that share the same UserComponent and activity.
     */
    @Override
    public NewUserOnboardingActivityComponent build() {
      di.Preconditions2.checkSet(userComponent, UserComponent.class);
      di.Preconditions2.checkSet(activity, NewUserOnboardingActivity.class);
      return new NewUserOnboardingActivityComponentImpl(new NewUserOnboardingModule(), new UserUseCaseModule(), new ProfileModule(), new MobileDataModule(), new SafetyUserModule(), new PaymentDataModule(), new PaymentSelectorModule(), new AccessibilityModule(), userComponent, activity);
    }

    /**
     * Accepts the broader AppDependencies type the interface requires but casts it to
     * UserComponent, so only a UserComponent works here. The nested providers later call
     * UserComponent-specific getters such as getViewStateLookup and getUserDatabaseHelper on it.
     */
    @Override
    public ActivityComponentBuilder setDependencyComponent(app.injector2.AppDependencies userComponent) {
      this.userComponent = (UserComponent) di.Preconditions2.checkInstance(userComponent);
      return this;
    }

    private ActivityComponentBuilder() {
    }
  }

  /**
   * Owns one provider field per binding. The four ViewModel-typed fields feed viewModelMap, and
   * the other fields are inputs to further factories inside the initialize methods.
   */
  public static final class NewUserOnboardingActivityComponentImpl implements NewUserOnboardingActivityComponent {
    /**
     * Kept after construction because createViewModelFactory calls provideViewModelFactory on this
     * same module instance, which also backs all four view-model providers.
     */
    public final NewUserOnboardingModule newUserOnboardingModule;

    public final NewUserOnboardingActivityComponentImpl component = this;

    public dagger.internal.Provider<ViewStateLookup> viewStateLookupProvider;

    public dagger.internal.Provider<NewUserOnboardingActivity> activityProvider;

    public dagger.internal.Provider<ViewStateSink> viewStateSinkProvider;

    public dagger.internal.Provider<OnboardingNavigator> onboardingNavigatorProvider;

    /**
     * Typed as ViewModel rather than the concrete class so it can go straight into the map built
     * by viewModelMap; the avatar, payment and accessibility view-model fields follow the same
     * rule.
     */
    public dagger.internal.Provider<ViewModel> onboardingViewModelProvider;

    public dagger.internal.Provider<SchedulerProvider2> schedulerProvider;

    public dagger.internal.Provider<AppUserManager> appUserManagerProvider;

    public dagger.internal.Provider<UserRepository> userRepositoryProvider;

    public dagger.internal.Provider<CurrentUserRepository> currentUserRepositoryProvider;

    public dagger.internal.Provider<NotificationSettingsGateway> notificationSettingsGatewayProvider;

    public dagger.internal.Provider<AccessibilityAnnouncer> accessibilityAnnouncerProvider;

    public dagger.internal.Provider<PermissionRequester> permissionRequesterProvider;

    public dagger.internal.Provider<Environment2> environmentProvider;

    public dagger.internal.Provider<ApiClientBuilder> apiClientBuilderProvider;

    public dagger.internal.Provider<ProfileApiDefinition> profileApiDefinitionProvider;

    public dagger.internal.Provider<UserProfileSource> userProfileSourceProvider;

    public dagger.internal.Provider<Clock2> clockProvider;

    /**
     * The MobileData in-memory and database caches are combined into
     * mobileDataReactiveCacheProvider. Of the three, only that reactive cache is handed on, to the
     * user profile manager.
     */
    public dagger.internal.Provider<InMemoryCache<String, MobileData>> mobileDataInMemoryCacheProvider;

    public dagger.internal.Provider<SharedDatabaseHelper> sharedDatabaseHelperProvider;

    public dagger.internal.Provider<CacheItemGsonAdapter<String, MobileData>> mobileDataSerializerProvider;

    public dagger.internal.Provider<DatabaseCache<String, MobileData>> mobileDataDatabaseCacheProvider;

    public dagger.internal.Provider<ReactiveCache<String, MobileData>> mobileDataReactiveCacheProvider;

    public dagger.internal.Provider<InMemoryCache<String, DomainUserProfile>> userProfileInMemoryCacheProvider;

    public dagger.internal.Provider<ReactiveCache<String, DomainUserProfile>> userProfileReactiveCacheProvider;

    public dagger.internal.Provider<UserProfileManager> userProfileManagerProvider;

    public dagger.internal.Provider<AvatarUpdateContract> avatarUpdateContractProvider;

    public dagger.internal.Provider<AnalyticsTracker> analyticsTrackerProvider;

    public dagger.internal.Provider<StateReader> stateReaderProvider;

    public dagger.internal.Provider<StringProvider> stringProviderProvider;

    public dagger.internal.Provider<ViewModel> avatarOnboardingViewModelProvider;

    public dagger.internal.Provider<ApiClient> apiClientProvider;

    public dagger.internal.Provider<PaymentMethodApiDefinition> paymentMethodApiDefinitionProvider;

    public dagger.internal.Provider<PaymentMethodApi> paymentMethodApiProvider;

    public dagger.internal.Provider<PaymentMethodOptionsApiDefinition> paymentMethodOptionsApiDefinitionProvider;

    public dagger.internal.Provider<PaymentMethodOptionsApi> paymentMethodOptionsApiProvider;

    public dagger.internal.Provider<PaymentGatewayRepository> paymentGatewayRepositoryProvider;

    public dagger.internal.Provider<Context> contextProvider;

    public dagger.internal.Provider<LocalPaymentMethodStore> localPaymentMethodStoreProvider;

    public dagger.internal.Provider<PaymentMethodRepository> paymentMethodRepositoryProvider;

    public dagger.internal.Provider<PaymentMethodSource> paymentMethodSourceProvider;

    public dagger.internal.Provider<ViewModel> paymentMethodOnboardingViewModelProvider;

    public dagger.internal.Provider<DatabaseHelper> databaseHelperProvider;

    public dagger.internal.Provider<CacheItemGsonAdapter<String, AccessibilityOption>> accessibilityOptionSerializerProvider;

    public dagger.internal.Provider<DatabaseCache<String, AccessibilityOption>> accessibilityOptionDatabaseCacheProvider;

    public dagger.internal.Provider<InMemoryCache<String, AccessibilityOption>> accessibilityOptionInMemoryCacheProvider;

    public dagger.internal.Provider<ReactiveCache<String, AccessibilityOption>> accessibilityOptionReactiveCacheProvider;

    public dagger.internal.Provider<AccessibilityApiDefinition> accessibilityApiDefinitionProvider;

    public dagger.internal.Provider<AccessibilityApi> accessibilityApiProvider;

    public dagger.internal.Provider<AccessibilityResource> accessibilityResourceProvider;

    public dagger.internal.Provider<GetAccessibilityOptions> getAccessibilityOptionsProvider;

    public dagger.internal.Provider<PostAccessibilityOptionUseCase> postAccessibilityOptionUseCaseProvider;

    public dagger.internal.Provider<ViewModel> accessibilityViewModelProvider;

    /**
     * Stores the onboarding module, then runs initialize, initialize2 and initialize3 in that
     * order. The order is required: initialize2 reads fields set in initialize, such as
     * userProfileManagerProvider, environmentProvider and schedulerProvider, and initialize3 reads
     * accessibilityResourceProvider and getAccessibilityOptionsProvider from initialize2. Run out
     * of order, the factories would receive null providers.
     */
    public NewUserOnboardingActivityComponentImpl(NewUserOnboardingModule newUserOnboardingModuleParam, UserUseCaseModule userUseCaseModuleParam, ProfileModule profileModuleParam, MobileDataModule mobileDataModuleParam, SafetyUserModule safetyUserModuleParam, PaymentDataModule paymentDataModuleParam, PaymentSelectorModule paymentSelectorModuleParam, AccessibilityModule accessibilityModuleParam, UserComponent userComponentParam, NewUserOnboardingActivity activityParam) {
      this.newUserOnboardingModule = newUserOnboardingModuleParam;
      initialize(newUserOnboardingModuleParam, userUseCaseModuleParam, profileModuleParam, mobileDataModuleParam, safetyUserModuleParam, paymentDataModuleParam, paymentSelectorModuleParam, accessibilityModuleParam, userComponentParam, activityParam);
      initialize2(newUserOnboardingModuleParam, userUseCaseModuleParam, profileModuleParam, mobileDataModuleParam, safetyUserModuleParam, paymentDataModuleParam, paymentSelectorModuleParam, accessibilityModuleParam, userComponentParam, activityParam);
      initialize3(newUserOnboardingModuleParam, userUseCaseModuleParam, profileModuleParam, mobileDataModuleParam, safetyUserModuleParam, paymentDataModuleParam, paymentSelectorModuleParam, accessibilityModuleParam, userComponentParam, activityParam);
    }

    /**
     * Wires the navigation, current-user, profile and mobile-data bindings. Lines run top to
     * bottom so that each factory receives providers already assigned above it. For example,
     * onboardingNavigatorProvider needs activityProvider and viewStateSinkProvider, and
     * userProfileManagerProvider needs the profile source plus both reactive caches.
     */
    public final void initialize(final NewUserOnboardingModule newUserOnboardingModuleParam,
        final UserUseCaseModule userUseCaseModuleParam, final ProfileModule profileModuleParam,
        final MobileDataModule mobileDataModuleParam, final SafetyUserModule safetyUserModuleParam,
        final PaymentDataModule paymentDataModuleParam,
        final PaymentSelectorModule paymentSelectorModuleParam,
        final AccessibilityModule accessibilityModuleParam, final UserComponent userComponentParam,
        final NewUserOnboardingActivity activityParam) {
      // ViewStateLookup and ViewStateSink both come from the parent UserComponent; the lookup
      // feeds the onboarding view model and the sink feeds the navigator.
      this.viewStateLookupProvider = new ViewStateLookupProvider(userComponentParam);
      this.activityProvider = di.d_2.a(activityParam);
      this.viewStateSinkProvider = new ViewStateSinkProvider(userComponentParam);
      // This single navigator provider is passed to all four view-model factories, so any change
      // to its inputs affects every view model in the map.
      this.onboardingNavigatorProvider = OnboardingPresenterFactory.create(newUserOnboardingModuleParam, activityProvider, viewStateSinkProvider);
      this.onboardingViewModelProvider = OnboardingViewModelFactory.create(newUserOnboardingModuleParam, viewStateLookupProvider, onboardingNavigatorProvider);
      this.schedulerProvider = new SchedulerProvider(userComponentParam);
      this.appUserManagerProvider = new AppUserManagerProvider(userComponentParam);
      this.userRepositoryProvider = new UserRepositoryProvider(userComponentParam);
      // CurrentUserRepository is assembled locally from three parent-supplied bindings rather than
      // fetched from the UserComponent; the avatar and payment view models share it.
      this.currentUserRepositoryProvider = CurrentUserRepositoryFactory.create(userUseCaseModuleParam, schedulerProvider, appUserManagerProvider, userRepositoryProvider);
      this.notificationSettingsGatewayProvider = new NotificationSettingsGatewayProvider(userComponentParam);
      this.accessibilityAnnouncerProvider = new AccessibilityAnnouncerProvider(userComponentParam);
      this.permissionRequesterProvider = new PermissionRequesterProvider(userComponentParam);
      this.environmentProvider = new EnvironmentProvider(userComponentParam);
      this.apiClientBuilderProvider = new ApiClientBuilderProvider(userComponentParam);
      // The profile API definition uses apiClientBuilderProvider, while the payment and
      // accessibility definitions in initialize2 use apiClientProvider; keep that distinction when
      // moving bindings.
      this.profileApiDefinitionProvider = ProfileApiProvider.create(profileModuleParam, environmentProvider, apiClientBuilderProvider);
      this.userProfileSourceProvider = ProfileDataSourceProvider.create(profileModuleParam, profileApiDefinitionProvider);
      this.clockProvider = new ClockProvider(userComponentParam);
      // The MobileData in-memory cache, serializer, database cache and reactive cache are each
      // wrapped in di.DoubleCheck.provider, whereas the profile API definition and source bindings
      // above are passed as plain factories.
      this.mobileDataInMemoryCacheProvider = di.DoubleCheck.provider(MobileDataCacheProvider.create(mobileDataModuleParam, clockProvider));
      this.sharedDatabaseHelperProvider = new SharedDatabaseHelperProvider(userComponentParam);
      this.mobileDataSerializerProvider = di.DoubleCheck.provider(MobileDataRepositoryProvider.create(mobileDataModuleParam));
      // The MobileData database cache uses the SharedDatabaseHelper, whereas the accessibility
      // database cache in initialize2 uses the DatabaseHelper returned by getUserDatabaseHelper.
      this.mobileDataDatabaseCacheProvider = di.DoubleCheck.provider(MobileDataStoreProvider.create(mobileDataModuleParam, clockProvider, sharedDatabaseHelperProvider, mobileDataSerializerProvider));
      this.mobileDataReactiveCacheProvider = di.DoubleCheck.provider(MobileDataHolderProvider.create(mobileDataModuleParam, mobileDataInMemoryCacheProvider, mobileDataDatabaseCacheProvider));
      // The profile in-memory cache comes from the parent through getUserProfileCache; only the
      // reactive layer around it is built in this component.
      this.userProfileInMemoryCacheProvider = new UserProfileInMemoryCacheProvider(userComponentParam);
      this.userProfileReactiveCacheProvider = di.DoubleCheck.provider(ProfileCacheProvider.create(profileModuleParam, userProfileInMemoryCacheProvider));
      // Both reactive caches and the profile source must be assigned before this line, because
      // UserProfileFactory receives all three together.
      this.userProfileManagerProvider = UserProfileFactory.create(profileModuleParam, userProfileSourceProvider, mobileDataReactiveCacheProvider, userProfileReactiveCacheProvider);
    }

    /**
     * Continues the wiring after initialize. It first builds the avatar view model, then the
     * payment chain from API definitions to PaymentMethodSource, then the accessibility chain up
     * to GetAccessibilityOptions. It depends on fields set in initialize, including
     * userProfileManagerProvider, userRepositoryProvider, environmentProvider, schedulerProvider,
     * clockProvider and onboardingNavigatorProvider.
     */
    public final void initialize2(final NewUserOnboardingModule newUserOnboardingModuleParam,
        final UserUseCaseModule userUseCaseModuleParam, final ProfileModule profileModuleParam,
        final MobileDataModule mobileDataModuleParam, final SafetyUserModule safetyUserModuleParam,
        final PaymentDataModule paymentDataModuleParam,
        final PaymentSelectorModule paymentSelectorModuleParam,
        final AccessibilityModule accessibilityModuleParam, final UserComponent userComponentParam,
        final NewUserOnboardingActivity activityParam) {
      // ProfileSafetyRepositoryFactory produces the AvatarUpdateContract binding from the profile
      // manager and the user repository, so this line cannot move ahead of initialize.
      this.avatarUpdateContractProvider = ProfileSafetyRepositoryFactory.create(safetyUserModuleParam, userProfileManagerProvider, userRepositoryProvider);
      this.analyticsTrackerProvider = new AnalyticsTrackerProvider(userComponentParam);
      this.stateReaderProvider = new StateReaderProvider(userComponentParam);
      this.stringProviderProvider = new StringProviderProvider(userComponentParam);
      // Ten providers feed the avatar view model, in the exact order
      // ViewModelFactoryWithPermissions.create declares them. Each has a distinct type, so a
      // misordered call fails to compile rather than binding the wrong value.
      this.avatarOnboardingViewModelProvider = ViewModelFactoryWithPermissions.create(newUserOnboardingModuleParam, currentUserRepositoryProvider, notificationSettingsGatewayProvider, accessibilityAnnouncerProvider, onboardingNavigatorProvider, permissionRequesterProvider, avatarUpdateContractProvider, analyticsTrackerProvider, stateReaderProvider, stringProviderProvider, schedulerProvider);
      this.apiClientProvider = new ApiClientProvider(userComponentParam);
      // Both payment API definitions are built from the same environment and ApiClient, and each
      // is then wrapped by its own API factory.
      this.paymentMethodApiDefinitionProvider = PaymentMethodApiDefinitionFactory.create(paymentDataModuleParam, environmentProvider, apiClientProvider);
      this.paymentMethodApiProvider = PaymentMethodApiFactory.create(paymentDataModuleParam, paymentMethodApiDefinitionProvider);
      this.paymentMethodOptionsApiDefinitionProvider = PaymentMethodOptionsApiDefinitionFactory.create(paymentDataModuleParam, environmentProvider, apiClientProvider);
      this.paymentMethodOptionsApiProvider = PaymentMethodOptionsApiFactory.create(paymentDataModuleParam, paymentMethodOptionsApiDefinitionProvider);
      this.paymentGatewayRepositoryProvider = new PaymentGatewayRepositoryProvider(userComponentParam);
      this.contextProvider = new ContextProvider(userComponentParam);
      // The local payment method store needs an Android Context, which the parent component
      // supplies through ContextProvider.
      this.localPaymentMethodStoreProvider = LocalPaymentMethodStoreFactory.create(paymentDataModuleParam, contextProvider);
      // PaymentMethodRepository combines the two remote APIs, the gateway repository, the user
      // repository and the local store. It is the only payment binding wrapped in
      // di.DoubleCheck.provider.
      this.paymentMethodRepositoryProvider = di.DoubleCheck.provider(PaymentOptionsProvider.create(paymentDataModuleParam, paymentMethodApiProvider, paymentMethodOptionsApiProvider, paymentGatewayRepositoryProvider, userRepositoryProvider, localPaymentMethodStoreProvider));
      this.paymentMethodSourceProvider = PaymentMethodSourceFactory.create(paymentSelectorModuleParam, paymentMethodRepositoryProvider);
      // The payment onboarding view model takes seven providers, in the order
      // ViewModelFactoryWithDeps.create declares them, starting with currentUserRepositoryProvider
      // and ending with schedulerProvider.
      this.paymentMethodOnboardingViewModelProvider = ViewModelFactoryWithDeps.create(newUserOnboardingModuleParam, currentUserRepositoryProvider, paymentMethodSourceProvider, accessibilityAnnouncerProvider, onboardingNavigatorProvider, analyticsTrackerProvider, stateReaderProvider, schedulerProvider);
      this.databaseHelperProvider = new DatabaseHelperProvider(userComponentParam);
      this.accessibilityOptionSerializerProvider = AccessibilityDatabaseRepositoryFactory.create(accessibilityModuleParam);
      // AccessibilityOption gets the same three-layer cache shape as MobileData. A String-keyed
      // database cache and an in-memory cache, both given the clock, are merged by
      // AccessibilityOptionsMapFactory into the reactive cache.
      this.accessibilityOptionDatabaseCacheProvider = di.DoubleCheck.provider(AccessibilityCacheFactory.create(accessibilityModuleParam, databaseHelperProvider, accessibilityOptionSerializerProvider, clockProvider));
      this.accessibilityOptionInMemoryCacheProvider = di.DoubleCheck.provider(AccessibilityOptionsStoreFactory.create(accessibilityModuleParam, clockProvider));
      this.accessibilityOptionReactiveCacheProvider = di.DoubleCheck.provider(AccessibilityOptionsMapFactory.create(accessibilityModuleParam, accessibilityOptionDatabaseCacheProvider, accessibilityOptionInMemoryCacheProvider));
      this.accessibilityApiDefinitionProvider = AccessibilityApiDefinitionProvider.create(accessibilityModuleParam, environmentProvider, apiClientProvider);
      this.accessibilityApiProvider = AccessibilityApiFactory.create(accessibilityModuleParam, accessibilityApiDefinitionProvider);
      // AccessibilityMapperFactory supplies the AccessibilityResource binding from the reactive
      // cache and the API; the get use case below and the post use case in initialize3 both read
      // it.
      this.accessibilityResourceProvider = AccessibilityMapperFactory.create(accessibilityModuleParam, accessibilityOptionReactiveCacheProvider, accessibilityApiProvider);
      // AccessibilityTrackerFactory supplies the GetAccessibilityOptions binding, built from
      // schedulerProvider and the accessibility resource.
      this.getAccessibilityOptionsProvider = AccessibilityTrackerFactory.create(accessibilityModuleParam, schedulerProvider, accessibilityResourceProvider);
    }

    /**
     * Finishes the accessibility chain and must run last. It reads schedulerProvider and
     * onboardingNavigatorProvider from initialize, and accessibilityResourceProvider,
     * getAccessibilityOptionsProvider and analyticsTrackerProvider from initialize2.
     */
    public final void initialize3(final NewUserOnboardingModule newUserOnboardingModuleParam,
        final UserUseCaseModule userUseCaseModuleParam, final ProfileModule profileModuleParam,
        final MobileDataModule mobileDataModuleParam, final SafetyUserModule safetyUserModuleParam,
        final PaymentDataModule paymentDataModuleParam,
        final PaymentSelectorModule paymentSelectorModuleParam,
        final AccessibilityModule accessibilityModuleParam, final UserComponent userComponentParam,
        final NewUserOnboardingActivity activityParam) {
      this.postAccessibilityOptionUseCaseProvider = AccessibilityUseCaseFactory.create(accessibilityModuleParam, schedulerProvider, accessibilityResourceProvider);
      // The accessibility view model is the last binding assigned; after this line every field
      // that viewModelMap reads is set.
      this.accessibilityViewModelProvider = ViewModelProviderFactory.create(newUserOnboardingModuleParam, getAccessibilityOptionsProvider, postAccessibilityOptionUseCaseProvider, onboardingNavigatorProvider, analyticsTrackerProvider);
    }

    /**
     * Builds a new RiderViewModelFactory on each call and hands it to the activity through
     * OnboardingActivityMembersInjector.injectViewModelFactory. It returns the same instance it
     * was given, so callers may chain or ignore the result.
     */
    @CanIgnoreReturnValue
    public final NewUserOnboardingActivity injectActivity(NewUserOnboardingActivity instance) {
      OnboardingActivityMembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      return instance;
    }

    /**
     * The interface passes a plain AppCompatActivity, and this method casts it. Only a
     * NewUserOnboardingActivity can be injected; any other type throws ClassCastException.
     */
    @Override
    public void inject(androidx.appcompat.app.AppCompatActivity activity) {
      inject((NewUserOnboardingActivity) activity);
    }

    public void inject(NewUserOnboardingActivity activity) {
      injectActivity(activity);
    }

    /**
     * Builds a new four-entry immutable map on each call, keyed by view-model class. For example,
     * AvatarOnboardingViewModel.class maps to the provider from ViewModelFactoryWithPermissions,
     * and PaymentMethodOnboardingViewModel.class maps to the one from ViewModelFactoryWithDeps.
     * The values are providers, not instances, so no view model is built while the map is
     * assembled. Guava's ImmutableMap.of throws IllegalArgumentException on a repeated key.
     */
    public Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(OnboardingViewModel.class, onboardingViewModelProvider, AvatarOnboardingViewModel.class, avatarOnboardingViewModelProvider, PaymentMethodOnboardingViewModel.class, paymentMethodOnboardingViewModelProvider, AccessibilityViewModel.class, accessibilityViewModelProvider);
    }

    /**
     * Passes the stored module and a freshly built map to ViewModelMapFactory, so each call gets a
     * factory over a new map that holds the same provider objects.
     */
    public RiderViewModelFactory createViewModelFactory() {
      return ViewModelMapFactory.provideViewModelFactory(newUserOnboardingModule, viewModelMap());
    }

    /**
     * Keeps only the UserComponent and calls its getter on every get(), passing the result through
     * checkComponentReturn, so this provider holds nothing between calls. Each of the other nested
     * provider classes has the same shape, with one getter each.
     */
    public static final class ViewStateLookupProvider implements dagger.internal.Provider<ViewStateLookup> {
      public final UserComponent userComponent;

      public ViewStateLookupProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public ViewStateLookup get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getViewStateLookup());
      }
    }

    public static final class ViewStateSinkProvider implements dagger.internal.Provider<ViewStateSink> {
      public final UserComponent userComponent;

      public ViewStateSinkProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public ViewStateSink get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getViewStateSink());
      }
    }

    public static final class SchedulerProvider implements dagger.internal.Provider<SchedulerProvider2> {
      public final UserComponent userComponent;

      public SchedulerProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public SchedulerProvider2 get() {
        // The scheduler feeds CurrentUserRepository, the avatar and payment view models, and both
        // accessibility use cases.
        return di.Preconditions2.checkComponentReturn(userComponent.getSchedulerProvider());
      }
    }

    public static final class AppUserManagerProvider implements dagger.internal.Provider<AppUserManager> {
      public final UserComponent userComponent;

      public AppUserManagerProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public AppUserManager get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getAppUserManager());
      }
    }

    public static final class UserRepositoryProvider implements dagger.internal.Provider<UserRepository> {
      public final UserComponent userComponent;

      public UserRepositoryProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public UserRepository get() {
        // UserRepository feeds CurrentUserRepository, AvatarUpdateContract and
        // PaymentMethodRepository.
        return di.Preconditions2.checkComponentReturn(userComponent.getUserRepository());
      }
    }

    public static final class NotificationSettingsGatewayProvider implements dagger.internal.Provider<NotificationSettingsGateway> {
      public final UserComponent userComponent;

      public NotificationSettingsGatewayProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public NotificationSettingsGateway get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getNotificationSettingsGateway());
      }
    }

    public static final class AccessibilityAnnouncerProvider implements dagger.internal.Provider<AccessibilityAnnouncer> {
      public final UserComponent userComponent;

      public AccessibilityAnnouncerProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public AccessibilityAnnouncer get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getAccessibilityAnnouncer());
      }
    }

    public static final class PermissionRequesterProvider implements dagger.internal.Provider<PermissionRequester> {
      public final UserComponent userComponent;

      public PermissionRequesterProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public PermissionRequester get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getPermissionRequester());
      }
    }

    public static final class EnvironmentProvider implements dagger.internal.Provider<Environment2> {
      public final UserComponent userComponent;

      public EnvironmentProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public Environment2 get() {
        // The environment is shared by the profile, payment and accessibility API definitions.
        return di.Preconditions2.checkComponentReturn(userComponent.getEnvironment());
      }
    }

    public static final class ApiClientBuilderProvider implements dagger.internal.Provider<ApiClientBuilder> {
      public final UserComponent userComponent;

      public ApiClientBuilderProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public ApiClientBuilder get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getApiClientBuilder());
      }
    }

    public static final class ClockProvider implements dagger.internal.Provider<Clock2> {
      public final UserComponent userComponent;

      public ClockProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public Clock2 get() {
        // The clock feeds the in-memory and database caches for both MobileData and
        // AccessibilityOption.
        return di.Preconditions2.checkComponentReturn(userComponent.getClock());
      }
    }

    public static final class SharedDatabaseHelperProvider implements dagger.internal.Provider<SharedDatabaseHelper> {
      public final UserComponent userComponent;

      public SharedDatabaseHelperProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public SharedDatabaseHelper get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getSharedDatabaseHelper());
      }
    }

    public static final class UserProfileInMemoryCacheProvider implements dagger.internal.Provider<InMemoryCache<String, DomainUserProfile>> {
      public final UserComponent userComponent;

      public UserProfileInMemoryCacheProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public InMemoryCache<String, DomainUserProfile> get() {
        // Reads getUserProfileCache; ProfileCacheProvider wraps this parent-owned cache in the
        // reactive layer.
        return di.Preconditions2.checkComponentReturn(userComponent.getUserProfileCache());
      }
    }

    public static final class AnalyticsTrackerProvider implements dagger.internal.Provider<AnalyticsTracker> {
      public final UserComponent userComponent;

      public AnalyticsTrackerProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public AnalyticsTracker get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getAnalyticsTracker());
      }
    }

    public static final class StateReaderProvider implements dagger.internal.Provider<StateReader> {
      public final UserComponent userComponent;

      public StateReaderProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public StateReader get() {
        // Bound to getResultStateReader; the StateReader it returns goes to the avatar and payment
        // view models.
        return di.Preconditions2.checkComponentReturn(userComponent.getResultStateReader());
      }
    }

    public static final class StringProviderProvider implements dagger.internal.Provider<StringProvider> {
      public final UserComponent userComponent;

      public StringProviderProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public StringProvider get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getStringProvider());
      }
    }

    public static final class ApiClientProvider implements dagger.internal.Provider<ApiClient> {
      public final UserComponent userComponent;

      public ApiClientProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public ApiClient get() {
        // ApiClient feeds the payment and accessibility API definitions; the profile definition
        // uses ApiClientBuilder instead.
        return di.Preconditions2.checkComponentReturn(userComponent.getApiClient());
      }
    }

    public static final class PaymentGatewayRepositoryProvider implements dagger.internal.Provider<PaymentGatewayRepository> {
      public final UserComponent userComponent;

      public PaymentGatewayRepositoryProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public PaymentGatewayRepository get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getPaymentGatewayRepository());
      }
    }

    public static final class ContextProvider implements dagger.internal.Provider<Context> {
      public final UserComponent userComponent;

      public ContextProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public Context get() {
        // Only the local payment method store consumes this Context.
        return di.Preconditions2.checkComponentReturn(userComponent.getContext());
      }
    }

    public static final class DatabaseHelperProvider implements dagger.internal.Provider<DatabaseHelper> {
      public final UserComponent userComponent;

      public DatabaseHelperProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public DatabaseHelper get() {
        // Reads getUserDatabaseHelper, a different source from SharedDatabaseHelperProvider; only
        // the accessibility database cache uses this helper.
        return di.Preconditions2.checkComponentReturn(userComponent.getUserDatabaseHelper());
      }
    }
  }
}
