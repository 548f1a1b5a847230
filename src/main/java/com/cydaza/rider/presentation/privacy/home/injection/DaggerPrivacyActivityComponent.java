/*
 * Wires PrivacyActivity's view model factory. A Builder collects the rider's UserComponent and the
 * hosting activity, and build() pairs them with a new PrivacyActivityModule. The resulting
 * component's inject() stores a RiderViewModelFactory in the activity's viewModelFactory field.
 * That factory is made from a one-entry map from PrivacyViewModel.class to a lazy provider, so
 * nothing is read from the UserComponent until a view model is requested. Calls must come in this
 * order: both setters, then build(), then inject().
 */
package com.cydaza.rider.presentation.privacy.home.injection;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;

import api.ApiClient;

import app.environment2.Environment2;
import app.injector2.AppDependencies;
import app.injector2.UserComponent;
import app.viewmodel.RiderViewModelFactory;

import com.cydaza.rider.data.user.adconsent.UserAdConsentApiDefinition;
import com.cydaza.rider.presentation.privacy.home.PrivacyActivity;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Map;

import javax.inject.Provider;

import privacyhome.AdConsentRepository;
import privacyhome.PrivacyNavigator;
import privacyhome.PrivacyViewModel;

import scheduling.SchedulerProvider2;

/**
 * Assembles the dependencies of PrivacyActivity from the rider's UserComponent and the activity. Instances
 * are obtained only through builder().
 */
public final class DaggerPrivacyActivityComponent {
  private DaggerPrivacyActivityComponent() {
  }

  /**
   * Returns a new Builder on every call, so values set on one builder never carry over into
   * another component.
   */
  public static PrivacyActivityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Both setters are expected before build(). Each build() creates a new PrivacyActivityModule.
   */
  public static final class Builder implements PrivacyActivityComponent.Builder {
    public UserComponent userComponent;

    public AppCompatActivity activity;

    private Builder() {
    }

    @Override
    public Builder setDependencyComponent(AppDependencies userComponent) {
      // The argument is typed as AppDependencies but stored as UserComponent, so a non-null
      // instance of any other AppDependencies type fails here with a ClassCastException.
      this.userComponent = (UserComponent) di.Preconditions2.checkInstance(userComponent);
      return this;
    }

    @Override
    public Builder setActivity(AppCompatActivity activity) {
      this.activity = di.Preconditions2.checkInstance(activity);
      return this;
    }

    @Override
    public PrivacyActivityComponent build() {
      // Both fields are checked before the module or any provider is created.
      di.Preconditions2.checkSet(userComponent, UserComponent.class);
      di.Preconditions2.checkSet(activity, AppCompatActivity.class);
      // The activity given here is captured by the navigator lambda and kept for as long as the
      // component lives.
      return new PrivacyActivityComponentImpl(new PrivacyActivityModule(), userComponent, activity);
    }
  }

  /**
   * The view model provider is wired once; each get() builds a new chain (API definition, repository,
   * navigator, view model) from the values the UserComponent hands out at that moment.
   */
  public static final class PrivacyActivityComponentImpl implements PrivacyActivityComponent {
    public final PrivacyActivityModule privacyActivityModule;

    public final Provider<ViewModel> provideViewModelProvider;

    public PrivacyActivityComponentImpl(final PrivacyActivityModule module, final UserComponent userComponent,
        final AppCompatActivity activity) {
      this.privacyActivityModule = module;
      // Each lambda only defers a module call, so the constructor itself reads nothing from the
      // UserComponent.
      final Provider<UserAdConsentApiDefinition> apiProvider = () -> module.provideUserAdConsentApiDefinition(
          di.Preconditions2.checkComponentReturn(userComponent.getEnvironment()), di.Preconditions2.checkComponentReturn(userComponent.getApiClient()));
      // Calling apiProvider.get() inside means each repository is given its own API definition
      // rather than a shared one.
      final Provider<AdConsentRepository> repositoryProvider = () -> module.provideAdConsentRepository(
          apiProvider.get(), di.Preconditions2.checkComponentReturn(userComponent.getContext()));
      // The navigator is bound to the activity given to the builder, not to the activity later
      // passed to inject().
      final Provider<PrivacyNavigator> navigatorProvider = () -> module.provideNavigator(activity);
      this.provideViewModelProvider = () -> module.providePrivacyViewModel(repositoryProvider.get(),
          navigatorProvider.get(), di.Preconditions2.checkComponentReturn(userComponent.getSchedulerProvider()));
    }

    @Override
    public void inject(AppCompatActivity activity) {
      // The cast throws ClassCastException for any AppCompatActivity that is not a
      // PrivacyActivity.
      injectPrivacyActivity((PrivacyActivity) activity);
    }

    @CanIgnoreReturnValue
    public final PrivacyActivity injectPrivacyActivity(PrivacyActivity instance) {
      // Only this field is written. Each inject() builds a new map and factory, but every one of
      // them wraps the same provideViewModelProvider.
      instance.viewModelFactory = createViewModelFactory();
      return instance;
    }

    public Map<Class<? extends ViewModel>, Provider<ViewModel>> createViewModelMap() {
      // Exactly one entry, keyed by PrivacyViewModel.class.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(PrivacyViewModel.class,
          provideViewModelProvider);
    }

    public RiderViewModelFactory createViewModelFactory() {
      // The module turns the class-to-provider map into the factory that the activity uses to
      // obtain its view model.
      return privacyActivityModule.provideViewModelFactory(createViewModelMap());
    }
  }
}
