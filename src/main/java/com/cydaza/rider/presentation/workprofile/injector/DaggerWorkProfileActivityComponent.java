/*
 * Assembles the dependency graph for the work-profile activity: a builder collects a UserComponent
 * and the activity, build() creates the implementation, and its constructor wires a chain of
 * providers once. Values this graph does not make itself come from the UserComponent through small
 * bridge providers, each calling one getter per get(). The wired providers feed seven ViewModel
 * providers, which viewModelProviders() collects into a map keyed by ViewModel class.
 * injectActivity then hands the activity a view-model factory built from that map, together with a
 * WorkProfileNavigator. Both setters are meant to run before build(), which passes each field to
 * di.Preconditions2.checkSet.
 */
package com.cydaza.rider.presentation.workprofile.injector;

import activation.WorkProfileActivationViewModel;
import androidx.lifecycle.ViewModel;
import account.CurrentUserRepository;
import analytics2.AnalyticsTracker;
import api.ApiClient;
import app.di15.CurrentUserRepositoryFactory;
import app.di15.UserUseCaseModule;
import app.environment2.Environment2;
import app.features.DevFeatureEnabledCheck;
import app.galnotro.presentation.GalnoTroViewModel;
import app.help2.DestinationUrlBuilder;
import app.injector2.UserComponent;
import app.presentation.navigation.Navigator2;
import app.strings.StringProvider;
import app.user3.AppUserManager;
import app.user3.UserRepository;
import app.workprofile.error.WorkProfileErrorViewModel;
import app.workprofile.injector.WorkProfileActivity_MembersInjector;
import app.workprofile.injector.WorkProfileNavigator;
import com.cydaza.rider.data.workprofile.WorkProfileApiDefinition;
import com.cydaza.rider.presentation.workprofile.WorkProfileActivity;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import app.viewmodel.RiderViewModelFactory;
import invoicing.InvoicingViewModel;
import presentation.workprofile.overview.OverviewViewModel;
import presentation.workprofile.overview.VeldaBexFormatter;
import veldabex.VeldaBexViewModel;
import scheduling.SchedulerProvider2;
import userprofile.CompletableUseCase;
import userprofile.InvoiceFormUseCase;
import userprofile.PageRepository;
import userprofile.ReceiptUrlRepository;
import userprofile.VeldaBexProvider;
import userprofile.VeldaBexRepository;
import userprofile.SaveWorkProfileUseCase;
import userprofile.UpdateGalnoTroUseCase;
import userprofile.WorkProfileApi;
import userprofile.WorkProfileResource;
import workprofile.registration.WorkProfileRegistrationViewModel;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerWorkProfileActivityComponent {
  private DaggerWorkProfileActivityComponent() {
  }

  /**
   * The null argument goes to the one-argument constructor, which ignores it and delegates to the
   * private no-argument one; both fields stay null until the setters run.
   */
  public static WorkProfileActivityComponent.WorkProfileActivityComponentBuilder builder() {
    return new ComponentBuilder(null);
  }

  /**
   * Collects the two inputs build() needs; each setter returns this so calls chain, and a later
   * call overwrites an earlier one.
   */
  public static final class ComponentBuilder implements WorkProfileActivityComponent.WorkProfileActivityComponentBuilder {
    public UserComponent component;

    public WorkProfileActivity activity;

    /**
     * The WorkProfileModule parameter is not stored; that class has no members, so nothing is
     * lost.
     */
    public ComponentBuilder(WorkProfileModule marker) {
      this();
    }

    @Override
    public ComponentBuilder setActivity(androidx.appcompat.app.AppCompatActivity activity) {
      // The interface types the argument as AppCompatActivity, so any other subclass fails here
      // with ClassCastException rather than later during injection.
      this.activity = (WorkProfileActivity) di.Preconditions2.checkInstance(activity);
      return this;
    }

    @Override
    public WorkProfileActivityComponent build() {
      di.Preconditions2.checkSet(component, UserComponent.class);
      di.Preconditions2.checkSet(activity, WorkProfileActivity.class);
      // Each build() creates fresh module instances, so two components built from one builder
      // share the UserComponent and the activity but not modules or providers.
      return new WorkProfileActivityComponentImpl(new WorkProfileModule2(), new UserUseCaseModule(), new ViewModelModule(), component, activity);
    }

    @Override
    public ComponentBuilder setDependencyComponent(app.injector2.AppDependencies module) {
      // Same narrowing as setActivity: an AppDependencies that is not a UserComponent throws
      // ClassCastException.
      this.component = (UserComponent) di.Preconditions2.checkInstance(module);
      return this;
    }

    private ComponentBuilder() {
    }
  }

  /**
   * Owns every provider for one activity. The provider fields are written once by the constructor,
   * and the component adds no caching around them, so each get() on a chain rebuilds the objects
   * along it and asks the UserComponent again.
   */
  public static final class WorkProfileActivityComponentImpl implements WorkProfileActivityComponent {
    public final ViewModelModule viewModelModule;

    public final WorkProfileActivityComponentImpl self = this;

    /**
     * environmentProvider through workProfileResourceProvider form one chain: Environment2 and
     * ApiClient become the WorkProfileApiDefinition, then the WorkProfileApi, then the
     * WorkProfileResource that several use cases below depend on.
     */
    public dagger.internal.Provider<Environment2> environmentProvider;

    public dagger.internal.Provider<ApiClient> apiClientProvider;

    public dagger.internal.Provider<WorkProfileApiDefinition> workProfileApiDefinitionProvider;

    public dagger.internal.Provider<WorkProfileApi> workProfileApiProvider;

    public dagger.internal.Provider<WorkProfileResource> workProfileResourceProvider;

    public dagger.internal.Provider<UserRepository> userRepositoryProvider;

    public dagger.internal.Provider<CompletableUseCase> completableUseCaseProvider;

    public dagger.internal.Provider<AnalyticsTracker> analyticsTrackerProvider;

    public dagger.internal.Provider<SchedulerProvider2> schedulerProvider;

    /**
     * The seven ViewModel-typed fields (activation, registration, overview, error, galnoTro,
     * veldaBex, invoicing) are the only ones placed in viewModelProviders(); the rest serve as
     * their inputs.
     */
    public dagger.internal.Provider<ViewModel> activationViewModelProvider;

    public dagger.internal.Provider<ViewModel> registrationViewModelProvider;

    public dagger.internal.Provider<AppUserManager> appUserManagerProvider;

    public dagger.internal.Provider<CurrentUserRepository> currentUserRepositoryProvider;

    public dagger.internal.Provider<DestinationUrlBuilder> destinationUrlBuilderProvider;

    public dagger.internal.Provider<StringProvider> stringProviderProvider;

    public dagger.internal.Provider<VeldaBexFormatter> veldaBexFormatterProvider;

    public dagger.internal.Provider<DevFeatureEnabledCheck> devFeatureEnabledCheckProvider;

    public dagger.internal.Provider<ViewModel> overviewViewModelProvider;

    public dagger.internal.Provider<ViewModel> errorViewModelProvider;

    public dagger.internal.Provider<InvoiceFormUseCase> invoiceFormUseCaseProvider;

    public dagger.internal.Provider<UpdateGalnoTroUseCase> updateGalnoTroUseCaseProvider;

    public dagger.internal.Provider<SaveWorkProfileUseCase> saveWorkProfileUseCaseProvider;

    public dagger.internal.Provider<ViewModel> galnoTroViewModelProvider;

    public dagger.internal.Provider<VeldaBexRepository> veldaBexRepositoryProvider;

    public dagger.internal.Provider<VeldaBexProvider> veldaBexProviderProvider;

    public dagger.internal.Provider<ViewModel> veldaBexViewModelProvider;

    public dagger.internal.Provider<PageRepository> pageRepositoryProvider;

    public dagger.internal.Provider<ReceiptUrlRepository> receiptUrlRepositoryProvider;

    public dagger.internal.Provider<ViewModel> invoicingViewModelProvider;

    /**
     * Kept beyond construction because navigator() and workProfileNavigator() use it on demand.
     */
    public final WorkProfileModule2 workProfileModule2;

    /**
     * Kept so each navigator() call can build a Navigator2 bound to this activity.
     */
    public final WorkProfileActivity activity;

    /**
     * Kept for workProfileNavigator(), which reads getViewStateSink() on each call; the bridge
     * providers hold their own reference.
     */
    public final UserComponent userComponent;

    public WorkProfileActivityComponentImpl(WorkProfileModule2 workProfileModule2,
        UserUseCaseModule userUseCaseModule, ViewModelModule viewModelModule,
        UserComponent userComponent, WorkProfileActivity activityParam) {
      this.viewModelModule = viewModelModule;
      this.workProfileModule2 = workProfileModule2;
      this.activity = activityParam;
      this.userComponent = userComponent;

      // Fields are set before the initializers, and initializeFirst must run before
      // initializeSecond. initializeSecond reads veldaBexRepositoryProvider,
      // currentUserRepositoryProvider and others set first. In the other order it would pass null,
      // and the first get() on its providers would throw NullPointerException. userUseCaseModule
      // is used only here and is not kept.
      initializeFirst(workProfileModule2, userUseCaseModule, viewModelModule, userComponent, activityParam);
      initializeSecond(workProfileModule2, userUseCaseModule, viewModelModule, userComponent, activityParam);
    }

    /**
     * Builds a new Navigator2 on every call and stores nothing, so separate calls may return
     * different objects.
     */
    public Navigator2 navigator() {
      return WorkProfileRouterFactory.provideRouter(workProfileModule2, activity);
    }

    /**
     * Within this method each line reads only fields assigned on earlier lines; moving a create
     * call above one of its inputs would hand it null, because the argument captures the field's
     * value at that moment.
     */
    public final void initializeFirst(final WorkProfileModule2 workProfileModule2,
        UserUseCaseModule userUseCaseModule, final ViewModelModule viewModelModule,
        final UserComponent userComponent, final WorkProfileActivity activityParam) {
      this.environmentProvider = new ApiConfigProvider(userComponent);
      this.apiClientProvider = new PreferencesProvider(userComponent);
      this.workProfileApiDefinitionProvider = WorkProfileApiDefinitionFactory.create(workProfileModule2, environmentProvider, apiClientProvider);
      this.workProfileApiProvider = WorkProfileApiFactory.create(workProfileModule2, workProfileApiDefinitionProvider);
      this.workProfileResourceProvider = WorkProfileResourceFactory.create(workProfileModule2, workProfileApiProvider);
      // UserRepository comes from the UserComponent and is shared by the activation use case,
      // CurrentUserRepository and the save use case below.
      this.userRepositoryProvider = new SessionProvider(userComponent);
      this.completableUseCaseProvider = WorkProfileRepositoryFactory.create(workProfileModule2, workProfileResourceProvider, userRepositoryProvider);
      this.analyticsTrackerProvider = new CountryProvider(userComponent);
      // schedulerProvider is read by the activation view model, CurrentUserRepository, three
      // work-profile use cases here and, in initializeSecond, the veldaBex and invoicing view
      // models.
      this.schedulerProvider = new ConfigProvider(userComponent);
      this.activationViewModelProvider = ActivateWorkProfileViewModelFactory.create(viewModelModule, completableUseCaseProvider, analyticsTrackerProvider, (dagger.internal.Provider) schedulerProvider);
      this.registrationViewModelProvider = AnalyticsViewModelFactory.create(viewModelModule, analyticsTrackerProvider);
      this.appUserManagerProvider = new WorkProfileActivityComponentImpl.ClientProvider(userComponent);
      // CurrentUserRepository is built here rather than taken from userComponent, combining the
      // scheduler, AppUserManager and UserRepository bridges; four consumers read it: overview,
      // invoice form, GalnoTro update and the veldaBex view model.
      this.currentUserRepositoryProvider = CurrentUserRepositoryFactory.create(userUseCaseModule, schedulerProvider, appUserManagerProvider, userRepositoryProvider);
      // DestinationUrlBuilder feeds the overview, error, GalnoTro and invoicing view models.
      this.destinationUrlBuilderProvider = new TrackerProvider(userComponent);
      this.stringProviderProvider = new NavigatorProvider(userComponent);
      // The VeldaBexFormatter is derived from the StringProvider bridge and used by the overview
      // and veldaBex view models.
      this.veldaBexFormatterProvider = WorkProfileTrackerFactory.create(workProfileModule2, stringProviderProvider);
      this.devFeatureEnabledCheckProvider = new EventBusProvider(userComponent);
      this.overviewViewModelProvider = SettingsViewModelFactory.create(viewModelModule, currentUserRepositoryProvider, destinationUrlBuilderProvider, veldaBexFormatterProvider, devFeatureEnabledCheckProvider, analyticsTrackerProvider);
      this.errorViewModelProvider = HelpInAppViewModelFactory.create(viewModelModule, destinationUrlBuilderProvider, analyticsTrackerProvider);
      this.invoiceFormUseCaseProvider = WorkProfileUseCaseFactory.create(workProfileModule2, currentUserRepositoryProvider, workProfileResourceProvider, schedulerProvider);
      this.updateGalnoTroUseCaseProvider = UpdateGalnoTroUseCaseFactory.create(workProfileModule2, currentUserRepositoryProvider, workProfileResourceProvider, schedulerProvider);
      this.saveWorkProfileUseCaseProvider = WorkProfileStateFactory.create(workProfileModule2, workProfileResourceProvider, userRepositoryProvider, schedulerProvider);
      // The GalnoTro view model combines three use cases that all take the same
      // WorkProfileResource provider and scheduler, plus the URL builder, analytics and strings.
      this.galnoTroViewModelProvider = GalnoTroViewModelFactory.create(viewModelModule, invoiceFormUseCaseProvider, updateGalnoTroUseCaseProvider, saveWorkProfileUseCaseProvider, destinationUrlBuilderProvider, analyticsTrackerProvider, stringProviderProvider);
      // VeldaBexRepository reads WorkProfileApi directly, unlike the invoice and GalnoTro use
      // cases, which go through WorkProfileResource.
      this.veldaBexRepositoryProvider = VeldaBexRepositoryFactory.create(workProfileModule2, workProfileApiProvider);
      this.veldaBexProviderProvider = WorkProfileCacheFactory.create(workProfileModule2);
    }

    public final void initializeSecond(final WorkProfileModule2 workProfileModule2,
        UserUseCaseModule userUseCaseModule, final ViewModelModule viewModelModule,
        final UserComponent userComponent, final WorkProfileActivity activityParam) {
      // All five inputs are fields set in initializeFirst.
      this.veldaBexViewModelProvider = VeldaBexViewModelFactory.create(viewModelModule, veldaBexRepositoryProvider, veldaBexProviderProvider, currentUserRepositoryProvider, veldaBexFormatterProvider, schedulerProvider);
      // Both invoicing inputs depend on the same WorkProfileResource provider as the use cases in
      // initializeFirst.
      this.pageRepositoryProvider = WorkProfileSyncFactory.create(workProfileModule2, workProfileResourceProvider);
      this.receiptUrlRepositoryProvider = WorkProfileMapperFactory.create(workProfileModule2, workProfileResourceProvider);
      this.invoicingViewModelProvider = InvoicesViewModelFactory.create(viewModelModule, pageRepositoryProvider, destinationUrlBuilderProvider, receiptUrlRepositoryProvider, analyticsTrackerProvider, (dagger.internal.Provider) schedulerProvider);
    }

    @Override
    public void inject(androidx.appcompat.app.AppCompatActivity target) {
      // Narrows to WorkProfileActivity; passing any other activity throws ClassCastException.
      inject((WorkProfileActivity) target);
    }

    public void inject(WorkProfileActivity target) {
      injectActivity(target);
    }

    @CanIgnoreReturnValue
    public final WorkProfileActivity injectActivity(WorkProfileActivity instance) {
      // Each injection builds a new map and RiderViewModelFactory, then a new
      // WorkProfileNavigator; no factory object is reused between injections.
      WorkProfileActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      WorkProfileActivity_MembersInjector.injectNavigator(instance, workProfileNavigator());
      return instance;
    }

    public Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
      // Registers the seven ViewModel providers by class. The expected size matches the entry
      // count but is only a sizing hint, and Guava's build() throws IllegalArgumentException on a
      // repeated key. A new view model needs a provider field, wiring in an initializer and an
      // entry here.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(7).put(WorkProfileActivationViewModel.class, activationViewModelProvider).put(WorkProfileRegistrationViewModel.class, registrationViewModelProvider).put(OverviewViewModel.class, overviewViewModelProvider).put(WorkProfileErrorViewModel.class, errorViewModelProvider).put(GalnoTroViewModel.class, galnoTroViewModelProvider).put(VeldaBexViewModel.class, veldaBexViewModelProvider).put(InvoicingViewModel.class, invoicingViewModelProvider).build();
    }

    public RiderViewModelFactory viewModelFactory() {
      // Rebuilds the map on each call and hands it, with viewModelModule, to
      // RiderViewModelFactoryFactory.
      return RiderViewModelFactoryFactory.create(viewModelModule, viewModelProviders());
    }

    public WorkProfileNavigator workProfileNavigator() {
      // getViewStateSink() is read at call time and passed through checkComponentReturn, together
      // with a freshly built Navigator2.
      return WorkProfileNavigatorFactory.create(workProfileModule2, navigator(), di.Preconditions2.checkComponentReturn(userComponent.getViewStateSink()));
    }

    /**
     * Bridge: each get() calls userComponent.getEnvironment() again rather than keeping the first
     * result; each bridge below follows the same pattern for one getter, and its class name does
     * not match what it supplies.
     */
    public static final class ApiConfigProvider implements dagger.internal.Provider<Environment2> {
      public final UserComponent userComponent;

      public ApiConfigProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public Environment2 get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getEnvironment());
      }
    }

    /**
     * Supplies the ApiClient that, with the Environment2, feeds the API definition.
     */
    public static final class PreferencesProvider implements dagger.internal.Provider<ApiClient> {
      public final UserComponent userComponent;

      public PreferencesProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public ApiClient get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getApiClient());
      }
    }

    /**
     * Supplies UserRepository through getUserRepository().
     */
    public static final class SessionProvider implements dagger.internal.Provider<UserRepository> {
      public final UserComponent userComponent;

      public SessionProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public UserRepository get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getUserRepository());
      }
    }

    /**
     * Supplies AnalyticsTracker, which six of the seven view models take.
     */
    public static final class CountryProvider implements dagger.internal.Provider<AnalyticsTracker> {
      public final UserComponent userComponent;

      public CountryProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public AnalyticsTracker get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getAnalyticsTracker());
      }
    }

    /**
     * Supplies SchedulerProvider2 through getSchedulerProvider().
     */
    public static final class ConfigProvider implements dagger.internal.Provider<SchedulerProvider2> {
      public final UserComponent userComponent;

      public ConfigProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public SchedulerProvider2 get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getSchedulerProvider());
      }
    }

    /**
     * Supplies AppUserManager, used only by CurrentUserRepositoryFactory.
     */
    public static final class ClientProvider implements dagger.internal.Provider<AppUserManager> {
      public final UserComponent userComponent;

      public ClientProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public AppUserManager get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getAppUserManager());
      }
    }

    /**
     * Supplies DestinationUrlBuilder through getDestinationUrlBuilder().
     */
    public static final class TrackerProvider implements dagger.internal.Provider<DestinationUrlBuilder> {
      public final UserComponent userComponent;

      public TrackerProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public DestinationUrlBuilder get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getDestinationUrlBuilder());
      }
    }

    /**
     * Supplies StringProvider, used by the formatter and the GalnoTro view model.
     */
    public static final class NavigatorProvider implements dagger.internal.Provider<StringProvider> {
      public final UserComponent userComponent;

      public NavigatorProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public StringProvider get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getStringProvider());
      }
    }

    /**
     * Supplies DevFeatureEnabledCheck, read only by the overview view model.
     */
    public static final class EventBusProvider implements dagger.internal.Provider<DevFeatureEnabledCheck> {
      public final UserComponent userComponent;

      public EventBusProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public DevFeatureEnabledCheck get() {
        return di.Preconditions2.checkComponentReturn(userComponent.getDevFeatureEnabledCheck());
      }
    }
  }
}
