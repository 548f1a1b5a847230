/*
 * Builds the dependency graph for ElraLixDetailActivity from a parent UserComponent and the
 * activity, then fills the activity's presenter map, navigator and tracker. The builder collects
 * both values, and build() checks them and creates the modules. The component constructor wires
 * providers in two passes, creating each provider after every provider it takes. The nested
 * parent-backed providers call a UserComponent getter on every get() and throw on null. Injection
 * builds two class-keyed maps, one of presenters keyed by fragment class and one of view models
 * keyed by view model class. The view model map is wrapped into a RiderViewModelFactory that goes
 * to both the navigator and the tracker.
 */
package com.cydaza.rider.presentation.belberex.detail.previous.injector;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;

import analytics2.AnalyticsTracker;
import app.environment.ApiClientBuilder;
import app.applink.AppLinkStore;
import com.cydaza.rider.data.rating.RatingApiDefinition;
import com.cydaza.rider.data.support.rating.EvsaViaActionApiDefinition;
import com.cydaza.rider.presentation.belberex.detail.injector.JourneyDetailModule;
import com.cydaza.rider.presentation.belberex.detail.injector.PresenterFactory;
import com.cydaza.rider.presentation.belberex.detail.previous.ElraLixDetailActivity;
import com.cydaza.rider.presentation.belberex.detail.previous.ElraLixDetailViewModel;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import account.CurrentUserRepository;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.di15.CurrentUserRepositoryFactory;
import app.di15.UserUseCaseModule;
import download.notification.DownloadNotifier;
import app.environment2.Environment2;
import app.feedback.acknowledgments2.ValdeTroIsolatedFragment;
import app.feedback.acknowledgments2.ValdeTroIsolatedPresenter;
import app.help2.DestinationUrlBuilder;
import app.renveno.di.HelpNavigationModule;
import app.renveno.di.ServiceFactory;
import app.injector2.UserComponent;
import app.journey.ui.ElraLixDetailActivityMembersInjector;
import app.journey.navigation.JourneyFlowNavigator;
import app.di.modules.AccountProviderFactory;
import app.di.modules.FragmentNavigationModule;
import app.di.modules.NavigationModule;
import app.di.modules.RatingApiFactory;
import app.di.modules.RatingDetailsFactory;
import app.di.modules.RatingModule;
import modules.RatingNavigatorFactory;
import app.di.modules.RatingRemoteFactory;
import app.di.modules.RatingRepositoryFactory;
import app.di.modules.RatingSubmissionFactory;
import app.di.modules.EvsaViaActionModule;
import app.di.modules.SessionProviderFactory;
import app.di.modules.TicketActionApiFactory;
import app.di.modules.TicketActionRemoteFactory;
import app.di.modules.TicketActionUseCaseFactory;
import app.di.modules.TicketRepositoryFactory;
import app.presentation.navigation.Navigator2;
import app.presentation.navigation.UrlNavigator;
import pendingactions.PendingViewActionStore;
import app.presentation.base.BasePresenter2;
import app.miverio.ElraLixDetailSource;
import app.miverio.ElraLixReceiptSource;
import app.miverio.MiveRioResource;
import app.miverio.MiveRioResource;
import rating4.DriverRatingSubmitter;
import rating4.RatingApi;
import rating4.RatingResource;
import rating4.AlvaLinOptionsSource;
import ratingfeedback.CommentNavigator;
import ratingfeedback.RatingFeedbackOptionsPickerFragment;
import ratingfeedback.RatingFeedbackOptionsPickerPresenter;
import app.state2.StateReader;
import evsavia.EvsaViaActionApi;
import evsavia.EvsaViaActionGateway;
import evsavia.EvsaViaActionSource;
import rating2.RatingNavigator;
import rating2.RatingViewModel;
import app.remotesettings2.RemoteSettingsReader;
import scheduling.SchedulerProvider2;
import britelor.RalroLorCheck;
import britelor.RalroLorResource;
import app.strings.StringProvider;
import app.ui.base.StatefulView;
import app.user3.AppUserManager;
import app.user3.UserRepository;
import app.viewmodel.RiderViewModelFactory;
import viewstate.ViewStateLookup;
import viewstate.ViewStateSink;
import viewstate.ViewStateWriter;

import java.util.Map;

public final class DaggerElraLixDetailActivityComponent {
  private DaggerElraLixDetailActivityComponent() {
  }

  public static ElraLixDetailActivityComponent.ComponentBuilder builder() {
    // The holder argument is ignored, and null here only selects the forwarding constructor.
    return new ElraLixComponentBuilder(null);
  }

  public static final class ElraLixComponentBuilder implements ElraLixDetailActivityComponent.ComponentBuilder {
    public ElraLixDetailActivity activity;

    public UserComponent parentComponent;

    public ElraLixComponentBuilder(PreviousDetailInjectorHolder holder) {
      this();
    }

    @Override
    public ElraLixComponentBuilder setActivity(androidx.appcompat.app.AppCompatActivity activity) {
      // Null throws before the cast, and an activity of any other type throws a
      // ClassCastException.
      this.activity = (ElraLixDetailActivity) Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ElraLixComponentBuilder setDependencyComponent(app.injector2.AppDependencies parentComponent) {
      // Null throws first, and a parent that is not a UserComponent throws a ClassCastException
      // here.
      this.parentComponent = (UserComponent) Preconditions.checkNotNull(parentComponent);
      return this;
    }

    @Override
    public ElraLixDetailActivityComponent build() {
      // Both setters are required, because a missing value throws IllegalStateException naming its
      // class.
      Preconditions.checkBuilderRequirement(parentComponent, UserComponent.class);
      Preconditions.checkBuilderRequirement(activity, ElraLixDetailActivity.class);
      // Nine fresh modules per build. Only ElraLixDetailDependenciesModule is kept as a
      // field; the others live on only inside the providers created from them.
      return new ElraLixDetailActivityComponentImpl(new FragmentNavigationModule(), new RatingModule(), new EvsaViaActionModule(), new HelpNavigationModule(), new NavigationModule(), new ElraLixDetailDependenciesModule(), new UserUseCaseModule(), new JourneyDetailModule(), new ElraLixDetailPresenterModule(), parentComponent, activity);
    }

    private ElraLixComponentBuilder() {
    }
  }

  public static final class ElraLixDetailActivityComponentImpl implements ElraLixDetailActivityComponent {
    /**
     * Returns the one activity passed to build() and feeds both the coordinator and the fragment
     * manager.
     */
    public Provider<ElraLixDetailActivity> activityProvider;

    /**
     * Taken from the activity through the dependencies module and shared by presenterProvider and
     * ratingNavigatorProvider, so it must exist before either is created.
     */
    public Provider<FragmentManager> fragmentManagerProvider;

    /**
     * Holds the parent's RalroLorResource, which ratingDataSourceProvider reads.
     */
    public Provider<RalroLorResource> ratingRepositoryProvider;

    public Provider<RalroLorCheck> ratingDataSourceProvider;

    /**
     * Serves as the ElraLixDetailViewModel entry in the view model map and takes thirteen
     * providers, so it is wired in the second pass after all of them.
     */
    public Provider<ViewModel> detailViewModelProvider;

    /**
     * Holds the parent's Environment2, which together with analyticsProvider feeds both the rating
     * and the ticket-action API definitions.
     */
    public Provider<Environment2> apiProvider;

    public final ElraLixDetailActivityComponentImpl self = this;

    /**
     * Holds the parent's ApiClientBuilder, while the AnalyticsTracker sits in configProvider.
     */
    public Provider<ApiClientBuilder> analyticsProvider;

    /**
     * Starts the rating chain, which runs from the definition to RatingApi and then to
     * RatingResource.
     */
    public Provider<RatingApiDefinition> ratingApiDefinitionProvider;

    public Provider<RatingApi> ratingApiProvider;

    public Provider<RatingResource> ratingResourceProvider;

    public Provider<DriverRatingSubmitter> driverRatingSubmitterProvider;

    /**
     * Reads the parent's result state reader and is handed to the rating view model.
     */
    public Provider<StateReader> ratingSettingsSourceProvider;

    /**
     * Built from the coordinator and fragment manager that the first pass created.
     */
    public Provider<RatingNavigator> ratingNavigatorProvider;

    /**
     * Reads getMiveRioStore, whereas fareProvider reads getMiveRioResource, even though both carry
     * the MiveRioResource type.
     */
    public Provider<MiveRioResource> miveRioStoreProvider;

    /**
     * Provides the rating options built from the rating resource and the schedulers.
     */
    public Provider<AlvaLinOptionsSource> alvaLinOptionsSourceProvider;

    /**
     * Starts the ticket-action chain, which runs from the definition to the API, the gateway and
     * then the source.
     */
    public Provider<EvsaViaActionApiDefinition> ticketActionApiDefinitionProvider;

    public Provider<EvsaViaActionApi> ticketActionApiProvider;

    public Provider<EvsaViaActionGateway> ticketActionGatewayProvider;

    /**
     * Combines the gateway with the parent's UserRepository from tripProvider.
     */
    public Provider<EvsaViaActionSource> ticketActionSourceProvider;

    /**
     * Serves as the RatingViewModel entry in the view model map.
     */
    public Provider<ViewModel> ratingQuestionViewModelProvider;

    /**
     * Holds the parent's AppLinkStore, which is one input of coordinatorProvider.
     */
    public Provider<AppLinkStore> trackerProvider;

    /**
     * Holds the parent's ViewStateWriter, which is another input of coordinatorProvider.
     */
    public Provider<ViewStateWriter> profileProvider;

    /**
     * Holds the Navigator2 built from app links, the view state writer and the activity, and the
     * comment navigator, URL navigator, flow navigator and rating navigator all depend on it.
     */
    public Provider<Navigator2> coordinatorProvider;

    /**
     * Holds the CommentNavigator built from the coordinator, which is the input of
     * tripDetailUseCaseProvider.
     */
    public Provider<CommentNavigator> tripDetailProvider;

    /**
     * Holds the parent's AnalyticsTracker, shared by the picker presenter, the help presenter and
     * both view models.
     */
    public Provider<AnalyticsTracker> configProvider;

    /**
     * Holds the parent's ViewStateLookup, used by the picker presenter and the detail view model.
     */
    public Provider<ViewStateLookup> mapDataProvider;

    /**
     * Holds the picker presenter, which tripMapProvider wraps for the presenter map.
     */
    public Provider<RatingFeedbackOptionsPickerPresenter> tripDetailUseCaseProvider;

    /**
     * Serves as the presenter map entry for RatingFeedbackOptionsPickerFragment.
     */
    public Provider<BasePresenter2<?>> tripMapProvider;

    /**
     * Holds the parent's DestinationUrlBuilder, used by the help presenter and the detail view
     * model.
     */
    public Provider<DestinationUrlBuilder> sessionProvider;

    /**
     * Holds the parent's ViewStateSink, used by the URL navigator and presenterProvider.
     */
    public Provider<ViewStateSink> localeProvider;

    /**
     * Holds the UrlNavigator built from the view state sink and the coordinator.
     */
    public Provider<UrlNavigator> navigatorProvider;

    /**
     * Holds the ValdeTroIsolatedPresenter built from the tracker, URL builder and URL navigator,
     * which fareMapProvider wraps.
     */
    public Provider<ValdeTroIsolatedPresenter> estimateProvider;

    /**
     * Serves as the presenter map entry for ValdeTroIsolatedFragment.
     */
    public Provider<BasePresenter2<?>> fareMapProvider;

    public Provider<MiveRioResource> fareProvider;

    /**
     * Holds the parent's schedulers, which six providers share: the two sources, the current user
     * repository, the RalroLorCheck, the rating options and the rating view model.
     */
    public Provider<SchedulerProvider2> paymentProvider;

    /**
     * Built from the same module, MiveRioResource and schedulers as ticketUseCaseProvider, and
     * serves as the detail source for the detail view model.
     */
    public Provider<ElraLixDetailSource> ticketProvider;

    /**
     * Provides the receipt counterpart of ticketProvider from the same three inputs.
     */
    public Provider<ElraLixReceiptSource> ticketUseCaseProvider;

    /**
     * Holds the parent's StringProvider, given to both view models.
     */
    public Provider<StringProvider> routeProvider;

    /**
     * Holds the parent's PendingViewActionStore, also given to both view models.
     */
    public Provider<PendingViewActionStore> tokenProvider;

    /**
     * Holds the JourneyFlowNavigator from PresenterFactory, which is one input of the detail view
     * model.
     */
    public Provider<JourneyFlowNavigator> presenterProvider;

    /**
     * Holds the parent's DownloadNotifier, used by the detail view model.
     */
    public Provider<DownloadNotifier> themeProvider;

    /**
     * Holds the parent's AppUserManager, which is an input of paymentViewModelProvider.
     */
    public Provider<AppUserManager> ticketProviderFactory;

    /**
     * Holds the parent's UserRepository, read by the current user repository and the ticket-action
     * source.
     */
    public Provider<UserRepository> tripProvider;

    /**
     * Holds the CurrentUserRepository built from the schedulers, the AppUserManager and the
     * UserRepository.
     */
    public Provider<CurrentUserRepository> paymentViewModelProvider;

    /**
     * Holds the parent's RemoteSettingsReader, used by the detail view model.
     */
    public Provider<RemoteSettingsReader> fareEstimateProvider;

    /**
     * Read by injectionHelper() at injection time, after the constructor has finished.
     */
    public final ElraLixDetailDependenciesModule factoryModule;

    public ElraLixDetailActivityComponentImpl(FragmentNavigationModule fragmentNavigationModuleParam,
        RatingModule ratingModuleParam, EvsaViaActionModule evsaViaActionModuleParam,
        HelpNavigationModule helpNavigationModuleParam, NavigationModule navigationModuleParam,
        ElraLixDetailDependenciesModule elraLixDetailDependenciesModuleParam,
        UserUseCaseModule userUseCaseModuleParam, JourneyDetailModule journeyDetailModuleParam,
        ElraLixDetailPresenterModule elraLixDetailPresenterModuleParam,
        UserComponent parentComponentParam, ElraLixDetailActivity activityParam) {

      this.factoryModule = elraLixDetailDependenciesModuleParam;
      // The first pass must run before the second, because initSecondProviders passes fields such
      // as paymentProvider, mapDataProvider and coordinatorProvider into factories, and before the
      // first pass those fields are still null.
      initFirstProviders(fragmentNavigationModuleParam, ratingModuleParam, evsaViaActionModuleParam, helpNavigationModuleParam, navigationModuleParam, elraLixDetailDependenciesModuleParam, userUseCaseModuleParam, journeyDetailModuleParam, elraLixDetailPresenterModuleParam, parentComponentParam, activityParam);
      initSecondProviders(fragmentNavigationModuleParam, ratingModuleParam, evsaViaActionModuleParam, helpNavigationModuleParam, navigationModuleParam, elraLixDetailDependenciesModuleParam, userUseCaseModuleParam, journeyDetailModuleParam, elraLixDetailPresenterModuleParam, parentComponentParam, activityParam);
    }

    /**
     * Wires the providers that need no second-pass value, assigning each one after every field it
     * passes along.
     */
    public final void initFirstProviders(FragmentNavigationModule fragmentNavigationModuleParam,
        RatingModule ratingModuleParam, EvsaViaActionModule evsaViaActionModuleParam,
        HelpNavigationModule helpNavigationModuleParam, NavigationModule navigationModuleParam,
        ElraLixDetailDependenciesModule elraLixDetailDependenciesModuleParam,
        UserUseCaseModule userUseCaseModuleParam, JourneyDetailModule journeyDetailModuleParam,
        ElraLixDetailPresenterModule elraLixDetailPresenterModuleParam,
        UserComponent parentComponentParam, ElraLixDetailActivity activityParam) {
      this.trackerProvider = new AppLinkStoreProvider(parentComponentParam);
      this.profileProvider = new ViewStateWriterProvider(parentComponentParam);
      // Wraps the single activity instance, so every get() returns that same object.
      this.activityProvider = InstanceFactory.create(activityParam);
      // Needs the tracker, profile and activity providers, so it is created right after them.
      this.coordinatorProvider = ElraLixActivityProvider.create(elraLixDetailDependenciesModuleParam, trackerProvider, profileProvider, activityProvider);
      this.tripDetailProvider = SessionProviderFactory.create(navigationModuleParam, coordinatorProvider);
      this.configProvider = new AnalyticsTrackerProvider(parentComponentParam);
      this.mapDataProvider = new ViewStateLookupProvider(parentComponentParam);
      // Needs tripDetailProvider, configProvider and mapDataProvider, which the three lines above
      // assign.
      this.tripDetailUseCaseProvider = AccountProviderFactory.create(navigationModuleParam, tripDetailProvider, configProvider, mapDataProvider);
      // Turns the picker presenter into a BasePresenter2<?> for the presenter map.
      this.tripMapProvider = ViewModelProviderFactory.create(elraLixDetailPresenterModuleParam, tripDetailUseCaseProvider);
      this.sessionProvider = new DestinationUrlBuilderProvider(parentComponentParam);
      this.localeProvider = new ViewStateSinkProvider(parentComponentParam);
      this.navigatorProvider = ElraLixPresenterProvider.create(elraLixDetailDependenciesModuleParam, localeProvider, coordinatorProvider);
      // Needs navigatorProvider, so it follows the URL navigator.
      this.estimateProvider = ServiceFactory.create(helpNavigationModuleParam, configProvider, sessionProvider, navigatorProvider);
      this.fareMapProvider = PresenterProviderFactory.create(elraLixDetailPresenterModuleParam, estimateProvider);
      this.fareProvider = new MiveRioResourceProvider(parentComponentParam);
      this.paymentProvider = new SchedulerProviderProvider(parentComponentParam);
      // This line and the next use the same two inputs yet yield different source types.
      this.ticketProvider = ElraLixUseCaseProvider.create(elraLixDetailDependenciesModuleParam, fareProvider, paymentProvider);
      this.ticketUseCaseProvider = ElraLixRepositoryProvider.create(elraLixDetailDependenciesModuleParam, fareProvider, paymentProvider);
      this.routeProvider = new StringProviderProvider(parentComponentParam);
      this.tokenProvider = new PendingViewActionStoreProvider(parentComponentParam);
      // Must come before presenterProvider on the next line, which takes it.
      this.fragmentManagerProvider = ElraLixFragmentManagerProvider.create(elraLixDetailDependenciesModuleParam, activityProvider);
      this.presenterProvider = PresenterFactory.create(journeyDetailModuleParam, coordinatorProvider, localeProvider, fragmentManagerProvider);
      this.themeProvider = new DownloadNotifierProvider(parentComponentParam);
      this.ticketProviderFactory = new AppUserManagerProvider(parentComponentParam);
      this.tripProvider = new UserRepositoryProvider(parentComponentParam);
    }

    /**
     * Wires the view models and the rating and ticket-action chains, reading fields that the first
     * pass set.
     */
    public final void initSecondProviders(FragmentNavigationModule fragmentNavigationModuleParam,
        RatingModule ratingModuleParam, EvsaViaActionModule evsaViaActionModuleParam,
        HelpNavigationModule helpNavigationModuleParam, NavigationModule navigationModuleParam,
        ElraLixDetailDependenciesModule elraLixDetailDependenciesModuleParam,
        UserUseCaseModule userUseCaseModuleParam, JourneyDetailModule journeyDetailModuleParam,
        ElraLixDetailPresenterModule elraLixDetailPresenterModuleParam,
        UserComponent parentComponentParam, ElraLixDetailActivity activityParam) {
      this.paymentViewModelProvider = CurrentUserRepositoryFactory.create(userUseCaseModuleParam, paymentProvider, ticketProviderFactory, tripProvider);
      this.fareEstimateProvider = new RemoteSettingsReaderProvider(parentComponentParam);
      this.ratingRepositoryProvider = new RalroLorResourceProvider(parentComponentParam);
      // Pairs the parent's RalroLorResource with schedulers to give the
      // RalroLorCheck that the detail view model reads.
      this.ratingDataSourceProvider = ElraLixMapperProvider.create(elraLixDetailDependenciesModuleParam, ratingRepositoryProvider, paymentProvider);
      // Takes the view state lookup, both sources, the URL builder and navigator, strings, pending
      // actions, the flow navigator, the tracker, the notifier, the user repository, remote
      // settings and the RalroLorCheck, and all but the last three come from the first pass.
      this.detailViewModelProvider = ElraLixDetailViewModelProvider.create(elraLixDetailDependenciesModuleParam, mapDataProvider, ticketProvider, ticketUseCaseProvider, sessionProvider, navigatorProvider, routeProvider, tokenProvider, presenterProvider, configProvider, themeProvider, paymentViewModelProvider, fareEstimateProvider, ratingDataSourceProvider);
      this.apiProvider = new EnvironmentProvider(parentComponentParam);
      this.analyticsProvider = new ApiClientBuilderProvider(parentComponentParam);
      // The ticket-action definition below takes the same two providers.
      this.ratingApiDefinitionProvider = RatingApiFactory.create(ratingModuleParam, apiProvider, analyticsProvider);
      this.ratingApiProvider = RatingRemoteFactory.create(ratingModuleParam, ratingApiDefinitionProvider);
      this.ratingResourceProvider = RatingRepositoryFactory.create(ratingModuleParam, ratingApiProvider);
      // Needs ratingResourceProvider, so it follows the rating chain.
      this.alvaLinOptionsSourceProvider = RatingDetailsFactory.create(ratingModuleParam, paymentProvider, ratingResourceProvider);
      this.ratingSettingsSourceProvider = new RatingSettingsSourceProvider(parentComponentParam);
      // Shares coordinatorProvider and fragmentManagerProvider with the first pass.
      this.ratingNavigatorProvider = RatingNavigatorFactory.create(fragmentNavigationModuleParam, coordinatorProvider, fragmentManagerProvider);
      this.miveRioStoreProvider = new MiveRioStoreProvider(parentComponentParam);
      // Combines the rating repository with the parent's MiveRioResource.
      this.driverRatingSubmitterProvider = RatingSubmissionFactory.create(ratingModuleParam, ratingResourceProvider, miveRioStoreProvider);
      this.ticketActionApiDefinitionProvider = TicketActionApiFactory.create(evsaViaActionModuleParam, apiProvider, analyticsProvider);
      this.ticketActionApiProvider = TicketActionRemoteFactory.create(evsaViaActionModuleParam, ticketActionApiDefinitionProvider);
      this.ticketActionGatewayProvider = TicketRepositoryFactory.create(evsaViaActionModuleParam, ticketActionApiProvider);
      // Reads tripProvider, which the first pass assigned.
      this.ticketActionSourceProvider = TicketActionUseCaseFactory.create(evsaViaActionModuleParam, ticketActionGatewayProvider, tripProvider);
      // Assigned last because it reads driverRatingSubmitterProvider, ratingNavigatorProvider,
      // alvaLinOptionsSourceProvider and ticketActionSourceProvider, all built just above.
      this.ratingQuestionViewModelProvider = ElraLixViewModelFactory.create(elraLixDetailPresenterModuleParam, configProvider, alvaLinOptionsSourceProvider, ratingSettingsSourceProvider, ratingNavigatorProvider, routeProvider, paymentProvider, tokenProvider, driverRatingSubmitterProvider, ticketActionSourceProvider);
    }

    @CanIgnoreReturnValue
    public final ElraLixDetailActivity injectActivity(ElraLixDetailActivity instance) {
      // Passes a fresh ImmutableMap over the two presenter providers.
      ElraLixDetailActivityMembersInjector.injectViewModelFactories(instance, getPresenterProviders());
      // injectionHelper() runs once for the navigator and again for the tracker, and each run
      // builds a new view model map before calling ElraLixViewModelMapFactory.create.
      ElraLixDetailActivityMembersInjector.injectNavigator(instance, injectionHelper());
      ElraLixDetailActivityMembersInjector.injectTracker(instance, injectionHelper());
      return instance;
    }

    public Map<Class<? extends StatefulView>, javax.inject.Provider<BasePresenter2<?>>> getPresenterProviders(
        ) {
      // The map holds the provider fields themselves, so every get() on an entry calls its factory
      // again, and a duplicate class key would make ImmutableMap.of throw.
      return ImmutableMap.<Class<? extends StatefulView>, javax.inject.Provider<BasePresenter2<?>>>of(RatingFeedbackOptionsPickerFragment.class, tripMapProvider, ValdeTroIsolatedFragment.class, fareMapProvider);
    }

    /**
     * Same shape for view models, keyed by ElraLixDetailViewModel and
     * RatingViewModel. A duplicate class key would throw.
     */
    public Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> getViewModelProviders(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>of(ElraLixDetailViewModel.class, detailViewModelProvider, RatingViewModel.class, ratingQuestionViewModelProvider);
    }

    public RiderViewModelFactory injectionHelper() {
      // Pairs the kept dependencies module with a view model map that is rebuilt on every call.
      return ElraLixViewModelMapFactory.create(factoryModule, getViewModelProviders());
    }

    @Override
    public void inject(androidx.appcompat.app.AppCompatActivity activity) {
      // Throws a ClassCastException for any activity that is not an ElraLixDetailActivity.
      inject((ElraLixDetailActivity) activity);
    }

    public void inject(ElraLixDetailActivity activity) {
      injectActivity(activity);
    }

    /**
     * Calls getAppLinkStore on every get() without caching, and a null from the parent throws a
     * NullPointerException.
     */
    public static final class AppLinkStoreProvider implements Provider<AppLinkStore> {
      public final UserComponent parentComponent;

      public AppLinkStoreProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public AppLinkStore get() {
        return Preconditions.checkNotNullFromComponent(parentComponent.getAppLinkStore());
      }
    }

    /**
     * Reads getViewStateWriter again on each get(), with the same null check.
     */
    public static final class ViewStateWriterProvider implements Provider<ViewStateWriter> {
      public final UserComponent parentComponent;

      public ViewStateWriterProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public ViewStateWriter get() {
        return Preconditions.checkNotNullFromComponent(parentComponent.getViewStateWriter());
      }
    }

    /**
     * Reads getAnalyticsTracker again on each get(), and a null value throws.
     */
    public static final class AnalyticsTrackerProvider implements Provider<AnalyticsTracker> {
      public final UserComponent parentComponent;

      public AnalyticsTrackerProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public AnalyticsTracker get() {
        return Preconditions.checkNotNullFromComponent(parentComponent.getAnalyticsTracker());
      }
    }

    /**
     * Reads getViewStateLookup again on each get(), and a null value throws.
     */
    public static final class ViewStateLookupProvider implements Provider<ViewStateLookup> {
      public final UserComponent parentComponent;

      public ViewStateLookupProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public ViewStateLookup get() {
        return Preconditions.checkNotNullFromComponent(parentComponent.getViewStateLookup());
      }
    }

    /**
     * Reads getDestinationUrlBuilder again on each get(), and a null value throws.
     */
    public static final class DestinationUrlBuilderProvider implements Provider<DestinationUrlBuilder> {
      public final UserComponent parentComponent;

      public DestinationUrlBuilderProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public DestinationUrlBuilder get() {
        return Preconditions.checkNotNullFromComponent(parentComponent.getDestinationUrlBuilder());
      }
    }

    /**
     * Reads getViewStateSink again on each get(), and a null value throws.
     */
    public static final class ViewStateSinkProvider implements Provider<ViewStateSink> {
      public final UserComponent parentComponent;

      public ViewStateSinkProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public ViewStateSink get() {
        return Preconditions.checkNotNullFromComponent(parentComponent.getViewStateSink());
      }
    }

    /**
     * Reads getMiveRioResource, which MiveRioStoreProvider below does not read.
     */
    public static final class MiveRioResourceProvider implements Provider<MiveRioResource> {
      public final UserComponent parentComponent;

      public MiveRioResourceProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public MiveRioResource get() {
        return Preconditions.checkNotNullFromComponent(parentComponent.getMiveRioResource());
      }
    }

    /**
     * Reads getSchedulerProvider again on each get(), and a null value throws.
     */
    public static final class SchedulerProviderProvider implements Provider<SchedulerProvider2> {
      public final UserComponent parentComponent;

      public SchedulerProviderProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public SchedulerProvider2 get() {
        return Preconditions.checkNotNullFromComponent(parentComponent.getSchedulerProvider());
      }
    }

    /**
     * Reads getStringProvider again on each get(), and a null value throws.
     */
    public static final class StringProviderProvider implements Provider<StringProvider> {
      public final UserComponent parentComponent;

      public StringProviderProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public StringProvider get() {
        return Preconditions.checkNotNullFromComponent(parentComponent.getStringProvider());
      }
    }

    /**
     * Reads getPendingViewActionStore again on each get(), and a null value throws.
     */
    public static final class PendingViewActionStoreProvider implements Provider<PendingViewActionStore> {
      public final UserComponent parentComponent;

      public PendingViewActionStoreProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public PendingViewActionStore get() {
        return Preconditions.checkNotNullFromComponent(parentComponent.getPendingViewActionStore());
      }
    }

    /**
     * Reads getDownloadNotifier again on each get(), and a null value throws.
     */
    public static final class DownloadNotifierProvider implements Provider<DownloadNotifier> {
      public final UserComponent parentComponent;

      public DownloadNotifierProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public DownloadNotifier get() {
        return Preconditions.checkNotNullFromComponent(parentComponent.getDownloadNotifier());
      }
    }

    /**
     * Reads getAppUserManager again on each get(), and a null value throws.
     */
    public static final class AppUserManagerProvider implements Provider<AppUserManager> {
      public final UserComponent parentComponent;

      public AppUserManagerProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public AppUserManager get() {
        return Preconditions.checkNotNullFromComponent(parentComponent.getAppUserManager());
      }
    }

    /**
     * Reads getUserRepository again on each get(), and a null value throws.
     */
    public static final class UserRepositoryProvider implements Provider<UserRepository> {
      public final UserComponent parentComponent;

      public UserRepositoryProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public UserRepository get() {
        return Preconditions.checkNotNullFromComponent(parentComponent.getUserRepository());
      }
    }

    /**
     * Reads getRemoteSettingsReader again on each get(), and a null value throws.
     */
    public static final class RemoteSettingsReaderProvider implements Provider<RemoteSettingsReader> {
      public final UserComponent parentComponent;

      public RemoteSettingsReaderProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public RemoteSettingsReader get() {
        return Preconditions.checkNotNullFromComponent(parentComponent.getRemoteSettingsReader());
      }
    }

    /**
     * Reads getRalroLorResource again on each get(), and a null value throws.
     */
    public static final class RalroLorResourceProvider implements Provider<RalroLorResource> {
      public final UserComponent parentComponent;

      public RalroLorResourceProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public RalroLorResource get() {
        return Preconditions.checkNotNullFromComponent(parentComponent.getRalroLorResource());
      }
    }

    /**
     * Reads getEnvironment again on each get(), and a null value throws.
     */
    public static final class EnvironmentProvider implements Provider<Environment2> {
      public final UserComponent parentComponent;

      public EnvironmentProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public Environment2 get() {
        return Preconditions.checkNotNullFromComponent(parentComponent.getEnvironment());
      }
    }

    /**
     * Reads getApiClientBuilder again on each get(), and a null value throws.
     */
    public static final class ApiClientBuilderProvider implements Provider<ApiClientBuilder> {
      public final UserComponent parentComponent;

      public ApiClientBuilderProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public ApiClientBuilder get() {
        return Preconditions.checkNotNullFromComponent(parentComponent.getApiClientBuilder());
      }
    }

    /**
     * Returns the parent's getResultStateReader value as a StateReader, and a null value throws.
     */
    public static final class RatingSettingsSourceProvider implements Provider<StateReader> {
      public final UserComponent parentComponent;

      public RatingSettingsSourceProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public StateReader get() {
        return Preconditions.checkNotNullFromComponent(parentComponent.getResultStateReader());
      }
    }

    /**
     * Reads getMiveRioStore instead of getMiveRioResource, and a null value throws.
     */
    public static final class MiveRioStoreProvider implements Provider<MiveRioResource> {
      public final UserComponent parentComponent;

      public MiveRioStoreProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public MiveRioResource get() {
        return Preconditions.checkNotNullFromComponent(parentComponent.getMiveRioStore());
      }
    }
  }
}
