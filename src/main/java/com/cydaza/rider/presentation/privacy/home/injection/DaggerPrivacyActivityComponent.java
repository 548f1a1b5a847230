package com.cydaza.rider.presentation.privacy.home.injection;

import androidx.lifecycle.ViewModel;

import com.cydaza.rider.presentation.privacy.home.PrivacyActivity;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import ds.DiscountView;

import java.util.Map;

import javax.inject.Provider;

import kr.AppComponent;

import vr.ViewModelFactory;

import z10.PrivacyActivityMembersInjector;
import z10.PrivacyViewModel;

/**
 * Assembles the dependencies of PrivacyActivity from an AppComponent and the activity. Instances
 * are obtained only through builder().
 */
public final class DaggerPrivacyActivityComponent {
  private DaggerPrivacyActivityComponent() {
  }

  public static PrivacyActivityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The provider chain is wired once in initialize, and the same provider objects serve every
   * later injection.
   */
  public static final class PrivacyActivityComponentImpl implements PrivacyActivityComponent {
    public final PrivacyActivityComponentImpl privacyActivityComponentImpl = this;

    public final PrivacyActivityModule privacyActivityModule;

    public rh0.f<PrivacyActivity> provideActivityProvider;

    public rh0.f<ic.Router> getSettingsProvider;

    public rh0.f<ba0.Analytics> provideStateProvider;

    public rh0.f<DiscountView> provideInteractorProvider;

    public rh0.f<w20.User> getUserProvider;

    public rh0.f<w20.Configuration> getConfigProvider;

    public rh0.f<a20.PrivacyPresenter> providePresenterProvider;

    public rh0.f<ViewModel> provideViewModelProvider;

    /**
     * Only the activity module is kept in a field, because createViewModelFactory needs it after
     * construction. The presenter module is used only while wiring.
     */
    public PrivacyActivityComponentImpl(PrivacyActivityModule privacyActivityModuleParam, PrivacyPresenterModule privacyPresenterModuleParam, AppComponent appComponentParam, PrivacyActivity privacyActivityParam) {
      this.privacyActivityModule = privacyActivityModuleParam;
      initialize(privacyActivityModuleParam, privacyPresenterModuleParam, appComponentParam, privacyActivityParam);

    }

    @SuppressWarnings("unchecked")
    public final void initialize(final PrivacyActivityModule privacyActivityModuleParam, final PrivacyPresenterModule privacyPresenterModuleParam, final AppComponent appComponentParam, final PrivacyActivity privacyActivityParam) {
      this.getUserProvider = new UserProvider(appComponentParam);
      this.getSettingsProvider = new SettingsProvider(appComponentParam);
      this.provideStateProvider = new PrivacyStateProvider(appComponentParam);
      this.provideActivityProvider = rh0.d_2.a(privacyActivityParam);
      this.provideInteractorProvider = PrivacyInteractorFactory.create(privacyActivityModuleParam, getSettingsProvider, provideStateProvider, provideActivityProvider);
      this.getConfigProvider = new ConfigProvider(appComponentParam);
      this.providePresenterProvider = PrivacyPresenterFactory.create(privacyPresenterModuleParam, provideInteractorProvider, getConfigProvider);
      this.provideViewModelProvider = PrivacyViewModelFactory.create(privacyActivityModuleParam, getUserProvider, providePresenterProvider);
    }

    @Override
    public void inject(PrivacyActivity activity) {
      injectPrivacyActivity(activity);
    }

    @CanIgnoreReturnValue
    public final PrivacyActivity injectPrivacyActivity(PrivacyActivity instance) {
      // A new factory and map are built on every injection, but the providers inside them are the
      // shared ones from initialize.
      PrivacyActivityMembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      return instance;
    }

    public Map<Class<? extends ViewModel>, Provider<ViewModel>> createViewModelMap() {
      // Exactly one entry, keyed by PrivacyViewModel.class. ImmutableMap.of rejects a null value,
      // so this must not run before initialize.
      return ImmutableMap.of(PrivacyViewModel.class, provideViewModelProvider);
    }

    public ViewModelFactory createViewModelFactory() {
      return DispatchingInjectorFactory.create(privacyActivityModule, createViewModelMap());
    }

    /**
     * Each nested provider reads from appComponent on every get() instead of holding the value.
     */
    public static final class ConfigProvider implements rh0.f<w20.Configuration> {
      public final AppComponent appComponent;

      public ConfigProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public w20.Configuration get() {
        return rh0.e.d(appComponent.configuration());
      }
    }

    /**
     * Despite its name, this supplies Analytics, which becomes the interactor's
     * provideStateProvider.
     */
    public static final class PrivacyStateProvider implements rh0.f<ba0.Analytics> {
      public final AppComponent appComponent;

      public PrivacyStateProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ba0.Analytics get() {
        return rh0.e.d(appComponent.analytics());
      }
    }

    /**
     * Despite its name, this supplies the Router.
     */
    public static final class SettingsProvider implements rh0.f<ic.Router> {
      public final AppComponent appComponent;

      public SettingsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ic.Router get() {
        return rh0.e.d(appComponent.router());
      }
    }

    public static final class UserProvider implements rh0.f<w20.User> {
      public final AppComponent appComponent;

      public UserProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public w20.User get() {
        return rh0.e.d(appComponent.user());
      }
    }
  }

  public static final class Builder implements PrivacyActivityComponent.Builder {
    public PrivacyActivity activity;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder setActivity(PrivacyActivity activity) {
      this.activity = rh0.e.b(activity);
      return this;
    }

    @Override
    public PrivacyActivityComponent build() {
      rh0.e.a(appComponent, AppComponent.class);
      rh0.e.a(activity, PrivacyActivity.class);
      // Both modules are created per build and are not shared.
      return new PrivacyActivityComponentImpl(new PrivacyActivityModule(), new PrivacyPresenterModule(), appComponent, activity);
    }

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = rh0.e.b(appComponent);
      return this;
    }
  }
}
