/*
 * Builds the share-location activity's graph by hand. The builder takes the user component and the
 * activity, checks both, and passes the user component to the impl together with new instances of
 * the two modules. The impl keeps one view model provider. inject wraps that provider in a
 * one-entry map, turns the map into a RiderViewModelFactory through the module, and stores it on
 * the activity's dependencies field.
 */
package com.cydaza.rider.presentation.privacy.sharelocation.injection;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;

import app.domain.geo.ShareLocationRepository;
import app.injector2.AppDependencies;
import app.injector2.UserComponent;
import app.viewmodel.RiderViewModelFactory;

import com.cydaza.rider.presentation.privacy.sharelocation.PrivacyShareLocationActivity;
import com.cydaza.rider.presentation.states.injector.ShareLocationModule;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.inject.Provider;

import unnamed.PrivacyShareLocationModule;
import unnamed.PrivacyShareLocationViewModel;

/**
 * Assembles the dependencies of PrivacyShareLocationActivity from the rider's UserComponent. No activity
 * instance is used by the bindings; every input to the view model comes from the user component.
 */
public final class DaggerPrivacyShareLocationActivityComponent {
  private DaggerPrivacyShareLocationActivityComponent() {
  }

  public static PrivacyShareLocationActivityComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements PrivacyShareLocationActivityComponent.Builder {
    public UserComponent userComponent;

    public AppCompatActivity activity;

    private Builder() {
    }

    @Override
    public Builder setDependencyComponent(AppDependencies userComponent) {
      // The argument is cast to UserComponent, so any other AppDependencies implementation fails
      // here with a ClassCastException rather than later during injection.
      this.userComponent = (UserComponent) di.Preconditions2.checkInstance(userComponent);
      return this;
    }

    @Override
    public Builder setActivity(AppCompatActivity activity) {
      this.activity = di.Preconditions2.checkInstance(activity);
      return this;
    }

    @Override
    public PrivacyShareLocationActivityComponent build() {
      di.Preconditions2.checkSet(userComponent, UserComponent.class);
      di.Preconditions2.checkSet(activity, AppCompatActivity.class);
      // Both modules are created anew on each build, so two components never share module
      // instances.
      return new PrivacyShareLocationActivityComponentImpl(new PrivacyShareLocationModule(), new ShareLocationModule(),
          userComponent);
    }
  }

  /**
   * Each get() of the view model provider builds the share-location chain once (storage, API definition,
   * remote source, status source, repository) and hands the one repository to both use cases.
   */
  public static final class PrivacyShareLocationActivityComponentImpl implements PrivacyShareLocationActivityComponent {
    public final PrivacyShareLocationModule factory;

    public final Provider<ViewModel> viewModelProvider;

    public PrivacyShareLocationActivityComponentImpl(final PrivacyShareLocationModule factory,
        final ShareLocationModule shareLocationModule, final UserComponent userComponent) {
      this.factory = factory;
      // The repository chain is a lambda, not a value. Each get() asks the user component again
      // for the environment, API client and context, and builds a new storage, data source, API
      // and repository.
      final Provider<ShareLocationRepository> repositoryProvider = () -> shareLocationModule.provideShareLocationRepository(
          shareLocationModule.provideShareLocationApi(shareLocationModule.provideShareLocationApiDefinition(
              di.Preconditions2.checkComponentReturn(userComponent.getEnvironment()), di.Preconditions2.checkComponentReturn(userComponent.getApiClient()))),
          shareLocationModule.provideShareLocationDataSource(
              shareLocationModule.provideShareLocationStorage(di.Preconditions2.checkComponentReturn(userComponent.getContext()))));
      this.viewModelProvider = () -> {
        // The repository is fetched once before both use cases are built. Calling
        // repositoryProvider.get() inside each argument would build two separate chains.
        ShareLocationRepository repository = repositoryProvider.get();
        return factory.providePrivacyShareLocationViewModel(shareLocationModule.provideShareLocationPolicy(repository),
            shareLocationModule.provideShareLocationStatus(repository), di.Preconditions2.checkComponentReturn(userComponent.getSchedulerProvider()));
      };
    }

    public void inject(PrivacyShareLocationActivity activity) {
      // Registered under the view model class; a single-entry map.
      Map<Class<? extends ViewModel>, Provider<ViewModel>> map =
          ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(PrivacyShareLocationViewModel.class, viewModelProvider);
      // The map is rebuilt on each inject, but the provider it holds is the one field built in the
      // constructor.
      RiderViewModelFactory dependencies = factory.provideDependencies(map);
      di.Preconditions2.checkComponentReturn(dependencies);
      activity.dependencies = dependencies;
    }

    @Override
    public void inject(AppCompatActivity activity) {
      // Because of this cast, passing any AppCompatActivity that is not a
      // PrivacyShareLocationActivity throws ClassCastException.
      inject((PrivacyShareLocationActivity) activity);
    }
  }
}
