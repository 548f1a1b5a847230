/*
 * Wires PrivacyPreferencesActivity's view model factory. The Builder takes an AppComponent and an
 * activity, and build() checks both. Only the activity and a new PrivacyPreferencesActivityModule
 * are passed to the component. inject() stores a RiderViewModelFactory in the activity's
 * viewModelFactory field. The factory maps PrivacyPreferencesViewModel.class to a provider that
 * creates a navigator and a view model on demand. Both setters must be called before build(), and
 * build() must come before inject().
 */
package com.cydaza.rider.presentation.privacy.preferences.injection;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;

import app.injector2.AppComponent;
import app.injector2.AppDependencies;
import app.viewmodel.RiderViewModelFactory;

import com.cydaza.rider.presentation.privacy.preferences.PrivacyPreferencesActivity;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Map;

import javax.inject.Provider;

import privacypreferences.PrivacyPreferencesNavigator;
import privacypreferences.PrivacyPreferencesViewModel;

/**
 * This class holds no state, and its private constructor leaves builder() as the only entry point.
 */
public final class DaggerPrivacyPreferencesActivityComponent {
  private DaggerPrivacyPreferencesActivityComponent() {
  }

  /**
   * Returns a new Builder on every call, so settings never carry over between components.
   */
  public static PrivacyPreferencesActivityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Both setters are expected before build(). Each build() creates a new PrivacyPreferencesActivityModule.
   */
  public static final class Builder implements PrivacyPreferencesActivityComponent.Builder {
    public AppComponent appComponent;

    public AppCompatActivity activity;

    private Builder() {
    }

    @Override
    public Builder setDependencyComponent(AppDependencies appComponent) {
      // The argument is typed as AppDependencies but stored as AppComponent, so a non-null
      // instance of any other AppDependencies type fails here with a ClassCastException.
      this.appComponent = (AppComponent) di.Preconditions2.checkInstance(appComponent);
      return this;
    }

    @Override
    public Builder setActivity(AppCompatActivity activity) {
      this.activity = di.Preconditions2.checkInstance(activity);
      return this;
    }

    @Override
    public PrivacyPreferencesActivityComponent build() {
      di.Preconditions2.checkSet(appComponent, AppComponent.class);
      di.Preconditions2.checkSet(activity, AppCompatActivity.class);
      // The component receives only the module and the activity, so view model creation draws on
      // nothing else.
      return new PrivacyPreferencesActivityComponentImpl(new PrivacyPreferencesActivityModule(), activity);
    }
  }

  /**
   * Each get() of the view model provider builds a new navigator on the activity and a new view model.
   */
  public static final class PrivacyPreferencesActivityComponentImpl implements PrivacyPreferencesActivityComponent {
    public final PrivacyPreferencesActivityModule privacyPreferencesActivityModule;

    public final Provider<ViewModel> provideViewModelProvider;

    public PrivacyPreferencesActivityComponentImpl(final PrivacyPreferencesActivityModule module,
        final AppCompatActivity activity) {
      this.privacyPreferencesActivityModule = module;
      // The navigator is bound to the activity given to the builder, not to the activity later
      // passed to inject().
      final Provider<PrivacyPreferencesNavigator> navigatorProvider = () -> module.provideNavigator(activity);
      this.provideViewModelProvider = () -> module.providePrivacyPreferencesViewModel(navigatorProvider.get());
    }

    @Override
    public void inject(AppCompatActivity activity) {
      // The cast throws ClassCastException for any AppCompatActivity that is not a
      // PrivacyPreferencesActivity.
      injectPrivacyPreferencesActivity((PrivacyPreferencesActivity) activity);
    }

    @CanIgnoreReturnValue
    public final PrivacyPreferencesActivity injectPrivacyPreferencesActivity(PrivacyPreferencesActivity instance) {
      // Each inject() creates a new map and factory, but all of them share the same
      // provideViewModelProvider.
      instance.viewModelFactory = createViewModelFactory();
      return instance;
    }

    public Map<Class<? extends ViewModel>, Provider<ViewModel>> createViewModelMap() {
      // Exactly one entry, keyed by PrivacyPreferencesViewModel.class.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(PrivacyPreferencesViewModel.class,
          provideViewModelProvider);
    }

    public RiderViewModelFactory createViewModelFactory() {
      // The module turns the one-entry map into the factory that resolves the activity's view
      // model.
      return privacyPreferencesActivityModule.provideViewModelFactory(createViewModelMap());
    }
  }
}
