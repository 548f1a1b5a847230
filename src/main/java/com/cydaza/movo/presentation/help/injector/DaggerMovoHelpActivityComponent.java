/*
 * Wires a MovoHelpActivity to its dependencies. The nested builder collects an AppComponent and
 * the activity, fills in default modules, and passes itself to initialize, which builds provider
 * objects that read from the AppComponent on each get(). Injection then assembles a HelpUseCase
 * from a navigator, a presenter-dependency object and a PresenterComponent that is created on
 * first use and then reused for the life of this component, and hands it to ActivityInjector. The
 * builder setters must be called before build(), and build() must be called before inject().
 */
package com.cydaza.movo.presentation.help.injector;

import dagger.internal.DoubleCheck;
import analytics.Analytics;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.cydaza.movo.presentation.help.MovoHelpActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import component.PresenterComponent;

import core.BaseModule;
import core.PresenterProviderFactory;

import app.AppComponent;

import helpdi.HelpPresenterFactory;
import helpdi.HelpUseCaseFactory;
import helpdi.NavigatorFactory;
import helpdi.PresentationModule;
import helpdi.PresenterModule;

import helpview.ActivityInjector;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import navigation.Router;

import preferences.Preferences;

import presenter.GatewayProvider;

import repository.Repository;

import service.Service;

import storage.Storage;

public final class DaggerMovoHelpActivityComponent implements MovoHelpActivityComponent {
  public AppComponent appComponent;

  public PresenterModule presenterModule;

  /**
   * When reached through build(), the builder has already replaced a null PresenterModule or
   * BaseModule with a new one and rejected a missing AppComponent or activity.
   */
  public DaggerMovoHelpActivityComponent(HelpActivityComponentBuilder builder) {

    initialize(builder);
  }

  /**
   * Returns a fresh builder with nothing set, so appComponent(...) and activity(...) must both be
   * called before build().
   */
  public static MovoHelpActivityComponent.MovoHelpActivityComponentBuilder builder() {
    return new HelpActivityComponentBuilder();
  }

  public HelpAnalyticsProvider analyticsProvider;

  public HelpDispatcherProvider dispatcherProvider;

  public Provider<MovoHelpActivity> activityProvider;

  public PresentationModule presentationModule;

  public HelpContextProvider contextProvider;

  public HelpRepositoryProvider repositoryProvider;

  public HelpServiceProvider serviceProvider;

  public HelpPreferencesProvider preferencesProvider;

  public HelpRouterProvider routerProvider;

  /**
   * Holds the PresenterComponent for this component: DoubleCheck calls the wrapped factory on the
   * first get() and returns that same instance afterwards, so repeated injections share it.
   */
  public Provider<PresenterComponent> presenterProvider;

  /**
   * Order matters here: each provider must exist before the factory that receives it. The
   * analytics, storage and activity providers come before PresentationModule.create, and every
   * input comes before PresenterProviderFactory.create. No AppComponent getter is called yet,
   * because the provider objects only keep a reference and call it on get().
   */
  public final void initialize(final HelpActivityComponentBuilder builder) {
    this.presenterModule = builder.presenterModule;
    this.appComponent = builder.appComponent;
    this.activity = builder.activity;
    this.analyticsProvider = new HelpAnalyticsProvider(builder.appComponent);
    this.dispatcherProvider = new HelpDispatcherProvider(builder.appComponent);
    this.activityProvider = n30.d_2.a(builder.activity);
    this.presentationModule =
        PresentationModule.create(
            builder.presenterModule, analyticsProvider, dispatcherProvider, activityProvider);
    this.contextProvider = new HelpContextProvider(builder.appComponent);
    this.repositoryProvider = new HelpRepositoryProvider(builder.appComponent);
    this.serviceProvider = new HelpServiceProvider(builder.appComponent);
    this.preferencesProvider = new HelpPreferencesProvider(builder.appComponent);
    this.routerProvider = new HelpRouterProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            PresenterProviderFactory.create(
                builder.baseModule,
                presentationModule,
                contextProvider,
                repositoryProvider,
                serviceProvider,
                preferencesProvider,
                dispatcherProvider,
                analyticsProvider,
                routerProvider));
  }

  public MovoHelpActivity activity;

  /**
   * Builds a new HelpUseCase on every call and passes it with the instance to ActivityInjector;
   * only the PresenterComponent inside it is shared between calls.
   */
  @CanIgnoreReturnValue
  public final MovoHelpActivity injectActivity(MovoHelpActivity instance) {
    ActivityInjector.inject(instance, createUseCase());
    return instance;
  }

  /**
   * Builds a new dependency object on each call from the presenter module, the help resource and
   * the resource provider. Either getter returning null throws NullPointerException with the shown
   * message before the factory runs.
   */
  public final helpdata.HelpPresenterDependencies createPresenter() {
    return HelpPresenterFactory.provideDependencies(
        presenterModule,
        Preconditions.checkNotNull(
            appComponent.helpResource(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Arguments are evaluated left to right. Help actions and permissions are checked first, then a
   * new navigator is built, then the shared PresenterComponent is fetched (and created on the
   * first call), then a new presenter-dependency object is built. A null from the AppComponent
   * stops the chain at that point.
   */
  public final helpview.HelpUseCase createUseCase() {
    return HelpUseCaseFactory.provideUseCase(
        presenterModule,
        Preconditions.checkNotNull(
            appComponent.helpActions(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.permissions(), "Cannot return null from a non-@Nullable component method"),
        createNavigator(),
        presenterProvider.get(),
        createPresenter());
  }

  /**
   * Uses the activity stored at initialization, not the instance passed to injectActivity,
   * together with the AppComponent's gateway, which must be non-null.
   */
  public final GatewayProvider createNavigator() {
    return NavigatorFactory.provideNavigator(
        presenterModule,
        Preconditions.checkNotNull(
            appComponent.gateway(), "Cannot return null from a non-@Nullable component method"),
        activity);
  }

  @Override
  public void inject(AppCompatActivity activity) {
    // The cast throws ClassCastException for any AppCompatActivity that is not a MovoHelpActivity.
    injectActivity((MovoHelpActivity) activity);
  }

  public static final class HelpActivityComponentBuilder
      implements MovoHelpActivityComponentBuilder {
    public PresenterModule presenterModule;

    public BaseModule baseModule;

    public AppComponent appComponent;

    public MovoHelpActivity activity;

    @Override
    public HelpActivityComponentBuilder activity(AppCompatActivity activity) {
      // The null check runs before the cast, so null throws NullPointerException here and a wrong
      // activity type throws ClassCastException here, before build().
      this.activity = (MovoHelpActivity) Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public MovoHelpActivityComponent build() {
      // Modules are optional and a null one gets a new default instance, while the AppComponent
      // and the activity are required.
      if (presenterModule == null) {
        this.presenterModule = new PresenterModule();
      }
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (appComponent == null) {
        // The message is the canonical class name, for example "app.AppComponent must be set".
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (activity == null) {
        throw new IllegalStateException(
            MovoHelpActivity.class.getCanonicalName() + " must be set");
      }
      return new DaggerMovoHelpActivityComponent(this);
    }

    @Override
    public HelpActivityComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    private HelpActivityComponentBuilder() {}
  }

  /**
   * Reads analytics from the AppComponent on each get() with no caching; a null result throws
   * NullPointerException with the shown message.
   */
  public static class HelpAnalyticsProvider implements Provider<Analytics> {
    public final AppComponent appComponent;

    public HelpAnalyticsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Analytics get() {
      return Preconditions.checkNotNull(
          appComponent.analytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the AppComponent's Storage and calls storage() again on every get(). It is passed
   * both to PresentationModule.create and to PresenterProviderFactory.create.
   */
  public static class HelpDispatcherProvider implements Provider<Storage> {
    public final AppComponent appComponent;

    public HelpDispatcherProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Storage get() {
      return Preconditions.checkNotNull(
          appComponent.storage(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class HelpContextProvider implements Provider<Context> {
    public final AppComponent appComponent;

    public HelpContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          appComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same uncached pattern as the other providers here: each get() calls repository() and rejects
   * null.
   */
  public static class HelpRepositoryProvider implements Provider<Repository> {
    public final AppComponent appComponent;

    public HelpRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Repository get() {
      return Preconditions.checkNotNull(
          appComponent.repository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class HelpServiceProvider implements Provider<Service> {
    public final AppComponent appComponent;

    public HelpServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Service get() {
      return Preconditions.checkNotNull(
          appComponent.service(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class HelpPreferencesProvider implements Provider<Preferences> {
    public final AppComponent appComponent;

    public HelpPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Preferences get() {
      return Preconditions.checkNotNull(
          appComponent.preferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Re-reads the router on every get(); it is one of the inputs to the PresenterComponent factory.
   */
  public static class HelpRouterProvider implements Provider<Router> {
    public final AppComponent appComponent;

    public HelpRouterProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Router get() {
      return Preconditions.checkNotNull(
          appComponent.router(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
