/*
 * Builder collects a UserComponent and the activity, and build() makes the component with a fresh
 * set of module objects. The component constructor fills its provider fields in two passes,
 * initialize then initialize2, chaining factories so that each fragment presenter's provider draws
 * its inputs from UserComponent getters and from module methods. injectActivity gives the activity
 * a map from fragment class to presenter provider, plus one presenter built by direct module
 * calls. injectFragment gives DocumentOnBoardingFragment a view-model factory backed by a
 * one-entry map. After construction the provider fields are read directly only when those two maps
 * are built.
 */
package com.cydaza.movo.presentation.tordaTro.injector;

import androidx.lifecycle.ViewModel;

import pendingaction.PendingViewActionStore;
import analytics2.AnalyticsTracker;
import api.ApiClient;
import app.documents.DocumentStateFragment;
import app.documents.onboarding.DocumentOnBoardingFragment;
import app.documents.onboarding.DocumentOnBoardingNavigator;
import app.documents.onboarding.DocumentOnboardingViewModel;
import app.documents.onboarding.ModelFieldInjector;
import app.documents.verification.DocumentStateApi;
import app.documents.verification.DocumentStateResource;
import app.documentvalidation.DocumentValidationFragment;
import app.documentvalidation2.SelectCountryFragment;
import app.tordatro.selectdocumentkind.SelectDocumentKindFragment;
import app.di.data.ApiClientFactory;
import app.di.data.ApiServiceFactory;
import app.di.data.DocumentModule;
import app.di.data.DocumentRepositoryFactory;
import app.di.data.DocumentStateApiFactory;
import app.di.data.DocumentStateRepositoryFactory;
import app.environment2.Environment2;
import app.injector2.UserComponent;
import app.presentation.base.BasePresenter2;
import app.presentation.navigation.Navigator2;
import app.presentation.navigation.UrlNavigator;
import app.state2.StateReader;
import app.state2.StateWriter;
import app.strings.StringProvider;
import app.ui.base.StatefulView;
import app.viewmodel.RiderViewModelFactory;
import app.notification4.NotificationSource;
import viewstate.ViewStateLookup;
import viewstate.ViewStateSink;
import viewstate.ViewStateWriter;
import com.cydaza.mibenix.data.documents.DocumentStateApiDefinition;
import com.cydaza.movo.data.documentValidation.DocumentValidationApiDefinition;
import com.cydaza.movo.presentation.tordaTro.TordaTroActivity;
import com.cydaza.rider.permission.PermissionRequester;
import com.cydaza.rider.permission.PermissionRequester2;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import document.DocumentApi;
import document.DocumentRepository;
import document.DocumentSubmitter;
import document.SupportedDocumentsSource;
import document.ValidationResultsSource;
import document.ValidationSource;
import document.capture.SydeVioCallback;
import document.capture.SydeVioFragment;
import document.capture.ZenratroDocumentConfigurationProvider;
import tordatro.ApiFactory;
import tordatro.CacheFactory;
import tordatro.ClientFactory;
import tordatro.DatabaseFactory;
import tordatro.DocumentValidationModule;
import fenrevik.ActivityMembersInjector;
import fenrevik.TordaTroNavigator;
import fenrevik.TordaTroPresenter;
import di.DoubleCheck;
import di.InstanceFactoryBuilder;
import di.Preconditions2;
import di.Provider2;
import scheduling.SchedulerProvider2;
import ralbezo.ZenratroConfigurationProvider;
import ralbezo.ZenratroPhotoRalbeZoFragment;
import ralbezo.ZenratroPhotoRalbeZoManager;

import java.util.Map;

import javax.inject.Provider;

/**
 * Wires the object graph for one TordaTroActivity on top of a UserComponent. It is
 * reached only through builder(), since the constructor is private.
 */
@SuppressWarnings("all")
public final class DaggerTordaTroActivityComponent {

    private DaggerTordaTroActivityComponent() {
    }

    /**
     * Each call returns a new, empty Builder, so builders share no state.
     */
    public static TordaTroActivityComponent.ComponentBuilder builder() {
        return new Builder();
    }

    /**
     * Both setters return this so calls chain, and build() passes both inputs to
     * Preconditions2.checkSet before it constructs anything.
     */
    public static final class Builder implements TordaTroActivityComponent.ComponentBuilder {
        /**
         * Typed as UserComponent, although the setter accepts any AppDependencies and narrows it
         * with a cast.
         */
        public UserComponent appComponent;

        public TordaTroActivity activity;

        private Builder() {
        }

        @Override
        public Builder setDependencyComponent(app.injector2.AppDependencies appComponent) {
            // The argument goes through checkNotNull and is then cast. An AppDependencies that is
            // not a UserComponent throws ClassCastException here rather than at build().
            this.appComponent = (UserComponent) Preconditions2.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder setActivity(androidx.appcompat.app.AppCompatActivity activity) {
            // Because of the cast, any AppCompatActivity other than a TordaTroActivity throws
            // ClassCastException as soon as it is set.
            this.activity = (TordaTroActivity) Preconditions2.checkNotNull(activity);
            return this;
        }

        @Override
        public TordaTroActivityComponent build() {
            // Both checks run before any module or provider object is created.
            Preconditions2.checkSet(appComponent, UserComponent.class);
            Preconditions2.checkSet(activity, TordaTroActivity.class);
            // Every build() creates new instances of all five modules, so two components never
            // share module objects. Only the TordaTroActivityModule is kept as a component field;
            // the other modules live on only inside the factories created from them.
            return new TordaTroActivityComponentImpl(new TordaTroActivityModule(),new DocumentValidationModule(),new DocumentValidationApiModule(),new TordaTroPresenterModule(),new DocumentModule(), appComponent, activity);
        }
    }

    /**
     * Built once per build() call, this single object serves both the activity injection and the
     * onboarding fragment injection.
     */
    public static final class TordaTroActivityComponentImpl implements TordaTroActivityComponent {

        public final TordaTroActivityComponentImpl self = this;
        /**
         * This class assigns each provider field only in initialize or initialize2. Field names do
         * not follow the provided types; for example this one supplies ViewStateLookup, so go by
         * the generic type.
         */
        public Provider2<ViewStateLookup> sessionProvider;
        public Provider2<TordaTroActivity> activityProvider;
        public Provider2<ViewStateWriter> contextProvider;
        public Provider2<Navigator2> presenterProvider;
        public Provider2<ViewStateSink> configProvider;
        public Provider2<StateWriter> pricingProvider;
        public Provider2<UrlNavigator> navigationProvider;
        public Provider2<TordaTroNavigator> useCase;

        public Provider2<StringProvider> stringProvider;
        public Provider2<PendingViewActionStore> documentRepositoryProvider;
        public Provider2<SchedulerProvider2> resourcesProvider;
        public Provider2<ValidationResultsSource> resultsSourceProvider;
        public Provider2<AnalyticsTracker> analyticsTrackerProvider;
        /**
         * Unlike its neighbours, this is assigned in initialize2, because it needs
         * stateReaderProvider, which only that pass sets.
         */
        public Provider2<BasePresenter2<?>> documentStatePresenterProvider;

        public Provider2<Environment2> analyticsProvider;
        public Provider2<ApiClient> preferencesProvider;
        public Provider2<DocumentValidationApiDefinition> definitionProvider;
        public Provider2<DocumentApi> clientProvider;
        public Provider2<DocumentRepository> dataSourceProvider;
        public Provider2<DocumentSubmitter> submitterProvider;
        public Provider2<ValidationSource> validationSourceProvider;
        public Provider2<DocumentStateApiDefinition> stateApiDefinitionProvider;
        public Provider2<DocumentStateApi> stateApiProvider;
        public Provider2<DocumentStateResource> stateResourceProvider;
        public Provider2<BasePresenter2<?>> documentValidationPresenterProvider;

        public Provider2<StateReader> stateReaderProvider;
        public Provider2<ZenratroPhotoRalbeZoManager> zenratroManagerProvider;
        public Provider2<ZenratroConfigurationProvider> zenratroConfigurationProvider;
        public Provider2<BasePresenter2<?>> photoSelfiePresenterProvider;

        public Provider2<SupportedDocumentsSource> supportedDocumentsSourceProvider;
        public Provider2<BasePresenter2<?>> selectCountryPresenterProvider;

        public Provider2<BasePresenter2<?>> selectDocumentKindPresenterProvider;

        public Provider2<SydeVioCallback> sydeVioCallbackProvider;
        public Provider2<ZenratroDocumentConfigurationProvider> documentConfigurationProvider;
        public Provider2<BasePresenter2<?>> sydeVioPresenterProvider;

        public Provider2<DocumentOnBoardingNavigator> documentOnboardingNavigatorProvider;
        public Provider2<PermissionRequester> permissionRequesterProvider;
        public Provider2<PermissionRequester2> permissionRequester2Provider;
        /**
         * This is the only binding reachable through viewModelProviderMap.
         */
        public Provider2<ViewModel> viewModelProvider;

        /**
         * Kept so the direct provide* methods can call its getters at injection time, outside the
         * provider graph.
         */
        public final UserComponent appComponent;

        /**
         * The only module kept as a field, because the direct provide* methods call it. It holds
         * the TordaTroActivityModule passed in from build().
         */
        public final TordaTroActivityModule validationModule;

        /**
         * The activity given to the builder. providePresenter and provideUseCase use it directly,
         * while the provider graph reaches it through activityProvider.
         */
        public final TordaTroActivity activity;

        public TordaTroActivityComponentImpl(TordaTroActivityModule validationModuleParam, DocumentValidationModule documentValidationModuleParam, DocumentValidationApiModule documentValidationApiModuleParam, TordaTroPresenterModule tordaTroPresenterModuleParam, DocumentModule documentModuleParam, UserComponent appComponentParam, TordaTroActivity activityParam) {
            this.validationModule = validationModuleParam;
            this.activity = activityParam;
            this.appComponent = appComponentParam;
            // initialize must run before initialize2. The second pass hands providers assigned in
            // the first (sessionProvider, useCase, stringProvider, analyticsTrackerProvider and
            // others) to new factories, and a field that is still null at that point would be
            // captured as null.
            initialize(validationModuleParam, documentValidationModuleParam, documentValidationApiModuleParam, tordaTroPresenterModuleParam, documentModuleParam, appComponentParam, activityParam);
            initialize2(validationModuleParam, documentValidationModuleParam, documentValidationApiModuleParam, tordaTroPresenterModuleParam, documentModuleParam, appComponentParam, activityParam);
        }

        /**
         * Order inside this method matters too. Each create call copies the current value of the
         * provider fields it receives, so a provider must be assigned before any line that passes
         * it on. For example, presenterProvider needs contextProvider and activityProvider, both
         * assigned just above it.
         */
        public final void initialize(TordaTroActivityModule validationModuleParam, DocumentValidationModule documentValidationModuleParam, DocumentValidationApiModule documentValidationApiModuleParam, TordaTroPresenterModule tordaTroPresenterModuleParam, DocumentModule documentModuleParam, UserComponent appComponentParam, TordaTroActivity activityParam) {
            // The UserComponent-backed provider classes call their getter on every get() and keep
            // no cached result.
            this.sessionProvider = new SessionProvider(appComponentParam);
            // Wraps the activity that is already known, so factories can take it as a provider
            // like any other input.
            this.activityProvider = InstanceFactoryBuilder.of(activityParam);
            this.contextProvider = new ContextProvider(appComponentParam);
            this.presenterProvider = PresenterFactory.create(validationModuleParam, contextProvider, activityProvider);
            this.configProvider = new ConfigProvider(appComponentParam);
            this.pricingProvider = new PricingProvider(appComponentParam);
            // Reads presenterProvider and configProvider, so it must stay after both are assigned.
            this.navigationProvider = ValidationUseCaseFactory2.create(validationModuleParam, configProvider, presenterProvider);
            // This is the TordaTroNavigator provider that every fragment presenter factory
            // receives as useCase. It needs all five providers passed here, including
            // navigationProvider, to be assigned first.
            this.useCase = ValidationUseCaseFactory.create(validationModuleParam, activityProvider, presenterProvider, configProvider, pricingProvider, navigationProvider);
            this.documentRepositoryProvider = new DocumentRepositoryProvider(appComponentParam);
            this.resourcesProvider = new ResourcesProvider(appComponentParam);
            this.analyticsProvider = new AnalyticsProvider(appComponentParam);
            this.preferencesProvider = new PreferencesProvider(appComponentParam);
            // Validation API chain: a definition from Environment2 and ApiClient, then a
            // DocumentApi, then a DocumentRepository, then the DocumentSubmitter, which also takes
            // the scheduler provider. The factories shown call their module only inside get(), so
            // creating them here builds no API object.
            this.definitionProvider = DocumentValidationApiDefinitionFactory.create(documentValidationApiModuleParam, analyticsProvider, preferencesProvider);
            this.clientProvider = DocumentValidationClientFactory.create(documentValidationApiModuleParam, definitionProvider);
            this.dataSourceProvider = DocumentValidationDataSourceFactory.create(documentValidationApiModuleParam, clientProvider);
            this.submitterProvider = CacheFactory.create(documentValidationModuleParam, resourcesProvider, dataSourceProvider);
            // Document state chain, separate from the validation chain above but fed by the same
            // analyticsProvider and preferencesProvider.
            this.stateApiDefinitionProvider = DocumentStateApiFactory.create(documentModuleParam, analyticsProvider, preferencesProvider);
            this.stateApiProvider = DocumentStateRepositoryFactory.create(documentModuleParam, stateApiDefinitionProvider);
            // The only provider in this component wrapped by DoubleCheck.checkedProvider. Both
            // validationSourceProvider and resultsSourceProvider read from it.
            this.stateResourceProvider = DoubleCheck.checkedProvider(DocumentRepositoryFactory.create(documentModuleParam, stateApiProvider));
            this.validationSourceProvider = ApiServiceFactory.create(documentModuleParam, stateResourceProvider, resourcesProvider);
            // LocationProvider forwards getAnalyticsTracker.
            this.analyticsTrackerProvider = new LocationProvider(appComponentParam);
            // First of the six fragment presenter providers; interactorProviderMap keys it to
            // DocumentValidationFragment.
            this.documentValidationPresenterProvider = ValidationStatusFactory.create(tordaTroPresenterModuleParam, sessionProvider, useCase, documentRepositoryProvider, submitterProvider, validationSourceProvider, analyticsTrackerProvider);

            // UserProvider forwards getStringProvider. It is assigned in this pass because
            // initialize2 passes it to four factories.
            this.stringProvider = new UserProvider(appComponentParam);
            // Shares stateResourceProvider and resourcesProvider with validationSourceProvider.
            this.resultsSourceProvider = ApiClientFactory.create(documentModuleParam, stateResourceProvider, resourcesProvider);
            // Assigned here although the field is declared below this method. Its textual position
            // has no effect, because instance fields are set up before the constructor body calls
            // initialize.
            this.notificationSourceProvider = new SettingsProvider(appComponentParam);

        }

        public Provider2<NotificationSource> notificationSourceProvider;

        /**
         * Second half of the wiring: it reads providers from initialize and assigns the remaining
         * five fragment presenter providers and the view-model provider.
         */
        public final void initialize2(TordaTroActivityModule validationModuleParam, DocumentValidationModule documentValidationModuleParam, DocumentValidationApiModule documentValidationApiModuleParam, TordaTroPresenterModule tordaTroPresenterModuleParam, DocumentModule documentModuleParam, UserComponent appComponentParam, TordaTroActivity activityParam) {

            // Must come before the next assignment, which passes stateReaderProvider on.
            this.stateReaderProvider = new PaymentProvider(appComponentParam);

            // Keyed to DocumentStateFragment. It takes eight providers plus the module, the most
            // of any presenter here, and is the only consumer of notificationSourceProvider and
            // stateReaderProvider.
            this.documentStatePresenterProvider = ValidationFlowFactory.create(tordaTroPresenterModuleParam, sessionProvider, stringProvider, useCase, analyticsTrackerProvider, resultsSourceProvider, validationSourceProvider,notificationSourceProvider, stateReaderProvider);
            // This manager and the configuration on the next line feed the presenter keyed to
            // ZenratroPhotoRalbeZoFragment.
            this.zenratroManagerProvider = ActivityPresenterFactory.create(validationModuleParam, activityProvider);
            this.zenratroConfigurationProvider = ClientFactory.create(documentValidationModuleParam, stringProvider);
            this.photoSelfiePresenterProvider = ValidationResultFactory.create(tordaTroPresenterModuleParam, documentRepositoryProvider, analyticsTrackerProvider, zenratroManagerProvider, zenratroConfigurationProvider, useCase);
            // Reuses dataSourceProvider from the validation API chain, together with the scheduler
            // provider.
            this.supportedDocumentsSourceProvider = DatabaseFactory.create(documentValidationModuleParam, dataSourceProvider, resourcesProvider);
            // Keyed to SelectCountryFragment; it is the only presenter that takes
            // supportedDocumentsSourceProvider.
            this.selectCountryPresenterProvider = ValidationStepFactory.create(tordaTroPresenterModuleParam, analyticsTrackerProvider, useCase, supportedDocumentsSourceProvider, sessionProvider);
            // Keyed to SelectDocumentKindFragment. It has the fewest inputs of any presenter:
            // analytics, useCase and sessionProvider.
            this.selectDocumentKindPresenterProvider = ValidationSummaryFactory.create(tordaTroPresenterModuleParam, analyticsTrackerProvider, useCase, sessionProvider);
            // NavigatorFactory asks the module for a SydeVioCallback built from the activity.
            this.sydeVioCallbackProvider = NavigatorFactory.create(validationModuleParam, activityProvider);
            this.documentConfigurationProvider = ApiFactory.create(documentValidationModuleParam, stringProvider);
            // Keyed to SydeVioFragment; it combines the callback and the document configuration
            // from the two lines above.
            this.sydeVioPresenterProvider = ValidationDocumentFactory.create(tordaTroPresenterModuleParam, analyticsTrackerProvider, documentRepositoryProvider, sydeVioCallbackProvider, sessionProvider, documentConfigurationProvider, useCase);
            // Navigator for the onboarding view model, built from the activity and ViewStateSink
            // each time get() runs.
            this.documentOnboardingNavigatorProvider = ValidationStateFactory.create(validationModuleParam, activityProvider, configProvider);
            this.permissionRequesterProvider = new PermissionProvider(appComponentParam);
            // Combines the UserComponent's PermissionRequester with analytics and the activity
            // into a PermissionRequester2.
            this.permissionRequester2Provider = PermissionCheckerFactory.create(validationModuleParam, analyticsTrackerProvider, permissionRequesterProvider, activityProvider);
            // Must come last, because it takes documentOnboardingNavigatorProvider and
            // permissionRequester2Provider, both assigned just above.
            this.viewModelProvider = TordaTroViewModelFactory.create(validationModuleParam, analyticsTrackerProvider, stringProvider, documentOnboardingNavigatorProvider, permissionRequester2Provider, sessionProvider);

        }

        @Override
        public void inject(androidx.appcompat.app.AppCompatActivity activity) {
            // An argument that is not a TordaTroActivity throws ClassCastException here.
            inject((TordaTroActivity) activity);
        }

        public void inject(TordaTroActivity activity) {
            injectActivity(activity);
        }

        @Override
        public void inject(DocumentOnBoardingFragment fragment) {
            // This fragment receives only a view-model factory. The presenter fragments in
            // interactorProviderMap are handed to the activity as providers instead.
            injectFragment(fragment);
        }

        @CanIgnoreReturnValue
        public final TordaTroActivity injectActivity(TordaTroActivity instance) {
            // The map is rebuilt on this call and holds providers, not presenters. Building it
            // calls no get(), so no fragment presenter is created at this point.
            ActivityMembersInjector.injectPresenters(instance, interactorProviderMap());
            // The activity's own presenter comes from the direct provideInteractor chain, not from
            // the useCase provider field, so its TordaTroNavigator comes from a separate module
            // call.
            ActivityMembersInjector.injectPresenter(instance, provideInteractor());
            return instance;
        }

        /**
         * Six entries, one per StatefulView class. Guava's builder throws IllegalArgumentException
         * from build() if a class is put twice, so any new fragment needs its own key.
         * builderWithExpectedSize(6) only presizes the builder.
         */
        public Map<Class<? extends StatefulView>, Provider<BasePresenter2<?>>> interactorProviderMap() {
            return ImmutableMap.<Class<? extends StatefulView>, Provider<BasePresenter2<?>>>builderWithExpectedSize(6)
                    .put(DocumentValidationFragment.class, documentValidationPresenterProvider)
                    .put(DocumentStateFragment.class, documentStatePresenterProvider)
                    .put(ZenratroPhotoRalbeZoFragment.class, photoSelfiePresenterProvider)
                    .put(SelectCountryFragment.class, selectCountryPresenterProvider)
                    .put(SelectDocumentKindFragment.class, selectDocumentKindPresenterProvider)
                    .put(SydeVioFragment.class, sydeVioPresenterProvider)
                    .build();
        }

        public Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviderMap() {
            // Single entry. A ViewModel class that is not in this map has no provider in this
            // component.
            return ImmutableMap.of(DocumentOnboardingViewModel.class, viewModelProvider);
        }

        /**
         * Calls the module again each time. provideUseCase calls this once itself and once more
         * through provideRouter, so one injectActivity asks the module for a Navigator2 twice.
         */
        public Navigator2 providePresenter() {
            return PresenterFactory.providePresenter(validationModule, Preconditions2.checkComponentReturn(appComponent.getViewStateWriter()), activity);
        }

        public UrlNavigator provideRouter() {
            // Builds the UrlNavigator from the current ViewStateSink and a freshly requested
            // Navigator2.
            return ValidationUseCaseFactory2.provideValidationUseCase(validationModule, Preconditions2.checkComponentReturn(appComponent.getViewStateSink()), providePresenter());
        }

        @CanIgnoreReturnValue
        public final DocumentOnBoardingFragment injectFragment(DocumentOnBoardingFragment instance) {
            // A new factory, wrapping a new viewModelProviderMap, is built for each fragment
            // injection.
            ModelFieldInjector.injectField(instance, viewModelFactory());
            return instance;
        }

        public RiderViewModelFactory viewModelFactory() {
            return ViewModelFactoryProvider.provideViewModelFactory(validationModule, viewModelProviderMap());
        }

        public TordaTroNavigator provideUseCase() {
            // Matches the useCase provider's inputs, but fetches them now: the activity, a
            // Navigator2, the ViewStateSink, the result StateWriter and the router.
            return ValidationUseCaseFactory.provideValidationUseCase(validationModule, activity, providePresenter(), Preconditions2.checkComponentReturn(appComponent.getViewStateSink()), Preconditions2.checkComponentReturn(appComponent.getResultStateWriter()), provideRouter());
        }

        /**
         * Top of the direct chain used by injectActivity: provideInteractor calls provideUseCase,
         * which calls providePresenter and provideRouter. Each call yields one TordaTroPresenter,
         * one TordaTroNavigator, one UrlNavigator and two Navigator2 requests to the module.
         */
        public TordaTroPresenter provideInteractor() {
            return ValidationInteractorFactory.provideInteractor(validationModule, provideUseCase(), Preconditions2.checkComponentReturn(appComponent.getViewStateLookup()));
        }

        /**
         * The provider classes below share one shape: each holds the UserComponent, calls one
         * getter on every get() and passes the result through checkComponentReturn. Their class
         * names do not track the types; for example, PricingProvider returns the result-state
         * writer and PaymentProvider the result-state reader.
         */
        public static final class SessionProvider implements Provider2<ViewStateLookup> {

            public final UserComponent appComponent;

            public SessionProvider(UserComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ViewStateLookup get() {
                return Preconditions2.checkComponentReturn(appComponent.getViewStateLookup());
            }
        }

        /**
         * Read only by PresenterFactory, through contextProvider.
         */
        public static final class ContextProvider implements Provider2<ViewStateWriter> {

            public final UserComponent appComponent;

            public ContextProvider(UserComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ViewStateWriter get() {
                return Preconditions2.checkComponentReturn(appComponent.getViewStateWriter());
            }
        }

        /**
         * Its ViewStateSink feeds navigationProvider, useCase and the onboarding navigator.
         */
        public static final class ConfigProvider implements Provider2<ViewStateSink> {

            public final UserComponent appComponent;

            public ConfigProvider(UserComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ViewStateSink get() {
                return Preconditions2.checkComponentReturn(appComponent.getViewStateSink());
            }
        }

        /**
         * Its StateWriter reaches only the useCase factory.
         */
        public static final class PricingProvider implements Provider2<StateWriter> {

            public final UserComponent appComponent;

            public PricingProvider(UserComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public StateWriter get() {
                return Preconditions2.checkComponentReturn(appComponent.getResultStateWriter());
            }
        }

        /**
         * Supplies documentRepositoryProvider, which the validation, selfie and capture presenters
         * take.
         */
        public static final class DocumentRepositoryProvider implements Provider2<PendingViewActionStore> {

            public final UserComponent appComponent;

            public DocumentRepositoryProvider(UserComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public PendingViewActionStore get() {
                return Preconditions2.checkComponentReturn(appComponent.getPendingViewActionStore());
            }
        }

        /**
         * Its SchedulerProvider2 goes to the submitter, both state sources and the
         * supported-documents source.
         */
        public static final class ResourcesProvider implements Provider2<SchedulerProvider2> {

            public final UserComponent appComponent;

            public ResourcesProvider(UserComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public SchedulerProvider2 get() {
                return Preconditions2.checkComponentReturn(appComponent.getSchedulerProvider());
            }
        }

        /**
         * Returns Environment2, which both API definition factories take.
         */
        public static final class AnalyticsProvider implements Provider2<Environment2> {

            public final UserComponent appComponent;

            public AnalyticsProvider(UserComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Environment2 get() {
                return Preconditions2.checkComponentReturn(appComponent.getEnvironment());
            }
        }

        /**
         * Returns the ApiClient, the second input to both API definition factories.
         */
        public static final class PreferencesProvider implements Provider2<ApiClient> {

            public final UserComponent appComponent;

            public PreferencesProvider(UserComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ApiClient get() {
                return Preconditions2.checkComponentReturn(appComponent.getApiClient());
            }
        }

        /**
         * Its AnalyticsTracker reaches all six fragment presenters, the permission requester and
         * the view model.
         */
        public static final class LocationProvider implements Provider2<AnalyticsTracker> {

            public final UserComponent appComponent;

            public LocationProvider(UserComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public AnalyticsTracker get() {
                return Preconditions2.checkComponentReturn(appComponent.getAnalyticsTracker());
            }
        }

        /**
         * Its StringProvider goes to the document state presenter, ClientFactory, ApiFactory and
         * the view model.
         */
        public static final class UserProvider implements Provider2<StringProvider> {

            public final UserComponent appComponent;

            public UserProvider(UserComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public StringProvider get() {
                return Preconditions2.checkComponentReturn(appComponent.getStringProvider());
            }
        }

        /**
         * Only the document state presenter receives this NotificationSource.
         */
        public static final class SettingsProvider implements Provider2<NotificationSource> {

            public final UserComponent appComponent;

            public SettingsProvider(UserComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public NotificationSource get() {
                return Preconditions2.checkComponentReturn(appComponent.getNotificationSource());
            }
        }

        /**
         * Only the document state presenter reads this StateReader.
         */
        public static final class PaymentProvider implements Provider2<StateReader> {

            public final UserComponent appComponent;

            public PaymentProvider(UserComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public StateReader get() {
                return Preconditions2.checkComponentReturn(appComponent.getResultStateReader());
            }
        }

        /**
         * Consumed only by PermissionCheckerFactory.
         */
        public static final class PermissionProvider implements Provider2<PermissionRequester> {

            public final UserComponent appComponent;

            public PermissionProvider(UserComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public PermissionRequester get() {
                return Preconditions2.checkComponentReturn(appComponent.getPermissionRequester());
            }
        }
    }
}
