package com.cydaza.rider.presentation.privacy.preferences.injection;

import androidx.lifecycle.ViewModel;

import b20.PrivacyPreferencesActivityMembersInjector;
import b20.PrivacyPreferencesViewModel;

import com.cydaza.rider.presentation.privacy.preferences.PrivacyPreferencesActivity;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dp.SessionRepository;

import ds.DiscountView;

import fb.PreferencesStore;

import java.util.Map;

import javax.inject.Provider;

import kr.AppComponent;

import mb.FilterUseCase;

import oq.ListRepository;

import qr.ActionUseCaseFactory;
import qr.FilterUseCaseFactory;
import qr.LinkUseCaseFactory;
import qr.LocaleResolverFactory;
import qr.ToggleModule;
import qr.ToggleUseCaseFactory;

import rb.Localizer;

import tr.ViewDataModule;
import tr.ViewDataUseCaseFactory;

import vr.ViewModelFactory;

/**
 * Assembles the dependencies of PrivacyPreferencesActivity from an AppComponent and the activity.
 * Instances are obtained only through builder().
 */
public final class DaggerPrivacyPreferencesActivityComponent {
  private DaggerPrivacyPreferencesActivityComponent() {
  }

  public static PrivacyPreferencesActivityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The providers are wired once in initialize and reused for every injection. Field names do not
   * always match the type held: getUserProvider holds a Configuration, getStoreProvider a
   * Localizer, getStateProvider a PreferencesStore and getListProvider a StoreRepository.
   */
  public static final class PrivacyPreferencesActivityComponentImpl implements PrivacyPreferencesActivityComponent {
    public final PrivacyPreferencesActivityComponentImpl privacyPreferencesActivityComponentImpl = this;

    public final PrivacyPreferencesActivityModule privacyPreferencesActivityModule;

    public rh0.f<PrivacyPreferencesActivity> provideActivityProvider;

    public rh0.f<DiscountView> provideInteractorProvider;

    public rh0.f<w20.Configuration> getUserProvider;

    public rh0.f<a20.PrivacyPresenter> providePresenterProvider;

    public rh0.f<Localizer> getStoreProvider;

    public rh0.f<ek.ConfigRepository> getConfigProvider;

    public rh0.f<SessionRepository> getSessionProvider;

    public rh0.f<iq.StoreRepository> getListProvider;

    public rh0.f<FilterUseCase> provideFilterProvider;

    public rh0.f<rb.LocaleResolver> provideLocaleResolverProvider;

    public rh0.f<mb.ToggleUseCase> provideToggleProvider;

    public rh0.f<ListRepository> getDataProvider;

    public rh0.f<mb.ViewDataUseCase> provideViewDataProvider;

    public rh0.f<mb.LinkUseCase> provideLinkProvider;

    public rh0.f<mb.ActionUseCase> provideActionProvider;

    public rh0.f<PreferencesStore> getStateProvider;

    public rh0.f<ViewModel> provideViewModelProvider;

    /**
     * Only the activity module is kept, for createViewModelFactory. The presenter, toggle and view
     * data modules are used only during wiring.
     */
    public PrivacyPreferencesActivityComponentImpl(PrivacyPreferencesActivityModule privacyPreferencesActivityModuleParam, PrivacyPreferencesPresenterModule privacyPreferencesPresenterModuleParam, ToggleModule toggleModuleParam, ViewDataModule viewModuleParam, AppComponent appComponentParam, PrivacyPreferencesActivity privacyPreferencesActivityParam) {
      this.privacyPreferencesActivityModule = privacyPreferencesActivityModuleParam;
      initialize(privacyPreferencesActivityModuleParam, privacyPreferencesPresenterModuleParam, toggleModuleParam, viewModuleParam, appComponentParam, privacyPreferencesActivityParam);

    }

    public ViewModelFactory createViewModelFactory() {
      return DispatchingInjectorFactory.create(privacyPreferencesActivityModule, createViewModelMap());
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final PrivacyPreferencesActivityModule privacyPreferencesActivityModuleParam, final PrivacyPreferencesPresenterModule privacyPreferencesPresenterModuleParam, final ToggleModule toggleModuleParam, final ViewDataModule viewModuleParam, final AppComponent appComponentParam, final PrivacyPreferencesActivity privacyPreferencesActivityParam) {
      this.provideActivityProvider = rh0.d_2.a(privacyPreferencesActivityParam);
      this.provideInteractorProvider = DiscountViewFactory.create(privacyPreferencesActivityModuleParam, provideActivityProvider);
      this.getUserProvider = new UserProvider(appComponentParam);
      this.providePresenterProvider = PrivacyPreferencesPresenterFactory.create(privacyPreferencesPresenterModuleParam, provideInteractorProvider, getUserProvider);
      this.getStoreProvider = new PreferencesProvider(appComponentParam);
      this.getConfigProvider = new ConfigProvider(appComponentParam);
      this.getSessionProvider = new SessionProvider(appComponentParam);
      this.getListProvider = new StoreProvider(appComponentParam);
      // getConfigProvider and getSessionProvider are single objects handed to several factories:
      // config goes to filter and toggle, session goes to filter and link.
      this.provideFilterProvider = FilterUseCaseFactory.create(toggleModuleParam, getConfigProvider, getSessionProvider, getListProvider);
      // Depends only on the toggle module, but must precede the toggle use case that consumes it.
      this.provideLocaleResolverProvider = LocaleResolverFactory.create(toggleModuleParam);
      this.provideToggleProvider = ToggleUseCaseFactory.create(toggleModuleParam, getConfigProvider, provideLocaleResolverProvider);
      this.getDataProvider = new ListProvider(appComponentParam);
      this.provideViewDataProvider = ViewDataUseCaseFactory.create(viewModuleParam, getDataProvider);
      this.provideLinkProvider = LinkUseCaseFactory.create(toggleModuleParam, getSessionProvider);
      // The four use cases meet here, and the view model receives only this combined action
      // provider.
      this.provideActionProvider = ActionUseCaseFactory.create(toggleModuleParam, provideFilterProvider, provideToggleProvider, provideViewDataProvider, provideLinkProvider);
      this.getStateProvider = new ViewDataProvider(appComponentParam);
      // The view model takes the presenter, the Localizer, the action use case and the
      // PreferencesStore.
      this.provideViewModelProvider = PrivacyPreferencesViewModelFactory.create(privacyPreferencesActivityModuleParam, providePresenterProvider, getStoreProvider, provideActionProvider, getStateProvider);
    }

    @Override
    public void inject(PrivacyPreferencesActivity activity) {
      injectPrivacyPreferencesActivity(activity);
    }

    @CanIgnoreReturnValue
    public final PrivacyPreferencesActivity injectPrivacyPreferencesActivity(PrivacyPreferencesActivity instance) {
      // A new factory and map are built on each injection around the shared providers.
      PrivacyPreferencesActivityMembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      return instance;
    }

    public Map<Class<? extends ViewModel>, Provider<ViewModel>> createViewModelMap() {
      // Exactly one entry, keyed by PrivacyPreferencesViewModel.class. It must run after
      // initialize, because ImmutableMap.of rejects a null value.
      return ImmutableMap.of(PrivacyPreferencesViewModel.class, provideViewModelProvider);
    }

    /**
     * Each nested provider calls appComponent on every get() and holds no value of its own.
     */
    public static final class ConfigProvider implements rh0.f<ek.ConfigRepository> {
      public final AppComponent appComponent;

      public ConfigProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ek.ConfigRepository get() {
        return rh0.e.d(appComponent.configRepository());
      }
    }

    /**
     * Supplies listRepository(), which reaches the view data use case through getDataProvider.
     */
    public static final class ListProvider implements rh0.f<ListRepository> {
      public final AppComponent appComponent;

      public ListProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ListRepository get() {
        return rh0.e.d(appComponent.listRepository());
      }
    }

    public static final class PreferencesProvider implements rh0.f<Localizer> {
      public final AppComponent appComponent;

      public PreferencesProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Localizer get() {
        return rh0.e.d(appComponent.localizer());
      }
    }

    public static final class SessionProvider implements rh0.f<SessionRepository> {
      public final AppComponent appComponent;

      public SessionProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SessionRepository get() {
        return rh0.e.d(appComponent.sessionRepository());
      }
    }

    /**
     * Supplies storeRepository(), which reaches the filter use case through getListProvider.
     */
    public static final class StoreProvider implements rh0.f<iq.StoreRepository> {
      public final AppComponent appComponent;

      public StoreProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public iq.StoreRepository get() {
        return rh0.e.d(appComponent.storeRepository());
      }
    }

    /**
     * Despite its name, this supplies the Configuration, which the presenter uses.
     */
    public static final class UserProvider implements rh0.f<w20.Configuration> {
      public final AppComponent appComponent;

      public UserProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public w20.Configuration get() {
        return rh0.e.d(appComponent.configuration());
      }
    }

    /**
     * Despite its name, this supplies the PreferencesStore, which the view model uses.
     */
    public static final class ViewDataProvider implements rh0.f<PreferencesStore> {
      public final AppComponent appComponent;

      public ViewDataProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PreferencesStore get() {
        return rh0.e.d(appComponent.preferencesStore());
      }
    }
  }

  public static final class Builder implements PrivacyPreferencesActivityComponent.Builder {
    public PrivacyPreferencesActivity activity;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder setActivity(PrivacyPreferencesActivity activity) {
      this.activity = rh0.e.b(activity);
      return this;
    }

    @Override
    public PrivacyPreferencesActivityComponent build() {
      rh0.e.a(appComponent, AppComponent.class);
      rh0.e.a(activity, PrivacyPreferencesActivity.class);
      // All four modules are instantiated per build, so none is shared between components.
      return new PrivacyPreferencesActivityComponentImpl(new PrivacyPreferencesActivityModule(), new PrivacyPreferencesPresenterModule(), new ToggleModule(), new ViewDataModule(), appComponent, activity);
    }

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = rh0.e.b(appComponent);
      return this;
    }
  }
}
