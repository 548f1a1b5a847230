/*
 * Assembles the contact-driver screen's graph. The builder takes the app-level UserComponent and
 * the ContactDriverActivity, and build() makes fresh ContactDriverModule, UserUseCaseModule and
 * PhoneMaskModule instances. initialize then wires three strands: the phone-mask chain from
 * ApiClient and Environment2 down to PhoneMaskUseCase; the current-user repository from scheduler,
 * AppUserManager and UserRepository; and the navigator chain from AppLinkStore, ViewStateWriter
 * and the activity. All three meet in ContactDriverViewModelProvider, which inject() reaches only
 * through the RiderViewModelFactory it sets on the activity.
 */
package com.cydaza.rider.presentation.contactdriver.injector;

import androidx.lifecycle.ViewModel;

import api.ApiClient;

import account.CurrentUserRepository;

import analytics2.AnalyticsTracker;

import app.applink.AppLinkStore;

import com.cydaza.rider.data.phonemask.PhoneMaskApiDefinition;
import com.cydaza.rider.presentation.contactdriver.ContactDriverActivity;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import contactdriver.ContactDriverActivityMembersInjector;
import app.analytics.voicecall.ContactDriverNavigator;
import app.analytics.voicecall.ContactDriverViewModel;

import di.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.injector2.UserComponent;

import app.environment2.Environment2;

import java.util.Map;

import app.presentation.navigation.Navigator2;

import phonemask.PhoneMaskRepository;
import phonemask.PhoneMaskResource;
import phonemask.PhoneMaskUseCase;

import scheduling.SchedulerProvider2;

import app.user3.AppUserManager;
import app.user3.UserRepository;

import app.di15.CurrentUserRepositoryFactory;
import app.di15.UserUseCaseModule;

import app.viewmodel.RiderViewModelFactory;

import viewstate.ViewStateWriter;

public final class DaggerContactDriverActivityComponent {
  private DaggerContactDriverActivityComponent() {
  }

  /**
   * Both setters must run before build(); their order does not matter.
   */
  public static ContactDriverActivityComponent.ActivityComponentBuilder builder() {
    return new Builder();
  }

  public static final class Builder implements ContactDriverActivityComponent.ActivityComponentBuilder {
    public UserComponent appComponent;

    public ContactDriverActivity contactDriverActivity;

    @Override
    public Builder setDependencyComponent(app.injector2.AppDependencies appComponent) {
      // NullPointerException on null, ClassCastException if the AppDependencies given is not a
      // UserComponent.
      this.appComponent = (UserComponent) Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder setActivity(androidx.appcompat.app.AppCompatActivity contactDriverActivity) {
      // Rejects null at once; the activity is later served through InstanceFactory, so the graph
      // keeps this exact object.
      this.contactDriverActivity = (ContactDriverActivity) Preconditions.checkNotNull(contactDriverActivity);
      return this;
    }

    @Override
    public ContactDriverActivityComponent build() {
      // A skipped setter surfaces here as IllegalStateException naming the missing type.
      Preconditions.checkBuilderRequirement(appComponent, UserComponent.class);
      Preconditions.checkBuilderRequirement(contactDriverActivity, ContactDriverActivity.class);
      // Module instances are created per build(), so components from repeated builds do not share
      // module objects.
      return new ContactDriverActivityComponentImpl(new ContactDriverModule(), new UserUseCaseModule(), new PhoneMaskModule(), appComponent, contactDriverActivity);
    }

    private Builder() {
    }
  }

  public static final class ContactDriverActivityComponentImpl implements ContactDriverActivityComponent {
    public final ContactDriverModule contactDriverModule;

    public final ContactDriverActivityComponentImpl contactDriverActivityComponentImpl = this;

    /**
     * Several field names differ from their types: statusProvider yields ApiClient,
     * sessionProvider yields Environment2 and navigationProvider yields AnalyticsTracker.
     * phoneMaskUseCaseProvider yields PhoneMaskResource, and phoneMaskUseCaseProvider2 yields
     * PhoneMaskUseCase.
     */
    public Provider<ApiClient> statusProvider;

    public Provider<Environment2> sessionProvider;

    public Provider<PhoneMaskApiDefinition> phoneMaskDefinition;

    public Provider<PhoneMaskRepository> phoneMaskRepositoryProvider;

    public Provider<PhoneMaskResource> phoneMaskUseCaseProvider;

    public Provider<PhoneMaskUseCase> phoneMaskUseCaseProvider2;

    public Provider<SchedulerProvider2> schedulerProvider;

    public Provider<AppUserManager> appUserManagerProvider;

    public Provider<UserRepository> userRepositoryProvider;

    public Provider<CurrentUserRepository> currentUserRepositoryProvider;

    public Provider<AppLinkStore> appLinkStoreProvider;

    public Provider<ViewStateWriter> viewStateWriterProvider;

    /**
     * Lets the builder's activity sit among providers; get() returns that same object every time.
     */
    public Provider<ContactDriverActivity> contactDriverActivityProvider;

    public Provider<Navigator2> interactorProvider;

    public Provider<ContactDriverNavigator> repositoryProvider;

    public Provider<AnalyticsTracker> navigationProvider;

    public Provider<ViewModel> contactDriverViewModelProvider;

    public ContactDriverActivityComponentImpl(ContactDriverModule contactDriverModuleParam,
        UserUseCaseModule userUseCaseModuleParam, PhoneMaskModule phoneMaskModuleParam,
        UserComponent appComponentParam, ContactDriverActivity contactDriverActivityParam) {
      this.contactDriverModule = contactDriverModuleParam;
      initialize(contactDriverModuleParam, userUseCaseModuleParam, phoneMaskModuleParam, appComponentParam, contactDriverActivityParam);

    }

    /**
     * Order matters: every create or DoubleCheck.provider call takes earlier fields as they are at
     * that moment. A field read before its assignment is null, which would only fail at the first
     * get().
     */
    public final void initialize(final ContactDriverModule contactDriverModuleParam,
        final UserUseCaseModule userUseCaseModuleParam, final PhoneMaskModule phoneMaskModuleParam,
        final UserComponent appComponentParam, final ContactDriverActivity contactDriverActivityParam) {
      this.statusProvider = new ContactDriverStatusProvider(appComponentParam);
      this.sessionProvider = new ContactDriverSessionProvider(appComponentParam);
      // The four phone-mask links are each passed through DoubleCheck.provider, while every other
      // provider here is stored unwrapped. Argument order is ApiClient then Environment2, the
      // reverse of the consumption graph's LabelsExpensesApiProvider.
      this.phoneMaskDefinition = DoubleCheck.provider(PhoneMaskServiceProvider.create(phoneMaskModuleParam, statusProvider, sessionProvider));
      this.phoneMaskRepositoryProvider = DoubleCheck.provider(PhoneMaskRepositoryProvider.create(phoneMaskModuleParam, phoneMaskDefinition));
      this.phoneMaskUseCaseProvider = DoubleCheck.provider(PhoneMaskUseCaseProvider.create(phoneMaskModuleParam, phoneMaskRepositoryProvider));
      this.phoneMaskUseCaseProvider2 = DoubleCheck.provider(ContactDriverGetterUseCaseProvider.create(phoneMaskModuleParam, phoneMaskUseCaseProvider));
      this.schedulerProvider = new ContactDriverBillingProvider(appComponentParam);
      this.appUserManagerProvider = new ContactDriverPhoneProvider(appComponentParam);
      this.userRepositoryProvider = new ContactDriverTripProvider(appComponentParam);
      // Takes the scheduler, AppUserManager and UserRepository providers assigned just above, so
      // those three must come first.
      this.currentUserRepositoryProvider = CurrentUserRepositoryFactory.create(userUseCaseModuleParam, schedulerProvider, appUserManagerProvider, userRepositoryProvider);
      this.appLinkStoreProvider = new ContactDriverLoggerProvider(appComponentParam);
      this.viewStateWriterProvider = new ContactDriverTrackingProvider(appComponentParam);
      this.contactDriverActivityProvider = InstanceFactory.create(contactDriverActivityParam);
      // Navigator strand: each get() on repositoryProvider leads here to a new provideNavigator
      // call with the stored activity.
      this.interactorProvider = ContactDriverInteractorFactory.create(contactDriverModuleParam, appLinkStoreProvider, viewStateWriterProvider, contactDriverActivityProvider);
      this.repositoryProvider = ContactDriverRepositoryFactory.create(contactDriverModuleParam, interactorProvider);
      this.navigationProvider = new ContactDriverNavigationProvider(appComponentParam);
      // Arguments match ContactDriverViewModelProvider's parameters: use case, current user,
      // navigator, tracker, scheduler. Each has a distinct Provider type, so a swap would not
      // compile.
      this.contactDriverViewModelProvider = ContactDriverViewModelProvider.create(contactDriverModuleParam, phoneMaskUseCaseProvider2, currentUserRepositoryProvider, repositoryProvider, navigationProvider, schedulerProvider);
    }

    /**
     * Sets the view-model factory on the activity through ContactDriverActivityMembersInjector and
     * returns the same activity.
     */
    @CanIgnoreReturnValue
    public final ContactDriverActivity injectContactDriverActivity(
        ContactDriverActivity contactDriverActivity) {
      ContactDriverActivityMembersInjector.injectViewModelFactory(contactDriverActivity, viewModelFactory());
      return contactDriverActivity;
    }

    /**
     * New one-entry immutable map on each call, keyed by ContactDriverViewModel.class and backed
     * by the single stored ViewModel provider.
     */
    public Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModelMap(
        ) {
      return ImmutableMap.of(ContactDriverViewModel.class,
          contactDriverViewModelProvider);
    }

    /**
     * Builds a new RiderViewModelFactory per call from the component's module and a fresh map.
     */
    public RiderViewModelFactory viewModelFactory() {
      return ContactDriverViewModelFactoryModule.provide(contactDriverModule, viewModelMap());
    }

    @Override
    public void inject(androidx.appcompat.app.AppCompatActivity activity) {
      // Throws ClassCastException for any activity other than ContactDriverActivity.
      inject((ContactDriverActivity) activity);
    }

    public void inject(ContactDriverActivity activity) {
      injectContactDriverActivity(activity);
    }

    /**
     * Fetches SchedulerProvider2 from UserComponent on every get() for both
     * CurrentUserRepositoryFactory and the ViewModel; a null throws NullPointerException.
     */
    public static final class ContactDriverBillingProvider implements Provider<SchedulerProvider2> {
      public final UserComponent appComponent;

      public ContactDriverBillingProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SchedulerProvider2 get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getSchedulerProvider());
      }
    }

    /**
     * Forwards getAppLinkStore for the navigator strand; a null from the component fails here.
     */
    public static final class ContactDriverLoggerProvider implements Provider<AppLinkStore> {
      public final UserComponent appComponent;

      public ContactDriverLoggerProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AppLinkStore get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getAppLinkStore());
      }
    }

    /**
     * Forwards getAnalyticsTracker; feeds only the ViewModel provider.
     */
    public static final class ContactDriverNavigationProvider implements Provider<AnalyticsTracker> {
      public final UserComponent appComponent;

      public ContactDriverNavigationProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AnalyticsTracker get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsTracker());
      }
    }

    /**
     * Forwards getAppUserManager; feeds only CurrentUserRepositoryFactory.
     */
    public static final class ContactDriverPhoneProvider implements Provider<AppUserManager> {
      public final UserComponent appComponent;

      public ContactDriverPhoneProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AppUserManager get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getAppUserManager());
      }
    }

    /**
     * Forwards getEnvironment; feeds only PhoneMaskServiceProvider.
     */
    public static final class ContactDriverSessionProvider implements Provider<Environment2> {
      public final UserComponent appComponent;

      public ContactDriverSessionProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Environment2 get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getEnvironment());
      }
    }

    /**
     * Forwards getApiClient; feeds only PhoneMaskServiceProvider, as its first argument.
     */
    public static final class ContactDriverStatusProvider implements Provider<ApiClient> {
      public final UserComponent appComponent;

      public ContactDriverStatusProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ApiClient get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getApiClient());
      }
    }

    /**
     * Forwards getViewStateWriter for the navigator strand.
     */
    public static final class ContactDriverTrackingProvider implements Provider<ViewStateWriter> {
      public final UserComponent appComponent;

      public ContactDriverTrackingProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ViewStateWriter get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getViewStateWriter());
      }
    }

    /**
     * Forwards getUserRepository; feeds only CurrentUserRepositoryFactory.
     */
    public static final class ContactDriverTripProvider implements Provider<UserRepository> {
      public final UserComponent appComponent;

      public ContactDriverTripProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public UserRepository get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getUserRepository());
      }
    }
  }
}
