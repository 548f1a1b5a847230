/*
 * Builds the collaborators of a document validation list activity on demand and injects them. The
 * Builder supplies the app component, the activity and three optional modules. initialize() only
 * copies these, so no providers exist and every dependency is created inside the methods when
 * injection calls them. Injection passes list view dependencies through ListInjector, then sets
 * the activity's presenter field with a second, separate presenter() call.
 */
package com.cydaza.movo.presentation.documentValidationListLegacy.injector;

import dagger.internal.Preconditions;
import androidx.appcompat.app.AppCompatActivity;

import com.cydaza.movo.data.documentValidation.DocumentValidationApiDefinition;
import com.cydaza.movo.presentation.documentValidationListLegacy.DocumentValidationListActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import analytics.AnalyticsGateway;

import api.ApiService;
import api.ListInteractor;
import api.Network;

import app.AppComponent;

import documentvalidationlist.DocumentValidationListPresenter;

import listmodules.AnalyticsGatewayModule;
import listmodules.ListDependenciesModule;
import listmodules.ListInteractorModule;
import listmodules.ListOwnerModule;
import listmodules.ListPresenterModule;
import listmodules.ListViewDependenciesModule;
import listmodules.ModelModule;

import listview.ListDependencies;
import listview.ListInjector;
import listview.ListViewDependencies;

import modules.ApiDefinitionModule;
import modules.NetworkModule;
import modules.RetrofitModule;
import modules.ServiceModule;

import presenter.Presenter;

public final class DaggerDocumentValidationListActivityComponent implements DocumentValidationListActivityComponent {
  public ModelModule modelModule;

  public AppComponent appComponent;

  public DocumentValidationListActivity activity;

  public ListOwnerModule listOwnerModule;

  public RetrofitModule retrofitModule;

  public static DocumentValidationListActivityComponent.DocumentValidationListActivityComponentBuilder builder(
      ) {
    return new Builder();
  }

  /**
   * Calls providePresenter each time with no caching; it runs once inside listDependencies() and
   * once more during injection, and a null storage() throws NullPointerException.
   */
  public final Presenter presenter() {
    return ListPresenterModule.providePresenter(modelModule, Preconditions.checkNotNull(appComponent.storage(), "Cannot return null from a non-@Nullable component method"), activity);
  }

  public final ListInteractor listInteractor() {
    // Builds its own network chain on each call: network() calls apiService(), which calls
    // documentValidationApiDefinition() with the app component's client and serializer.
    return ListInteractorModule.provideListInteractor(listOwnerModule, Preconditions.checkNotNull(appComponent.appConfig(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.remoteSettings(), "Cannot return null from a non-@Nullable component method"), network());
  }

  public final ApiService apiService() {
    return ServiceModule.provideService(retrofitModule, documentValidationApiDefinition());
  }

  public final DocumentValidationApiDefinition documentValidationApiDefinition() {
    return ApiDefinitionModule.provideApiDefinition(retrofitModule, Preconditions.checkNotNull(appComponent.apiClient(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.apiSerializer(), "Cannot return null from a non-@Nullable component method"));
  }

  public final ListDependencies listDependencies() {
    return ListDependenciesModule.provideListDependencies(modelModule, presenter(), Preconditions.checkNotNull(appComponent.sessionStore(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.locationService(), "Cannot return null from a non-@Nullable component method"), activity);
  }

  public final ListViewDependencies listViewDependencies() {
    // Arguments are evaluated left to right: listDependencies() (and so a presenter), the account
    // manager, analyticsGateway(), metrics, feature flags, listInteractor() with its network
    // chain, then session and error handler. The first null getter result throws before the module
    // method runs.
    return ListViewDependenciesModule.provideListViewDependencies(modelModule, listDependencies(), Preconditions.checkNotNull(appComponent.accountManager(), "Cannot return null from a non-@Nullable component method"), analyticsGateway(),
        Preconditions.checkNotNull(appComponent.metricsService(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.featureFlags(), "Cannot return null from a non-@Nullable component method"), listInteractor(),
        Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
  }

  public final Network network() {
    return NetworkModule.provideNetwork(retrofitModule, apiService());
  }

  public final AnalyticsGateway analyticsGateway() {
    // apiClient() is also read in documentValidationApiDefinition(), so one listViewDependencies()
    // call reads it twice.
    return AnalyticsGatewayModule.provideAnalyticsGateway(modelModule, Preconditions.checkNotNull(appComponent.apiClient(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only copies references; after build(), the modules are defaults if they were unset, and
   * appComponent and activity are checked non-null.
   */
  public final void initialize(final Builder builder) {
    this.modelModule = builder.modelModule;
    this.appComponent = builder.appComponent;
    this.activity = builder.activity;
    this.listOwnerModule = builder.listOwnerModule;
    this.retrofitModule = builder.retrofitModule;
  }

  @CanIgnoreReturnValue
  public final DocumentValidationListActivity injectDocumentValidationListActivity(
      DocumentValidationListActivity instance) {
    ListInjector.injectListViewDependencies(instance, listViewDependencies());
    // The cast throws ClassCastException if the module's Presenter is not a
    // DocumentValidationListPresenter. This presenter comes from a separate module call from the
    // one inside listDependencies().
    instance.presenter = (DocumentValidationListPresenter) presenter();
    return instance;
  }

  public DaggerDocumentValidationListActivityComponent(Builder builder) {
    initialize(builder);
  }

  @Override
  public void inject(AppCompatActivity injectee) {
    // Throws ClassCastException for any other activity type.
    injectDocumentValidationListActivity((DocumentValidationListActivity) injectee);
  }

  public static final class Builder implements DocumentValidationListActivityComponent.DocumentValidationListActivityComponentBuilder {
    public ModelModule modelModule;

    public ListOwnerModule listOwnerModule;

    public RetrofitModule retrofitModule;

    public AppComponent appComponent;

    public DocumentValidationListActivity activity;

    private Builder() {}

    @Override
    public Builder activity(AppCompatActivity activity) {
      // Null throws NullPointerException; a different activity type throws ClassCastException.
      this.activity = (DocumentValidationListActivity) Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public DocumentValidationListActivityComponent build() {
      // Defaults replace unset modules, then the two required values are checked; each build()
      // returns a new component sharing these module instances.
      if (modelModule == null) {
        this.modelModule = new ModelModule();
      }
      if (listOwnerModule == null) {
        this.listOwnerModule = new ListOwnerModule();
      }
      if (retrofitModule == null) {
        this.retrofitModule = new RetrofitModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (activity == null) {
        throw new IllegalStateException(DocumentValidationListActivity.class.getCanonicalName() + " must be set");
      }
      return new DaggerDocumentValidationListActivityComponent(this);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Rejects null immediately with NullPointerException.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
