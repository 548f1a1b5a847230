/*
 * Wires the phone validation screen. Builder collects an AppComponent and a
 * CydazaPhoneValidatorActivity, and build makes fresh modules. The component's initialize then
 * chains factories so that each provider draws only on ones assigned before it. App-wide objects
 * come from the AppComponent through small nested provider classes that call one of its getters on
 * each get. inject gives the activity a router built by the direct provide methods, plus a map
 * from three fragment classes to their presenter providers. Of the factory providers, only the
 * PhoneVerificationResource one is wrapped with di.DoubleCheck.provider; every other factory runs
 * its module method again on each get.
 */
package com.cydaza.rider.presentation.phonevalidation.cabifyphonevalidator.injector;

import android.content.Context;

import analytics2.AnalyticsTracker;
import app.injector2.AppComponent;
import app.applink.AppLinkStore;
import app.environment.ClientConfigWithTrustOverride;
import app.configuration2.ConfigurationProvider;
import app.environment2.Environment2;
import flavor.AppBuildResource;
import app.presentation.navigation.Navigator2;
import app.profile.phoneprefix.PhonePrefixSelectorFragment;
import phonevalidation.PhoneValidatorActivityInjector;
import app.phonevalidation.injection.PhoneVerificationNavigator;
import app.phonevalidation.injection.PhoneVerificationPresenter;
import phoneverification.PhoneCodeRequester;
import phoneverification.PhoneCodeVerifier;
import phoneverification.PhoneVerificationApi;
import phoneverification.PhoneVerificationResource;
import app.presentation.base.BasePresenter2;
import scheduling.SchedulerProvider2;
import app.sms.OneTimeCodeUseCase;
import app.sms.SmsManager;
import app.ui.base.StatefulView;
import validation.PhoneValidator;
import phoneverification.code.VerifySmsCodeFragment;
import phonevalidation.verifyphone.CydazaVerifyPhoneNumberFragment;
import viewstate.ViewStateWriter;
import com.cydaza.rider.data.phoneverification.PhoneVerificationApiClient.PhoneVerificationApiDefinition;
import com.cydaza.rider.presentation.phonevalidation.cabifyphonevalidator.CydazaPhoneValidatorActivity;
import com.cydaza.rider.presentation.verificationSms.IncrementalSignUpSMSReceiver;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerCydazaPhoneValidatorActivityComponent {
  private DaggerCydazaPhoneValidatorActivityComponent() {}

  public static CydazaPhoneValidatorActivityComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements CydazaPhoneValidatorActivityComponent.Builder {
    /**
     * Holds the CydazaPhoneValidatorActivity from setActivity; build passes it to the component as
     * the activity.
     */
    public CydazaPhoneValidatorActivity parentComponent;

    /**
     * Holds the AppComponent from setDependencyComponent; build passes it to the component as the
     * parent.
     */
    public AppComponent activity;

    @Override
    public Builder setActivity(androidx.appcompat.app.AppCompatActivity parentComponent) {
      // The checked value is cast to CydazaPhoneValidatorActivity, so any other AppCompatActivity
      // subclass fails with ClassCastException here; returning this lets calls chain.
      this.parentComponent = (CydazaPhoneValidatorActivity) di.Preconditions2.checkInstance(parentComponent);
      return this;
    }

    @Override
    public Builder setDependencyComponent(app.injector2.AppDependencies activity) {
      // The cast to AppComponent is needed because the nested providers call AppComponent getters;
      // an AppDependencies of another type fails the cast.
      this.activity = (AppComponent) di.Preconditions2.checkInstance(activity);
      return this;
    }

    /**
     * Hands each field with its expected class to di.Preconditions2.checkSet. It then creates new module instances,
     * so no two components share a module.
     */
    @Override
    public CydazaPhoneValidatorActivityComponent build() {
      di.Preconditions2.checkSet(activity, AppComponent.class);
      di.Preconditions2.checkSet(parentComponent, CydazaPhoneValidatorActivity.class);
      // The fields go in crosswise: activity, which holds the AppComponent, fills appComponent,
      // and parentComponent, which holds the activity, fills phoneValidatorActivity.
      return new CydazaPhoneValidatorActivityComponentImpl(new PhoneValidatorNavigationModule(), new PhoneValidatorDataModule(), new PhoneValidatorPresenterModule(), activity, parentComponent);
    }

    private Builder() {}
  }

  /**
   * Component for one CydazaPhoneValidatorActivity. Dependencies come through the dagger.internal.Provider fields set
   * in initialize, or through the direct provide methods, which build new objects on each call.
   */
  public static final class CydazaPhoneValidatorActivityComponentImpl implements CydazaPhoneValidatorActivityComponent {

    public final CydazaPhoneValidatorActivityComponentImpl self;

    /**
     * The AppComponent; providePresenter reads AppLinkStore and ViewStateWriter from it directly
     * on each call.
     */
    public final AppComponent parentComponent;

    /**
     * The activity being injected, used by the direct providePresenter and provideView path.
     */
    public final CydazaPhoneValidatorActivity activity;

    /**
     * The same navigation module object that initialize hands to PresenterFactory and ViewFactory,
     * so both paths use one module.
     */
    public final PhoneValidatorNavigationModule module;

    /**
     * Assigned once in initialize; every factory that reads one of these fields is created after
     * that field is set.
     */
    public dagger.internal.Provider<Environment2> sessionProvider;

    public dagger.internal.Provider<ClientConfigWithTrustOverride> apiProvider;

    public dagger.internal.Provider<PhoneVerificationApiDefinition> apiDefinitionProvider;

    public dagger.internal.Provider<PhoneVerificationApi> repositoryProvider;

    public dagger.internal.Provider<PhoneVerificationResource> useCaseProvider;

    public dagger.internal.Provider<SchedulerProvider2> storageProvider;

    public dagger.internal.Provider<PhoneCodeRequester> interactorProvider;

    public dagger.internal.Provider<PhoneValidator> navigatorProvider;

    public dagger.internal.Provider<AnalyticsTracker> analyticsProvider;

    public dagger.internal.Provider<AppLinkStore> phoneNumberProvider;

    public dagger.internal.Provider<ViewStateWriter> environmentProvider;

    public dagger.internal.Provider<CydazaPhoneValidatorActivity> activityProvider;

    public dagger.internal.Provider<Navigator2> presenterProvider;

    public dagger.internal.Provider<PhoneVerificationNavigator> viewProvider;

    public dagger.internal.Provider<AppBuildResource> eventTrackerProvider;

    public dagger.internal.Provider<ConfigurationProvider> resourcesProvider;

    /**
     * Registered under CydazaVerifyPhoneNumberFragment.class in both presenter maps.
     */
    public dagger.internal.Provider<BasePresenter2<?>> phoneValidatorProvider;

    public dagger.internal.Provider<Context> contextProvider;

    public dagger.internal.Provider<IncrementalSignUpSMSReceiver> smsReceiverProvider;

    public dagger.internal.Provider<SmsManager> smsListenerProvider;

    public dagger.internal.Provider<OneTimeCodeUseCase> smsVerifierProvider;

    public dagger.internal.Provider<PhoneCodeVerifier> stateProvider;

    /**
     * Built by StateViewModelFactory and registered under VerifySmsCodeFragment.class in both
     * presenter maps.
     */
    public dagger.internal.Provider<BasePresenter2<?>> smsVerificationProvider;

    /**
     * Built by ViewModelFactory from the presenter module alone and registered under
     * PhonePrefixSelectorFragment.class.
     */
    public dagger.internal.Provider<BasePresenter2<?>> stateViewModelProvider;

    public CydazaPhoneValidatorActivityComponentImpl(
        PhoneValidatorNavigationModule navigationModuleParam,
        PhoneValidatorDataModule dataModuleParam,
        PhoneValidatorPresenterModule presenterModuleParam,
        AppComponent appComponent,
        CydazaPhoneValidatorActivity phoneValidatorActivity) {
      // initialize works only from its parameters, not from these fields, so the order of these
      // assignments does not affect it.
      this.self = this;
      this.module = navigationModuleParam;
      this.parentComponent = appComponent;
      this.activity = phoneValidatorActivity;
      initialize(navigationModuleParam, dataModuleParam, presenterModuleParam, appComponent, phoneValidatorActivity);
    }

    /**
     * Builds a Navigator2 on each call straight from the module, reading the two AppComponent
     * values at that moment. It does not use presenterProvider, though both end in
     * PresenterFactory.provideInstance.
     */
    public Navigator2 providePresenter() {
      return PresenterFactory.provideInstance(module, di.Preconditions2.checkComponentReturn(parentComponent.getAppLinkStore()), di.Preconditions2.checkComponentReturn(parentComponent.getViewStateWriter()), activity);
    }

    /**
     * Used for the activity's own router. provideView calls providePresenter, and RouterFactory
     * wraps the result, so each call runs the whole chain again instead of reusing viewProvider.
     */
    public PhoneVerificationPresenter provideRouter() {
      return RouterFactory.provideInstance(module, provideView());
    }

    /**
     * Order matters because each create call captures the current field value, so a factory
     * created before a provider it needs would hold null. For example, apiDefinitionProvider reads
     * sessionProvider and apiProvider, which are set on the two lines just above it.
     */
    public final void initialize(
        PhoneValidatorNavigationModule navigationModuleParam,
        PhoneValidatorDataModule dataModuleParam,
        PhoneValidatorPresenterModule presenterModuleParam,
        AppComponent appComponent,
        CydazaPhoneValidatorActivity phoneValidatorActivity) {
      this.sessionProvider = new SessionProvider(appComponent);
      this.apiProvider = new ApiProvider(appComponent);
      // The data chain runs from the API definition to PhoneVerificationApi to
      // PhoneVerificationResource.
      this.apiDefinitionProvider = ApiDefinitionFactory.create(dataModuleParam, sessionProvider, apiProvider);
      this.repositoryProvider = RepositoryFactory.create(dataModuleParam, apiDefinitionProvider);
      // single shared instance for the request and verify use cases
      this.useCaseProvider = di.DoubleCheck.provider(UseCaseFactory.create(dataModuleParam, repositoryProvider));
      // The SchedulerProvider2 provider is shared by InteractorFactory, StateFactory and
      // StateViewModelFactory.
      this.storageProvider = new StorageProvider(appComponent);
      this.interactorProvider = InteractorFactory.create(dataModuleParam, useCaseProvider, storageProvider);
      // Depends only on the data module, so its position is free.
      this.navigatorProvider = NavigatorFactory.create(dataModuleParam);
      this.analyticsProvider = new AnalyticsProvider(appComponent);
      this.phoneNumberProvider = new PhoneNumberProvider(appComponent);
      this.environmentProvider = new EnvironmentProvider(appComponent);
      // The activity is given, not looked up. It is turned into a dagger.internal.Provider here because
      // PresenterFactory and ViewFactory take providers rather than values.
      this.activityProvider = di.d_2.a(phoneValidatorActivity);
      // presenterProvider and viewProvider mirror providePresenter and provideView, but as
      // providers for the presenter factories built later.
      this.presenterProvider = PresenterFactory.create(navigationModuleParam, phoneNumberProvider, environmentProvider, activityProvider);
      this.viewProvider = ViewFactory.create(navigationModuleParam, presenterProvider, activityProvider);
      this.eventTrackerProvider = new EventTrackerProvider(appComponent);
      this.resourcesProvider = new ResourcesProvider(appComponent);
      // Presenter for CydazaVerifyPhoneNumberFragment. It reads viewProvider, so it must come after the
      // viewProvider assignment.
      this.phoneValidatorProvider = InteractorViewModelFactory.create(presenterModuleParam, interactorProvider, navigatorProvider, analyticsProvider, viewProvider, eventTrackerProvider, resourcesProvider);
      this.contextProvider = new ContextProvider(appComponent);
      // SMS chain: receiver first, then SmsManager from the Context and receiver, then
      // OneTimeCodeUseCase from the SmsManager.
      this.smsReceiverProvider = SmsReceiverFactory.create(dataModuleParam);
      this.smsListenerProvider = SmsListenerFactory.create(dataModuleParam, contextProvider, smsReceiverProvider);
      this.smsVerifierProvider = SmsVerifierFactory.create(dataModuleParam, smsListenerProvider);
      // Takes the same useCaseProvider and storageProvider as interactorProvider.
      this.stateProvider = StateFactory.create(dataModuleParam, useCaseProvider, storageProvider);
      // Needs viewProvider, smsVerifierProvider, interactorProvider and stateProvider, all
      // assigned above.
      this.smsVerificationProvider = StateViewModelFactory.create(presenterModuleParam, viewProvider, smsVerifierProvider, interactorProvider, stateProvider, analyticsProvider, storageProvider);
      // Takes no providers; the presenter module alone supplies it.
      this.stateViewModelProvider = ViewModelFactory.create(presenterModuleParam);
    }

    /**
     * Returns the instance it was given, so callers can chain or ignore the result.
     */
    @CanIgnoreReturnValue
    public final CydazaPhoneValidatorActivity injectPhoneValidatorActivity(
        CydazaPhoneValidatorActivity instance) {
      // The router comes from provideRouter, not from viewProvider.
      PhoneValidatorActivityInjector.injectDependency(instance, provideRouter());
      // Maps three fragment classes to their presenter providers. Guava's ImmutableMap builder
      // throws on duplicate keys at build, so each class may appear only once. viewModelProviders
      // builds the same three pairs and must be kept in step with this map.
      PhoneValidatorActivityInjector.injectProviders(instance, ImmutableMap.<Class<? extends StatefulView>, Provider<BasePresenter2<?>>>builderWithExpectedSize(3)
          .put(CydazaVerifyPhoneNumberFragment.class, phoneValidatorProvider)
          .put(VerifySmsCodeFragment.class, smsVerificationProvider)
          .put(PhonePrefixSelectorFragment.class, stateViewModelProvider)
          .build());
      return instance;
    }

    /**
     * Builds a new immutable map on each call, with the same three entries as the map injected
     * into the activity; only the map is new, while the providers are this component's fields.
     */
    public Map<Class<? extends StatefulView>, Provider<BasePresenter2<?>>> viewModelProviders() {
      return ImmutableMap.<Class<? extends StatefulView>, Provider<BasePresenter2<?>>>builderWithExpectedSize(3)
          .put(CydazaVerifyPhoneNumberFragment.class, phoneValidatorProvider)
          .put(VerifySmsCodeFragment.class, smsVerificationProvider)
          .put(PhonePrefixSelectorFragment.class, stateViewModelProvider)
          .build();
    }

    /**
     * Calls providePresenter once per call and passes its Navigator2 to ViewFactory's static
     * method.
     */
    public PhoneVerificationNavigator provideView() {
      return ViewFactory.provideInstance(module, providePresenter(), activity);
    }

    @Override
    public void inject(androidx.appcompat.app.AppCompatActivity phoneValidatorActivity) {
      inject((CydazaPhoneValidatorActivity) phoneValidatorActivity);
    }

    /**
     * Forwards and drops the returned instance.
     */
    public void inject(CydazaPhoneValidatorActivity phoneValidatorActivity) {
      injectPhoneValidatorActivity(phoneValidatorActivity);
    }

    /**
     * Each nested provider stores the AppComponent and calls one getter on every get, passing the
     * result through di.Preconditions2.checkComponentReturn. None keeps the value, so repeated
     * gets ask the AppComponent again.
     */
    public static final class SessionProvider implements dagger.internal.Provider<Environment2> {
      public final AppComponent parentComponent;

      public SessionProvider(AppComponent appComponent) {
        this.parentComponent = appComponent;
      }

      @Override
      public Environment2 get() {
        return di.Preconditions2.checkComponentReturn(parentComponent.getEnvironment());
      }
    }

    /**
     * Feeds ApiDefinitionFactory only, alongside SessionProvider's Environment2.
     */
    public static final class ApiProvider implements dagger.internal.Provider<ClientConfigWithTrustOverride> {
      public final AppComponent parentComponent;

      public ApiProvider(AppComponent appComponent) {
        this.parentComponent = appComponent;
      }

      @Override
      public ClientConfigWithTrustOverride get() {
        return di.Preconditions2.checkComponentReturn(parentComponent.getClientConfigWithTrustOverride());
      }
    }

    /**
     * Read by InteractorFactory, StateFactory and StateViewModelFactory.
     */
    public static final class StorageProvider implements dagger.internal.Provider<SchedulerProvider2> {
      public final AppComponent parentComponent;

      public StorageProvider(AppComponent appComponent) {
        this.parentComponent = appComponent;
      }

      @Override
      public SchedulerProvider2 get() {
        return di.Preconditions2.checkComponentReturn(parentComponent.getSchedulerProvider());
      }
    }

    /**
     * Read by both presenter factories, InteractorViewModelFactory and StateViewModelFactory.
     */
    public static final class AnalyticsProvider implements dagger.internal.Provider<AnalyticsTracker> {
      public final AppComponent parentComponent;

      public AnalyticsProvider(AppComponent appComponent) {
        this.parentComponent = appComponent;
      }

      @Override
      public AnalyticsTracker get() {
        return di.Preconditions2.checkComponentReturn(parentComponent.getAnalyticsTracker());
      }
    }

    /**
     * Feeds PresenterFactory only, as its AppLinkStore.
     */
    public static final class PhoneNumberProvider implements dagger.internal.Provider<AppLinkStore> {
      public final AppComponent parentComponent;

      public PhoneNumberProvider(AppComponent appComponent) {
        this.parentComponent = appComponent;
      }

      @Override
      public AppLinkStore get() {
        return di.Preconditions2.checkComponentReturn(parentComponent.getAppLinkStore());
      }
    }

    /**
     * Feeds PresenterFactory only, as its ViewStateWriter.
     */
    public static final class EnvironmentProvider implements dagger.internal.Provider<ViewStateWriter> {
      public final AppComponent parentComponent;

      public EnvironmentProvider(AppComponent appComponent) {
        this.parentComponent = appComponent;
      }

      @Override
      public ViewStateWriter get() {
        return di.Preconditions2.checkComponentReturn(parentComponent.getViewStateWriter());
      }
    }

    /**
     * Feeds InteractorViewModelFactory only.
     */
    public static final class ResourcesProvider implements dagger.internal.Provider<ConfigurationProvider> {
      public final AppComponent parentComponent;

      public ResourcesProvider(AppComponent appComponent) {
        this.parentComponent = appComponent;
      }

      @Override
      public ConfigurationProvider get() {
        return di.Preconditions2.checkComponentReturn(parentComponent.getConfigurationProvider());
      }
    }

    /**
     * Feeds InteractorViewModelFactory only, as its AppBuildResource.
     */
    public static final class EventTrackerProvider implements dagger.internal.Provider<AppBuildResource> {
      public final AppComponent parentComponent;

      public EventTrackerProvider(AppComponent appComponent) {
        this.parentComponent = appComponent;
      }

      @Override
      public AppBuildResource get() {
        return di.Preconditions2.checkComponentReturn(parentComponent.getAppBuildResource());
      }
    }

    /**
     * Feeds SmsListenerFactory only, together with the receiver from SmsReceiverFactory.
     */
    public static final class ContextProvider implements dagger.internal.Provider<Context> {
      public final AppComponent parentComponent;

      public ContextProvider(AppComponent appComponent) {
        this.parentComponent = appComponent;
      }

      @Override
      public Context get() {
        return di.Preconditions2.checkComponentReturn(parentComponent.getContext());
      }
    }
  }
}
