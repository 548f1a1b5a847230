/*
 * Builds the dependencies of DeliveryExternalActivity and gives the activity its interactor.
 * DeliveryBuilder collects the application component and the activity and fills in default
 * delivery and repository modules. It then passes itself to the component constructor, which
 * copies those four values into fields that every provide method reads. Injection builds an
 * interactor from a presenter and from a service that sits on a gateway, repository and API
 * definition chain. Shared dependencies are read from the application component on each call, and
 * nothing is cached, so every provide call runs its factories again.
 */
package com.cydaza.rider.presentation.delivery.external.injector;

import com.cydaza.rider.data.external_delivery.ExternalDeliveryApiDefinition;
import com.cydaza.rider.presentation.delivery.external.DeliveryExternalActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import deliverydomain.Gateway;
import deliverydomain.Repository;
import deliverydomain.Service;

import deliveryexternal.DeliveryExternalActivityInjector;
import deliveryexternal.Interactor;

import deliveryinjection.ApiDefinitionFactory;
import deliveryinjection.DeliveryInteractorFactory;
import deliveryinjection.DeliveryModule;
import deliveryinjection.DeliveryPresenterFactory;
import deliveryinjection.GatewayFactory;
import deliveryinjection.RepositoryFactory;
import deliveryinjection.RepositoryModule;
import deliveryinjection.ServiceFactory;

import injection.AppComponent;

import dagger.internal.Preconditions;

import ui.Presenter;

public final class DaggerDeliveryExternalActivityComponent implements DeliveryExternalActivityComponent {
  public DeliveryModule deliveryModule;

  public RepositoryModule repositoryModule;

  public AppComponent applicationComponent;

  public DeliveryExternalActivity activity;

  /**
   * Reached through DeliveryBuilder.build(), which has already checked that the application
   * component and activity are non-null, so the fields set here are non-null when the provide
   * methods run.
   */
  public DaggerDeliveryExternalActivityComponent(DeliveryBuilder builder) {
    initialize(builder);
  }

  public static DeliveryExternalActivityComponent.Builder builder() {
    return new DeliveryBuilder();
  }

  public final void initialize(final DeliveryBuilder builder) {
    this.deliveryModule = DeliveryBuilder.deliveryModule(builder);
    this.repositoryModule = DeliveryBuilder.repositoryModule(builder);
    this.applicationComponent = DeliveryBuilder.applicationComponent(builder);
    this.activity = DeliveryBuilder.activity(builder);
  }

  /**
   * Reads screen settings and the state store from the application component on every call; if
   * either returns null, checkNotNull throws NullPointerException with the given message instead
   * of passing null to the factory.
   */
  public final Presenter providePresenter() {
    return DeliveryPresenterFactory.provide(
        this.deliveryModule,
        Preconditions.checkNotNull(
            this.applicationComponent.screenSettings(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            this.applicationComponent.stateStore(),
            "Cannot return null from a non-@Nullable component method"),
        this.activity);
  }

  /**
   * Arguments are evaluated left to right, so the service chain (gateway, repository, API
   * definition) is built before the presenter and the scheduler; an exception at any step aborts
   * the whole call.
   */
  public final Interactor provideInteractor() {
    return DeliveryInteractorFactory.provide(
        this.deliveryModule,
        provideService(),
        providePresenter(),
        Preconditions.checkNotNull(
            this.applicationComponent.scheduler(),
            "Cannot return null from a non-@Nullable component method"));
  }

  public final Repository provideRepository() {
    return RepositoryFactory.provide(this.repositoryModule, provideApiDefinition());
  }

  /**
   * Leaf of the repository chain: both inputs come straight from the application component and are
   * null-checked before the factory sees them.
   */
  public final ExternalDeliveryApiDefinition provideApiDefinition() {
    return ApiDefinitionFactory.provide(
        this.repositoryModule,
        Preconditions.checkNotNull(
            this.applicationComponent.apiEnvironment(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            this.applicationComponent.apiClient(),
            "Cannot return null from a non-@Nullable component method"));
  }

  public final Gateway provideGateway() {
    return GatewayFactory.provide(this.repositoryModule, provideRepository());
  }

  /**
   * Builds the gateway, and through it the repository and API definition, before reading the cache
   * and executor.
   */
  public final Service provideService() {
    return ServiceFactory.provide(
        this.deliveryModule,
        provideGateway(),
        Preconditions.checkNotNull(
            this.applicationComponent.cache(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            this.applicationComponent.executor(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(final DeliveryExternalActivity activity) {
    injectActivity(activity);
  }

  @CanIgnoreReturnValue
  public final DeliveryExternalActivity injectActivity(final DeliveryExternalActivity instance) {
    DeliveryExternalActivityInjector.injectInteractor(instance, provideInteractor());
    return instance;
  }

  public static final class DeliveryBuilder implements DeliveryExternalActivityComponent.Builder {
    public DeliveryModule deliveryModule;

    public RepositoryModule repositoryModule;

    public AppComponent applicationComponent;

    public DeliveryExternalActivity activity;

    private DeliveryBuilder() {}

    @Override
    public DeliveryExternalActivityComponent build() {
      // The two modules are optional and default to fresh instances; the application component and
      // activity are required, and a missing one throws IllegalStateException naming its type.
      if (this.deliveryModule == null) {
        this.deliveryModule = new DeliveryModule();
      }
      if (this.repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (this.applicationComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (this.activity == null) {
        throw new IllegalStateException(
            DeliveryExternalActivity.class.getCanonicalName() + " must be set");
      }
      return new DaggerDeliveryExternalActivityComponent(this);
    }

    @Override
    public DeliveryBuilder setApplicationComponent(
        final AppComponent applicationComponent) {
      // Rejects null at once with NullPointerException, so build() reports a missing application
      // component only when this setter was never called.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    @Override
    public DeliveryBuilder activity(final DeliveryExternalActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    // Accessors through which the component reads the builder's state.
    public static DeliveryModule deliveryModule(final DeliveryBuilder instance) {
      return instance.deliveryModule;
    }

    public static RepositoryModule repositoryModule(final DeliveryBuilder instance) {
      return instance.repositoryModule;
    }

    public static AppComponent applicationComponent(final DeliveryBuilder instance) {
      return instance.applicationComponent;
    }

    public static DeliveryExternalActivity activity(final DeliveryBuilder instance) {
      return instance.activity;
    }
  }
}
