/*
 * Wires and injects a VerificationWarningActivity from an AppComponent, a
 * VerificationWarningModule and a NavigationModule. The Builder requires the activity and
 * AppComponent and supplies default modules; initialize copies them and memoizes one Navigator. On
 * inject, createWarningMembers builds a new WarningRouter with its own Presenter and a new Router
 * around the shared Navigator, then hands them to the activity. Services are read from the
 * AppComponent at each create call, not cached.
 */
package com.cydaza.rider.presentation.verification.warning.injector;

import dagger.internal.DoubleCheck;
import com.cydaza.rider.presentation.verification.warning.VerificationWarningActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import app.injector2.AppComponent;

import dagger.internal.Preconditions;

import warning.WarningMembers;
import warning.WarningMembersInjector;
import warning.WarningRouter;

import warninginjection.VerificationWarningModule;
import warninginjection.VerificationWarningPresenterFactory;
import warninginjection.WarningMembersFactory;
import warninginjection.WarningRouterFactory;

import javax.inject.Provider;

import navigation.Router;
import navigation.Navigator;

import presentation.Presenter;

import verificationinjection.NavigationModule;
import verificationinjection.RouterFactory;
import verificationinjection.NavigatorModule;

public final class DaggerVerificationWarningActivityComponent implements VerificationWarningActivityComponent {
  public VerificationWarningModule verificationWarningModule;

  public AppComponent appComponent;

  public VerificationWarningActivity activity;

  public NavigationModule navigationModule;

  /**
   * Wrapped in DoubleCheck, so every Router from createRouter reuses one Navigator for the life of
   * this component.
   */
  public Provider<Navigator> navigatorProvider;

  public DaggerVerificationWarningActivityComponent(Builder builder) {
    initialize(builder);

  }

  public static VerificationWarningActivityComponent.VerificationWarningActivityBuilder builder(
      ) {
    return new Builder();
  }

  public final Presenter createPresenter() {
    // Creates a new Presenter per call from analytics and storage; a null from either throws
    // NullPointerException.
    return VerificationWarningPresenterFactory.providePresenter(verificationWarningModule, Preconditions.checkNotNull(appComponent.analytics(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.storage(), "Cannot return null from a non-@Nullable component method"), activity);
  }

  public final Router createRouter() {
    // Builds a new Router on each call but passes the memoized Navigator, so all routers share it.
    return RouterFactory.provideRouter(navigationModule, navigatorProvider.get(), Preconditions.checkNotNull(appComponent.clock(), "Cannot return null from a non-@Nullable component method"));
  }

  public final WarningRouter createWarningRouter() {
    // Calls createPresenter itself, so each WarningRouter receives its own Presenter; the
    // presenter goes before the location service in the argument list.
    return WarningRouterFactory.provideWarningRouter(verificationWarningModule, Preconditions.checkNotNull(appComponent.sessionStore(), "Cannot return null from a non-@Nullable component method"), createPresenter(), Preconditions.checkNotNull(appComponent.locationService(), "Cannot return null from a non-@Nullable component method"), activity);
  }

  public final WarningMembers createWarningMembers() {
    // Assembles everything for one injection: the session plus a fresh WarningRouter and Router.
    return WarningMembersFactory.provideWarningMembers(verificationWarningModule, Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method"), createWarningRouter(), createRouter());
  }

  public final void initialize(final Builder builder) {
    this.verificationWarningModule = builder.verificationWarningModule;
    this.appComponent = builder.appComponent;
    this.activity = builder.activity;
    this.navigationModule = builder.navigationModule;
    // Needs navigationModule to be non-null, which build guarantees by supplying a default module
    // before construction.
    this.navigatorProvider = DoubleCheck.provider(NavigatorModule.create(builder.navigationModule));
  }

  @CanIgnoreReturnValue
  public final VerificationWarningActivity injectActivity(VerificationWarningActivity instance) {
    // Only one member is injected, and each inject call builds a new members graph.
    WarningMembersInjector.injectWarningMembers(instance, createWarningMembers());
    return instance;
  }

  @Override
  public void inject(VerificationWarningActivity activity) {
    injectActivity(activity);
  }

  public static final class Builder implements VerificationWarningActivityComponent.VerificationWarningActivityBuilder {
    public VerificationWarningModule verificationWarningModule;

    public NavigationModule navigationModule;

    public AppComponent appComponent;

    public VerificationWarningActivity activity;

    private Builder() {
    }

    @Override
    public Builder activity(VerificationWarningActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public VerificationWarningActivityComponent build() {
      // Missing modules get new default instances; the AppComponent and activity checks below run
      // after this and throw IllegalStateException naming the unset type.
      if (verificationWarningModule == null) {
        this.verificationWarningModule = new VerificationWarningModule();
      }
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (activity == null) {
        throw new IllegalStateException(VerificationWarningActivity.class.getCanonicalName() + " must be set");
      }
      return new DaggerVerificationWarningActivityComponent(this);
    }
  }
}
